/*
 * Reports whether the device runs Android API 16 (Jelly Bean) or newer.
 */
package com.galtator.tiger.image;

import android.os.Build;

public class VersionUtils {
	public static boolean isJellyBean(){
		return Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN;
	}
}
