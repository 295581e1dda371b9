/*
 * Grid adapter that shows one page of a DetailsActivity's episodes, 42 per page, as square white
 * text cells tagged with the episode URL. setPage picks the zero-based page and its size, and
 * getView maps each cell back into the full episode list by the same 42 offset.
 */
package com.galtator.tiger;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtator.tiger.loader.Episode;

class EpisodeAdapter extends BaseAdapter{

    final DetailsActivity activity;
    private int itemCount;
    private int currentPage;
    private AbsListView.LayoutParams layoutParams;
    public EpisodeAdapter(DetailsActivity activity) {
        this.activity = activity;
        int size = this.activity.getResources().getDimensionPixelSize(R.dimen.episode_item_width);
        this.layoutParams = new AbsListView.LayoutParams(size, size);
    }

    /**
     * Takes a zero-based page. With 100 episodes over 3 pages, pages 0 and 1 get 42 items each;
     * page 2, the last, gets 100 − 84 = 16.
     */
    public void setPage(int page){
        this.currentPage = page;
        page += 1;
        int count = activity.episodeCount;
        int fullPageCount = 42;
        this.itemCount = (page == activity.pageCount
                ? count
                : fullPageCount * page)
                - fullPageCount * (page - 1);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView)convertView;
        if (view == null) {
            view = new TextView(activity.getApplicationContext());
            view.setTextAppearance(activity.getApplicationContext(), R.style.DetailVideoText);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(0xFFFFFFFF);
            view.setLayoutParams(this.layoutParams);
        }

        // Turns the in-page position into an index into the whole list, e.g. page 1, cell 3 → 45.
        // The 42 must match setPage.
        position = currentPage * 42 + position;

        Episode episode = activity.info.episodes.get(position);
        String name = episode.title, url = episode.url;

        view.setText(name);
        view.setTag(url);

        return view;
    }
}
