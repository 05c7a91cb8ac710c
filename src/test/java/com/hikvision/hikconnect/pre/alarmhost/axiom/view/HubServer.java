package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the alarm hub (a device): a plain static file server on a free loopback port. It
 * answers each request with the file of the hub folder under the request's path (the query is
 * left out), or 404 when there is none, and keeps the paths it was asked. hold() keeps the
 * answers back until release().
 */
public class HubServer implements AutoCloseable {
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    /**
     * A zero count lets every request through; hold swaps in a latch of one.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);

    public HubServer(Path folder) throws IOException {
        Path root = folder.toAbsolutePath().normalize();
        // Port 0 takes a free port; backlog 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Recorded before waiting, so held requests already count.
            requests.add(path);
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // normalize and startsWith keep the path inside the folder; a path leading out answers
            // 404.
            Path file = root.resolve(path.substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // Length -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    public String getAddress() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    void hold() {
        gate = new CountDownLatch(1);
    }

    void release() {
        gate.countDown();
    }

    @Override
    public void close() {
        // Releases held handlers first so none stays blocked when the server stops.
        release();
        server.stop(0);
    }
}
