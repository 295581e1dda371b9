/*
 * Caches a nav row's title and icon views so each row looks them up once.
 */
package com.galtator.tiger.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class NavViewHolder {
    public TextView title;
    public NetworkImageView icon;
    final NavAdapter adapter;

    NavViewHolder(NavAdapter adapter) {
        this.adapter = adapter;
    }
}
