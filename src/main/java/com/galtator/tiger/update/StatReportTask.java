/*
 * Sends one of three statistics reports on a background thread, chosen by the first execute
 * argument: 1 posts the device description and stores the device id as a token when the server
 * echoes it back, 2 sends the device id, free memory and installed-app counts, and 3 sends an
 * operator, a URL-encoded title and a TV flag. Failures are only printed, and the task's result is
 * always null.
 */
package com.galtator.tiger.update;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.util.Log;

import com.galtator.tiger.http.DeviceInfo;
import com.galtator.tiger.http.HttpUtils;
import com.galtator.tiger.http.Logger;

import java.net.URLEncoder;
import java.util.List;

public class StatReportTask extends BaseAsyncTask
{
  public StatReportTask(Handler handler, Context context)
  {
    super(handler, context);
  }

  private void sendBaseReport()
  {
    DeviceInfo deviceInfo = DeviceInfo.from(this.context);
    String data = deviceInfo.toString();
    Log.d("SendReportTask", "sendBase " + "http://stat.vendor.example/phonedo?");
    try
    {
      // A null response makes equals throw, which the catch below handles, so no token is saved
      // then.
      String response = HttpUtils.post("http://stat.vendor.example/phonedo?", null, "utf-8", null, "data=" + data);
      // the server echoes the device id back on success
      if (response.equals(deviceInfo.deviceId))
        TokenStore.saveToken(this.context, deviceInfo.deviceId);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void sendLoginReport()
  {
    DeviceInfo deviceInfo = DeviceInfo.from(this.context);
    List<PackageInfo> packages = this.context.getPackageManager().getInstalledPackages(0);
    int totalApps = packages.size();
    // count the installed apps that are not system apps
    int userApps = 0;
    for (int i = 0; i < packages.size(); i++)
    {
      // flags & FLAG_SYSTEM is 0 for non-system apps, so only those are counted; 120 packages with
      // 30 non-system ones give totalapp=120&app=30.
      if ((ApplicationInfo.FLAG_SYSTEM & packages.get(i).applicationInfo.flags) <= 0)
        userApps++;
    }
    String url = "http://stat.vendor.example/phonedo?os=tigerfhd&mId=" + deviceInfo.deviceId + "&freeMem=" + deviceInfo.freeMem + "&totalapp=" + totalApps + "&app=" + userApps;
    Logger.log("SendReportTask", "sendLogin " + url);
    try
    {
      Logger.log("SendReportTask", "respCode=" + HttpUtils.getStatusCode(url));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void sendOperatorReport(String operator, String title, boolean hasTv)
  {
    DeviceInfo deviceInfo = DeviceInfo.from(this.context);
    try
    {
      // The title is URL-encoded as UTF-8, so "My Show" is sent as "My+Show"; hasTv is sent as
      // "true" or "false".
      String url = "http://stat.vendor.example/phonedo?os=android&mId=" + deviceInfo.deviceId + "&hastv=" + hasTv + "&opt=" + operator + "&title=" + URLEncoder.encode(title, "UTF-8");
      Logger.log("SendReportTask", "sendOperator " + url);
      Logger.log("SendReportTask", "respCode=" + HttpUtils.getStatusCode(url));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  protected Integer runTask(Object... params)
  {
    // params[0] must be an Integer, and codes other than 1 to 3 send nothing; code 3 also needs
    // params[1] to [3] as String, String and Boolean.
    switch ((Integer) params[0])
    {
    case 1:
      sendBaseReport();
      break;
    case 2:
      sendLoginReport();
      break;
    case 3:
      sendOperatorReport((String) params[1], (String) params[2], (Boolean) params[3]);
      break;
    default:
      break;
    }
    return null;
  }
}
