/*
 * Sends the designer-account requests: password and Facebook login, password reset and change,
 * verification mail, home and profile data, photo upload and résumé data. Each public method
 * checks the network, shows the shared loading dialog, enqueues an asynchronous Retrofit call and
 * reports the outcome only by posting to the EventCenter singleton. Calls about the signed-in
 * designer read the static Login.memberId when the call is built, so whatever value it holds then
 * decides which designer is addressed. Endpoints typed as Object are decoded by hand: the
 * Gson-parsed body is serialized back to JSON text, its Result.Code is checked against 1, and its
 * data goes through JSONParser.
 */
package net.fensatro.designer.config.member;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylezo.complextoolkit.util.json.JSONParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.token.TokenConnect;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.CommonData;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.member.MemberData;
import net.fensatro.designer.model.member.MemberHomeData;
import net.fensatro.designer.model.member.ModifyData;
import net.fensatro.designer.model.member.decoration.DecoResume;
import net.fensatro.designer.model.member.decoration.DecoResumeOptions;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MemberConnect extends BaseConnect {

    /**
     * Requests a new token when a call answers 401; the methods that use it post no event for that
     * call.
     */
    private TokenConnect tokenConnect;
    /**
     * Turns JSON text into model objects for the endpoints that are decoded by hand.
     */
    private JSONParser jsonParser;

    public MemberConnect(Context context) {
        super(context);
        tokenConnect = new TokenConnect(context);
        jsonParser = new JSONParser();
    }

    /**
     * 設計師登入
     * @param memberAccount 設計師帳號
     * @param memberPassword 設計師密碼
     */
    public void login(String memberAccount, String memberPassword) {
        // Offline calls return silently, with no dialog and no event; every method here follows
        // this rule.
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // Account and password go to the API service as given; on success the parsed Login
            // body is posted.
            Call<Login> call = apiService.login(memberAccount, memberPassword);
            call.enqueue(new Callback<Login>() {
                @Override
                public void onResponse(Call<Login> call, Response<Login> response) {
                    loadingDialogManager.dismiss();
                    if (response.isSuccessful()) {
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendLoginData(response.body());
                    } else if (response.code() == 401) {
                        // Only the token is refreshed; the login itself is not sent again here.
                        tokenConnect.getToken();
                    } else if (response.code() == 500) {
                        // A 500 shows a toast and posts nothing, unlike the other error statuses.
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    } else {
                        EventCenter eventCenter = EventCenter.getInstance();
                        // Other error statuses and transport failures post an empty Login, so
                        // listeners see a login result on every path except 401 and 500.
                        eventCenter.sendLoginData(new Login());
                    }
                }

                @Override
                public void onFailure(Call<Login> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendLoginData(new Login());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 設計師臉書登入
     *
     * @param memberID      臉書會員ID
     * @param memberAccount 臉書帳號email
     */
    public void loginFB(String memberID, String memberAccount) {
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // Facebook login sends the Facebook member ID and e-mail instead of a password.
            Call<Login> call = apiService.loginFB(memberID, memberAccount);
            call.enqueue(new Callback<Login>() {
                @Override
                public void onResponse(Call<Login> call, Response<Login> response) {
                    loadingDialogManager.dismiss();
                    if (response.isSuccessful()) {
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendLoginData(response.body());
                    } else if (response.code() == 401) {
                        tokenConnect.getToken();
                    } else {
                        // Unlike login, every other error status only shows the server-error toast
                        // and posts nothing; only a transport failure posts an empty Login.
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Login> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendLoginData(new Login());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 忘記密碼
     * @param memberAccount 設計師帳號
     */
    public void forgetPassword(String memberAccount){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<CommonData> call = apiService.forgotPassword(memberAccount);
            call.enqueue(new Callback<CommonData>() {
                @Override
                public void onResponse(Call<CommonData> call, Response<CommonData> response) {
                    loadingDialogManager.dismiss();
                    if (response.isSuccessful()) {
                        CommonData.ResultBean resultBean=response.body().getResult();
                        // The result code arrives as a string, and success means exactly "1"; any
                        // other value passes the server's message to the fail event.
                        if(resultBean.getCode().equals("1")){
                            EventCenter eventCenter = EventCenter.getInstance();
                            eventCenter.sendMemberForgetPasswordSuccess();
                        }else{
                            EventCenter eventCenter = EventCenter.getInstance();
                            eventCenter.sendMemberForgetPasswordFail(resultBean.getMessage());
                        }

                    } else if (response.code() == 401) {
                        tokenConnect.getToken();
                    } else {
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonData> call, Throwable t) {
                    // A transport failure only closes the dialog; neither the success event nor
                    // the fail event is posted, so a listener waiting on this request is not
                    // notified.
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 取得設計師首頁資料
     */
    public void getMemberHomeData(){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // memberId is read when the call is built, not when the answer arrives.
            Call<MemberHomeData> call = apiService.getMemberHomeData(Login.memberId);
            call.enqueue(new Callback<MemberHomeData>() {
                @Override
                public void onResponse(Call<MemberHomeData> call, Response<MemberHomeData> response) {
                    loadingDialogManager.dismiss();
                    if (response.isSuccessful()) {
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendMemberHomeData(response.body());
                    } else if (response.code() == 401) {
                        tokenConnect.getToken();
                    } else {
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<MemberHomeData> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    // An empty MemberHomeData marks a transport failure; error statuses other than
                    // 401 show a toast instead.
                    eventCenter.sendMemberHomeData(new MemberHomeData());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }



    /**
     * 取得設計師資料
     */
    public void getMemberInfoData(){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<Object> call = apiService.getMemberData(Login.memberId);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    loadingDialogManager.dismiss();
                    if (response.isSuccessful()) {
                        try{
                            // The body was parsed as a generic Object, so it is serialized back
                            // with Gson and reparsed with org.json to reach Result and Data by
                            // name.
                            JSONObject jsonObject=new JSONObject(new Gson().toJson(response.body()));
                            JSONObject result=jsonObject.getJSONObject("Result");
                            int code=result.getInt("Code");
                            // Code 1 means success: {"Result":{"Code":1},"Data":{...}} yields a
                            // MemberData built from the Data object, and any other code posts an
                            // empty MemberData.
                            if(code==1){
                                JSONObject data=jsonObject.getJSONObject("Data");
                                // Data is passed as JSON text to JSONParser, which maps it onto
                                // MemberData.
                                MemberData memberData=jsonParser.getJSONData(data.toString(),MemberData.class);
                                EventCenter eventCenter = EventCenter.getInstance();
                                eventCenter.sendMemberData(memberData);
                            }else{
                                EventCenter eventCenter = EventCenter.getInstance();
                                eventCenter.sendMemberData(new MemberData());
                            }
                        }catch (JSONException e){
                            // A missing Result, Code or Data field ends here with no event posted;
                            // the dialog was already dismissed above.
                            e.printStackTrace();
                        }
                    } else if (response.code() == 401) {
                        tokenConnect.getToken();
                    } else {
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendMemberData(new MemberData());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 設定會員照片
     * @param photoFile 檔案
     */
    public void sendModifyPhoto(File photoFile) {
        // The multipart part is built from the given file before the network check; the server
        // receives it under the form field name ImageUpload.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile);
        MultipartBody.Part formDataPicture = MultipartBody.Part.createFormData("ImageUpload", photoFile.getName(), requestFile);

        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<Object> call = apiService.modifyMemberPhoto(formDataPicture,Login.memberId);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // An error status has no body: it is reported as a failure.
                    if (!response.isSuccessful()) {
                        // Going through onFailure reuses its handling: the HttpException message,
                        // which names the status code, is posted as the picture result.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    try{
                        JSONObject jsonObject=new JSONObject(new Gson().toJson(response.body()));
                        JSONObject result=jsonObject.getJSONObject("Result");
                        int code=result.getInt("Code");
                        if(code==1){
                            // ImgUrl is read from the top level of the answer, next to Result, not
                            // from a Data object.
                            String ImgUrl=jsonObject.getString("ImgUrl");
                            EventCenter eventCenter = EventCenter.getInstance();
                            eventCenter.sendMemberPicture(ImgUrl);
                        }else{
                            String error=result.getString("Message");
                            EventCenter eventCenter = EventCenter.getInstance();
                            // The error message travels on the same event as a successful URL, so
                            // the event alone does not say which of the two it carries.
                            eventCenter.sendMemberPicture(error);
                        }
                    }catch (JSONException e){
                        // Malformed JSON posts nothing, but the dialog below is still dismissed
                        // because the catch does not return.
                        e.printStackTrace();
                    }
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendMemberPicture(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 取得設計師履歷選項
     */
    public void getMemberDecorationOptions(){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<Object> call=apiService.getDecoResumeOptions();
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // There is no status check here. An error status gives a null body, Gson
                    // serializes that as "null", and new JSONObject rejects it, so the catch below
                    // posts an empty map.
                    try{
                        JSONObject jsonObject=new JSONObject(new Gson().toJson(response.body()));
                        JSONObject result=jsonObject.getJSONObject("Result");
                        int code=result.getInt("Code");
                        HashMap<String,DecoResumeOptions> optionsList=new HashMap<>();
                        if(code==1){
                            JSONArray jsonArray=jsonObject.getJSONArray("Data");
                            for(int i=0;i<jsonArray.length();i++){
                                // Each array element is turned back into text and parsed on its
                                // own.
                                DecoResumeOptions decoResumeOptions=
                                        jsonParser.getJSONData(jsonArray.get(i).toString(),DecoResumeOptions.class);
                                // Options are keyed by their type; if two entries share a type,
                                // the later one replaces the earlier.
                                optionsList.put(decoResumeOptions.getType(),decoResumeOptions);
                            }
                            EventCenter eventCenter = EventCenter.getInstance();
                            eventCenter.sendDecoResumeOptions(optionsList);

                        }else{
                            EventCenter eventCenter = EventCenter.getInstance();
                            // A code other than 1 posts the still-empty map, the same shape
                            // listeners get on failure.
                            eventCenter.sendDecoResumeOptions(optionsList);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                        EventCenter.getInstance().sendDecoResumeOptions(new HashMap<>());
                    }
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendDecoResumeOptions(new HashMap<>());
                    loadingDialogManager.dismiss();
                }
            });

        }
    }

    /**
     * 取得設計師履歷
     */
    public void getMemberDecoration(){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<Object> call=apiService.getMemberDecoration(Login.memberId);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    try{
                        JSONObject jsonObject=new JSONObject(new Gson().toJson(response.body()));
                        JSONObject result=jsonObject.getJSONObject("Result");
                        int code=result.getInt("Code");
                        // Entries are grouped by item type, and each list keeps the server's
                        // order: types 1, 2, 1 give {1: [first, third], 2: [second]}.
                        SparseArray<List<DecoResume>> sparseArray=new SparseArray<>();
                        List<DecoResume> decoResumeList=null;
                        if(code==1){
                            JSONArray jsonArray=jsonObject.getJSONArray("Data");
                            for(int i=0;i<jsonArray.length();i++){
                                DecoResume decoResume=jsonParser.getJSONData(jsonArray.getJSONObject(i).toString(),DecoResume.class);
                                // The existing list for this type is reused, or a new one is
                                // started; the put below stores a new list and rewrites the same
                                // reference for an existing one.
                                if(sparseArray.get(decoResume.getItemType())!=null){
                                    decoResumeList=sparseArray.get(decoResume.getItemType());
                                }else{
                                    decoResumeList=new ArrayList<>();
                                }
                                decoResumeList.add(decoResume);
                                sparseArray.put(decoResume.getItemType(),decoResumeList);
                            }
                            EventCenter eventCenter = EventCenter.getInstance();
                            // Both branches post the same SparseArray, which is empty when the
                            // code is not 1.
                            eventCenter.sendMemberDecoResume(sparseArray);

                        }else{
                            EventCenter eventCenter = EventCenter.getInstance();
                            eventCenter.sendMemberDecoResume(sparseArray);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                        // As with the options, a null error body ends up here, and an empty
                        // SparseArray is posted.
                        EventCenter.getInstance().sendMemberDecoResume(new SparseArray<List<DecoResume>>());
                    }
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendMemberDecoResume(new SparseArray<List<DecoResume>>());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 設定設計師履歷項目
     */
    public void sendModifyDecoration(Map<String,String> decoData){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // decoData is sent with the current memberId; listeners get either a payload-free
            // success event or a fail event with a message.
            Call<CommonData> call=apiService.modifyMemberDecoration(Login.memberId,decoData);
            call.enqueue(new Callback<CommonData>() {
                @Override
                public void onResponse(Call<CommonData> call, Response<CommonData> response) {
                    // An error status has no body: it is reported as a failure.
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The result code is a string compared with "1", as in the other CommonData
                    // calls.
                    CommonData.ResultBean resultBean=response.body().getResult();
                    if(resultBean.getCode().equals("1")){
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendModifyMemberDecoResume();
                    }else{
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendModifyMemberDecoResumeFail(resultBean.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<CommonData> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    // For an error status this is the HttpException text; for a transport error it
                    // is the exception's own message, which can be null.
                    eventCenter.sendModifyMemberDecoResumeFail(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 修改設計師個人資料
     * @param memberData 設計師資料
     */
    public void sendModifyMemberData(MemberData memberData){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // Neither the status nor a result code is checked; on an error status Retrofit gives a
            // null body, which is posted unchanged.
            Call<ModifyData> call=apiService.modifyMemberData(memberData);
            call.enqueue(new Callback<ModifyData>() {
                @Override
                public void onResponse(Call<ModifyData> call, Response<ModifyData> response) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendModifyMemberData(response.body());
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<ModifyData> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    // Only a transport failure reaches this path, and it posts the localized error
                    // text.
                    eventCenter.sendModifyMemberDataFail(context.getString(R.string.member_modify_data_error));
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 設計師修改密碼
     * @param oldPassword 舊密碼
     * @param newPassword 新密碼
     * @param checkPassword 確認新密碼
     */
    public void changePassword(String oldPassword,String newPassword,String checkPassword){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // All three password fields go to the server as given; this method does not compare
            // the new and check values.
            Call<CommonData> call=apiService.changePassword(oldPassword,newPassword,checkPassword,Login.memberId);
            call.enqueue(new Callback<CommonData>() {
                @Override
                public void onResponse(Call<CommonData> call, Response<CommonData> response) {
                    // An error status has no body: it is reported as a failure.
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    CommonData.ResultBean resultBean=response.body().getResult();
                    if(resultBean.getCode().equals("1")){
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendMemberChangePasswordSuccess();
                    }else{
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendMemberChangePasswordFail(resultBean.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<CommonData> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    // A fixed localized message is posted, so an HTTP error status routed through
                    // onFailure shows the same text as a transport failure.
                    eventCenter.sendMemberChangePasswordFail(context.getString(R.string.member_modify_change_password_fail));
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 設計師發送認證信
     * @param memberAccount 設計師帳號
     */
    public void sendResendCertification(String memberAccount){
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            // Takes an account name rather than Login.memberId, so it does not depend on the
            // stored member ID.
            Call<CommonData> call=apiService.sendResendCertification(memberAccount);
            call.enqueue(new Callback<CommonData>() {
                @Override
                public void onResponse(Call<CommonData> call, Response<CommonData> response) {
                    // An error status has no body: it is reported as a failure.
                    if (!response.isSuccessful()) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    CommonData.ResultBean resultBean=response.body().getResult();
                    if(resultBean.getCode().equals("1")){
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendResendCertificationSuccess();
                    }else{
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendResendCertificationError(resultBean.getMessage());
                    }
                    loadingDialogManager.dismiss();
                }

                @Override
                public void onFailure(Call<CommonData> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    // HTTP errors routed from onResponse and transport errors both post the
                    // throwable's message, which can be null.
                    eventCenter.sendResendCertificationError(t.getMessage());
                    loadingDialogManager.dismiss();
                }
            });
        }
    }
}
