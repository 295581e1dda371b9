/*
 * Feeds category entries to a list, one row per entry, each showing a title and an icon fetched
 * through the shared Volley image loader. Both setItems and setItemSize call notifyDataSetChanged,
 * so the list rebinds after either change. Rows are recycled through a holder kept in each view's
 * tag, so views are looked up once per row.
 */
package com.galtator.tiger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galtator.tiger.R;
import com.galtator.tiger.image.RequestManager;
import com.galtator.tiger.loader.CategoryItem;

public class NavAdapter extends BaseAdapter {
    
	private int itemHeight;
    private AbsListView.LayoutParams layoutParams;
    private ImageLoader imageLoader;
    private CategoryItem[] items;
    private LayoutInflater inflater;
    private Context context;
    public NavAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // This is the row size until setItemSize is called; itemHeight stays 0 here, so the first
        // call with any non-zero height replaces it.
        layoutParams = new AbsListView.LayoutParams(100, 150);
        imageLoader = RequestManager.getInstance(context).getImageLoader();
    }

    public void setItemSize(int width, int height) {
        // Only a height change counts: setItemSize(150, 150) after setItemSize(100, 150) keeps the
        // old width.
        if(height != itemHeight){
            itemHeight = height;
            layoutParams = new AbsListView.LayoutParams(width, itemHeight);
            notifyDataSetChanged();
        }
    }
    
    public void setItems (CategoryItem[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        // A null array reports zero rows, so nothing is drawn before setItems.
        return items == null ? 0 : items.length;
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
    public View getView (int position, View convertView, ViewGroup parent) {
        NavViewHolder holder;
        if (convertView == null) {
            holder = new NavViewHolder(this);
            // Inflating with a null parent drops the root layout's own params, which is why they
            // are set explicitly a few lines below.
            convertView = inflater.inflate(R.layout.nav_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.nav_text);
            holder.icon = (NetworkImageView) convertView.findViewById(R.id.nav_icon);
            convertView.setLayoutParams(layoutParams);
            convertView.setTag(holder);
        } else {
            holder = (NavViewHolder) convertView.getTag();
        }
        holder.title.setText(items[position].title);
        holder.icon.setImageUrl(items[position].imageUrl, imageLoader);
        return convertView;
    }

}
