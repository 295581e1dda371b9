/*
 * Holds one episode's title and url, with a link back to its VideoDetail.
 */
package com.galtator.tiger.loader;

public class Episode {
    public String title;
    final VideoDetail detail;
    public String url;

    public Episode(VideoDetail detail, String title, String url) {
        this.detail = detail;
        this.title = title;
        this.url = url;
    }
}
