// Stand-in for the outside analytics SDK's tracked Activity: it reports resume and pause to
// EventTracker, which only logs them.
package com.analytics.agent;

import android.app.Activity;

public class TrackedActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        EventTracker.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventTracker.onPause(this);
    }
}
