/*
 * Fetches a group's next page on a worker thread and posts the result to page listeners on the
 * handler's thread.
 */
package com.galtator.tiger.loader;

class PageFetchTask implements Runnable {
    final CategoryLoader loader;
    private final VideoGroup group;

    PageFetchTask(CategoryLoader loader, VideoGroup group) {
        this.loader = loader;
        this.group = group;
    }

    @Override
    public void run () {
        int page = group.loadNextPage();
        if (loader.handler != null) {
            loader.handler.post(new PageNotifyTask(this, page));
        }
    }
}
