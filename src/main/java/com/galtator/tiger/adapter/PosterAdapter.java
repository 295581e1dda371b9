/*
 * Binds video items into poster tiles built as NavItemView instances, loading each poster image
 * through the shared Volley loader. The caller sets the item array, the visible count and the tile
 * size. setItems always triggers a rebind, setItemSize only when the height changes, and
 * setVisibleCount never does. Tiles get a DpadKeyListener for arrow navigation and an
 * ItemClickListener that opens the details screen.
 */
package com.galtator.tiger.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galtator.tiger.R;
import com.galtator.tiger.image.RequestManager;
import com.galtator.tiger.loader.VideoItem;
import com.galtator.tiger.ui.NavItemView;

/**
 * Poster grid adapter that shows at most twice visibleCount items. Each bind attaches the D-pad
 * listener, and the click listener of a loaded item.
 */
public class PosterAdapter extends BaseAdapter {
    
	private int itemHeight;
    private AbsListView.LayoutParams layoutParams;
    private ImageLoader imageLoader;
    private VideoItem[] items;
    /**
     * The number of tiles shown at once. getCount caps items at twice this, and it starts at 0, so
     * nothing appears until it is set.
     */
    private int visibleCount;
    Context context;
    public PosterAdapter(Context context) {
        this.context = context;
        layoutParams = new AbsListView.LayoutParams(200, 300);
        imageLoader = RequestManager.getInstance(context).getImageLoader();
    }
    
    public int getVisibleCount() {
        return visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setItemSize(int width, int height) {
        if(height != itemHeight){
            itemHeight = height;
            layoutParams = new AbsListView.LayoutParams(width,itemHeight);
            notifyDataSetChanged();
        }
    }
    
    public void setItems (VideoItem[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        // Example: 30 items with visibleCount 6 give 12 tiles; with visibleCount 0 the grid is
        // empty.
        return items == null ? 0 : Math.min(items.length, visibleCount*2);
    }

    @Override
    public Object getItem (int position) {
        return items == null ? null : items[position];
    }

    @Override
    public long getItemId (int position) {
        return position;
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Array entries may be null; a null item leaves the tile's old text and image in place and
        // clears its click listener.
        final VideoItem item = items[position];
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = new NavItemView(context);
            holder.title = (TextView) convertView.findViewById(R.id.nav_text);
            holder.icon = (NetworkImageView) convertView.findViewById(R.id.nav_icon);
            holder.hdMark = (ImageView) convertView.findViewById(R.id.hd_mark);
            // Params are applied here and on every reuse, so a new item size reaches recycled
            // views too.
            convertView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            convertView.setLayoutParams(layoutParams);
            // A recycled tile already showing this item's image returns at once. It skips the
            // rebind and keeps the listeners set on its earlier bind.
            if(item != null && item.imageUrl != null && item.imageUrl.equals(holder.imageUrl)){
                return convertView;
            }
        }
        if (items[position] != null) {
            holder.title.setText(item.title);
            // Recording the url here is what lets the check above recognize the same item on a
            // later bind.
            holder.imageUrl = item.imageUrl;
            holder.icon.setImageUrl(item.imageUrl, imageLoader);
            holder.hdMark.setVisibility(item.hd? View.VISIBLE:View.GONE);
        }

        convertView.setOnClickListener(item == null ? null : new ItemClickListener(this, item));
        convertView.setOnKeyListener(new DpadKeyListener(this));
        return convertView;
    }

}
