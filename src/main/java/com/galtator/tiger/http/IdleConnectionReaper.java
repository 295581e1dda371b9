/*
 * Runs a background loop that, about every 500 ms, makes the given connection manager close
 * expired connections and those idle for over 30 seconds, until stopped is set or the thread is
 * interrupted.
 */
package com.galtator.tiger.http;

import java.util.concurrent.TimeUnit;

import org.apache.http.conn.ClientConnectionManager;

public class IdleConnectionReaper extends Thread {
    private volatile boolean stopped;
    private final ClientConnectionManager connectionManager;

    public IdleConnectionReaper(ClientConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public void run() {
        try {
            while (!this.stopped) {
                synchronized (this) {
                    wait(500);
                    connectionManager.closeExpiredConnections();
                    connectionManager.closeIdleConnections(30, TimeUnit.SECONDS);
                }
            }
        } catch (InterruptedException e) {
        }
    }
}
