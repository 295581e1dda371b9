/*
 * On a worker thread, runs a group's first load and then its next page. The group is stored in the
 * loader only if the first load succeeded; the result is then reported through the handler.
 */
package com.galtator.tiger.loader;

import android.os.Message;

class LoadGroupTask implements Runnable {
    final CategoryLoader loader;
    private final String name;
    private final VideoGroup group;

    LoadGroupTask(CategoryLoader loader, VideoGroup group, String name) {
        this.loader = loader;
        this.group = group;
        this.name = name;
    }

    @Override
    public void run () {
        boolean success = group.load();
        int page = group.loadNextPage();
        if (success) {
            loader.groups.put(this.name, group);
        }
        if (loader.handler != null) {
            Message msg = loader.handler.obtainMessage(5);
            msg.obj = success;
            loader.handler.sendMessage(msg);
            // Posted after message 5, so listeners hear of the page after the success message is
            // queued.
            loader.handler.post(new GroupNotifyTask(this, page));
        }
    }
}
