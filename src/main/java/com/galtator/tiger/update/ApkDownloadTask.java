/*
 * Downloads an update APK in the background: the first URL returns JSON with the expected MD5 and
 * the APK address, the APK is streamed into app-private storage, and its hash is checked before
 * the installer is launched. Progress and outcome go to the caller's Handler as codes 1001
 * (progress), 1002 (success, path in obj), 1003 (any exception) and 1004 (hash mismatch). The
 * shared ApkUpdater.downloading flag is cleared when the work ends, so ApkUpdater can start
 * another task. An analytics event begins in onPreExecute and ends in onPostExecute under the same
 * tag.
 */
package com.galtator.tiger.update;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.analytics.tracker.EventTracker;
import com.galtator.tiger.http.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ApkDownloadTask extends AsyncTask<String, Integer, String>
{
  private Context context;
  private Handler handler;
  private String statsTag;

  public ApkDownloadTask(Handler handler, Context context)
  {
    this.handler = handler;
    this.context = context;
    // The tag carries the product name, so the begin and end events pair up per product, for
    // example "Adot_ott" when no prd metadata is found.
    this.statsTag = ("Adot_" + ApkUpdater.getProductName(context));
  }

  /**
   * ApkUpdater uses this to redirect a running download's messages to a new Handler; messages sent
   * afterwards go to the new one.
   */
  void setHandler(Handler handler)
  {
    this.handler = handler;
  }

  protected String downloadApk(String... urls)
  {
    FileOutputStream out = null;
    String md5Url = urls[0];
    HttpURLConnection conn = null;
    try
    {
      byte[] md5Json = HttpUtils.fetchBytes(md5Url);
      JSONObject json = new JSONObject(new String(md5Json));
      String md5 = json.optString("md5");
      String apkUrl = json.optString("url");
      File apkFile = this.context.getFileStreamPath("adothd.apk");
      if (apkFile.exists())
        apkFile.delete();
      conn = (HttpURLConnection)new URL(apkUrl).openConnection();
      // getContentLength gives -1 when the server sends no length, so arg1 can be -1 and a
      // receiver can't compute a percentage then.
      int total = conn.getContentLength();
      InputStream in = conn.getInputStream();
      byte[] buffer = new byte[4096];
      out = this.context.openFileOutput("adothd.apk", Context.MODE_WORLD_READABLE);
      int done = 0;
      int read;
      while ((read = in.read(buffer)) != -1)
      {
        out.write(buffer, 0, read);
        // progress: arg1 is the total length, arg2 the bytes written so far
        Message progress = this.handler.obtainMessage(1001);
        // For a 10000-byte file read in full 4096-byte chunks, arg2 goes 4096, 8192, then 10000.
        done += read;
        progress.arg1 = total;
        progress.arg2 = done;
        this.handler.sendMessage(progress);
      }
      out.flush();
      out.close();
      // The hash is taken after the stream is closed, so every byte is on disk; fileMd5 yields
      // lowercase hex and equals is case-sensitive, and a missing "md5" key gives "" from
      // optString, which never matches.
      if (ApkUpdater.fileMd5(apkFile).equals(md5))
      {
        Message success = this.handler.obtainMessage(1002);
        success.obj = apkFile.getAbsolutePath();
        this.handler.sendMessage(success);
        ApkUpdater.installApk(apkFile.getAbsolutePath(), this.context);
      }
      else
      {
        this.handler.sendEmptyMessage(1004);
      }
    }
    catch (Exception e)
    {
      // Covers fetch, JSON, network and file errors alike; the finally block still runs
      // afterwards.
      this.handler.sendEmptyMessage(1003);
      return null;
    }
    finally
    {
      if (conn != null)
        conn.disconnect();
      if (out != null)
        try
        {
          out.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      // Cleared on every path, failures included, so a later startDownload can create a fresh
      // task.
      ApkUpdater.downloading = false;
    }
    return null;
  }

  @Override
  protected String doInBackground(String... urls)
  {
    // downloadApk always returns null; results reach the caller only through the Handler.
    return downloadApk(urls);
  }

  protected void onDownloadFinished(String result)
  {
    super.onPostExecute(result);
    EventTracker.endEvent(this.context, "button_download", this.statsTag);
  }

  @Override
  protected void onPostExecute(String result)
  {
    onDownloadFinished(result);
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    EventTracker.beginEvent(this.context, "button_download", this.statsTag);
  }
}
