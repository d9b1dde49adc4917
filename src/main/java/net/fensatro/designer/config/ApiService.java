/*
 * Declares every HTTP endpoint the app calls, as a Retrofit interface that BaseConnect turns into
 * a working client with retrofit.create. Each method only builds a Call, and nothing is sent until
 * the caller runs execute or enqueue, for example with a MyCallBack. Every endpoint except the
 * version check is a POST to a path relative to the base URL, and most send their arguments as
 * query parameters rather than in a body. The ResponseFormat tag on each method names the body
 * format expected back: json everywhere, html only for the version check.
 */
package net.fensatro.designer.config;

import java.util.Map;

import net.fensatro.designer.model.CommonData;
import net.fensatro.designer.model.collect.FolderItems;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.game.GameAnalysis;
import net.fensatro.designer.model.game.GamePhotos;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.member.MemberData;
import net.fensatro.designer.model.member.MemberHomeData;
import net.fensatro.designer.model.member.ModifyData;
import net.fensatro.designer.model.search.Options;
import net.fensatro.designer.model.search.Search;
import net.fensatro.designer.model.search.detail.designer.DesignerInfo;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;
import net.fensatro.designer.model.selection.ADLibraryCuration;
import net.fensatro.designer.model.selection.ADPhoto;
import net.fensatro.designer.model.selection.ADVideos;
import net.fensatro.designer.model.selection.focus.ADFocusCase;
import net.fensatro.designer.model.selection.focus.ADFocusDesigner;
import net.fensatro.designer.util.retrofit.ResponseFormat;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Relative paths such as "api/Token/Get" have no leading slash, so they resolve under the path of
 * the base URL from ConnectInfo.getWeb(), which must therefore end in "/".
 */
public interface ApiService {

    @ResponseFormat("html")
    @GET
    Call<String> getVersionData(
            @Url String webUrl);

    //region <Token>
    @ResponseFormat("json")
    @POST("api/Token/Get")
    Call<String> getToken();
    //endregion

    //region <AD, TOP>
    @ResponseFormat("json")
    @POST("api/AD/Videos")
    Call<ADVideos> getADVideosData();

    /**
     * No arguments: the server chooses which designers are featured.
     */
    @ResponseFormat("json")
    @POST("api/AD/FocusDesigner")
    Call<ADFocusDesigner> getADFocusDesignerData();

    /**
     * Like the designer focus call, this takes no arguments.
     */
    @ResponseFormat("json")
    @POST("api/AD/FocusCase")
    Call<ADFocusCase> getADFocusCaseData();

    /**
     * Returns the curated library data with no request parameters.
     */
    @ResponseFormat("json")
    @POST("api/AD/LibraryCuration")
    Call<ADLibraryCuration> getADLibraryCurationData();

    /**
     * Three ids go in the query string of a POST with no body; LC_ID and attachmentId are long
     * while memberId stays int.
     */
    @ResponseFormat("json")
    @POST("api/AD/Photo")
    Call<ADPhoto> getADPhotoDetailData(
            @Query("memberId") int memberId,
            @Query("LC_ID") long LC_ID,
            @Query("attachmentId") long attachmentId);
    //endregion

    //region <Search>
    @ResponseFormat("json")
    @POST("api/Search/Options")
    Call<Options> getOptions();

    /**
     * The keyword and type go along with the attachment id, so one photo can be looked up within
     * the context of a search.
     */
    @ResponseFormat("json")
    @POST("api/Search/Photo")
    Call<PhotoDetail> getPhotoDetail(
            @Query("keyword") String keyword,
            @Query("attachmentId") int attachmentId,
            @Query("type") int type,
            @Query("memberId") int memberId);

    /**
     * Paged search: page and pageCount choose the slice, and the same four query parameters are
     * used for articles, videos and designers below.
     */
    @ResponseFormat("json")
    @POST("api/Search/Photos")
    Call<Search.Photo> getPhotos(
            @Query("page") int page,
            @Query("pageCount") int pageCount,
            @Query("keyword") String keyword,
            @Query("memberId") int memberId);

