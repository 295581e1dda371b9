package com.galtator.tiger.loader;

/**
 * One category of the index. key is the category's name, under which its loaded group is kept.
 */
public class CategoryItem {
    public final String title;
    public final String imageUrl;
    public final String url;
    public final String key;

    public CategoryItem(String title, String img, String url) {
        this.title = title;
        this.imageUrl = img;
        this.url = url;
        this.key = title;
    }
}
