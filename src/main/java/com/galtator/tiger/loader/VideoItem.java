package com.galtator.tiger.loader;

/**
 * One poster of a group: hd is set for def "1".
 */
public class VideoItem {
    public final String title;
    public final String imageUrl;
    public final String url;
    public final float score;
    public final boolean hd;

    public VideoItem(String title, String img, String url, float score, boolean hd) {
        this.title = title;
        this.imageUrl = img;
        this.url = url;
        this.score = score;
        this.hd = hd;
    }
}
