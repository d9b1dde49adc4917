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

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Answers each request from the JSON read at construction, and start() must run before any
 * request, since it builds the members and places handlers. Every request is counted by path. It
 * is then answered by the first of these that applies: a status set by fail(), bytes kept in
 * uploaded for that path, a generated PNG under /img/, the members, collects and places handlers
 * in that order, the fixed routes, and otherwise 404. A delay set by slow() holds back the
 * headers. Search routes match keywords against item text, page the results, and wrap them in the
 * Result/Data envelope.
 */
public class ApiServer {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final java.util.Map<String, Integer> served = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, byte[]> uploaded = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Map<String, Long> slowed = new java.util.concurrent.ConcurrentHashMap<>();
    private Members members;
    private final Collects collects;
    private Places places;

    public ApiServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        collects = new Collects(data, this);
    }

    /** The data the answers are computed from; a run may change it before the app asks. */
    public JsonObject data() {
        return data;
    }

    /**
     * Starts on loopback with a certificate for localhost, which the JVM's default trust store
     * (javax.net.ssl.trustStore) is pointed at, and points the app's settings at this server.
     */
    public ApiServer start() throws Exception {
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(certificate()).build();
        server.useHttps(serverCertificates.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                long delay = slowed.getOrDefault(request.getRequestUrl().encodedPath(), 0L);
                return answer(request).setHeadersDelay(delay, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        server.start(InetAddress.getByName("localhost"), 0);
        String base = server.url("/").toString();
        members = new Members(data, uploaded, base);
        places = new Places(data, base);
        System.setProperty("complextoolkit.places", base + "maps/api/place/");
        System.setProperty("designer.web", base);
        System.setProperty("designer.store", base + "store/apps/details?id=");
        return this;
    }

    /**
     * One certificate for the JVM: each Robolectric sandbox loads this class anew, but the JVM's
     * HTTPS clients may keep the trust store they read first, so a later server reuses the key
     * and certificate kept in that store's file.
     */
    private static HeldCertificate certificate() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        String kept = System.getProperty("designer.certificate");
        if (kept != null) {
            try (java.io.InputStream in = Files.newInputStream(Paths.get(kept))) {
                store.load(in, password);
            }
            java.security.cert.X509Certificate certificate = (java.security.cert.X509Certificate) store.getCertificate("replacement");
            java.security.PrivateKey key = (java.security.PrivateKey) store.getKey("key", password);
            return new HeldCertificate(new java.security.KeyPair(certificate.getPublicKey(), key), certificate);
        }
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        store.load(null, null);
        store.setCertificateEntry("replacement", certificate.certificate());
        store.setKeyEntry("key", certificate.keyPair().getPrivate(), password, new java.security.cert.Certificate[]{certificate.certificate()});
        File file = File.createTempFile("replacement", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, password);
        }
        System.setProperty("designer.certificate", file.getPath());
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return certificate;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** How many requests for the path the server has taken so far. */
    public int requests(String path) {
        return served.getOrDefault(path, 0);
    }

    /** Makes the server answer the path with an error status and no body, as a failing server does; 0 ends it. */
    public void fail(String path, int status) {
        failing.put(path, status);
    }

    /** Makes the server hold its answers to the path that long, as a slow network does; 0 ends it. */
    public void slow(String path, long millis) {
        slowed.put(path, millis);
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        served.merge(path, 1, Integer::sum);
        if (failing.getOrDefault(path, 0) != 0) {
            return new MockResponse().setResponseCode(failing.get(path));
        }
        if (uploaded.containsKey(path)) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(uploaded.get(path)));
        }
        if (path.startsWith("/img/")) {
            return image(path);
        }
        JsonObject member = members.answer(path, url, request);
        if (member == null) {
            member = collects.answer(path, url, request);
        }
        if (member == null) {
            member = places.answer(path, url);
        }
        if (member != null) {
            return json(gson.toJson(member));
        }
        switch (path) {
            case "/store/apps/details":
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><script>{\"softwareVersion\": \"" + data.get("storeVersion").getAsString()
                                + "\"}</script>" + url.queryParameter("id") + "</body></html>");
            case "/api/Token/Get":
                return json(gson.toJson(UUID.randomUUID().toString()));
            case "/api/Search/Options":
                return json(envelope(data.get("options")));
            case "/api/AD/Videos":
                return json(envelope(byIds("videos", data.getAsJsonArray("adVideos"), this::video)));
            case "/api/AD/FocusCase":
                return json(envelope(byIds("articles", data.getAsJsonArray("focusCases"), this::article)));
            case "/api/AD/FocusDesigner":
                return json(envelope(byIds("designers", data.getAsJsonArray("focusDesigners"), this::designer)));
            case "/api/AD/LibraryCuration":
                return json(envelope(curations()));
            case "/api/AD/Photo": {
                JsonObject curation = find("curations", number(url, "LC_ID"));
                return json(envelope(curation == null ? null : photoDetail(number(url, "attachmentId"), curation.getAsJsonArray("Pictures"))));
            }
            case "/api/Search/Photos":
                return json(envelope(page(url, "photos", this::photo)));
            case "/api/Search/Articles":
                return json(envelope(page(url, "articles", this::article)));
            case "/api/Search/Videos":
                return json(envelope(page(url, "videos", this::video)));
            case "/api/Search/designers":
                return json(envelope(page(url, "designers", this::designer)));
            case "/api/Search/Photo":
                return json(envelope(photoDetail(number(url, "attachmentId"), matching("photos", url.queryParameter("keyword")))));
            case "/api/Search/designer":
                return json(envelope(designerDetail(number(url, "dsgId"), number(url, "type"))));
            case "/api/Game/Photos": {
                JsonArray photos = new JsonArray();
                for (JsonElement photo : data.getAsJsonArray("photos")) {
                    if (photo.getAsJsonObject().get("Room").getAsString().equals(url.queryParameter("keyword"))) {
                        JsonObject item = photo(photo.getAsJsonObject());
                        item.add("Style", photo.getAsJsonObject().get("Style"));
                        photos.add(item);
                    }
                }
                return json(envelope(photos));
            }
            case "/api/Game/Analysis":
                return json(envelope(analysis(url.queryParameter("itemIds"))));
            case "/api/Tool/GetDsgInfo":
                return json(envelope(designerInfo(find("designers", number(url, "dsgId")))));
            case "/api/Tool/addDsgClick": {
                JsonObject designer = find("designers", number(url, "dsgId"));
                if (designer == null) {
                    return json(gson.toJson(result("0", "查無此設計師")));
                }
                designer.addProperty("Clicks", designer.get("Clicks").getAsInt() + 1);
                return json(gson.toJson(result("1", "")));
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static int number(HttpUrl url, String name) {
        String value = url.queryParameter(name);
        return value == null || value.isEmpty() ? 0 : (int) Long.parseLong(value);
    }

    /** The item of the kind with that ID, or null. */
    JsonObject find(String kind, int id) {
        for (JsonElement item : data.getAsJsonArray(kind)) {
            if (item.getAsJsonObject().get("ID").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    String imageUrl(String kind, int id) {
        return server.url("/img/" + kind + "/" + id + ".png").toString();
    }

    /** What a keyword is matched against: an item's texts, and for a photo its designer's name. */
    private String text(String kind, JsonObject item) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"Title", "Summary", "Room", "Style", "FullName", "CaseStyle", "CaseArea", "Tags"}) {
            if (item.has(key)) {
                text.append(' ').append(item.get(key).isJsonArray() ? item.get(key).toString() : item.get(key).getAsString());
            }
        }
        if (kind.equals("photos")) {
            text.append(' ').append(find("designers", item.get("DsgID").getAsInt()).get("FullName").getAsString());
        }
        return text.toString();
    }

    /** The IDs, in order, of the items whose text holds every word of the keyword. */
    private JsonArray matching(String kind, String keyword) {
        JsonArray ids = new JsonArray();
        for (JsonElement element : data.getAsJsonArray(kind)) {
            String text = text(kind, element.getAsJsonObject());
            boolean all = true;
            for (String word : (keyword == null ? "" : keyword).trim().split("\\s+")) {
                all &= text.contains(word);
            }
            if (all) {
                ids.add(element.getAsJsonObject().get("ID"));
            }
        }
        return ids;
    }

    /** One page (from 1) of pageCount matching items; an empty page past the end. */
    private JsonArray page(HttpUrl url, String kind, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray ids = matching(kind, url.queryParameter("keyword"));
        int count = number(url, "pageCount");
        int from = (number(url, "page") - 1) * count;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(ids.size(), from + count); i++) {
            JsonObject item = shape.apply(find(kind, ids.get(i).getAsInt()));
            if (kind.equals("photos")) {
                item.addProperty("QryKeyword", url.queryParameter("keyword"));
            }
            page.add(item);
        }
        return page;
    }

    private JsonArray byIds(String kind, JsonArray ids, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray items = new JsonArray();
        for (JsonElement id : ids) {
            items.add(shape.apply(find(kind, id.getAsInt())));
        }
        return items;
    }

    private JsonObject photo(JsonObject photo) {
        JsonObject item = new JsonObject();
        item.add("ID", photo.get("ID"));
        item.add("DsgID", photo.get("DsgID"));
        item.addProperty("ImgUrl", imageUrl("photo", photo.get("ID").getAsInt()));
        return item;
    }

    private JsonObject article(JsonObject article) {
        JsonObject item = article.deepCopy();
        item.addProperty("ImgUrl", imageUrl("article", article.get("ID").getAsInt()));
        item.addProperty("IsCollected", false);
        return item;
    }

    private JsonObject video(JsonObject video) {
        JsonObject item = video.deepCopy();
        item.addProperty("ImgUrl", imageUrl("video", video.get("ID").getAsInt()));
        item.add("FullName", find("designers", video.get("DsgID").getAsInt()).get("FullName"));
        item.addProperty("Tag", String.join(" ", gson.fromJson(video.get("Tags"), String[].class)));
        item.addProperty("IsCollected", false);
        return item;
    }

    private JsonObject designer(JsonObject designer) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"ID", "FullName", "CaseArea", "CaseStyle"}) {
            item.add(key, designer.get(key));
        }
        item.addProperty("ImgUrl", imageUrl("designer", designer.get("ID").getAsInt()));
        return item;
    }

    private JsonArray curations() {
        JsonArray curations = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("curations")) {
            JsonObject curation = new JsonObject();
            curation.add("ID", element.getAsJsonObject().get("ID"));
            curation.add("Name", element.getAsJsonObject().get("Name"));
            curation.add("Pictures", byIds("photos", element.getAsJsonObject().getAsJsonArray("Pictures"), this::photo));
            curations.add(curation);
        }
        return curations;
    }

    /**
     * The photo with the one before and after it among the IDs, going round at the ends (0 when the
     * photo is not among them), and its related items.
     */
    private JsonObject photoDetail(int id, JsonArray among) {
        int at = -1;
        for (int i = 0; i < among.size(); i++) {
            at = among.get(i).getAsInt() == id ? i : at;
        }
        JsonObject photo = find("photos", id);
        if (photo == null) {
            return null;
        }
        JsonObject detail = photo(photo);
        detail.addProperty("PrevID", at >= 0 ? among.get((at + among.size() - 1) % among.size()).getAsInt() : 0);
        detail.addProperty("NextID", at >= 0 ? among.get((at + 1) % among.size()).getAsInt() : 0);
        detail.add("Articles", related("articles", photo.getAsJsonArray("Articles")));
        detail.add("Videos", related("videos", photo.getAsJsonArray("Videos")));
        return detail;
    }

    private JsonArray related(String kind, JsonArray ids) {
        JsonArray items = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject item = new JsonObject();
            item.add("ID", id);
            item.add("Title", find(kind, id.getAsInt()).get("Title"));
            items.add(item);
        }
        return items;
    }

    /** The designer's page by type: 0 articles, 1 home, 2 works, 6 videos. */
    private JsonElement designerDetail(int id, int type) {
        JsonObject designer = find("designers", id);
        if (designer == null) {
            return null;
        }
        JsonArray articles = new JsonArray();
        JsonArray videos = new JsonArray();
        JsonArray works = new JsonArray();
        for (JsonElement article : data.getAsJsonArray("articles")) {
            if (article.getAsJsonObject().get("DsgID").getAsInt() == id) {
                articles.add(article(article.getAsJsonObject()));
            }
        }
        for (JsonElement video : data.getAsJsonArray("videos")) {
            if (video.getAsJsonObject().get("DsgID").getAsInt() == id) {
                videos.add(video(video.getAsJsonObject()));
            }
        }
        for (JsonElement photo : data.getAsJsonArray("photos")) {
            if (photo.getAsJsonObject().get("DsgID").getAsInt() == id) {
                JsonObject work = photo(photo.getAsJsonObject());
                work.addProperty("CaseID", articles.size() > 0 ? articles.get(0).getAsJsonObject().get("ID").getAsInt() : 0);
                work.addProperty("CaseTitle", photo.getAsJsonObject().get("Title").getAsString());
                works.add(work);
            }
        }
        switch (type) {
            case 0:
                return articles;
            case 2:
                return works;
            case 6:
                return videos;
            case 1: {
                JsonObject home = designer(designer);
                for (String key : new String[]{"AboutTitle", "AboutContent", "LineID"}) {
                    home.add(key, designer.get(key));
                }
                home.add("RepresentativeCase", works.size() > 0 ? works.get(0) : new JsonObject());
                JsonObject company = new JsonObject();
                company.addProperty("Order", 1);
                for (String key : new String[]{"Tel", "Phone", "Email", "Address"}) {
                    company.add(key, designer.get(key));
                }
                company.add("Name", designer.get("Company"));
                company.addProperty("Fax", "");
                company.addProperty("AddressCoordinate", "");
                JsonArray companies = new JsonArray();
                companies.add(company);
                home.add("Companies", companies);
                home.add("NewCase", works);
                return home;
            }
            default:
                return null;
        }
    }

    private JsonObject designerInfo(JsonObject designer) {
        if (designer == null) {
            return null;
        }
        JsonObject info = designer(designer);
        for (String key : new String[]{"Tel", "Phone", "Email", "LineID"}) {
            info.add(key, designer.get(key));
        }
        return info;
    }

    /** How the styles of the photos share out, most liked first, at most five, in percent. */
    private JsonArray analysis(String itemIds) {
        java.util.Map<String, Integer> counts = new java.util.HashMap<>();
        int total = 0;
        for (String id : itemIds == null ? new String[0] : itemIds.split(",")) {
            JsonObject photo = find("photos", Integer.parseInt(id.trim()));
            if (photo != null) {
                counts.merge(photo.get("Style").getAsString(), 1, Integer::sum);
                total++;
            }
        }
        java.util.List<java.util.Map.Entry<String, Integer>> styles = new java.util.ArrayList<>(counts.entrySet());
        styles.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
        JsonArray shares = new JsonArray();
        for (java.util.Map.Entry<String, Integer> style : styles.subList(0, Math.min(5, styles.size()))) {
            JsonObject share = new JsonObject();
            share.addProperty("Name", style.getKey());
            share.addProperty("Percentage", Math.round(style.getValue() * 1000.0 / total) / 10.0);
            shares.add(share);
        }
        return shares;
    }

    /** A placeholder picture: one solid colour, made from the picture's path. */
    private MockResponse image(String path) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.8f));
        graphics.fillRect(0, 0, 160, 120);
        okio.Buffer body = new okio.Buffer();
        try {
            javax.imageio.ImageIO.write(image, "png", body.outputStream());
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(body);
    }

    /** The envelope the app reads: {"Result":{"Code":code,"Message":message}}. */
    static JsonObject result(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("Code", code);
        result.addProperty("Message", message);
        JsonObject answer = new JsonObject();
        answer.add("Result", result);
        return answer;
    }

    /** A successful answer carrying its Data. */
    static JsonObject data(JsonElement payload) {
        JsonObject answer = result("1", "");
        answer.add("Data", payload);
        return answer;
    }

    /** The answer with its Data, or Code "0" with no Data when there is none. */
    private String envelope(JsonElement payload) {
        return gson.toJson(payload != null ? data(payload) : result("0", "查無資料"));
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
