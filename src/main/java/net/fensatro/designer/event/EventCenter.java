/*
 * Turns results from the app's operations into EventBus messages through one shared instance that
 * has one send method per kind of result. Each send builds a new HashMap with an Integer code
 * under "type" and the payload, if any, under "data", then posts it on the default bus. Every
 * message has the same HashMap class, so any subscriber that takes a Map receives all of them and
 * must branch on the "type" value using the codes declared here. Most sends post normally, but
 * four use postSticky. The bus keeps one sticky event per event class, so each sticky post
 * replaces the one before it, whatever its type.
 */
package net.fensatro.designer.event;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.model.collect.FolderItems;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.game.GameAnalysis;
import net.fensatro.designer.model.game.GamePhotos;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.member.MemberData;
import net.fensatro.designer.model.member.MemberHomeData;
import net.fensatro.designer.model.member.ModifyData;
import net.fensatro.designer.model.member.decoration.DecoResume;
import net.fensatro.designer.model.member.decoration.DecoResumeOptions;
import net.fensatro.designer.model.search.Options;
import net.fensatro.designer.model.search.detail.designer.DesignerArticle;
import net.fensatro.designer.model.search.detail.designer.DesignerHome;
import net.fensatro.designer.model.search.detail.designer.DesignerVideo;
import net.fensatro.designer.model.search.detail.designer.DesignerWork;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;
import net.fensatro.designer.model.selection.ADLibraryCuration;
import net.fensatro.designer.model.selection.ADPhoto;
import net.fensatro.designer.model.selection.ADVideos;
import net.fensatro.designer.model.selection.focus.ADFocusCase;
import net.fensatro.designer.model.selection.focus.ADFocusDesigner;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state except its single instance, so callers reach it through getInstance; the integer
 * codes are the only contract shared with the code that reads the "type" key.
 */
public class EventCenter {
    /**
     * EventBus send event number
     */

    //TOKEN 相關
    public final static int TOKEN = 11;
    /**
     * Subscribers tell events apart only by these numbers, so two codes with equal values cannot
     * be distinguished on the receiving side; a new code needs a value not already used in this
     * list.
     */
    public final static int VERSION = 12;

    //會員登入(登入取得Token)
    public final static int LOGIN_DATA = 44;

    //自由搜尋頁
    public final static int SEARCH_OPTIONS = 222;
    public final static int SEARCH_LOGIN = 223;
    //關鍵字搜尋
    public final static int SEARCH_DESIGNER_HOME = 2230;
    public final static int SEARCH_DESIGNER_WORK = 2232;
    public final static int SEARCH_DESIGNER_ARTICLE = 2231;
    public final static int SEARCH_DESIGNER_VIDEO = 2233;
    public final static int SEARCH_DESIGNER_INFO = 2234;
    public final static int SEARCH_DESIGNER_LOGIN = 2235;
    //詳細頁面

    public final static int SEARCH_PHOTO_DETAIL = 2240;

    //設計師首頁相關
    public final static int SEARCH_DETAIL_ARTICLES_LOGIN = 2240;
    public final static int SEARCH_DETAIL_VIDEO_LOGIN = 2241;
    public final static int SEARCH_DETAIL_PHOTO_LOGIN = 2242;


    public final static int GAME_PHOTO = 330;
    public final static int GAME_ANALYSIS = 331;
    public final static int GAME_LOGIN = 332;

    public final static int AD_VIDEOS = 55;
    public final static int AD_FOCUS_CASE = 56;
    public final static int AD_FOCUS_DESIGNER = 57;
    public final static int AD_LIBRARY_CURATION = 58;
    public final static int AD_PHOTO = 581;

    //收藏相關
    public final static int COLLECT_FOLDERS = 660;
    public final static int COLLECT_FOLDERS_MODIFY_DATA = 6601;
    public final static int COLLECT_FOLDERS_COPY_DATA = 6602;
    public final static int COLLECT_FOLDERS_DELETE_DATA = 6603;
    public final static int COLLECT_FOLDERS_MODIFY_DATA_ERROR = 6604;

