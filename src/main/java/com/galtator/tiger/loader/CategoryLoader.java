/*
 * Fetches the category index and per-category video groups, starting a new worker thread for each
 * fetch, and reports back through the given Handler. Index results arrive as message 2 and group
 * results as message 5, each with a Boolean in obj. Page progress goes to registered
 * PageListeners, posted to the handler's thread.
 */
package com.galtator.tiger.loader;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

public class CategoryLoader {

    public VideoIndex index;
    public VideoGroup group;
    public ListenerSet listeners;
    /**
     * Holds only groups whose first load succeeded, keyed by category name.
     */
    public HashMap<String, VideoGroup> groups = new HashMap<String, VideoGroup>();
    Handler handler;

    public CategoryLoader(Handler h) {
        this.handler = h;
        this.listeners = new ListenerSet();
    }

    public void loadIndex() {
        Thread t = new Thread(new IndexFetchTask(this));
        t.start();
    }

    public void addListener(PageListener l) {
        this.listeners.addListener(l);
    }

    public void loadNextPage(String category) {
        VideoGroup group = groups.get(category);
        // An unknown or fully loaded category starts no thread and sends no notification.
        if (group != null && !group.isComplete()) {
            Thread t = new Thread(new PageFetchTask(this, group));
            t.start();
        }
    }

    /**
     * load new group or check if the group exists
     */
    public void loadGroup(String category, String url) {
        VideoGroup group = groups.get(category);
        if (group == null) {
            group = new VideoGroup(category, url);
            Thread t = new Thread(new LoadGroupTask(this, group, category));
            t.start();
        } else {
            if (handler != null) {
                Message msg = handler.obtainMessage(5);
                msg.obj = true;
                handler.sendMessage(msg);
            }
        }
    }

    public void removeListener(PageListener l) {
        this.listeners.removeListener(l);
    }

}
