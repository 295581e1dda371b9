// Stand-in for the outside analytics SDK's event tracker: it logs the call and does nothing more.
package com.analytics.tracker;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    public static void beginEvent(Context context, String event, String label) {
        Log.d("EventTracker", "begin " + event + " " + label);
    }

    public static void endEvent(Context context, String event, String label) {
        Log.d("EventTracker", "end " + event + " " + label);
    }
}