    public final static int COLLECT_FOLDERS_ITEM_NOTE = 661;

    public final static int COLLECT_FOLDER_ITEM = 66;
    public final static int COLLECT_FOLDERS_ITEM_MODIFY_NOTE = 6610;
    public final static int COLLECT_FOLDERS_ITEM_DELETE_DATA = 6611;
    public final static int COLLECT_FOLDERS_ITEM_COPY_DATA = 6612;
    public final static int COLLECT_FOLDERS_ITEM_MOVE_DATA = 6613;
    public final static int COLLECT_FOLDERS_ITEM_MODIFY_DATA_ERROR = 6614;
    public final static int COLLECT_ADD_ITEM = 662;
    public final static int COLLECT_ADD_ITEM_ERROR = 6621;


    //會員中心
    public final static int MEMBER_HOME_DATA = 77;
    public final static int MEMBER_DATA = 771;
    public final static int MEMBER_IMAGE = 772;
    public final static int MEMBER_IMAGE_SUCCESS = 7721;

    public final static int MEMBER_MODIFY_DATA = 7711;
    public final static int MEMBER_MODIFY_DATA_FAIL = 7712;

    public final static int MEMBER_CHANGE_PASSWORD_FAIL = 7731;
    public final static int MEMBER_CHANGE_PASSWORD_SUCCESS = 773;

    public final static int MEMBER_MODIFY_DECORATION_OPTIONS = 774;
    public final static int MEMBER_MODIFY_DECORATION_DATA = 7741;
    public final static int MEMBER_MODIFY_DECORATION = 7742;
    public final static int MEMBER_MODIFY_DECORATION_FAIL = 77421;

    public final static int MEMBER_LOGOUT = 78;

    //忘記密碼
    public final static int MEMBER_FORGET_PASSWORD_SUCCESS = 79;
    public final static int MEMBER_FORGET_PASSWORD_FAIL = 791;


    public final static int REGISTER_TITLE = 88;


    public final static int RESEND_CERTIFICATION = 99;
    public final static int RESEND_CERTIFICATION_ERROR = 991;

    /**
     * Created eagerly during class initialization, so getInstance never returns null and needs no
     * locking of its own.
     */
    private static EventCenter ourInstance = new EventCenter();

    public static EventCenter getInstance() {
        return ourInstance;
    }

    /**
     * Private, so ourInstance is the only instance.
     */
    private EventCenter() {
    }

    /**
     * 発送EventBus(list)
     *
     * @param type Event type
     * @param data data
     */
    private void sendListEvent(int type, List<?> data) {
        // A new map is built on every call, so a subscriber that keeps one map is unaffected by
        // later sends; the list is stored by reference, so changes made to it after posting are
        // visible to subscribers holding it.
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("data", data);

        // Subscribers declared with the default POSTING mode are called on the caller's thread
        // while post runs.
        EventBus.getDefault().post(event);
    }

    /**
     * 發送EventBus (Object)
     *
     * @param type Event type
     * @param data data
     */
    private void sendObjectEvent(int type, Object data) {
        // Same map shape as sendListEvent; primitive arguments are autoboxed, so the success
        // signals below carry Boolean.TRUE as data and readers must cast or unbox it.
        Map<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("data", data);

        EventBus.getDefault().post(event);
    }

    /**
     * 判斷是否有取得Token
     *
     * @param data data
     */
    public void sendIsGetToken(boolean data) {
        // Example: sendIsGetToken(false) posts {type=11, data=false}, and the type is 11 either
        // way, so a subscriber must read data to learn the outcome.
        sendObjectEvent(TOKEN, data);
    }

    public void sendVersionName(String data) {
        sendObjectEvent(VERSION, data);
    }


    /**
     * 傳送搜尋零件選項資料(到搜尋頁面)
     *
     * @param data Options
     */
    public void sendSearchOption(Options data) {
        sendObjectEvent(SEARCH_OPTIONS, data);
    }

    /**
     * 傳送設計師資料(到搜尋頁面)
     *
     * @param data DesignerHome
     */
    public void sendDesignerHome(DesignerHome data) {
        sendObjectEvent(SEARCH_DESIGNER_HOME, data);
    }

