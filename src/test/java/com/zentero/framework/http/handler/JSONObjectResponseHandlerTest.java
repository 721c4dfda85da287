/*
 * Runs JSONObjectResponseHandler against a local JDK HttpServer over real sockets and checks what
 * reaches its callbacks for three paths: a JSON body, a 200 response that is not JSON, and a 404.
 * Both callbacks write into the one-slot received array, so each assertion reads what the last
 * request delivered.
 */
package com.zentero.framework.http.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class JSONObjectResponseHandlerTest {
    /**
     * A field so the anonymous handler can write to it; the slot holds a JSONObject, null or a
     * boxed status.
     */
    private final Object[] received = new Object[1];

    @Test
    public void bodiesReachOnSuccessAndErrorsOnFailed() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /json gets a JSON body; every other path, /missing included, gets the same
            // plain text.
            byte[] body = (path.equals("/json") ? "{\"a\":1,\"b\":\"x\"}" : "not json").getBytes(StandardCharsets.UTF_8);
            // The body's byte count is sent as its fixed length, so the client reads exactly that
            // many bytes.
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        JSONObjectResponseHandler handler = new JSONObjectResponseHandler(base) {
            @Override
            public void onSuccess(Header[] headers, JSONObject json) {
                received[0] = json;
            }

            @Override
            public void onFailed(int status) {
                received[0] = status;
            }
        };
        // Plain HTTP only: android-all's older org.apache.http.conn.ssl classes can't build HTTPS.
        Registry<ConnectionSocketFactory> plain = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
        try (CloseableHttpClient client = HttpClients.custom()
                .setConnectionManager(new BasicHttpClientConnectionManager(plain)).build()) {
            client.execute(new HttpGet(base + "/json"), handler);
            JSONObject json = (JSONObject) received[0];
            assertEquals(1, json.getInt("a"));
            assertEquals("x", json.getString("b"));

            client.execute(new HttpGet(base + "/text"), handler);
            // Only onSuccess can write null here, so a 200 that is not JSON reaches onSuccess with
            // null.
            assertNull(received[0]);

            client.execute(new HttpGet(base + "/missing"), handler);
            // The status arrives through onFailed as a boxed Integer equal to 404.
            assertEquals(404, received[0]);
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
