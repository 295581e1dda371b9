/*
 * Provides static HTTP helpers on two separate stacks. POST requests and getClient share one
 * pooled Apache HttpClient that the static block builds once. Byte and string fetches open a fresh
 * HttpURLConnection per call, and status checks use a throwaway DefaultHttpClient. The static
 * block also starts a background reaper that prunes the shared pool. The fetch methods buffer the
 * whole body in memory and decode it with a charset the caller gives. The default headers map is
 * used by every fetch call that does not pass its own headers.
 */
package com.galtator.tiger.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtils {
    /**
     * Raw header map filled once in the static block and read by fetchString and fetchBytes
     * whenever they use the default headers.
     */
    private static final HashMap defaultHeaders = new HashMap();
    static final HttpParams params;
    static final SchemeRegistry schemeRegistry;
    static final ThreadSafeClientConnManager connectionManager;
    private static AbstractHttpClient client;
    static final IdleConnectionReaper reaper;

    static {
        defaultHeaders.put("User-Agent",
                "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1; .NET CLR 2.0.50727)");
        defaultHeaders.put("Connection", "keep-alive");

        params = new BasicHttpParams();

        schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));

        // set some basic defaults
        params.setParameter("http.socket.timeout", Integer.valueOf(10 * 1000));
        params.setParameter("http.connection.timeout",
                Integer.valueOf(5 * 1000));
        params
                .setParameter("http.connection.stalecheck",
                        Boolean.valueOf(false));

        // These calls write the same keys as the setParameter calls above, so the values in force
        // are 5000 ms for both socket and connection timeouts, with stale checking off.
        HttpConnectionParams.setStaleCheckingEnabled(params, false);
        HttpConnectionParams.setConnectionTimeout(params, 5 * 1000);
        HttpConnectionParams.setSoTimeout(params, 5 * 1000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);

        HttpClientParams.setRedirecting(params, true);

        HttpClientParams.setCookiePolicy(params,
                CookiePolicy.BROWSER_COMPATIBILITY);

        // One thread-safe pool backs the shared client, so concurrent post calls can each lease
        // their own connection from it.
        connectionManager = new ThreadSafeClientConnManager(params,
                schemeRegistry);

        client = new DefaultHttpClient(connectionManager, params);

        client.setHttpRequestRetryHandler(new RetryHandler());

        client.setKeepAliveStrategy(new KeepAliveStrategy());

        // Started as soon as the class loads, with the same connection manager, so idle pooled
        // connections get closed between requests.
        reaper = new IdleConnectionReaper(connectionManager);
        reaper.start();
    }

    /**
     * 功能: 获取某个链接的状态
     *
     * @param url
     * @return
     */
    public static final int getStatusCode(String url) {
        // Uses its own short-lived client rather than the pool, so the shutdown in finally
        // releases only this call's connections. A HEAD request gets the status line without a
        // body. Any failure, including a malformed URL, is printed and turned into -1.
        HttpClient httpclient = new DefaultHttpClient();
        HttpHead headRequest = new HttpHead(url);
        HttpResponse response;
        try {
            response = httpclient.execute(headRequest);
            return response.getStatusLine().getStatusCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            httpclient.getConnectionManager().shutdown();
        }

        return -1;
    }

    public static final String fetchString(String url, String charset)
            throws IOException {
        return fetchString(url, defaultHeaders, charset);
    }

    public static final String fetchString(String url, HashMap headers,
                                           String charset) throws IOException {
        // The whole body is buffered before decoding. An unknown charset name makes the String
        // constructor throw UnsupportedEncodingException, which is an IOException.
        byte[] data = fetchBytesWithHeaders(url, headers);
        return new String(data, charset);
    }

    /**
     * Sends content encoded with charset as the body and copies every response header into
     * rheaders when it is non-null; a repeated header name keeps only its last value. Returns the
     * decoded body for status 200, an empty string when the body stream is null, and null for any
     * other status.
     */
    public static final String post(String url, HashMap headers,
                                    String charset, HashMap rheaders, String content) {
        try {
            HttpEntity entity = null;
            try {
                HttpPost postRequest = new HttpPost(url);
                HttpClient httpClient = getClient();
                if (headers != null) {
                    Iterator iterator = headers.keySet().iterator();
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        String header = key.toString();
                        // Each value must be a String, or the cast throws ClassCastException.
                        postRequest.addHeader(header, (String) headers.get(header));
                    }
                }

                StringEntity postEntity = new StringEntity(content, charset);

                postRequest.setEntity(postEntity);

                HttpResponse response = httpClient.execute(postRequest);
                if (rheaders != null) {
                    Header[] responseHeaders = response.getAllHeaders();
                    for (int i = 0; i < responseHeaders.length; ++i) {
                        Header header = responseHeaders[i];
                        rheaders.put(header.getName(), header.getValue());
                    }
                }
                int statusCode = response.getStatusLine().getStatusCode();
                String result = "";
                // Taken for every status, so the finally consumes it and frees the connection.
                entity = response.getEntity();

                if (statusCode == HttpStatus.SC_OK) {
                    Header contentEncoding = entity.getContentEncoding();
                    InputStream instream = entity.getContent();

                    if (instream == null)
                        return result;
                    if (entity.getContentLength() > Integer.MAX_VALUE)
                        throw new IllegalArgumentException(
                                "HTTP entity too large to be buffered in memory");

                    int i = (int) entity.getContentLength();
                    if (i < 0) {
                        i = 4096;
                    }
                    // The body is gunzipped only when the response declares a gzip
                    // Content-Encoding; otherwise the bytes are read as sent.
                    if ((contentEncoding != null)
                            && (contentEncoding.getValue().contains("gzip"))) {
                        instream = new GZIPInputStream(instream);
                    }

                    byte[] buffer = new byte[4096];
                    int readlen = 0;
                    ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
                    while ((readlen = instream.read(buffer)) != -1) {
                        outputstream.write(buffer, 0, readlen);
                    }

                    result = new String(outputstream.toByteArray(), charset);
                    return result;
                }

                return null;
            } finally {
                // Consuming the entity hands the pooled connection back to the manager; without
                // it, leased connections would never return to the pool.
                if (entity != null)
                    entity.consumeContent();
            }
        } catch (IOException e) {
            // sneakyThrow rethrows the original IOException unchanged even though post declares no
            // checked exception, so callers receive it as is.
            throw HttpUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    public static final AbstractHttpClient getClient() {
        return client;
    }

    public static final byte[] fetchBytesWithHeaders(String url,
                                                     HashMap headers) throws IOException {
        URL requestUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) requestUrl
                .openConnection();
        // Reads time out after 5 seconds, and connecting times out after 100 seconds.
        conn.setReadTimeout(5000);
        conn.setConnectTimeout(100000);

        if (headers != null) {
            Iterator iterator = headers.keySet().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                String header = key.toString();
                conn.setRequestProperty(header, (String) headers.get(header));
            }
        }

        // This is set after the caller's headers, so it replaces any Accept-Encoding they gave,
        // and the bytes are returned with no decompression step.
        conn.setRequestProperty("Accept-Encoding", "identity");

        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();

        try {
            // getInputStream throws an IOException for error status codes, so only successful
            // bodies are returned; the disconnect in finally runs either way.
            BufferedInputStream bis = new BufferedInputStream(conn
                    .getInputStream());

            byte[] buffer = new byte[4096];
            for (int c = -1; (c = bis.read(buffer)) != -1;)
                outputstream.write(buffer, 0, c);
            return outputstream.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    public static final byte[] fetchBytes(String url) throws IOException {
        return fetchBytesWithHeaders(url, defaultHeaders);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable passes through unchanged; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

}
