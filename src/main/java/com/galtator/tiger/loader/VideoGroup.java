/*
 * Loads a category's videos page by page into a growing array. load reads the first page and sets
 * total, page and the array. loadNextPage then rewrites the page number in pageUrl and appends
 * each further page until count reaches total. Both parse under a private lock. fetchJson retries
 * each download up to three times and trims the response to its outer JSON object.
 */
package com.galtator.tiger.loader;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.galtator.tiger.http.Logger;
import com.galtator.tiger.net.HttpTextLoader;

public class VideoGroup {

    public int total = 0;
    public int page = 0;
    public int count = 0;
    public final String name;
    public String pageUrl;
    public VideoItem[] videos;
    /**
     * Serializes parsing in load and loadNextPage, so appends to videos and count do not
     * interleave.
     */
    private Object lock = new Object();

    public VideoGroup(String name, String url) {
        this.name = name;
        this.pageUrl = url;
    }

    private String fetchJson (String url) {
        int retry = 3;
        String json = null;
        while (retry-- > 0) {
            json = HttpTextLoader.fetchText(url);
            if (json == null) {
                continue;
            }
            int s = json.indexOf("{");
            int end = json.lastIndexOf("}");
            if (s > -1 && end > s) {
                json = json.substring(s, end + 1);
            }
            break;
        }
        Logger.log("VideoGroup", "getVideoBase:" + json);
        return json;
    }

    private void ensureCapacity (int required) {
        if (videos == null) {
            return;
        }
        // The array grows by at least double but never past total. With 20 slots, total 55 and 35
        // needed, min(max(35, 40), 55) gives 40; with 40 slots and 55 needed, min(80, 55) gives
        // 55.
        int capacity = Math.max(required, videos.length * 2);
        capacity = Math.min(capacity, Math.max(total, 0));
        if (capacity > videos.length) {
            videos = Arrays.copyOf(videos, capacity);
        }
    }

    private void parseVideos (JSONArray arrCates) throws JSONException {
        final int length = arrCates.length();
        ensureCapacity(count + length);
        for (int i = 0; i < length; i++) {
            JSONObject jsonCateItem = arrCates.getJSONObject(i);
            String t = jsonCateItem.optString("title");
            String img = jsonCateItem.optString("img");
            String url = jsonCateItem.optString("url");
            float score = (float) jsonCateItem.optDouble("score");
            String def = jsonCateItem.optString("def");
            // Only a def value of '1', ignoring case and surrounding spaces, marks the item HD.
            boolean hd = (def != null && def.trim().equalsIgnoreCase("1"));
            try {
                // If the array is already full, this write throws and the item is skipped without
                // advancing count.
                videos[count] = new VideoItem(t, img, url, score, hd);
                count++;
            } catch (Exception e) {
            }

        }
    }

    public boolean load () {
        boolean success = false;
        String json = fetchJson(this.pageUrl);
        if (json != null) {
            synchronized (lock) {
                try {
                    JSONObject jsonVideoBase = new JSONObject(json);
                    total = jsonVideoBase.optInt("total");
                    page = jsonVideoBase.optInt("page");
                    JSONArray arrCates = jsonVideoBase.getJSONArray("cates");
                    // The first array is sized to this page, capped by total; later pages grow it.
                    videos = new VideoItem[Math.max(0, Math.min(total, arrCates.length()))];
                    if (arrCates.length() >= 1) {
                        parseVideos(arrCates);
                        success = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        return success;
    }

    public int loadNextPage () {
        int lastCount = -1;
        // A complete group fetches nothing and returns its current count. A failed fetch or an
        // empty page returns -1 and leaves page unchanged.
        if (isComplete()) {
            lastCount = this.count;
        } else {
            synchronized (lock) {
                String url = this.pageUrl;
                // Example: with page 1, a url ending in '_p1.js' becomes '_p2.js'.
                url = url.replaceAll("_p[0-9]*?.js", "_p" + Integer.toString(page + 1) + ".js");
                String json = fetchJson(url);
                if (json != null) {
                    try {
                        JSONObject jsonVideoBase = new JSONObject(json);
                        JSONArray arrCates = jsonVideoBase.getJSONArray("cates");
                        if (arrCates.length() >= 1) {
                            parseVideos(arrCates);
                            page = jsonVideoBase.optInt("page");
                            lastCount = this.count;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return lastCount;
    }

    public boolean isComplete () {
        // A total of 0, including one left by a failed load, counts as complete.
        return this.count >= this.total;
    }

}
