/*
 * Robolectric tests of DetailsActivity served by StandInServer. Each test opens the activity for a
 * detail script URL, runs the main looper while background loads arrive, and then checks the bound
 * text, the episode tabs, the hand-off to the player, or the player download path. Whether a
 * player is present is set through HomeActivityTest.installPlayer, so tests that install nothing
 * take the download branch.
 */
package com.galtator.tiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DetailsActivityTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test so that each opened activity has a server to load its detail
        // script from.
        StandInServer.start();
    }

    /**
     * Builds the activity through its full lifecycle with url, name and score extras. It then
     * settles for 1.5 s so the detail load can bind before the caller asserts.
     */
    private DetailsActivity open(String video, String name, float score) throws Exception {
        Intent intent = new Intent().putExtra("url", "http://videos.example/hdv/detail/" + video + ".js")
                .putExtra("name", name).putExtra("score", score);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        Launch.settle(1500);
        return details;
    }

    private String text(DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next activity started from this DetailsActivity and checks that it is the player's
     * VIEW intent with protocol extra tiger, leaving callers to check only its data URI.
     */
    private Intent playerIntent(DetailsActivity details) {
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals("com.galtator.android.ui.AdotPlayer", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("tiger", started.getStringExtra("protocol"));
        return started;
    }

    @Test
    public void detailsRowsAndEpisodeTabs() throws Exception {
        DetailsActivity details = open("series01", "Series 1", 8.6f);
        assertEquals("Series 1", text(details, R.id.video_name));
        assertEquals("Score: 8.6", text(details, R.id.rating_tv));
        // The score 8.6 shows as 4.3 on the rating bar, which is half the score, within 0.01.
        assertEquals(4.3f, ((RatingBar) details.findViewById(R.id.rating_bar)).getRating(), 0.01f);
        assertEquals("Director: Cai Wu", text(details, R.id.video_director));
        assertEquals("Cast: Ann Lee,Bo Chen", text(details, R.id.video_actor));
        assertEquals("Category: Series", text(details, R.id.video_category));
        assertEquals("Area: Asia", text(details, R.id.video_area));
        assertEquals("Year: 2001", text(details, R.id.video_year));
        assertEquals("Source: Tiger", text(details, R.id.video_source));
        assertEquals("The story of series 1.", text(details, R.id.video_desc));
        // Play is visible once details have loaded; missingDetailsBindNothing covers the case
        // where it is not.
        assertEquals(View.VISIBLE, details.findViewById(R.id.play).getVisibility());
        // 50 episodes over two jsurl pages make 2 tabs of up to 42.
        ViewGroup tabs = (ViewGroup) details.findViewById(R.id.id_group);
        // Tab labels name the first and last episode of each run.
        assertEquals(2, tabs.getChildCount());
        assertEquals("E01-E42", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("E43-E50", ((TextView) tabs.getChildAt(1)).getText().toString());
        GridView episodes = (GridView) details.findViewById(R.id.id_grid);
        assertEquals(42, episodes.getAdapter().getCount());
        // Selecting the second tab swaps the grid to its 8 episodes, whose last one, at index 7,
        // is E50.
        details.onPositionSelected(1);
        assertEquals(8, episodes.getAdapter().getCount());
        assertEquals("E50", ((TextView) episodes.getAdapter().getView(7, null, episodes)).getText().toString());

        // A detail with empty director and year hides those two rows but keeps the filled area
        // row. A detail with no episode list gets no tabs.
        DetailsActivity blank = open("movies02", "Movie 2", 6.4f);
        assertEquals(View.GONE, blank.findViewById(R.id.video_director).getVisibility());
        assertEquals(View.GONE, blank.findViewById(R.id.video_year).getVisibility());
        assertEquals(View.VISIBLE, blank.findViewById(R.id.video_area).getVisibility());
        assertEquals(0, ((ViewGroup) blank.findViewById(R.id.id_group)).getChildCount());
    }

    @Test
    public void shortenTextDropsOneTrailingCommaAndKeeps30() {
        // shortenText passes null through, drops a single trailing comma, and then cuts the text
        // to 30 characters. So "," becomes "", "a,b," becomes "a,b", and the 36-character run
        // keeps its first 30.
        assertNull(DetailsActivity.shortenText(null));
        assertEquals("", DetailsActivity.shortenText(""));
        assertEquals("", DetailsActivity.shortenText(","));
        assertEquals("a,b", DetailsActivity.shortenText("a,b,"));
        assertEquals("abcdefghijklmnopqrstuvwxyzabcd", DetailsActivity.shortenText("abcdefghijklmnopqrstuvwxyzabcdefghij"));
    }

    @Test
    public void missingDetailsBindNothing() throws Exception {
        // A detail URL the server cannot answer leaves the description empty. Play becomes
        // INVISIBLE, which keeps its space, rather than GONE.
        DetailsActivity details = open("none", "None", 5f);
        assertEquals("", text(details, R.id.video_desc));
        assertEquals(View.INVISIBLE, details.findViewById(R.id.play).getVisibility());
    }

    @Test
    public void playWithPlayerOpensEpisodesOrSendsVideo() throws Exception {
        // With player version 1.4 and no prd installed, play goes on without an update prompt.
        HomeActivityTest.installPlayer("1.4", null);
        DetailsActivity details = open("series01", "Series 1", 5.7f);
        // For a series, play opens the episode panel over the brief panel instead of starting
        // playback.
        details.findViewById(R.id.play).performClick();
        View panel = details.findViewById(R.id.episode_ly);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.brief_ly).getVisibility());
        GridView episodes = (GridView) details.findViewById(R.id.id_grid);
        // Clicking grid position 3 plays episode 4, whose stream URL ends in 4.m3u8.
        episodes.performItemClick(episodes.getAdapter().getView(3, null, episodes), 3, 3);
        assertEquals("http://videos.example/play/series01/4.m3u8", playerIntent(details).getDataString());
        // Back is consumed while the episode panel is open, and it brings the brief panel back.
        assertTrue(details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.brief_ly).getVisibility());

        // A movie has no episode panel, so play sends its single stream to the player at once.
        DetailsActivity movie = open("movies01", "Movie 1", 5.7f);
        movie.findViewById(R.id.play).performClick();
        assertEquals(View.INVISIBLE, movie.findViewById(R.id.episode_ly).getVisibility());
        assertEquals("http://videos.example/play/movies01.m3u8", playerIntent(movie).getDataString());
    }

    @Test
    public void playWithoutPlayerDownloadsAndInstallsIt() throws Exception {
        // No player package is installed here, so play offers to fetch one under the notice title.
        DetailsActivity details = open("movies01", "Movie 1", 5.7f);
        details.findViewById(R.id.play).performClick();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.notice), shadowOf(update).getTitle().toString());
        // Confirming the notice starts the download under a progress dialog. Idling the looper
        // lets that dialog show before the download time is waited out.
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        Launch.settle(1500);

        // The download is expected to end in a VIEW intent with the package-archive type for a
        // file URI ending in adothd.apk.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("file", install.getData().getScheme());
        assertTrue(install.getDataString(), install.getDataString().endsWith("/adothd.apk"));
        // The progress dialog closes once the package is in.
        assertTrue(shadowOf(progress).hasBeenDismissed());
        // Installing the player must not also start playback.
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void wrongMd5ShowsErrorDialog() throws Exception {
        // An older player with product "stale" is offered stale.apk.md5, whose md5 is wrong.
        HomeActivityTest.installPlayer("1.2", "stale");
        DetailsActivity details = open("movies01", "Movie 1", 5.7f);
        details.findViewById(R.id.play).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the download and its md5 check to finish.
        Launch.settle(1500);
        // The failed check shows the network error dialog and starts no install.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(details.getString(R.string.net_error_title), shadowOf(error).getTitle().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
