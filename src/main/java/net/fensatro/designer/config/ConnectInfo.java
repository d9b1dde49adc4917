/*
 * Builds every server and web page address from one base URL, which the system property
 * designer.web can replace at run time.
 */
package net.fensatro.designer.config;

public class ConnectInfo {

    private static final String WEB_DEV = "https://staging.example/";
    private static final String WEB = "https://www.portal.example/";
    /**
     * The static fields call getWeb() once, when the class loads; if designer.web is set later,
     * getWeb() returns the new base but these fields keep the old one.
     */
    public static final String WEB_RULE = getWeb() + "webview/member_rule.aspx";
    public static final String QUESTION_MESSAGE = getWeb() + "webview/reaction.aspx?type=11";
    // The settings designer.web and designer.store point the app at another server and store page.
    public static final String GOOGLE_PLAY_STORE = System.getProperty("designer.store", "https://play.google.com/store/apps/details?id=") + "net.fensatro.designer";

    /**
     * The %d placeholders take the item id through String.format; for example, an id of 42 gives a
     * base URL followed by "video.aspx?id=42".
     */
    public static final String WEB_VIDEO_SHARE = getWeb() + "video.aspx?id=%d";
    public static final String WEB_ARTICLE_SHARE = getWeb() + "article.aspx?id=%d";
    public static final String WEB_PHOTO_SHARE = getWeb() + "photo.aspx?id=%d";
    public static final String WEB_DESIGNER_SHARE = getWeb() + "designerintro.aspx?id=%d";

    public static final String WEB_VIDEO = getWeb() + "webview/video.aspx?id=%d";
    public static final String WEB_ARTICLE = getWeb() + "webview/article.aspx?id=%d";
    public static final String WEB_CALL_PHONE = getWeb() + "webview/lightbox_designerphone.aspx?id=%d";
    /**
     * Takes two values: %d for the designer id and %s for a URL.
     */
    public static final String WEB_SEND_MESSAGE = getWeb() + "webview/lightbox_designermsg.aspx?id=%d&url=%s";

    /**
     * Falls back to WEB when designer.web is not set.
     */
    public static String getWeb() {
        return System.getProperty("designer.web", WEB);
    }
}
