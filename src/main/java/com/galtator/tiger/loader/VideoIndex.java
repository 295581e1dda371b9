/*
 * Parses the index JSON into a title, a declared total and an array of category entries.
 */
package com.galtator.tiger.loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoIndex {

    public VideoIndex(String jsonStr) throws JSONException {
        parse(jsonStr);
    }

    public int total;
    public String title;
    public CategoryItem[] categories;

    private void parse (String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);
        total = json.optInt("total");
        title = json.optString("title");

        // A missing cates array throws JSONException out of the constructor.
        JSONArray arrCates = json.getJSONArray("cates");
        final int length = arrCates.length();
        // The array is capped by both total and the entries present: total 10 with 12 entries
        // keeps the first 10, and total 0 gives an empty array.
        categories = new CategoryItem[Math.max(0, Math.min(total, length))];
        for (int i = 0, j = 0; i < length && j < categories.length; i++) {
            JSONObject jsonCateItem = arrCates.getJSONObject(i);
            String t = jsonCateItem.optString("title");
            String img = jsonCateItem.optString("img");
            String url = jsonCateItem.optString("url");
            categories[j] = new CategoryItem(t, img, url);
            j++;
        }
    }

}
