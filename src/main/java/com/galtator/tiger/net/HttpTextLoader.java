package com.galtator.tiger.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTextLoader {
	private static String readAll(InputStream is) 
	{
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(is,"UTF-8"));
			StringBuffer html = new StringBuffer();
			String line;
			while((line = in.readLine()) != null) {
				html.append(line + "\n");
			}
			in.close();
			return html.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String fetchText(String urlStr)
	{
		InputStream is = openStream(urlStr);
		if (is == null) {
			return null;
		}
		String text = readAll(is);
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text; 
	}
	
	private static InputStream openStream(String urlStr)
	{
		InputStream stream = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(urlStr);
			conn = (HttpURLConnection)url.openConnection();
			//Set the time in milliseconds for a read to time out.
			conn.setReadTimeout(10000 /* milliseconds */);
			//Sets the timeout in milliseconds for establishing a connection to the resource
			conn.setConnectTimeout(15000 /* milliseconds */);
			conn.setRequestMethod("GET");
			//This client intends to read from the server
			conn.setDoInput(true);
			conn.connect();
			int response = conn.getResponseCode();
			Log.d("MsgClient", "The response is: " + response);
			stream = conn.getInputStream();
		} catch (IOException e) {
			// network failure or error status: no stream is returned, and the connection is closed
			if (conn != null)
				conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stream;
	}
}