    /**
     * Same paging and keyword parameters as the photo search, typed as Search.Article.
     */
    @ResponseFormat("json")
    @POST("api/Search/Articles")
    Call<Search.Article> getArticles(
            @Query("page") int page,
            @Query("pageCount") int pageCount,
            @Query("keyword") String keyword,
            @Query("memberId") int memberId);

    /**
     * Same paging and keyword parameters as the photo search, typed as Search.Video.
     */
    @ResponseFormat("json")
    @POST("api/Search/Videos")
    Call<Search.Video> getVideos(
            @Query("page") int page,
            @Query("pageCount") int pageCount,
            @Query("keyword") String keyword,
            @Query("memberId") int memberId);

    /**
     * Path "api/Search/designers" is the list search; the singular path below returns one
     * designer.
     */
    @ResponseFormat("json")
    @POST("api/Search/designers")
    Call<Search.Designer> getDesigners(
            @Query("page") int page,
            @Query("pageCount") int pageCount,
            @Query("keyword") String keyword,
            @Query("memberId") int memberId);

    /**
     * Returns Call<Object>, so the body is not mapped to a model class and the caller must read
     * its structure itself.
     */
    @ResponseFormat("json")
    @POST("api/Search/designer")
    Call<Object> getDesignersDetail(
            @Query("memberId") int memberId,
            @Query("dsgId") int dsgId,
            @Query("type") int type);

    /**
     * Declared in the search region although its path is under api/Game; it takes only a keyword.
     */
    @ResponseFormat("json")
    @POST("api/Game/Photos")
    Call<GamePhotos> getGamePhotos(
            @Query("keyword") String keyword);
    //endregion

    //region <Collect>
    @ResponseFormat("json")
    @POST("api/Collect/Folders/Get")
    Call<Folders> getCollectFolders(
            @Query("memberId") int memberId);

    /**
     * Lists the items of one folder belonging to the member.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/GetItems")
    Call<FolderItems> getCollectFolderItem(
            @Query("memberId") int memberId,
            @Query("folderId") int folderId);

    /**
     * Fetches one item's note as an untyped Object.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/GetItem")
    Call<Object> getCollectFoldersItemNote(
            @Query("memberId") int memberId,
            @Query("folderId") int folderId,
            @Query("itemId") int itemId);

    /**
     * Sends the whole folder bean as the request body, serialized by the converter set up in
     * BaseConnect.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/Modify")
    Call<Object> modifyCollectFolders(
            @Body Folders.DataBean data);

    /**
     * Several folders go in one call as a single string, so the caller joins the ids before
     * calling.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/Copy")
    Call<Object> collectFoldersCopy(
            @Query("memberId") int memberId,
            @Query("folderIds") String folderIds); //1,2,3

    /**
     * Takes the same id string as the folder copy call.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/Delete")
    Call<Object> collectFoldersDelete(
            @Query("memberId") int memberId,
            @Query("folderIds") String folderIds); //1,2,3

    /**
     * nowFolderId is the source folder and toFolderId the target; itemIds is a joined string like
     * the folder calls.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/CopyItems")
    Call<Object> collectFoldersItemCopy(
            @Query("memberId") int memberId,
            @Query("nowFolderId") int nowFolderId,
            @Query("toFolderId") int toFolderId,
            @Query("itemIds") String itemIds); //1,2,3

    /**
     * Deletes items within a single folder.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/DeleteItems")
    Call<Object> collectFoldersItemDelete(
            @Query("memberId") int memberId,
            @Query("folderId") int folderId,
            @Query("itemIds") String itemIds); //1,2,3

    /**
     * Same parameters as CopyItems; only the endpoint differs.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/MoveItems")
    Call<Object> collectFoldersItemMove(
            @Query("memberId") int memberId,
            @Query("nowFolderId") int nowFolderId,
            @Query("toFolderId") int toFolderId,
            @Query("itemIds") String itemIds); //1,2,3

    /**
     * Like the folder modify call, the edited item bean travels as the body.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/ModifyItem")
    Call<Object> modifyCollectFoldersItemNote(
            @Body FolderItems.DataBean data);

    /**
     * type and collectId tell the server what kind of thing is added and which one.
     */
    @ResponseFormat("json")
    @POST("api/Collect/Folder/AddItem")
    Call<Object> collectAddItem(
            @Query("memberId") int memberId,
            @Query("folderId") int folderId,
            @Query("type") int type,
            @Query("collectId") int collectId);
    //endregion

