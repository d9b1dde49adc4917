// The server replacement's member part (see ApiServer): log-in, registration, passwords, member
// data, photo and decoration résumé, computed from the members of its data file, which it keeps
// and changes while it runs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Members {
    static final String NOT_FOUND = "查無此帳號";
    private static final String[] DECO_STATUS = {"打算裝修", "裝修中", "已完成裝修"};
    /** The résumé's ItemType of each field ModifyDecoResume takes. */
    private static final Map<String, Integer> RESUME = new LinkedHashMap<>();

    static {
        String[] names = {"Region", "HouseStyles", "PingNumber", "DecoRange", "Family", "HouseAge", "HouseType", "Furniture", "Requirements", "Space"};
        int[] types = {0, 2, 4, 5, 7, 8, 9, 10, 11, 12};
        for (int i = 0; i < names.length; i++) {
            RESUME.put(names[i], types[i]);
        }
    }

    private final JsonObject data;
    private final Map<String, byte[]> images;
    private final String base;

    Members(JsonObject data, Map<String, byte[]> images, String base) {
        this.data = data;
        this.images = images;
        this.base = base;
    }

    private JsonArray members() {
        return data.getAsJsonArray("members");
    }

    private JsonObject byKey(String key, String value) {
        for (JsonElement member : members()) {
            if (value != null && !value.isEmpty() && value.equals(member.getAsJsonObject().get(key).getAsString())) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /** The fields of a form body (passwords come only there), read as a query's. */
    private static HttpUrl form(RecordedRequest request) {
        return HttpUrl.get("http://form/").newBuilder().encodedQuery(request.getBody().readUtf8()).build();
    }

    private JsonObject byId(HttpUrl url) {
        return byKey("ID", url.queryParameter("memberId"));
    }

    /** The answer for a member path, or null when the path is not one. */
    synchronized JsonObject answer(String path, HttpUrl url, RecordedRequest request) {
        switch (path) {
            case "/api/Member/Login": {
                HttpUrl form = form(request);
                JsonObject member = byKey("UserName", form.queryParameter("email"));
                if (member == null) {
                    return result("1", NOT_FOUND, 0);
                }
                boolean right = member.get("Password").getAsString().equals(form.queryParameter("password"));
                return right ? result("1", "", member.get("ID").getAsInt()) : result("1", "密碼錯誤", 0);
            }
            case "/api/Member/FBLogin": {
                JsonObject member = byKey("FBID", url.queryParameter("FBID"));
                return member == null ? result("1", NOT_FOUND, 0) : result("1", "", member.get("ID").getAsInt());
            }
            case "/api/Member/ForgotPassword":
            case "/api/Member/Certified": {
                JsonObject member = byKey("UserName", url.queryParameter("email"));
                if (member == null) {
                    return ApiServer.result("0", NOT_FOUND);
                }
                member.addProperty("MailsSent", member.get("MailsSent").getAsInt() + 1);
                return ApiServer.result("1", "");
            }
            case "/api/Member/Modify":
                return modify(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
            case "/api/Member/Get": {
                JsonObject member = byId(url);
                if (member == null) {
                    return ApiServer.result("0", NOT_FOUND);
                }
                JsonObject shown = member.deepCopy();
                for (String secret : new String[]{"Password", "DecoResume", "MailsSent"}) {
                    shown.remove(secret);
                }
                shown.addProperty("Birthday", member.get("Birthday").getAsString() + "T00:00:00");
                return ApiServer.data(shown);
            }
            case "/api/Member/HomeData":
                return home(byId(url));
            case "/api/Member/ModifyPassword": {
                JsonObject member = byId(url);
                HttpUrl form = form(request);
                String newPassword = form.queryParameter("newPwd");
                if (member == null || !member.get("Password").getAsString().equals(form.queryParameter("oldPwd"))) {
                    return ApiServer.result("0", "舊密碼錯誤");
                }
                if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(form.queryParameter("confirmPwd"))) {
                    return ApiServer.result("0", "兩次輸入的新密碼不一致");
                }
                member.addProperty("Password", newPassword);
                return ApiServer.result("1", "");
            }
            case "/api/Member/ModifyImage":
                return image(byId(url), request);
            case "/api/Tool/GetDecoResumeOptions": {
                return ApiServer.data(data.get("decoOptions"));
            }
            case "/api/Member/GetDecoResume": {
                JsonObject member = byId(url);
                return ApiServer.data(member == null ? new JsonArray() : member.get("DecoResume"));
            }
            case "/api/Member/ModifyDecoResume": {
                JsonObject member = byId(url);
                if (member == null) {
                    return ApiServer.result("0", NOT_FOUND);
                }
                JsonArray resume = new JsonArray();
                for (Map.Entry<String, Integer> field : RESUME.entrySet()) {
                    String value = url.queryParameter(field.getKey());
                    if (value == null || value.isEmpty()) {
                        continue;
                    }
                    for (String text : field.getValue() == 2 ? value.split(",") : new String[]{value}) {
                        JsonObject item = new JsonObject();
                        item.addProperty("ItemType", field.getValue());
                        item.addProperty("ItemText", text);
                        resume.add(item);
                    }
                }
                member.add("DecoResume", resume);
                return ApiServer.result("1", "");
            }
            default:
                return null;
        }
    }

    /** Registers a member (ID 0) or changes the given fields of one. */
    private JsonObject modify(JsonObject body) {
        int id = body.has("ID") ? body.get("ID").getAsInt() : 0;
        JsonObject member;
        if (id == 0) {
            String mail = body.has("UserName") ? body.get("UserName").getAsString() : "";
            if (byKey("UserName", mail) != null) {
                return result("0", "此信箱已註冊", 0);
            }
            if (!body.has("Password") || !body.get("Password").equals(body.get("ConfirmPassword"))) {
                return result("0", "兩次輸入的密碼不一致", 0);
            }
            member = JsonParser.parseString("{\"Subdomain\":\"\",\"Description\":\"\",\"Mobile\":\"\",\"Education\":\"大學\","
                    + "\"DecoStatus\":\"0\",\"EpaperStatus\":\"0\",\"ImgUrl\":\"\",\"FBID\":\"\",\"MailsSent\":0,\"DecoResume\":[]}").getAsJsonObject();
            member.addProperty("ID", members().size() + 1);
            members().add(member);
        } else {
            member = byKey("ID", String.valueOf(id));
            if (member == null) {
                return result("0", NOT_FOUND, 0);
            }
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("ID") && !field.getKey().equals("ConfirmPassword") && !field.getValue().isJsonNull()) {
                member.add(field.getKey(), field.getValue());
            }
        }
        return result("1", "", member.get("ID").getAsInt());
    }

    /** The member tab's figures: the résumé's answers, and how common each liking is. */
    private JsonObject home(JsonObject member) {
        if (member == null) {
            return ApiServer.result("0", NOT_FOUND);
        }
        JsonObject home = new JsonObject();
        for (String key : new String[]{"ID", "Name", "ImgUrl", "Description"}) {
            home.add(key, member.get(key));
        }
        home.addProperty("DecoStatusText", DECO_STATUS[Integer.parseInt(member.get("DecoStatus").getAsString())]);
        home.addProperty("SpaceText", resume(member, 12));
        home.addProperty("PingNumberText", resume(member, 4));
        String style = resume(member, 2);
        home.addProperty("LikeStyle", style);
        int sameStyle = 0;
        for (JsonElement photo : data.getAsJsonArray("photos")) {
            sameStyle += photo.getAsJsonObject().get("Style").getAsString().equals(style) ? 1 : 0;
        }
        home.addProperty("LikeStyleRate", sameStyle * 100 / data.getAsJsonArray("photos").size() + "%");
        home.addProperty("LikeHouseAge", resume(member, 8));
        home.addProperty("LikeHouseAgeRate", share(8, resume(member, 8)));
        home.addProperty("LikeHouseType", resume(member, 9));
        home.addProperty("LikeHouseTypeRate", share(9, resume(member, 9)));
        return ApiServer.data(home);
    }

    /** The member's first answer of the résumé's type, or "". */
    private static String resume(JsonObject member, int type) {
        for (JsonElement item : member.getAsJsonArray("DecoResume")) {
            if (item.getAsJsonObject().get("ItemType").getAsInt() == type) {
                return item.getAsJsonObject().get("ItemText").getAsString();
            }
        }
        return "";
    }

    /** The share of members whose answer of that type is the same, as "n%". */
    private String share(int type, String answer) {
        int same = 0;
        for (JsonElement member : members()) {
            same += !answer.isEmpty() && answer.equals(resume(member.getAsJsonObject(), type)) ? 1 : 0;
        }
        return same * 100 / members().size() + "%";
    }

    /** Keeps the part "ImageUpload" of the multipart body as the member's photo. */
    private JsonObject image(JsonObject member, RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"ImageUpload\"");
        if (member == null || part < 0) {
            return ApiServer.result("0", "沒有收到照片");
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        String name = "member/" + member.get("ID").getAsString() + "-" + images.size() + ".jpg";
        images.put("/img/" + name, java.util.Arrays.copyOfRange(body, start, end));
        member.addProperty("ImgUrl", base + "img/" + name);
        JsonObject answer = ApiServer.result("1", "");
        answer.addProperty("ImgUrl", base + "img/" + name);
        return answer;
    }

    /** A log-in or registration answer: its Data is the member's id, 0 when refused. */
    private static JsonObject result(String code, String message, int id) {
        JsonObject answer = ApiServer.result(code, message);
        answer.addProperty("Data", id);
        return answer;
    }
}
