/*
 * Robolectric tests of GridActivity showing category Movies from its first page script. They cover
 * pages of twelve posters, the item and page counters, D-pad paging with a press throttle, the
 * lazy filling of a later page, poster clicks, and a failed category load. Each test starts from a
 * grid that startGrid has built and settled for 2 s.
 */
package com.galtator.tiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galtator.tiger.loader.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class GridActivityTest {

    /**
     * This is the activity built fresh before each test by startGrid.
     */
    private GridActivity grid;

    @Before
    public void startGrid() throws Exception {
        StandInServer.start();
        Intent intent = new Intent().putExtra("key", "Movies").putExtra("url", "http://videos.example/hdv/movies_p1.js");
        grid = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
        Launch.settle(2000);
    }

    /**
     * Finds the poster grid of the pager page at index. Only pages the pager has laid out are
     * found.
     */
    private GridView page(int index) {
        return Launch.pageGrid((ViewPager) grid.findViewById(R.id.video_page), index);
    }

    private String counter(int id) {
        return ((TextView) grid.findViewById(id)).getText().toString();
    }

    /**
     * Sends a key-down straight to the activity and returns whether the activity handled it.
     */
    private boolean press(int keyCode) {
        return grid.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void pagesOfTwelveWithCountersAndDpadPaging() throws Exception {
        // Pages 1 and 2 of the category hold 10 + 5 items of 20; the array already has room for 20.
        assertEquals("20 items", counter(R.id.title_item_num));
        assertEquals("1/2", counter(R.id.title_page_num));
        // At twelve posters per page, 20 items give a first page of 12 and a second of 8, hence
        // the counter 1/2.
        assertEquals(12, page(0).getCount());
        assertEquals("Movie 1", ((VideoItem) page(0).getAdapter().getItem(0)).title);
        assertEquals("Movie 12", ((VideoItem) page(0).getAdapter().getItem(11)).title);
        // Page 2's last cell still waits for Movie 20: no HD mark shows on it.
        assertEquals(View.GONE, page(1).getChildAt(7).findViewById(R.id.hd_mark).getVisibility());
        // Clicking that waiting cell opens nothing.
        page(1).getChildAt(7).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ViewPager pager = (ViewPager) grid.findViewById(R.id.video_page);

        // D-pad down moves forward one page and updates the page counter to 2/2.
        assertTrue(press(KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", counter(R.id.title_page_num));
        // A press within 600 ms of the last one is dropped.
        assertFalse(press(KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(1, pager.getCurrentItem());

        // Waiting 700 ms, past the throttle window, lets the next press through.
        Thread.sleep(700);
        assertTrue(press(KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", counter(R.id.title_page_num));
        // Selecting page 0 again loads the next page, which fills the waiting second page.
        Launch.settle(1500);
        // After the load the group holds all 20 items, and index 7 of page 2, its last cell, now
        // holds Movie 20.
        assertEquals(20, grid.getGroup().count);
        assertEquals("Movie 20", ((VideoItem) page(1).getAdapter().getItem(7)).title);
    }

    @Test
    public void posterClickStartsDetails() throws Exception {
        page(0).getChildAt(2).performClick();
        HomeActivityTest.assertDetailsStarted("movies03", "Movie 3", 7.1f);
        // The grid activity's own shadow records no further start after the click.
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    @Test
    public void failedCategoryLoadLeavesNoPages() throws Exception {
        // A category whose first page the server cannot serve leaves no group and a pager with no
        // pages.
        Intent intent = new Intent().putExtra("key", "None").putExtra("url", "http://videos.example/hdv/none_p1.js");
        GridActivity none = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
        Launch.settle(1000);
        assertNull(none.getGroup());
        assertEquals(0, ((ViewPager) none.findViewById(R.id.video_page)).getAdapter().getCount());
    }
}
