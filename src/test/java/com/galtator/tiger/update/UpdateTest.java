package com.galtator.tiger.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.galtator.tiger.HomeActivityTest;
import com.galtator.tiger.http.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Reads the newest report under the same lock the server's handler holds while appending; with
     * no report yet, get(-1) throws.
     */
    private String lastReport() {
        synchronized (StandInServer.reports) {
            return StandInServer.reports.get(StandInServer.reports.size() - 1);
        }
    }

    @Test
    public void statReportsReachTheStatServer() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID makes the device id in the report and the stored token predictable.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");

        // A report of type 1 is a POST of data={"deviceId":...,"freeMem":...}; the server answers
        // with that deviceId, which the app stores as the "token" preference.
        new StatReportTask(new Handler(), app).execute(1).get(10, TimeUnit.SECONDS);
        assertTrue(lastReport(), lastReport().matches("POST .* data=\\{\"deviceId\":\"dev42\",\"freeMem\":\\d+\\}"));
        assertEquals("dev42", PreferenceManager.getDefaultSharedPreferences(app).getString("token", null));

        // A type 3 report goes out as HEAD with everything in the query, the space in the title
        // encoded as '+'; its empty body leaves a trailing space in the recorded report.
        new StatReportTask(new Handler(), app).execute(3, "play", "Movie 1", true).get(10, TimeUnit.SECONDS);
        assertEquals("HEAD os=android&mId=dev42&hastv=true&opt=play&title=Movie+1 ", lastReport());
    }

    @Test
    public void postsAnsweredWithAnErrorReleaseTheirConnections() throws Exception {
        StandInServer.start();
        // The pool keeps 2 connections a host: a third post finds none free unless each is released.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 3; i++) {
                // Each post goes to a path with no file, gets 404 and returns null; if connections
                // were kept after the error, the third post would wait on the pool and miss the 10
                // second limit.
                assertNull(HttpUtils.post("http://stat.vendor.example/none", null, "utf-8", null, "data="));
            }
        }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void md5UrlFollowsThePlayerVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With no player installed the URL is the default ott.apk.md5 under apk4.
        assertEquals("http://update.vendor.example/apk4/ott.apk.md5", ApkUpdater.getUpdateMd5Url(app));
        HomeActivityTest.installPlayer("1.3.9", "Beta");
        // Player 1.3.9 named Beta gives beta.apk.md5 under apk4, with a double slash, while 1.4
        // and 2.0 give no URL at all.
        assertEquals("http://update.vendor.example/apk4//beta.apk.md5", ApkUpdater.getUpdateMd5Url(app));
        HomeActivityTest.installPlayer("1.4", "Beta");
        assertNull(ApkUpdater.getUpdateMd5Url(app));
        HomeActivityTest.installPlayer("2.0", "Beta");
        assertNull(ApkUpdater.getUpdateMd5Url(app));
    }

    @Test
    public void fileMd5IsLowerCaseHexOfTheWholeFile() throws Exception {
        File file = File.createTempFile("md5", ".bin");
        FileOutputStream out = new FileOutputStream(file);
        out.write("abc".getBytes("UTF-8"));
        out.close();
        // Hashing the three bytes "abc" gives this lowercase hex digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ApkUpdater.fileMd5(file));
        // The shared digest starts fresh on each call.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ApkUpdater.fileMd5(file));
        file.delete();
    }
}
