package com.solsatra.billingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's billing server that XPlayer asks, for tests: a JDK HttpServer on
 * localhost at the port and path of the URL it is given. action=validate and action=promo answer
 * 2 (not paid), or 0 (paid) for an IMEI a test has passed to markPaid; action=profiles answers the
 * operator profile list read from the file it was made with.
 */
public class BillingServer
{
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final File profiles;
    private HttpServer server;

    public BillingServer(File profiles)
    {
        this.profiles = profiles;
    }

    public void markPaid(String imei)
    {
        paid.add(imei);
    }

    public void start(String url) throws IOException
    {
        URL u = new URL(url);
        server = HttpServer.create(new InetSocketAddress("localhost", u.getPort()), 0);
        server.createContext(u.getPath().isEmpty() ? "/" : u.getPath(), new HttpHandler()
        {
            public void handle(HttpExchange exchange) throws IOException
            {
                Map<String, String> query = new HashMap<String, String>();
                String raw = exchange.getRequestURI().getRawQuery();
                for (String pair : raw == null ? new String[0] : raw.split("&"))
                {
                    int i = pair.indexOf('=');
                    if (i > 0)
                        query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
                String action = String.valueOf(query.get("action"));
                byte[] body;
                if (action.equals("profiles"))
                    body = Files.readAllBytes(profiles.toPath());
                else if (action.equals("validate") || action.equals("promo"))
                    body = (paid.contains(query.get("imei")) ? "0" : "2").getBytes("UTF-8");
                else
                    body = null;
                exchange.sendResponseHeaders(body == null ? 400 : 200, body == null ? -1 : body.length);
                if (body != null)
                    exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }

    public void stop()
    {
        server.stop(0);
    }
}
