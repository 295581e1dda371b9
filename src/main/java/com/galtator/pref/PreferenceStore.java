/*
 * Reads and writes int, long and string values in the app's default shared preferences, caching
 * that instance in a static field on first use. Each key goes through KeyUtil.buildKey with the
 * context before access, and each write is committed synchronously.
 */
package com.galtator.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore
{
  private static SharedPreferences prefs = null;
  
  public static int getInt(Context context, String key, int defValue)
  {
    // Concatenating with an empty string turns a null key into the text "null" rather than passing
    // null on.
    String prefKey = KeyUtil.buildKey(context, "" + key);
    return getPrefs(context).getInt(prefKey, defValue);
  }
  
  public static long getLong(Context context, String key, long defValue)
  {
    String prefKey = KeyUtil.buildKey(context, "" + key);
    return getPrefs(context).getLong(prefKey, defValue);
  }
  
  /**
   * Only the first call's context is used; later calls return the cached instance whatever context
   * they pass.
   */
  static synchronized SharedPreferences getPrefs(Context context)
  {
    if (prefs == null){
    	prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
    return prefs;
  }
  
  public static String getString(Context context, String key, String defValue)
  {
    String prefKey = KeyUtil.buildKey(context, "" + key);
    return getPrefs(context).getString(prefKey, defValue);
  }
  
  public static void putInt(Context context, String key, int value)
  {
    String prefKey = KeyUtil.buildKey(context, "" + key);
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putInt(prefKey, value);
    editor.commit();
  }
  
  public static void putLong(Context context, String key, long value)
  {
    String prefKey = KeyUtil.buildKey(context, "" + key);
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putLong(prefKey, value);
    editor.commit();
  }
  
  public static void putString(Context context, String key, String value)
  {
    String prefKey = KeyUtil.buildKey(context, "" + key);
    SharedPreferences.Editor editor = getPrefs(context).edit();
    editor.putString(prefKey, value);
    editor.commit();
  }
}
