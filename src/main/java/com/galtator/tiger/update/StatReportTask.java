package com.galtator.tiger.update;

import android.content.Context;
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
  private Context context2;

  public StatReportTask(Handler paramHandler, Context paramContext)
  {
    super(paramHandler, paramContext);
    this.context2 = paramContext;
  }

  private void sendBaseReport()
  {
    DeviceInfo localDeviceInfo = DeviceInfo.from(this.context2);
    String str1 = localDeviceInfo.toString();
    Log.d("SendReportTask", "sendBase " + "http://stat.vendor.example/phonedo?");
    try
    {
      String str3 = HttpUtils.post("http://stat.vendor.example/phonedo?", null, "utf-8", null, "data=" + str1);
      // the server echoes the device id back on success
      if (str3.equals(localDeviceInfo.deviceId))
        TokenStore.saveToken(this.context2, localDeviceInfo.deviceId);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private void sendLoginReport()
  {
    DeviceInfo localDeviceInfo = DeviceInfo.from(this.context2);
    List<PackageInfo> localList = this.context2.getPackageManager().getInstalledPackages(0);
    int i = localList.size();
    // count the installed apps that are not system apps
    int k = 0;
    for (int j = 0; j < localList.size(); j++)
    {
      if ((0x1 & localList.get(j).applicationInfo.flags) <= 0)
        k++;
    }
    String str = "http://stat.vendor.example/phonedo?os=tigerfhd&mId=" + localDeviceInfo.deviceId + "&freeMem=" + localDeviceInfo.freeMem + "&totalapp=" + i + "&app=" + k;
    Logger.log("SendReportTask", "sendLogin " + str);
    try
    {
      Logger.log("SendReportTask", "respCode=" + HttpUtils.getStatusCode2(str));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private void sendOperatorReport(String paramString1, String paramString2, boolean paramBoolean)
  {
    DeviceInfo localDeviceInfo = DeviceInfo.from(this.context2);
    try
    {
      String str = "http://stat.vendor.example/phonedo?os=android&mId=" + localDeviceInfo.deviceId + "&hastv=" + paramBoolean + "&opt=" + paramString1 + "&title=" + URLEncoder.encode(paramString2, "UTF-8");
      Logger.log("SendReportTask", "sendOperator " + str);
      Logger.log("SendReportTask", "respCode=" + HttpUtils.getStatusCode2(str));
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  @Override
  protected Integer runTask(Object... paramArrayOfObject)
  {
    switch (((Integer)paramArrayOfObject[0]).intValue())
    {
    case 1:
      sendBaseReport();
      break;
    case 2:
      sendLoginReport();
      break;
    case 3:
      sendOperatorReport((String)paramArrayOfObject[1], (String)paramArrayOfObject[2], ((Boolean)paramArrayOfObject[3]).booleanValue());
      break;
    default:
      break;
    }
    return null;
  }
}
