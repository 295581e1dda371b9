/*
 * Runs on the handler's thread after a group's first load, passing loadNextPage's result to the
 * page listeners.
 */
package com.galtator.tiger.loader;

class GroupNotifyTask implements Runnable {
    final LoadGroupTask task;
    private final int page;

    GroupNotifyTask(LoadGroupTask task, int page) {
        this.task = task;
        this.page = page;
    }

    @Override
    public void run () {
        task.loader.listeners.notifyPageChanged(page);
    }
}
