/*
 * Downloads the category index on a worker thread and parses it into loader.index. It then sends
 * message 2 to the loader's handler, with a Boolean in obj telling whether loader.index is set.
 */
package com.galtator.tiger.loader;

import android.os.Message;

import java.io.IOException;

import org.json.JSONException;

import com.galtator.tiger.http.HttpUtils;

class IndexFetchTask implements Runnable {
    final CategoryLoader loader;

    IndexFetchTask(CategoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run () {
        String json = null;
        int retry = 3;
        // This makes up to three attempts; an IOException leaves json null and moves on to the
        // next one.
        while (retry-- > 0) {
            try {
                json = HttpUtils.fetchString("http://videos.example/hdv/index_p1.js", "UTF-8");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (json == null) {
                continue;
            }
            // Keeps only the text from the first '{' to the last '}', so a wrapper such as 'var x
            // = {...};' reduces to '{...}'.
            int s = json.indexOf("{");
            int end = json.lastIndexOf("}");
            if (s > -1 && end > s) {
                json = json.substring(s, end + 1);
            }
            break;
        }

        if (json == null && loader.handler != null) {
            Message msg = loader.handler.obtainMessage(2);
            msg.obj = false;
            loader.handler.sendMessage(msg);

        } else {
            try {
                loader.index = new VideoIndex(json);
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (loader.handler != null) {
                    Message msg = loader.handler.obtainMessage(2);
                    msg.obj = loader.index != null;
                    loader.handler.sendMessage(msg);
                }
            }

        }
    }
}
