// The server replacement (the app's real servers cannot be had here): an HTTPS server on
// loopback that does the work of the app's API (config/ApiService.java) and of the store page,
// computing each answer from its data file (stubs/server/data.json) and the request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class ApiServer {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final JsonObject data;

    public ApiServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The data the answers are computed from; a run may change it before the app asks. */
    public JsonObject data() {
        return data;
    }

    /**
     * Starts on loopback with a new certificate for localhost, which the JVM's default trust store
     * (javax.net.ssl.trustStore) is pointed at, and points the app's settings at this server.
     */
    public ApiServer start() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("replacement", certificate.certificate());
        File file = File.createTempFile("replacement", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("localhost"), 0);
        String base = server.url("/").toString();
        System.setProperty("designer.web", base);
        System.setProperty("designer.store", base + "store/apps/details?id=");
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** How many requests the server has taken so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        switch (path) {
            case "/store/apps/details":
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><script>{\"softwareVersion\": \"" + data.get("storeVersion").getAsString()
                                + "\"}</script>" + request.getRequestUrl().queryParameter("id") + "</body></html>");
            case "/api/Token/Get":
                return json(gson.toJson(UUID.randomUUID().toString()));
            case "/api/Search/Options":
                return json(envelope(data.get("options")));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private String envelope(JsonElement payload) {
        JsonObject result = new JsonObject();
        result.addProperty("Code", "1");
        result.addProperty("Message", "");
        JsonObject answer = new JsonObject();
        answer.add("Result", result);
        answer.add("Data", payload != null ? payload : new JsonArray());
        return gson.toJson(answer);
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
