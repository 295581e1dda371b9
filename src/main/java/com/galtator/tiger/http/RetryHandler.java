package com.galtator.tiger.http;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Allows at most 5 executions per request. A NoHttpResponseException gets only one retry, and an
 * SSL handshake failure gets none.
 */
class RetryHandler implements HttpRequestRetryHandler {
    public boolean retryRequest(IOException exception, int executionCount,
                                HttpContext context) {
        if (executionCount >= 5) {
            // Do not retry if over max retry count
            return false;
        }
        if (exception instanceof NoHttpResponseException) {
            // Give up on a dropped connection after two attempts
            if (executionCount >= 2)
                return false;
        }
        if (exception instanceof SSLHandshakeException) {
            // Do not retry on SSL handshake exception
            return false;
        }
        // Requests carrying a body, such as the POSTs from HttpUtils.post, are never retried.
        // Requests without a body are retried until the count limit.
        HttpRequest request = (HttpRequest) context
                .getAttribute("http.request");
        boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
        if (idempotent) {
            // Retry if the request is considered idempotent
            return true;
        }
        return false;
    }
}
