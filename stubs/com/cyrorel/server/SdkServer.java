package com.cyrorel.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

// Stand-in for the SDK's server (not rebuilt): answers the subscription report on 127.0.0.1.
public class SdkServer {
    private final HttpServer server;

    public SdkServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/payment/google/subs", exchange -> {
            String form = "&" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            boolean complete = form.matches(".*&purchaseData=[^&].*") && form.matches(".*&dataSignature=[^&].*");
            byte[] body = ("{\"code\":" + (complete ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String getHost() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("SDK server stand-in at " + new SdkServer(Integer.parseInt(args[0])).getHost());
    }
}
