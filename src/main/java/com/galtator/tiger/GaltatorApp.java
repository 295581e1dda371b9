/*
 * Application subclass that releases the shared RequestManager instance when the process
 * terminates.
 */
package com.galtator.tiger;

import android.app.Application;

import com.galtator.tiger.image.RequestManager;

public class GaltatorApp extends Application {
	
	@Override
	public void onTerminate() {
		RequestManager.getInstance(this).release();
		super.onTerminate();
	}
}
