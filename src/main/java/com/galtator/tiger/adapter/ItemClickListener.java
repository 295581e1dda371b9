/*
 * Opens the details screen for one video item when its poster is clicked, passing the item's url,
 * title and score as extras.
 */
package com.galtator.tiger.adapter;

import android.content.Intent;
import android.view.View;

import com.galtator.tiger.DetailsActivity;
import com.galtator.tiger.loader.VideoItem;

class ItemClickListener implements View.OnClickListener {
    final PosterAdapter adapter;
    private final VideoItem item;

    ItemClickListener(PosterAdapter adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick (View v) {
        Intent in = new Intent(adapter.context, DetailsActivity.class);
        // The new-task flag lets startActivity run from the adapter's context even when that
        // context is not an Activity.
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("url", item.url);
        in.putExtra("name", item.title);
        in.putExtra("score", item.score);
        adapter.context.startActivity(in);
    }	    
}