    //region <GAME>
    @ResponseFormat("json")
    @POST("api/Game/Analysis")
    Call<GameAnalysis> getGameAnalysis(
            @Query("itemIds") String itemIds);
    //endregion

    //region <MEMBER>
    @FormUrlEncoded
    @ResponseFormat("json")
    @POST("api/Member/Login")
    Call<Login> login(
            @Field("email") String email,
            @Field("password") String password);

    /**
     * Unlike the email login, which posts form fields, this sends email and FBID in the query
     * string.
     */
    @ResponseFormat("json")
    @POST("api/Member/FBLogin")
    Call<Login> loginFB(
            @Query("email") String email,
            @Query("FBID") String FBID);

    /**
     * Both this and the certification resend take only an email and return the shared CommonData
     * shape.
     */
    @ResponseFormat("json")
    @POST("api/Member/ForgotPassword")
    Call<CommonData> forgotPassword(
            @Query("email") String email);

    /**
     * Asks the server to resend the certification mail to the given address.
     */
    @ResponseFormat("json")
    @POST("api/Member/Certified")
    Call<CommonData> sendResendCertification(
            @Query("email") String email);

    /**
     * Untyped result, like the other Call<Object> methods.
     */
    @ResponseFormat("json")
    @POST("api/Member/Get")
    Call<Object> getMemberData(
            @Query("memberId") int memberId);

    /**
     * The request body is a MemberData, but the response is parsed as a separate ModifyData type.
     */
    @ResponseFormat("json")
    @POST("api/Member/Modify")
    Call<ModifyData> modifyMemberData(
            @Body MemberData modifyData);

    /**
     * Data for the member's home screen.
     */
    @ResponseFormat("json")
    @POST("api/Member/HomeData")
    Call<MemberHomeData> getMemberHomeData(
            @Query("memberId") int memberId);

    /**
     * Untyped result; the matching options come from getDecoResumeOptions.
     */
    @ResponseFormat("json")
    @POST("api/Member/GetDecoResume")
    Call<Object> getMemberDecoration(
            @Query("memberId") int memberId);

    /**
     * memberId is fixed, and each entry of params becomes another query parameter, so the set of
     * fields sent is whatever the caller puts in the map.
     */
    @ResponseFormat("json")
    @POST("api/Member/ModifyDecoResume")
    Call<CommonData> modifyMemberDecoration(
            @Query("memberId") int memberId,
            @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @ResponseFormat("json")
    @POST("api/Member/ModifyPassword")
    Call<CommonData> changePassword(
            @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd,
            @Field("confirmPwd") String confirmPwd,
            @Query("memberId") int memberId);

    @Multipart
    @ResponseFormat("json")
    @POST("api/Member/ModifyImage")
    Call<Object> modifyMemberPhoto(
            @Part MultipartBody.Part photo,
            @Query("memberId") int memberId);
    //endregion

    //region <TOOL>
    @ResponseFormat("json")
    @POST("api/Tool/GetDecoResumeOptions")
    Call<Object> getDecoResumeOptions();

    /**
     * Designer details looked up by dsgId alone, without a member id.
     */
    @ResponseFormat("json")
    @POST("api/Tool/GetDsgInfo")
    Call<DesignerInfo> getDesignerInfo(
            @Query("dsgId") int dsgId);

    /**
     * Records a click on a designer; only the CommonData status comes back.
     */
    @ResponseFormat("json")
    @POST("api/Tool/addDsgClick")
    Call<CommonData> sendDesignerClick(
            @Query("dsgId") int dsgId);
    //endregion
}
