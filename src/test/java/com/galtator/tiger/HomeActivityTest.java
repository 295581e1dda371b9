/*
 * Robolectric tests of HomeActivity, covering category navigation, the recommended poster pager,
 * and the welcome cover. They also check the upgrade broadcast, the login report sent to
 * StandInServer, the index error dialog, and where clicks lead. A final test covers the image
 * request queue and the bitmap cache. installPlayer and assertDetailsStarted are shared with the
 * grid and details tests.
 */
package com.galtator.tiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.galtator.tiger.image.BitmapLruCache;
import com.galtator.tiger.image.RequestManager;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class HomeActivityTest {

    @Before
    public void startServer() throws Exception {
        StandInServer.start();
    }

    /** Installs the player app at a version, with prd meta-data when prd is not null. */
    public static void installPlayer(String versionName, String prd) {
        // The package name and version are what the app checks to find the player, and prd goes
        // into the application meta-data bundle.
        PackageInfo player = new PackageInfo();
        player.packageName = "com.galtator.android";
        player.versionName = versionName;
        player.applicationInfo = new android.content.pm.ApplicationInfo();
        player.applicationInfo.packageName = player.packageName;
        player.applicationInfo.metaData = new Bundle();
        player.applicationInfo.metaData.putString("prd", prd);
        // Registers the package with Robolectric's package manager, so the app sees the player as
        // installed for the rest of the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(player);
    }

    private HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settles for 2.5 s so the index, the categories and the posters can arrive and bind.
        Launch.settle(2500);
        return home;
    }

    /** The first shown poster of the home pager. */
    private View firstPoster(HomeActivity home) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.video_page);
        return Launch.pageGrid(pager, pager.getCurrentItem()).getChildAt(0);
    }

    @Test
    public void startShowsCategoriesPostersAndReportsLogin() throws Exception {
        installPlayer("1.5", "ott");
        HomeActivity home = startHome();

        GridView nav = (GridView) home.findViewById(R.id.temp_nav);
        // The index yields three categories in this order.
        assertEquals(3, nav.getCount());
        String[] titles = {"Movies", "Series", "Kids"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) nav.getChildAt(i).findViewById(R.id.nav_text)).getText().toString());
        }
        // 13 recommended posters make 3 pages of 5.
        ViewPager pager = (ViewPager) home.findViewById(R.id.video_page);
        assertEquals(3, pager.getAdapter().getCount());
        GridView posters = (GridView) firstPoster(home).getParent();
        assertEquals(5, posters.getChildCount());
        assertEquals("Series 1", ((TextView) posters.getChildAt(0).findViewById(R.id.nav_text)).getText().toString());
        // Series 1 shows no HD mark, while Cartoon 3, fourth on the page, shows one.
        assertEquals(View.GONE, posters.getChildAt(0).findViewById(R.id.hd_mark).getVisibility());
        assertEquals("Cartoon 3", ((TextView) posters.getChildAt(3).findViewById(R.id.nav_text)).getText().toString());
        assertEquals(View.VISIBLE, posters.getChildAt(3).findViewById(R.id.hd_mark).getVisibility());

        View welcome = home.findViewById(R.id.welcome);
        assertEquals(View.VISIBLE, welcome.getVisibility());
        // The welcome cover hides after three seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, welcome.getVisibility());

        Intent upgrade = null;
        // Scans every broadcast sent for the upgrade action, and the last match is kept.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.galtator.action.UpgradeApk".equals(sent.getAction())) {
                upgrade = sent;
            }
        }
        assertNotNull(upgrade);
        // The upgrade broadcast is addressed to the player package only.
        assertEquals("com.galtator.android", upgrade.getPackage());

        String login = null;
        // The login report arrives from a background thread. The test therefore polls up to 100
        // times at 50 ms intervals and reads the shared report list under its lock.
        for (int i = 0; i < 100 && login == null; i++) {
            Thread.sleep(50);
            synchronized (StandInServer.reports) {
                for (String report : StandInServer.reports) {
                    if (report.startsWith("HEAD os=tigerfhd&")) {
                        login = report;
                    }
                }
            }
        }
        assertNotNull(login);
        // The report must carry os, mId, freeMem, totalapp and app fields in that order, with
        // digits required for the last three, while mId may be empty.
        assertTrue(login, login.matches("HEAD os=tigerfhd&mId=.*&freeMem=\\d+&totalapp=\\d+&app=\\d+ "));
    }

    @Test
    public void indexFailureShowsErrorDialogWhoseOkFinishes() throws Exception {
        // Moves the index script out of the server's content folder so the home load fails. The
        // finally block puts it back even if startup throws, so the other tests keep their data.
        // The paths are relative to the working directory.
        File index = new File("stubs/content/videos.example/hdv/index_p1.js");
        File aside = new File("target/index_p1.js");
        assertTrue(index.renameTo(aside));
        HomeActivity home;
        try {
            home = startHome();
        } finally {
            assertTrue(aside.renameTo(index));
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.net_error_title), shadowOf(dialog).getTitle().toString());
        // OK on the error dialog closes it and finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void categoryClickStartsGridWithKeyAndUrl() throws Exception {
        HomeActivity home = startHome();
        GridView nav = (GridView) home.findViewById(R.id.temp_nav);
        // Clicking the second category starts GridActivity with that category's key and its
        // first-page URL.
        nav.performItemClick(nav.getChildAt(1), 1, 1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GridActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Series", started.getStringExtra("key"));
        assertEquals("http://videos.example/hdv/series_p1.js", started.getStringExtra("url"));
    }

    @Test
    public void posterClickStartsDetails() throws Exception {
        HomeActivity home = startHome();
        // The first poster of the current page is Series 1, whose click opens its details with
        // score 5.7.
        firstPoster(home).performClick();
        assertDetailsStarted("series01", "Series 1", 5.7f);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void imageQueueStopsOnReleaseAndCacheGrowsWithTheHeap() throws Exception {
        // release must stop the Volley dispatcher threads, and each one still alive gets two
        // seconds to end.
        RequestManager.getInstance(RuntimeEnvironment.getApplication()).release();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) {
                thread.join(2000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
        // A 16 MB poster stays in a cache of 15% of the heap, past the 15 MB floor.
        BitmapLruCache cache = new BitmapLruCache();
        // At 4 bytes per pixel, BitmapCache.sizeOf counts this bitmap as 2000 * 4 * 2000 =
        // 16,000,000 bytes. Getting the same instance back shows it was not evicted as it went in.
        Bitmap poster = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888);
        cache.putBitmap("poster", poster);
        assertSame(poster, cache.getBitmap("poster"));
    }

    /** The poster's click started DetailsActivity with its url, title and score. */
    static void assertDetailsStarted(String video, String name, float score) {
        // Checks the next start recorded for the application: the detail URL built from the video
        // name, the title, and the float score within 0.001.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://videos.example/hdv/detail/" + video + ".js", started.getStringExtra("url"));
        assertEquals(name, started.getStringExtra("name"));
        assertEquals(score, started.getFloatExtra("score", 0), 0.001f);
    }
}
