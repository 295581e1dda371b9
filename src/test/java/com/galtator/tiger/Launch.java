/*
 * Holds the test helpers and a full launch run. settle alternates main-looper idling with real
 * sleeps so results from background threads get posted and run, and pageGrid finds a pager page by
 * its position. The start test resolves the launcher activity, starts it, waits past the welcome
 * delay, and prints the categories, the current page's posters and the page count. It then renders
 * the window to a PNG.
 */
package com.galtator.tiger;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.StandInServer;

/**
 * Starts the app as the host does, against the stand-in servers: mvn -q test -Dtest=Launch.
 * Prints what the home screen shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /** Runs the main looper for the given time while background loads come in. */
    static void settle(long millis) throws InterruptedException {
        // Each step idles the looper and then sleeps 50 ms, so 1500 gives 30 steps. The final idle
        // runs work posted during the last sleep, and a millis of 0 gives just that one idle.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The poster grid of the pager's page at index. */
    static GridView pageGrid(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are matched by their left edge, page n sitting at n times the pager width.
            // With a 1280-wide pager, index 2 is the child whose left edge is 2560. The result is
            // null when that page is not laid out.
            if (page.getLeft() == index * pager.getWidth()) {
                return (GridView) page.findViewById(R.id.gridView);
            }
        }
        return null;
    }

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Asks the package manager which activity a launcher would open in this package, so the
        // run starts whatever the manifest marks as the entry point.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity home = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent)
                .setup().get();
        // Settles, then advances three seconds of looper time for the welcome delay, then settles
        // again so the home screen has its final content.
        settle(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle(2000);

        GridView nav = (GridView) home.findViewById(R.id.temp_nav);
        StringBuilder categories = new StringBuilder("Categories:");
        for (int i = 0; i < nav.getCount(); i++) {
            categories.append(' ').append(((TextView) nav.getChildAt(i).findViewById(R.id.nav_text)).getText()).append(';');
        }
        System.out.println(categories);
        ViewPager pager = (ViewPager) home.findViewById(R.id.video_page);
        StringBuilder posters = new StringBuilder("Posters of page " + (pager.getCurrentItem() + 1) + ":");
        GridView grid = pageGrid(pager, pager.getCurrentItem());
        // Reads child views, so only posters the grid has laid out are printed.
        for (int j = 0; j < grid.getChildCount(); j++) {
            posters.append(' ').append(((TextView) grid.getChildAt(j).findViewById(R.id.nav_text)).getText()).append(';');
        }
        System.out.println(posters);
        System.out.println("Pages: " + pager.getAdapter().getCount());

        View screen = home.getWindow().getDecorView();
        // Draws the decor view into a bitmap the size of the window. The class's NATIVE graphics
        // mode makes Robolectric render real pixels rather than blank ones.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, as it does after a Maven build.
        FileOutputStream out = new FileOutputStream("target/home.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to target/home.png");
    }
}