    /**
     * 傳送設計師作品(到搜尋頁面)
     *
     * @param data DesignerWork
     */
    public void sendDesignerWork(List<DesignerWork> data) {
        // A null or empty list is posted unchanged, with no check here.
        sendListEvent(SEARCH_DESIGNER_WORK, data);
    }

    public void sendDesignerArticle(List<DesignerArticle> data) {
        sendListEvent(SEARCH_DESIGNER_ARTICLE, data);
    }

    public void sendDesignerVideo(List<DesignerVideo> data) {
        sendListEvent(SEARCH_DESIGNER_VIDEO, data);
    }

    public void sendDesignerLogin() {
        // Sticky and without a "data" key, so get("data") returns null for it; the bus keeps it
        // after delivery for sticky subscribers that register later.
        Map<String, Object> event = new HashMap<>();
        event.put("type", SEARCH_DESIGNER_LOGIN);
        EventBus.getDefault().postSticky(event);
    }

    public void sendPhotoDetail(PhotoDetail data) {
        sendObjectEvent(SEARCH_PHOTO_DETAIL, data);
    }

    public void sendGamePhotos(GamePhotos data) {
        sendObjectEvent(GAME_PHOTO, data);
    }

    public void sendGameAnalysis(GameAnalysis data) {
        sendObjectEvent(GAME_ANALYSIS, data);
    }

    public void sendLoginData(Login data) {
        sendObjectEvent(LOGIN_DATA, data);
    }

    public void sendADVideoData(ADVideos data) {
        sendObjectEvent(AD_VIDEOS, data);
    }

    public void sendADFocusCaseData(ADFocusCase data) {
        sendObjectEvent(AD_FOCUS_CASE, data);
    }

    public void sendADFocusDesignerData(ADFocusDesigner data) {
        sendObjectEvent(AD_FOCUS_DESIGNER, data);
    }

    public void sendADLibraryCurationData(ADLibraryCuration data) {
        sendObjectEvent(AD_LIBRARY_CURATION, data);
    }

    public void sendADPhotoData(ADPhoto data) {
        sendObjectEvent(AD_PHOTO, data);
    }

    public void sendCollectFolders(List<Folders.DataBean> data) {
        // The list is the payload; generics are erased at runtime, so subscribers cast data back
        // to List<Folders.DataBean> unchecked.
        sendListEvent(COLLECT_FOLDERS, data);
    }

    public void sendModifyFoldersData(int folder_id) {
        // The int is boxed to Integer, e.g. folder 7 arrives as {type=6601, data=7}.
        sendObjectEvent(COLLECT_FOLDERS_MODIFY_DATA, folder_id);
    }

    public void sendModifyFoldersDataError(String message) {
        sendObjectEvent(COLLECT_FOLDERS_MODIFY_DATA_ERROR, message);
    }


    public void sendCopyFoldersData() {
        sendObjectEvent(COLLECT_FOLDERS_COPY_DATA, true);
    }

    public void sendDeleteFoldersData() {
        sendObjectEvent(COLLECT_FOLDERS_DELETE_DATA, true);
    }

    public void sendFolderItemData(FolderItems data) {
        sendObjectEvent(COLLECT_FOLDER_ITEM, data);
    }

    public void sendFolderItemNote(String note) {
        sendObjectEvent(COLLECT_FOLDERS_ITEM_NOTE, note);
    }


    public void sendModifyFolderItemNote() {
        sendObjectEvent(COLLECT_FOLDERS_ITEM_MODIFY_NOTE, true);
    }

    public void sendDeleteFoldersItemData() {
        sendObjectEvent(COLLECT_FOLDERS_ITEM_DELETE_DATA, true);
    }

    public void sendCopyFoldersItemData() {
        sendObjectEvent(COLLECT_FOLDERS_ITEM_COPY_DATA, true);
    }

    public void sendMoveFoldersItemData() {
        sendObjectEvent(COLLECT_FOLDERS_ITEM_MOVE_DATA, true);
    }

