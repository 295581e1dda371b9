/*
 * Reads the device's Android ID and the memory ActivityManager reports as available, and renders
 * the two as JSON object text through toString.
 */
package com.galtator.tiger.http;

import android.app.ActivityManager;
import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device facts the stat reports carry: its id and available memory.
 */
public class DeviceInfo {
    public String deviceId;
    public long freeMem;

    public static DeviceInfo from(Context context) {
        DeviceInfo info = new DeviceInfo();
        // ANDROID_ID comes from Settings.Secure and may be null. In that case JSONObject.put
        // removes the deviceId key instead of writing a null.
        info.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // availMem is a byte count, read once when the object is built.
        info.freeMem = memory.availMem;
        return info;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("deviceId", deviceId).put("freeMem", freeMem).toString();
        } catch (JSONException e) {
            // If the JSON build throws, the result falls back to an empty object, so the result is
            // still JSON object text.
            return "{}";
        }
    }
}
