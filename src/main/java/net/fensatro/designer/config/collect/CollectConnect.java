/*
 * Wraps the collect-folder endpoints for the member held in Login.memberId. Each public method
 * checks the network, shows the loading dialog, enqueues one asynchronous request and reports the
 * outcome only by posting to the EventCenter singleton, never by return value. Most callbacks take
 * an untyped body, turn it back into JSON text with Gson and read it through org.json. They treat
 * Result.Code equal to 1 as success and otherwise forward Result.Message. The two folder reads use
 * the typed Folders and FolderItems models instead. Every branch written in the callbacks ends by
 * dismissing the dialog opened before the call, so each show is paired with one dismiss.
 */
package net.fensatro.designer.config.collect;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylezo.complextoolkit.util.json.JSONParser;

import java.util.ArrayList;

import net.fensatro.designer.R;
import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.token.TokenConnect;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.FolderItems;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on networkChecker, loadingDialogManager, apiService and context, which are not declared
 * here and so come from BaseConnect; every request method uses the first three in the same show,
 * enqueue, dismiss order.
 */
public class CollectConnect extends BaseConnect {
    /**
     * Used only by getCollectFolders, which calls getToken on a 401 reply and posts no event in
     * that case.
     */
    private TokenConnect tokenConnect;
    private JSONParser jsonParser;

    /**
     * Each instance builds its own TokenConnect from the same context passed to BaseConnect.
     */
    public CollectConnect(Context context) {
        super(context);
        tokenConnect = new TokenConnect(context);
        jsonParser = new JSONParser();
    }

