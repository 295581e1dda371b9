/*
 * Moves focus between poster tiles when a D-pad arrow is pressed, by asking the framework for the
 * nearest focusable view in that direction and focusing it.
 */
package com.galtator.tiger.adapter;

import android.view.KeyEvent;
import android.view.View;

class DpadKeyListener implements View.OnKeyListener {
    final PosterAdapter adapter;

    DpadKeyListener(PosterAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onKey (View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events can move focus; ACTION_UP always returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            View next = null;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    next = v.focusSearch(View.FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    next = v.focusSearch(View.FOCUS_RIGHT);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    next = v.focusSearch(View.FOCUS_UP);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    next = v.focusSearch(View.FOCUS_DOWN);
                    break;
                default:
                    break;
            }
            // When the key is not an arrow, or no focusable view lies in that direction, the event
            // is left unconsumed so default handling runs.
            if (next != null) {
                next.requestFocus();
                return true;
            }
        }
        return false;
    }
    
}
