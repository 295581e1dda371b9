/*
 * Stores the device token in the app's default SharedPreferences under the key "token", and holds
 * public static settings fields that any code can read and change.
 */
package com.galtator.tiger.update;

import android.content.Context;
import android.preference.PreferenceManager;

public class TokenStore
{
  public static int defaultMode = 2;
  public static int retryCount = 0;
  public static int errorCount = 0;
  public static boolean debugEnabled = false;
  public static boolean verboseEnabled = false;
  public static boolean silentEnabled = false;
  public static boolean enabledByDefault = true;

  public static final void saveToken(Context context, String token)
  {
    // commit writes synchronously before returning; a later call replaces the stored value.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("token", token).commit();
  }
}
