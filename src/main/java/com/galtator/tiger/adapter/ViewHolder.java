/*
 * Caches a poster tile's views plus the image url last bound to it.
 */
package com.galtator.tiger.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class ViewHolder {
    public TextView title;
    public NetworkImageView icon;
    String imageUrl;
    ImageView hdMark;
}
