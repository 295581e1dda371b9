/*
 * Tells the HttpClient connection pool how long an idle connection may stay reusable, taking the
 * seconds from the server's Keep-Alive response header.
 */
package com.galtator.tiger.http;

import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.protocol.HttpContext;

/**
 * Keeps a pooled connection for the server's Keep-Alive timeout, else for 30 s.
 */
class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
    public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        // Each Keep-Alive header is split into name=value elements. For "timeout=5, max=100" the
        // timeout element gives 5 * 1000 = 5000 ms, and the first parseable timeout wins.
        BasicHeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator("Keep-Alive"));
        while (it.hasNext()) {
            HeaderElement element = it.nextElement();
            if ("timeout".equalsIgnoreCase(element.getName()) && element.getValue() != null) {
                // A timeout value that is not a number is ignored, and the scan goes on to later
                // elements.
                try {
                    return Long.parseLong(element.getValue()) * 1000;
                } catch (NumberFormatException e) {
                }
            }
        }
        // This is reached when there is no header or no parseable timeout.
        return 30 * 1000;
    }
}
