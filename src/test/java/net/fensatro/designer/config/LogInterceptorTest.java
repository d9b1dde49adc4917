/*
 * Checks that a response whose body is cut off mid-stream makes a call through a client carrying
 * LogInterceptor fail with an IOException, and that the request is not sent a second time.
 */
package net.fensatro.designer.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import net.fensatro.designer.config.interceptor.LogInterceptor;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

public class LogInterceptorTest {

    @Test
    public void anAnswerCutOffIsAFailureAndIsNotAskedForAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first answer drops the connection while its body is being sent. The second, a whole
        // empty object, is queued so that any retry would succeed and show up in the request
        // count.
        server.enqueue(new MockResponse().setBody("{\"Result\":{\"Code\":\"1\"}}").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LogInterceptor()).build();
            client.newCall(new Request.Builder().url(server.url("/api/Member/Modify")).build()).execute();
            fail("a cut-off answer was taken as whole");
        } catch (IOException expected) {
            assertEquals(1, server.getRequestCount());
        } finally {
            server.shutdown();
        }
    }
}
