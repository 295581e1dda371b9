/*
 * Fetches a video's detail text and parses it into activity.info. When the parsed data names a
 * script URL, it starts loading the detail pages. It then sends a DETAIL_DATA_END message to the
 * activity's handler, with a Boolean success flag in obj.
 */
package com.galtator.tiger;

import android.os.Message;
import android.text.TextUtils;

import com.galtator.tiger.loader.VideoDetail;
import com.galtator.tiger.net.HttpTextLoader;

import org.json.JSONException;

class DetailsLoadTask implements Runnable{

    final private String url;
    final DetailsActivity activity;

    public DetailsLoadTask(DetailsActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        String text = null;
        int retry = 3;
        // Post-decrement lets the body run at most three times (retry 3, 2, 1), stopping at the
        // first non-null response.
        while (retry-- > 0) {
            text = HttpTextLoader.fetchText(url);
            if (text != null){
                // Keeps only the span from the first "{" to the last "}", so cb({...}); becomes
                // {...}. Text without such a pair passes on unchanged.
                int start = text.indexOf("{"), end = text.lastIndexOf("}");
                if (start > -1 && end > start){
                    text = text.substring(start, end + 1);
                }
                break;
            }
        }
        if (text == null) {
            Message msg = activity.handler.obtainMessage(DetailsActivity.DETAIL_DATA_END);
            msg.obj = false;
            activity.handler.sendMessage(msg);
        }
        else {
            try {
                activity.info = new VideoDetail(text);
                if (!TextUtils.isEmpty(activity.info.jsUrl))
                    activity.fetchDetailPages(activity.info.jsUrl);
            }catch (JSONException e) {
                e.printStackTrace();
            }finally {
                Message msg = activity.handler.obtainMessage(DetailsActivity.DETAIL_DATA_END);
                // Success means activity.info is non-null; if parsing throws, info keeps whatever
                // it held before this run.
                msg.obj = activity.info != null;
                activity.handler.sendMessage(msg);
            }
        }
    }
}
