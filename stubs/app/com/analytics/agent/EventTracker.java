// Stand-in for the outside analytics SDK's page tracker: it logs the call and does nothing more.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class EventTracker {
    public static void onResume(Context context) {
        Log.d("EventTracker", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("EventTracker", "onPause " + context.getClass().getSimpleName());
    }
}
