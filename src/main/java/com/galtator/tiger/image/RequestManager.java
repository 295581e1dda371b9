/*
 * Keeps one process-wide Volley request queue and an image loader backed by BitmapLruCache, both
 * created on the first getInstance call. After release stops the queue and clears the instance,
 * the next getInstance builds a fresh pair.
 */
package com.galtator.tiger.image;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestManager {
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	private static RequestManager instance=null;
	private RequestManager(Context context){
		requestQueue = Volley.newRequestQueue(context);
		imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
	}
	
	public static RequestManager getInstance(Context context){
		if(instance == null){
			instance = new RequestManager(context);
		}
		return instance;
	}
	
	public ImageLoader getImageLoader(){
		return imageLoader;
	}
	
	public void release(){
		requestQueue.stop();
		imageLoader = null;
		requestQueue = null;
		instance = null;
	}
	
}