    /**
     * Adds one collected entry to a folder, sending the member id followed by the folder id, type
     * and collect id taken from the item. Success posts sendAddCollectData with no payload; every
     * failure posts sendAddCollectErrorData with a message.
     */
    public void sendAddCollect(AddItem item){
        // When the check fails the method returns at once: no dialog, no request and no event. A
        // screen waiting for a result or an error event therefore hears nothing.
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.collectAddItem(Login.memberId,item.getFolderId(),item.getType(),item.getCollectId()).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        // The Object body is whatever the converter built. Writing it back to text
                        // lets the org.json code below read fields by name without a typed model.
                        String json = gson.toJson(response.body());
                        // A non-2xx reply leaves body() null, toJson turns that into "null", and
                        // this constructor throws. The catch then posts the error event.
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        // getInt accepts any numeric value, so a Code that arrives as 1.0 after
                        // the round trip through Gson still reads as 1.
                        int code = jResult.getInt("Code");
                        // Only exactly 1 counts as success. A Code of 0, 2 or -1 takes the else
                        // branch and reports the server Message.
                        if(code==1){
                            // Data must be present and numeric here. If it is missing, getInt
                            // throws, and the catch posts the error event instead of the success
                            // event.
                            int data = objects.getInt("Data");
                            EventCenter.getInstance().sendAddCollectData();
                        }else {
                            // If Message is absent, getString throws, and the catch reports the
                            // exception text rather than a server message.
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendAddCollectErrorData(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendAddCollectErrorData(e.getMessage());
                    }
                    // Runs after both the success and error branches, so the dialog closes however
                    // the reply was read.
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // A transport failure such as a timeout lands here instead of onResponse. The
                    // Throwable message may be null, and that value is posted as is.
                    EventCenter.getInstance().sendAddCollectErrorData(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Loads the member's folder list. This is the only method here that branches on the HTTP
     * status code instead of on Result.Code.
     */
    public void getCollectFolders(){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.getCollectFolders(Login.memberId).enqueue(new Callback<Folders>() {
                @Override
                public void onResponse(Call<Folders> call, Response<Folders> response) {
                    if(response.isSuccessful()){
                        // On a 2xx reply the typed body is assumed non-null, and its data list
                        // goes straight to subscribers.
                        EventCenter.getInstance().sendCollectFolders(response.body().getData());
                    }else if(response.code()==401){
                        // A 401 starts a token request and posts no folder event. Listeners get
                        // nothing from this call, and the list is not requested again here.
                        tokenConnect.getToken();
                    }else if(response.code()==500){
                        // A 500 only shows a long toast from the server_error string; no event is
                        // posted.
                        Toast.makeText(context,context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }else {
                        // Any other non-2xx status, for example 404 or 403, posts an empty list,
                        // so listeners see an empty folder list rather than an error.
                        EventCenter.getInstance().sendCollectFolders(new ArrayList<Folders.DataBean>());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Folders> call, Throwable t) {
                    // A transport failure only closes the dialog. No event is posted, so listeners
                    // are not told the load failed.
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Sends the whole folder bean as the request payload, with no member id argument. On Code 1
     * the integer Data is forwarded to sendModifyFoldersData.
     */
    public void sendModifyCollectFoldersData(Folders.DataBean data){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.modifyCollectFolders(data).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            int data = objects.getInt("Data");
                            // This is the only folder call that passes the numeric Data value on
                            // to its listeners.
                            EventCenter.getInstance().sendModifyFoldersData(data);
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Asks the server to copy a folder identified by name for the current member. Success posts
     * sendCopyFoldersData without a payload.
     */
    public void sendCollectFoldersCopy(String name){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.collectFoldersCopy(Login.memberId,name).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            int data = objects.getInt("Data");
                            EventCenter.getInstance().sendCopyFoldersData();
                        }else {
                            String message = jResult.getString("Message");
                            // Copy failures reuse the modify-folder error event. A listener on
                            // that event cannot tell a failed copy from a failed modify or delete
                            // by the event alone.
                            EventCenter.getInstance().sendModifyFoldersDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Deletes a folder identified by name for the current member. It reads and reports results
     * exactly like the copy method; only the success event differs.
     */
    public void sendCollectFoldersDelete(String name){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.collectFoldersDelete(Login.memberId,name).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            int data = objects.getInt("Data");
                            EventCenter.getInstance().sendDeleteFoldersData();
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Loads the items of one folder into the typed FolderItems model and posts it without checking
     * Result.Code.
     */
    public void getCollectFolderItemData(final int folderId){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.getCollectFolderItem(Login.memberId,folderId).enqueue(new Callback<FolderItems>() {
                @Override
                public void onResponse(Call<FolderItems> call, Response<FolderItems> response) {
                    // body() is null for a non-2xx reply, so in that case subscribers of
                    // sendFolderItemData receive null, not an error event.
                    FolderItems folderItems = response.body();
                    EventCenter.getInstance().sendFolderItemData(folderItems);
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<FolderItems> call, Throwable t) {
                    // Only a transport failure reaches the item error event here. A server-side
                    // rejection arrives through onResponse as described above.
                    EventCenter.getInstance().sendModifyFoldersItemDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Fetches the note text of one item, identified by member, folder and item id. All its errors
     * go to the shared item error event.
     */
    public void getCollectFolderItemNote(int folderId,int id){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.getCollectFoldersItemNote(Login.memberId,folderId,id).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            // Here Data is read as a string and passed on as the note text, unlike
                            // the integer Data read by the other calls.
                            String data = objects.getString("Data");
                            EventCenter.getInstance().sendFolderItemNote(data);
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersItemDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersItemDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersItemDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Sends the edited item bean as the request payload, with no member id argument. Success is
     * signalled without any payload.
     */
    public void sendModifyCollectFolderItemNote(FolderItems.DataBean dataBean){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.modifyCollectFoldersItemNote(dataBean).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            // Data is not read on this path. A success reply without a Data field
                            // still counts as success, unlike the calls that run getInt on Data.
                            EventCenter.getInstance().sendModifyFolderItemNote();
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersItemDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersItemDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersItemDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Deletes items from one folder. The ids string is passed through unchanged, so its format is
     * whatever the API call expects.
     */
    public void sendCollectFoldersItemDelete(final int folderId,String ids){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.collectFoldersItemDelete(Login.memberId,folderId,ids).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            // As in the other item calls, a missing or non-numeric Data turns an
                            // otherwise successful reply into the item error event.
                            int data = objects.getInt("Data");
                            EventCenter.getInstance().sendDeleteFoldersItemData();
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersItemDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersItemDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersItemDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Copies the listed items from folderId into targetFolderId. The argument order sent is member
     * id, source folder, target folder, then ids.
     */
    public void sendCollectFoldersItemCopy(int folderId,int targetFolderId,String ids){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.collectFoldersItemCopy(Login.memberId,folderId,targetFolderId,ids).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            int data = objects.getInt("Data");
                            EventCenter.getInstance().sendCopyFoldersItemData();
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersItemDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersItemDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersItemDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Moves the listed items from folderId into targetFolderId. It uses the same argument order as
     * the copy call and differs only in the endpoint and the success event.
     */
    public void sendCollectFoldersItemMove(int folderId,int targetFolderId,String ids){
        if(networkChecker.isNetworkAvailable()){
            loadingDialogManager.show();
            apiService.collectFoldersItemMove(Login.memberId,folderId,targetFolderId,ids).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try {
                        Gson gson = new Gson();
                        String json = gson.toJson(response.body());
                        JSONObject objects = new JSONObject(json);
                        JSONObject jResult = objects.getJSONObject("Result");
                        int code = jResult.getInt("Code");
                        if(code==1){
                            int data = objects.getInt("Data");
                            // Delete, copy, move and note failures all share
                            // sendModifyFoldersItemDataError. Listeners must know which action
                            // they started to read that error correctly.
                            EventCenter.getInstance().sendMoveFoldersItemData();
                        }else {
                            String message = jResult.getString("Message");
                            EventCenter.getInstance().sendModifyFoldersItemDataError(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        EventCenter.getInstance().sendModifyFoldersItemDataError(e.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter.getInstance().sendModifyFoldersItemDataError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }
}
