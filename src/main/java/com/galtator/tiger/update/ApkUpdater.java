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
  protected static char[] hexDigits = { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102 };
  private static ApkUpdater instance = new ApkUpdater();
  public static boolean downloading = false;
  protected static MessageDigest md5Digest = null;
  private ApkDownloadTask downloadTask;

  static
  {
    try
    {
      md5Digest = MessageDigest.getInstance("MD5");
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      System.err.println(ApkUpdater.class.getName() + "初始化失败，MessageDigest不支持MD5Util。");
      localNoSuchAlgorithmException.printStackTrace();
    }
  }

  public static ApkUpdater getInstance()
  {
    return instance;
  }

  // Returns null when the installed host app is version 1.4 or newer
  public static final String getUpdateMd5Url(Context paramContext)
  {
    ApplicationInfo localApplicationInfo = null;
    String str = null;
    PackageManager localPackageManager = paramContext.getPackageManager();
    PackageInfo localPackageInfo = null;
    try
    {
      localPackageInfo = localPackageManager.getPackageInfo("com.galtator.android", 16384);
    }
    catch (Exception localException)
    {
      // host app not installed
    }
    if (localPackageInfo == null)
    {
      str = "http://update.vendor.example/apk4/ott.apk.md5";
    }
    else if ("1.4".compareTo(localPackageInfo.versionName) > 0)
    {
      try
      {
        localApplicationInfo = localPackageManager.getApplicationInfo("com.galtator.android", 128);
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException)
      {
        // host app not installed
      }
      String str1 = localApplicationInfo.metaData == null ? null : localApplicationInfo.metaData.getString("prd");
      str = "http://update.vendor.example/apk4//" + (str1 == null ? "ott" : str1).toLowerCase() + ".apk.md5";
    }
    return str;
  }

  public static String fileMd5(File paramFile)
    throws IOException
  {
    FileInputStream localFileInputStream = new FileInputStream(paramFile);
    try
    {
      MappedByteBuffer localMappedByteBuffer = localFileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, paramFile.length());
      md5Digest.update(localMappedByteBuffer);
    }
    finally
    {
      localFileInputStream.close();
    }
    byte[] arrayOfByte2 = md5Digest.digest();
    return bytesToHex(arrayOfByte2, 0, arrayOfByte2.length);
  }

  private static String bytesToHex(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    StringBuffer localStringBuffer = new StringBuffer(paramInt2 * 2);
    int i = paramInt1 + paramInt2;
    for (int j = paramInt1; ; j++)
    {
      if (j >= i)
        return localStringBuffer.toString();
      appendHexByte(paramArrayOfByte[j], localStringBuffer);
    }
  }

  private static void appendHexByte(byte paramByte, StringBuffer paramStringBuffer)
  {
    char c1 = hexDigits[((paramByte & 0xF0) >> 4)];
    char c2 = hexDigits[(paramByte & 0xF)];
    paramStringBuffer.append(c1);
    paramStringBuffer.append(c2);
  }

  public static final void installApk(String paramString, Context paramContext)
  {
    Uri localUri = Uri.fromFile(new File(paramString));
    Intent localIntent = new Intent("android.intent.action.VIEW");
    PackageManager localPackageManager = paramContext.getPackageManager();
    try
    {
      if (localPackageManager.getPackageInfo("com.android.packageinstaller", 16384) != null)
        localIntent.setClassName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity");
    }
    catch (Exception localException)
    {
      // system installer missing: let the intent resolve on its own
    }
    localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
    localIntent.setFlags(268435456);
    localIntent.putExtra("APP_INSTALL_LOCATION", 1);
    paramContext.startActivity(localIntent);
  }

  public static String getProductName(Context paramContext)
  {
    PackageManager localPackageManager = paramContext.getPackageManager();
    ApplicationInfo localApplicationInfo;
    try
    {
      localApplicationInfo = localPackageManager.getApplicationInfo("com.galtator.android", 128);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
      localApplicationInfo = null;
    }
    String str;
    if (localApplicationInfo == null)
    {
      str = "ott";
    }
    else
    {
      str = localApplicationInfo.metaData == null ? null : localApplicationInfo.metaData.getString("prd");
      if (str == null)
        str = "ott";
    }
    return str;
  }

  public final void startDownload(String paramString, Context paramContext, Handler paramHandler)
  {
    if ((!downloading) || (this.downloadTask == null))
      try
      {
        downloading = true;
        this.downloadTask = new ApkDownloadTask(paramHandler, paramContext);
        this.downloadTask.execute(new String[] { paramString.trim() + "?fromtigerfhd" });
        return;
      }
      catch (Exception localException)
      {
        downloading = false;
        paramHandler.sendEmptyMessage(1003);
        return;
      }
    this.downloadTask.setHandler(paramHandler);
  }
}
