// The server replacement's collect part (see ApiServer): each member's folders and the photos,
// articles and videos kept in them, in the member's record of its data, kept and changed while
// it runs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Collects {
    private static final String[] KINDS = {null, "articles", null, null, null, null, "photos", "videos"};
    private final JsonObject data;
    private final ApiServer pictures;
    private int lastId;

    Collects(JsonObject data, ApiServer pictures) {
        this.data = data;
        this.pictures = pictures;
    }

    private JsonArray folders(String memberId) {
        for (JsonElement member : data.getAsJsonArray("members")) {
            JsonObject record = member.getAsJsonObject();
            if (record.get("ID").getAsString().equals(memberId)) {
                if (!record.has("Folders")) {
                    record.add("Folders", new JsonArray());
                }
                return record.getAsJsonArray("Folders");
            }
        }
        return new JsonArray();
    }

    private static JsonObject find(JsonArray list, String key, int id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<String> ids(String list) {
        return Arrays.asList(list == null ? new String[0] : list.split(","));
    }

    /** The answer for a collect path, or null when the path is not one. */
    synchronized JsonObject answer(String path, HttpUrl url, RecordedRequest request) {
        String member = url.queryParameter("memberId");
        switch (path) {
            case "/api/Collect/Folders/Get": {
                JsonArray shown = new JsonArray();
                for (JsonElement element : folders(member)) {
                    JsonObject folder = element.getAsJsonObject().deepCopy();
                    JsonArray covers = new JsonArray();
                    for (JsonElement item : folder.remove("Items").getAsJsonArray()) {
                        JsonObject cover = new JsonObject();
                        cover.add("MCI_UrlImage", item(item.getAsJsonObject(), folder).get("MCI_UrlImage"));
                        covers.add(cover);
                    }
                    folder.addProperty("MCF_Mem", Integer.parseInt(member));
                    folder.addProperty("MCF_CollectQTY", covers.size());
                    folder.add("CollectItems", covers);
                    shown.add(folder);
                }
                return ApiServer.data(shown);
            }
            case "/api/Collect/Folder/Modify": {
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                String name = body.has("MCF_Name") ? body.get("MCF_Name").getAsString().trim() : "";
                if (name.isEmpty()) {
                    return ApiServer.result("0", "請輸入資料夾名稱");
                }
                JsonArray folders = folders(body.get("MCF_Mem").getAsString());
                JsonObject folder = body.has("MCF_ID") ? find(folders, "MCF_ID", body.get("MCF_ID").getAsInt()) : null;
                if (folder == null) {
                    folder = new JsonObject();
                    folder.addProperty("MCF_ID", ++lastId + 1000);
                    folder.addProperty("MCF_SubdomainUrl", "");
                    folder.add("Items", new JsonArray());
                    folders.add(folder);
                }
                folder.addProperty("MCF_Name", name);
                folder.addProperty("MCF_Tag", body.has("MCF_Tag") ? body.get("MCF_Tag").getAsString() : "");
                return ApiServer.data(folder.get("MCF_ID"));
            }
            case "/api/Collect/Folder/Copy":
            case "/api/Collect/Folder/Delete": {
                JsonArray folders = folders(member);
                int done = 0;
                for (String id : ids(url.queryParameter("folderIds"))) {
                    JsonObject folder = find(folders, "MCF_ID", Integer.parseInt(id));
                    if (folder == null) {
                        continue;
                    }
                    done++;
                    if (path.endsWith("Delete")) {
                        folders.remove(folder);
                    } else {
                        JsonObject copy = folder.deepCopy();
                        copy.addProperty("MCF_ID", ++lastId + 1000);
                        copy.addProperty("MCF_Name", folder.get("MCF_Name").getAsString() + " 複本");
                        for (JsonElement item : copy.getAsJsonArray("Items")) {
                            item.getAsJsonObject().addProperty("MCI_ID", ++lastId);
                        }
                        folders.add(copy);
                    }
                }
                return done == 0 ? ApiServer.result("0", "查無資料夾") : ApiServer.data(new com.google.gson.JsonPrimitive(done));
            }
            case "/api/Collect/Folder/GetItems": {
                JsonObject folder = find(folders(member), "MCF_ID", Integer.parseInt(url.queryParameter("folderId")));
                if (folder == null) {
                    return ApiServer.result("0", "查無資料夾");
                }
                JsonArray items = new JsonArray();
                for (JsonElement item : folder.getAsJsonArray("Items")) {
                    items.add(item(item.getAsJsonObject(), folder));
                }
                return ApiServer.data(items);
            }
            case "/api/Collect/Folder/GetItem": {
                JsonObject folder = find(folders(member), "MCF_ID", Integer.parseInt(url.queryParameter("folderId")));
                JsonObject item = folder == null ? null : find(folder.getAsJsonArray("Items"), "MCI_ID", Integer.parseInt(url.queryParameter("itemId")));
                return item == null ? ApiServer.result("0", "查無此項目") : ApiServer.data(item.get("MCI_Notes"));
            }
            case "/api/Collect/Folder/ModifyItem": {
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                for (JsonElement element : data.getAsJsonArray("members")) {
                    JsonObject folder = find(folders(element.getAsJsonObject().get("ID").getAsString()), "MCF_ID", body.get("MCF_ID").getAsInt());
                    JsonObject item = folder == null ? null : find(folder.getAsJsonArray("Items"), "MCI_ID", body.get("MCI_ID").getAsInt());
                    if (item != null) {
                        item.add("MCI_Notes", body.get("MCI_Notes"));
                        return ApiServer.result("1", "");
                    }
                }
                return ApiServer.result("0", "查無此項目");
            }
            case "/api/Collect/Folder/CopyItems":
            case "/api/Collect/Folder/MoveItems":
            case "/api/Collect/Folder/DeleteItems": {
                JsonArray folders = folders(member);
                String from = path.endsWith("DeleteItems") ? url.queryParameter("folderId") : url.queryParameter("nowFolderId");
                JsonObject source = find(folders, "MCF_ID", Integer.parseInt(from));
                JsonObject target = path.endsWith("DeleteItems") ? null : find(folders, "MCF_ID", Integer.parseInt(url.queryParameter("toFolderId")));
                if (source == null || (target == null && !path.endsWith("DeleteItems"))) {
                    return ApiServer.result("0", "查無資料夾");
                }
                int done = 0;
                for (String id : ids(url.queryParameter("itemIds"))) {
                    JsonObject item = find(source.getAsJsonArray("Items"), "MCI_ID", Integer.parseInt(id));
                    if (item == null) {
                        continue;
                    }
                    done++;
                    if (!path.endsWith("CopyItems")) {
                        source.getAsJsonArray("Items").remove(item);
                    }
                    if (target != null) {
                        JsonObject copy = item.deepCopy();
                        copy.addProperty("MCI_ID", path.endsWith("CopyItems") ? ++lastId : item.get("MCI_ID").getAsInt());
                        target.getAsJsonArray("Items").add(copy);
                    }
                }
                return ApiServer.data(new com.google.gson.JsonPrimitive(done));
            }
            case "/api/Collect/Folder/AddItem": {
                int type = Integer.parseInt(url.queryParameter("type"));
                String kind = type < KINDS.length ? KINDS[type] : null;
                JsonObject folder = find(folders(member), "MCF_ID", Integer.parseInt(url.queryParameter("folderId")));
                int id = Integer.parseInt(url.queryParameter("collectId"));
                if (folder == null || kind == null || pictures.find(kind, id) == null) {
                    return ApiServer.result("0", "查無此項目");
                }
                JsonObject item = new JsonObject();
                item.addProperty("MCI_ID", ++lastId);
                item.addProperty("MCI_Type", type);
                item.addProperty("MCI_CollectID", id);
                item.addProperty("MCI_Notes", "");
                folder.getAsJsonArray("Items").add(item);
                return ApiServer.data(item.get("MCI_ID"));
            }
            default:
                return null;
        }
    }

    /** An item as the folder lists it: the collected photo's, article's or video's name and picture. */
    private JsonObject item(JsonObject item, JsonObject folder) {
        String kind = KINDS[item.get("MCI_Type").getAsInt()];
        JsonObject collected = pictures.find(kind, item.get("MCI_CollectID").getAsInt());
        JsonObject shown = item.deepCopy();
        shown.add("MCF_ID", folder.get("MCF_ID"));
        shown.add("MCI_Name", collected.get("Title"));
        shown.add("DsgID", collected.get("DsgID"));
        shown.addProperty("MCI_UrlImage", pictures.imageUrl(kind.substring(0, kind.length() - 1), collected.get("ID").getAsInt()));
        return shown;
    }
}
