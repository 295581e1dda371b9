/*
 * Runs on the handler's thread to hand a page fetch's result to every registered page listener.
 */
package com.galtator.tiger.loader;

class PageNotifyTask implements Runnable {
    final PageFetchTask task;
    private final int page;

    PageNotifyTask(PageFetchTask task, int page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public void run () {
        task.loader.listeners.notifyPageChanged(page);
    }
}
