/*
 * Runs the app's Retrofit from NetManager against a small HTTP server on the loopback, to check
 * how replies are turned into results. Before each test a daemon thread accepts one connection at
 * a time, reads the request head and drains the body, records the head, and answers with the next
 * queued reply before closing the socket. Tests queue their replies in the order the client will
 * make requests, then read heads in that same order. One test covers the status envelope and its
 * error message, the other the token renewal after a 401.
 */
package com.garvefen.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.ApiNetProvider;
import com.garvefen.base.ui.base.BaseApplication;
import com.garvefen.net.bean.BaseBean;
import com.jalmezo.base.ext.ExtKt;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetManagerTest {

    /**
     * One POST endpoint is enough, because the server answers whatever request arrives with the
     * next queued reply.
     */
    interface Api {
        @POST("/nyx/game/game_upload/")
        Call<BaseBean<Object>> upload(@Body Object body);
    }

    /** Answers each connection on the loopback with the next canned reply; records request heads. */
    private ServerSocket server;
    /**
     * Both lists are synchronized because the server thread removes replies and adds heads while
     * the test thread queues replies and reads heads.
     */
    private final List<String> replies = java.util.Collections.synchronizedList(new ArrayList<>());
    private final List<String> heads = java.util.Collections.synchronizedList(new ArrayList<>());

    @Before
    public void start() throws Exception {
        // Port 0 takes a free port, which api() reads back for the base URL; binding to the
        // loopback keeps the server local.
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try {
                while (!server.isClosed()) {
                    try (Socket s = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                        StringBuilder head = new StringBuilder();
                        int length = 0;
                        // The head ends at the first empty line; a null line means the client
                        // closed before finishing its head.
                        for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                            head.append(line).append('\n');
                            // The prefix "content-length:" is 15 characters long, so
                            // "Content-Length: 27" gives 27 whatever its case.
                            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
                        }
                        // The body is read and dropped so the request is fully consumed before the
                        // reply; only heads are kept.
                        for (int i = 0; i < length; i++) in.read();
                        heads.add(head.toString());
                        // A reply is split at its first space only, so "401 {}" gives status 401
                        // and body {} and spaces inside the JSON stay intact. With no reply
                        // queued, remove throws, the outer catch ends the loop and the server
                        // stops answering.
                        String[] reply = replies.remove(0).split(" ", 2);
                        byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
                        OutputStream out = s.getOutputStream();
                        // An exact Content-Length plus "Connection: close" tells the client where
                        // the body ends and that the socket is not reused, which matches the
                        // one-reply-per-connection loop.
                        out.write(("HTTP/1.1 " + reply[0] + " X\r\nContent-Type: application/json\r\nContent-Length: "
                                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                        out.write(body);
                        out.flush();
                    }
                }
            } catch (Exception ignored) {
            }
        });
        // As a daemon the thread cannot keep the JVM alive; closing the socket in stop() makes
        // accept throw and ends the loop.
        t.setDaemon(true);
        t.start();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    private Api api() {
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
        return NetManager.INSTANCE.getRetrofit(url, new ApiNetProvider(RuntimeEnvironment.getApplication())).create(Api.class);
    }

    @Test
    public void envelopeIsUnwrappedAndAnErrorStatusFailsTheCallWithTheServersMessage() throws Exception {
        // The first reply carries the success code with a null message, and the second an error
        // code with its message.
        replies.add("200 {\"statusCode\":\"0000\",\"message\":null,\"data\":{\"n\":1}}");
        replies.add("200 {\"statusCode\":\"1001\",\"message\":\"room is full\",\"data\":null}");
        BaseBean<Object> ok = api().upload(new Object()).execute().body();
        assertTrue(ok.isSuccess());
        assertEquals("a null string reads as empty", "", ok.getMessage());
        try {
            // An error status must throw HttpException carrying the server's message, so execute
            // never returns here.
            api().upload(new Object()).execute();
            throw new AssertionError("an error status must fail the call");
        } catch (HttpException e) {
            assertEquals("room is full", e.getMessage());
        }
    }

    @Test
    public void expiredTokenIsRenewedOnceAndTheRequestRepeated() throws Exception {
        ExtKt.getPreference().setAccessToken("old");
        ExtKt.getPreference().setRefreshToken("r1");
        // The three replies, in order: a 401 to the first try, new tokens for the refresh request,
        // then success for the repeated request. heads 0 to 2 are checked against these.
        replies.add("401 {}");
        replies.add("200 {\"statusCode\":\"0000\",\"data\":{\"access_token\":\"new\",\"refresh_token\":\"r2\"}}");
        replies.add("200 {\"statusCode\":\"0000\",\"data\":{}}");
        assertTrue(api().upload(new Object()).execute().body().isSuccess());
        assertTrue(heads.get(0), heads.get(0).contains("Authorization: Bearer old"));
        assertTrue(heads.get(1), heads.get(1).startsWith("POST /o/token/"));
        assertTrue(heads.get(2), heads.get(2).contains("Authorization: Bearer new"));
        // The refresh token from the renewal reply replaces the stored one.
        assertEquals("r2", ExtKt.getPreference().getRefreshToken());
    }
}
