/*
 * A Scroller that runs every scroll over one fixed duration, whatever duration the caller passes.
 */
package com.galtator.tiger.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    /**
     * This is set to 500 milliseconds in the constructor and is the only duration handed to the
     * base Scroller.
     */
    private int scrollDuration;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
        scrollDuration = 500;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored here, so a request for 200 milliseconds still scrolls
        // over scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
