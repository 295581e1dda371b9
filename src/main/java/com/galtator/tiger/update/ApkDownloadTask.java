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

  public ApkDownloadTask(Handler paramHandler, Context paramContext)
  {
    this.handler = paramHandler;
    this.context = paramContext;
    this.statsTag = ("Adot_" + ApkUpdater.getProductName(paramContext));
  }

  void setHandler(Handler paramHandler)
  {
    this.handler = paramHandler;
  }

  protected String downloadApk(String... paramArrayOfString)
  {
    FileOutputStream localFileOutputStream = null;
    String str1 = paramArrayOfString[0];
    HttpURLConnection localHttpURLConnection = null;
    try
    {
      byte[] arrayOfByte1 = HttpUtils.fetchBytes(str1);
      JSONObject localJSONObject = new JSONObject(new String(arrayOfByte1));
      String str2 = localJSONObject.optString("md5");
      String str3 = localJSONObject.optString("url");
      File localFile = this.context.getFileStreamPath("adothd.apk");
      if (localFile.exists())
        localFile.delete();
      localHttpURLConnection = (HttpURLConnection)new URL(str3).openConnection();
      int i = localHttpURLConnection.getContentLength();
      InputStream localInputStream = localHttpURLConnection.getInputStream();
      byte[] arrayOfByte2 = new byte[4096];
      localFileOutputStream = this.context.openFileOutput("adothd.apk", 1);
      int j = 0;
      int k;
      while ((k = localInputStream.read(arrayOfByte2)) != -1)
      {
        localFileOutputStream.write(arrayOfByte2, 0, k);
        // progress: arg1 is the total length, arg2 the bytes written so far
        Message localMessage1 = this.handler.obtainMessage(1001);
        j += k;
        localMessage1.arg1 = i;
        localMessage1.arg2 = j;
        this.handler.sendMessage(localMessage1);
      }
      localFileOutputStream.flush();
      localFileOutputStream.close();
      if (ApkUpdater.fileMd5(localFile).equals(str2))
      {
        Message localMessage2 = this.handler.obtainMessage(1002);
        localMessage2.obj = localFile.getAbsolutePath();
        this.handler.sendMessage(localMessage2);
        ApkUpdater.installApk(localFile.getAbsolutePath(), this.context);
      }
      else
      {
        this.handler.sendEmptyMessage(1004);
      }
    }
    catch (Exception localException)
    {
      this.handler.sendEmptyMessage(1003);
      return null;
    }
    finally
    {
      if (localHttpURLConnection != null)
        localHttpURLConnection.disconnect();
      if (localFileOutputStream != null)
        try
        {
          localFileOutputStream.close();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
      ApkUpdater.downloading = false;
    }
    return null;
  }

  @Override
  protected String doInBackground(String... paramArrayOfString)
  {
    return downloadApk(paramArrayOfString);
  }

  protected void onDownloadFinished(String paramString)
  {
    super.onPostExecute(paramString);
    EventTracker.endEvent(this.context, "button_download", this.statsTag);
  }

  @Override
  protected void onPostExecute(String paramString)
  {
    onDownloadFinished(paramString);
  }

  protected void onPreExecute()
  {
    super.onPreExecute();
    EventTracker.beginEvent(this.context, "button_download", this.statsTag);
  }
}
