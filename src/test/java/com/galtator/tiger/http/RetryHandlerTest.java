/*
 * Checks RetryHandler's decisions against a context that holds the request under HttpClient's
 * http.request attribute.
 */
package com.galtator.tiger.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.junit.Test;

public class RetryHandlerTest {

    private static HttpContext sending(Object request) {
        HttpContext context = new BasicHttpContext();
        // This is the context key under which HttpClient stores the request being executed, so a
        // retry handler can see its method.
        context.setAttribute("http.request", request);
        return context;
    }

    @Test
    public void retriesBodilessRequestsWithinLimits() {
        RetryHandler handler = new RetryHandler();
        HttpContext get = sending(new HttpGet("http://videos.example/"));
        // A plain IOException on a GET is retried through attempt 4 but not 5, and
        // NoHttpResponseException only on attempt 1. An SSL handshake failure is not retried at
        // attempt 1, and neither is a POST, which carries a body.
        assertTrue(handler.retryRequest(new IOException(), 4, get));
        assertFalse(handler.retryRequest(new IOException(), 5, get));
        assertTrue(handler.retryRequest(new NoHttpResponseException("none"), 1, get));
        assertFalse(handler.retryRequest(new NoHttpResponseException("none"), 2, get));
        assertFalse(handler.retryRequest(new SSLHandshakeException("tls"), 1, get));
        assertFalse(handler.retryRequest(new IOException(), 1, sending(new HttpPost("http://stat.vendor.example/"))));
    }
}
