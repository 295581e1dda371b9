/*
 * Checks view helpers under Robolectric: the focus highlight overlay that TvFragmentActivity adds
 * to its window, PreferenceStore keys, AnimationFactory animations, D-pad selection in
 * TextPageIndicator and the fixed duration of DurationScroller. The focus test drives the main
 * looper by hand, so posted work and delays run only when the test idles it.
 */
package com.galtator.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtator.activity.TvFragmentActivity;
import com.galtator.pref.KeyUtil;
import com.galtator.pref.PreferenceStore;
import com.galtator.tiger.R;
import com.galtator.tiger.ui.DurationScroller;
import com.galtator.tiger.ui.OnPositionSelectedListener;
import com.galtator.tiger.ui.TextPageIndicator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void focusMovesAndHidesTheHighlight() {
        // setup() runs create, start and resume, so the activity is resumed before views are
        // added.
        ActivityController<TvFragmentActivity> controller = Robolectric.buildActivity(TvFragmentActivity.class).setup();
        TvFragmentActivity activity = controller.get();
        LinearLayout content = new LinearLayout(activity);
        Button registered = new Button(activity);
        Button other = new Button(activity);
        content.addView(registered, 200, 100);
        content.addView(other, 200, 100);
        activity.setContentView(content);
        // Registers the first button; idling the looper then runs the posted work that attaches
        // the overlay.
        activity.FoucsChange(registered);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is expected as the last child of the decor view.
        FocusHighlightView overlay = (FocusHighlightView) decor.getChildAt(decor.getChildCount() - 1);
        // Focusing the registered button shows the overlay at the button's width and starts a
        // ScaleAnimation on the button.
        registered.requestFocus();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(registered.getWidth(), overlay.getLayoutParams().width);
        assertTrue(registered.getAnimation() instanceof ScaleAnimation);

        // Focusing an unregistered view hides the overlay only after a delay: still visible at 150
        // ms, invisible by 250 ms.
        other.requestFocus();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        // Back from the background, the window still holds one overlay.
        controller.pause().stop().restart().start().resume();
        int overlays = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            overlays += decor.getChildAt(i) instanceof FocusHighlightView ? 1 : 0;
        }
        assertEquals(1, overlays);
    }

    @Test
    public void preferencesRoundTripUnderBuiltKeys() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.putInt(app, "count", 7);
        PreferenceStore.putLong(app, "time", 1L << 40);
        PreferenceStore.putString(app, "name", "tiger");
        // Int, long and string values read back as written; a missing key returns the given
        // default, here -1.
        assertEquals(7, PreferenceStore.getInt(app, "count", 0));
        assertEquals(1L << 40, PreferenceStore.getLong(app, "time", 0));
        assertEquals("tiger", PreferenceStore.getString(app, "name", null));
        assertEquals(-1, PreferenceStore.getInt(app, "missing", -1));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Values sit in the default SharedPreferences under the key from KeyUtil.buildKey, which
        // starts with the package name.
        assertEquals(7, prefs.getInt(KeyUtil.buildKey(app, "count"), 0));
        assertTrue(KeyUtil.buildKey(app, "count").startsWith(app.getPackageName()));
    }

    @Test
    public void animationFactoryAnimations() {
        Application app = RuntimeEnvironment.getApplication();
        Animation box = AnimationFactory.getBoxAlphaAnimation(app);
        assertTrue(box instanceof AlphaAnimation);
        assertEquals(300, box.getDuration());
        // getBoxAlphaAnimation hands back the same 300 ms alpha animation instance on each call.
        assertSame(box, AnimationFactory.getBoxAlphaAnimation(app));
        // The set lasts 100 ms and holds a scale animation followed by an alpha animation.
        AnimationSet set = AnimationFactory.createScaleAlphaSet(app);
        assertEquals(100, set.getDuration());
        assertTrue(set.getAnimations().get(0) instanceof ScaleAnimation);
        assertTrue(set.getAnimations().get(1) instanceof AlphaAnimation);
    }

    @Test
    public void textPageIndicatorMovesSelectionAndScrollerKeepsDuration() {
        Application app = RuntimeEnvironment.getApplication();
        TextPageIndicator indicator = new TextPageIndicator(app);
        for (int i = 0; i < 3; i++) {
            TextView tab = new TextView(app);
            tab.setText("tab" + i);
            // Three tabs styled with TextIndicatorStyle, each 100 by 40.
            indicator.addTextView(tab, new LinearLayout.LayoutParams(100, 40), R.style.TextIndicatorStyle);
        }
        final List<Integer> selected = new ArrayList<Integer>();
        indicator.setOnPositionSelectedListener(new OnPositionSelectedListener() {
            public void onPositionSelected(int position) {
                selected.add(position);
            }
        });
        // The indicator must take focus before it handles D-pad keys.
        assertTrue(indicator.requestFocus());
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        KeyEvent left = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
        // Two right presses move the selection from tab 0 to tab 2, which turns to #FFFEED76 while
        // unselected tabs stay white.
        assertTrue(indicator.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right));
        assertTrue(indicator.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right));
        assertEquals(Color.parseColor("#FFFEED76"), ((TextView) indicator.getChildAt(2)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) indicator.getChildAt(0)).getCurrentTextColor());
        // Right on the last tab is consumed and selects nothing.
        assertTrue(indicator.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, right));
        assertTrue(indicator.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, left));
        // The listener heard 1 and 2 from the right presses, nothing from the press on the last
        // tab, and 1 from the left press.
        assertEquals(List.of(1, 2, 1), selected);

        DurationScroller scroller = new DurationScroller(app, null);
        // The 2000 ms passed in is not kept: the scroller reports 500 ms whether a duration is
        // given or not.
        scroller.startScroll(0, 0, 100, 0, 2000);
        assertEquals(500, scroller.getDuration());
        scroller.startScroll(0, 0, 100, 0);
        assertEquals(500, scroller.getDuration());
    }
}
