/*
 * Parses a video's detail JSON into public string fields. A separate call fills the episode list
 * from a second JSON string.
 */
package com.galtator.tiger.loader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoDetail {

    public VideoDetail(String jsonStr) throws JSONException {
        this.parseFields(jsonStr);
    }

    public String description;
    public String image;
    public String actor;
    public String director;
    public String url;
    public String category;
    public String area;
    public String year;
    public String siteName;
    public String jsUrl;
    public int episodeCount;
    public ArrayList<Episode> episodes = new ArrayList<Episode>();

    private void parseFields (String jsonStr) throws JSONException {
        // optString yields an empty string for a missing key, so these fields are never null after
        // a successful parse.
        JSONObject json = new JSONObject(jsonStr);
        description = json.optString("desc");
        if (description != null) {
            // After trimming, every newline, carriage return, tab and '|' character is removed,
            // since all four sit in the bracket class.
            description = description.trim().replaceAll("[\n|\r|\t]", "");
        }
        image = json.optString("img");
        actor = json.optString("actor");
        director = json.optString("director");
        url = json.optString("url");
        category = json.optString("category");
        area = json.optString("area");
        year = json.optString("year");
        siteName = json.optString("fromSiteName");
        jsUrl = json.optString("jsurl");
    }

    /**
     * Each call appends to the existing list; episodeCount then reports the whole list's size.
     */
    public void parseEpisodes (String jsonStr) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
            JSONArray episodes = json.optJSONArray("cates");
            if (episodes != null) {
                final int length = episodes.length();
                for (int i = 0; i < length; i++) {
                    JSONObject episodeJSON = episodes.getJSONObject(i);
                    String title = episodeJSON.optString("title");
                    // The null fallback makes entries without a url drop out instead of becoming
                    // episodes with an empty url.
                    String url = episodeJSON.optString("url", null);
                    if (url != null) {
                        this.episodes.add(new Episode(this, title, url));
                    }
                }
            }
            this.episodeCount = this.episodes.size();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