    public void sendModifyFoldersItemDataError(String message) {
        sendObjectEvent(COLLECT_FOLDERS_ITEM_MODIFY_DATA_ERROR, message);
    }

    public void sendAddCollectData() {
        sendObjectEvent(COLLECT_ADD_ITEM, true);
    }

    public void sendAddCollectErrorData(String message) {
        sendObjectEvent(COLLECT_ADD_ITEM_ERROR, message);
    }


    public void sendMemberHomeData(MemberHomeData data){
        sendObjectEvent(MEMBER_HOME_DATA,data);
    }

    public void sendMemberData(MemberData data){
        sendObjectEvent(MEMBER_DATA,data);
    }
    public void sendMemberPicture(String data){
        sendObjectEvent(MEMBER_IMAGE,data);
    }

    public void sendMemberPictureSuccess(String data){
        // The only sticky post that also carries data, so a subscriber that receives it on
        // registration can still read the string.
        Map<String, Object> event = new HashMap<>();
        event.put("type", MEMBER_IMAGE_SUCCESS);
        event.put("data", data);
        EventBus.getDefault().postSticky(event);
    }

    public void sendModifyMemberData(ModifyData data){
        sendObjectEvent(MEMBER_MODIFY_DATA,data);
    }

    public void sendModifyMemberDataFail(String data){
        // Failure events carry the message string as data rather than a Boolean, so subscribers
        // must choose the cast by the type code.
        sendObjectEvent(MEMBER_MODIFY_DATA_FAIL,data);
    }

    public void sendMemberChangePasswordFail(String data){
        sendObjectEvent(MEMBER_CHANGE_PASSWORD_FAIL,data);
    }

    public void sendMemberChangePasswordSuccess(){
        Map<String, Object> event = new HashMap<>();
        event.put("type", MEMBER_CHANGE_PASSWORD_SUCCESS);
        // Sticky with no data. The bus stores one sticky event per class, and every event here is
        // a HashMap, so this replaces an earlier sticky logout or picture event, and is in turn
        // replaced by them.
        EventBus.getDefault().postSticky(event);
    }

    public void sendMemberForgetPasswordSuccess(){
        sendObjectEvent(MEMBER_FORGET_PASSWORD_SUCCESS,true);
    }

    public void sendMemberForgetPasswordFail(String data){
        sendObjectEvent(MEMBER_FORGET_PASSWORD_FAIL,data);
    }

    public void sendDecoResumeOptions(HashMap<String, DecoResumeOptions> data){
        // The map is posted as is, not copied, so later changes to it by the caller are visible to
        // whoever keeps the event.
        sendObjectEvent(MEMBER_MODIFY_DECORATION_OPTIONS,data);
    }

    /**
     * Subscribers must cast data back to SparseArray<List<DecoResume>> unchecked.
     */
    public void sendMemberDecoResume(SparseArray<List<DecoResume>> data){
        sendObjectEvent(MEMBER_MODIFY_DECORATION_DATA,data);
    }

    public void sendModifyMemberDecoResume(){
        sendObjectEvent(MEMBER_MODIFY_DECORATION,true);
    }

    public void sendModifyMemberDecoResumeFail(String data){
        sendObjectEvent(MEMBER_MODIFY_DECORATION_FAIL,data);
    }

    public void sendLogoutToIndex() {
        // Sticky and without data, so a sticky subscriber registering after the logout still
        // receives it until another sticky post replaces it or it is removed from the bus.
        Map<String, Object> event = new HashMap<>();
        event.put("type", MEMBER_LOGOUT);
        EventBus.getDefault().postSticky(event);
    }

    public void sendRegisterTitle(String data) {
        sendObjectEvent(REGISTER_TITLE, data);
    }

    public void sendResendCertificationSuccess() {
        // Success is sent as true under RESEND_CERTIFICATION, while the error variant below
        // carries the message string under its own code.
        sendObjectEvent(RESEND_CERTIFICATION, true);
    }

    public void sendResendCertificationError(String data) {
        sendObjectEvent(RESEND_CERTIFICATION_ERROR, data);
    }



}
