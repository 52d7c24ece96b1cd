/*
 * Runs network tasks on one shared pool of three daemon threads named net-io; extra tasks wait in
 * its unbounded queue.
 */
package com.valnero.net.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "net-io");
        thread.setDaemon(true);
        return thread;
    });

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }
}
