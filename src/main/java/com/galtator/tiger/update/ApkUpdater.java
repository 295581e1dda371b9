/*
 * Gathers the update helpers: it picks the MD5-descriptor URL from the host package's version and
 * "prd" metadata, lets only one download run at a time through the static downloading flag, hashes
 * files with one shared MD5 digest and hands the APK to the package installer. startDownload is
 * the entry point; ApkDownloadTask then calls fileMd5 and installApk when its download completes
 * and resets downloading. getProductName reads the same "prd" value, falling back to "ott", for
 * the download task's analytics tag.
 */
package com.galtator.tiger.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApkUpdater
{
  protected static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
  private static ApkUpdater instance = new ApkUpdater();
  /**
   * Set by startDownload and cleared in ApkDownloadTask's finally block.
   */
  public static boolean downloading = false;
  /**
   * One digest shared by every fileMd5 call; it stays null when the platform offers no MD5.
   */
  protected static MessageDigest md5Digest = null;
  private ApkDownloadTask downloadTask;

  static
  {
    try
    {
      md5Digest = MessageDigest.getInstance("MD5");
    }
    catch (NoSuchAlgorithmException e)
    {
      System.err.println(ApkUpdater.class.getName() + "初始化失败，MessageDigest不支持MD5Util。");
      e.printStackTrace();
    }
  }

  public static ApkUpdater getInstance()
  {
    return instance;
  }

  // Returns null when the installed host app is version 1.4 or newer
  public static final String getUpdateMd5Url(Context context)
  {
    ApplicationInfo appInfo = null;
    String url = null;
    PackageManager pm = context.getPackageManager();
    PackageInfo packageInfo = null;
    try
    {
      packageInfo = pm.getPackageInfo("com.galtator.android", PackageManager.GET_CONFIGURATIONS);
    }
    catch (Exception e)
    {
      // host app not installed
    }
    // With no host package present, the default descriptor is used.
    if (packageInfo == null)
    {
      url = "http://update.vendor.example/apk4/ott.apk.md5";
    }
    else if ("1.4".compareTo(packageInfo.versionName) > 0)
    {
      // versionName is compared as a string: for "1.3", compareTo is positive ('4' minus '3') so
      // this branch runs, while "1.4" gives 0 and the URL stays null.
      try
      {
        appInfo = pm.getApplicationInfo("com.galtator.android", PackageManager.GET_META_DATA);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        // host app not installed
      }
      String prd = appInfo.metaData == null ? null : appInfo.metaData.getString("prd");
      // A prd of "HD" becomes "hd.apk.md5"; with no prd the name is "ott.apk.md5".
      url = "http://update.vendor.example/apk4//" + (prd == null ? "ott" : prd).toLowerCase() + ".apk.md5";
    }
    return url;
  }

  public static String fileMd5(File file)
    throws IOException
  {
    FileInputStream in = new FileInputStream(file);
    try
    {
      // Maps the whole file read-only and feeds it to the digest in one update.
      MappedByteBuffer buffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
      md5Digest.update(buffer);
    }
    finally
    {
      in.close();
    }
    // digest() finishes the hash and resets the shared digest, so the next call starts from an
    // empty state.
    byte[] digest = md5Digest.digest();
    return bytesToHex(digest, 0, digest.length);
  }

  /**
   * Emits two lowercase hex characters per byte in [offset, offset+length), so a 16-byte MD5
   * becomes 32 characters.
   */
  private static String bytesToHex(byte[] bytes, int offset, int length)
  {
    StringBuffer hex = new StringBuffer(length * 2);
    int end = offset + length;
    for (int i = offset; ; i++)
    {
      if (i >= end)
        return hex.toString();
      appendHexByte(bytes[i], hex);
    }
  }

  private static void appendHexByte(byte b, StringBuffer hex)
  {
    // Masking before shifting keeps the index within 0 to 15 even for negative bytes: 0x3C gives
    // '3' then 'c', and -1 gives 0xF0 >> 4 = 15, so 'f' then 'f'.
    hex.append(hexDigits[((b & 0xF0) >> 4)]);
    hex.append(hexDigits[(b & 0xF)]);
  }

  public static final void installApk(String path, Context context)
  {
    Uri uri = Uri.fromFile(new File(path));
    Intent intent = new Intent(Intent.ACTION_VIEW);
    PackageManager pm = context.getPackageManager();
    try
    {
      // If the system installer package is present its activity is targeted directly; otherwise
      // getPackageInfo throws and the intent is left implicit.
      if (pm.getPackageInfo("com.android.packageinstaller", PackageManager.GET_CONFIGURATIONS) != null)
        intent.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
    }
    catch (Exception e)
    {
      // system installer missing: let the intent resolve on its own
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    // NEW_TASK is required when startActivity is called from a Context that is not an Activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("APP_INSTALL_LOCATION", 1);
    context.startActivity(intent);
  }

  public static String getProductName(Context context)
  {
    PackageManager pm = context.getPackageManager();
    ApplicationInfo appInfo;
    try
    {
      appInfo = pm.getApplicationInfo("com.galtator.android", PackageManager.GET_META_DATA);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
      appInfo = null;
    }
    String prd;
    // "ott" is the fallback both when the host package is missing and when its metadata or the
    // "prd" key is absent.
    if (appInfo == null)
    {
      prd = "ott";
    }
    else
    {
      prd = appInfo.metaData == null ? null : appInfo.metaData.getString("prd");
      if (prd == null)
        prd = "ott";
    }
    return prd;
  }

  public final void startDownload(String md5Url, Context context, Handler handler)
  {
    // A new task starts when no download is running or none was ever created; otherwise the
    // running task continues and only receives the new Handler.
    if ((!downloading) || (this.downloadTask == null))
      try
      {
        downloading = true;
        this.downloadTask = new ApkDownloadTask(handler, context);
        // The URL is trimmed and gets a fixed query suffix, so " x.apk.md5 " becomes
        // "x.apk.md5?fromtigerfhd".
        this.downloadTask.execute(md5Url.trim() + "?fromtigerfhd");
        return;
      }
      catch (Exception e)
      {
        // The flag is reset and 1003 sent, the same code a failed download reports, so the caller
        // sees one failure path.
        downloading = false;
        handler.sendEmptyMessage(1003);
        return;
      }
    this.downloadTask.setHandler(handler);
  }
}
