/*
 * Shared constant keys and names used across the app, such as the log tag, the intent action and
 * category, and extra keys.
 */
package net.fensatro.designer.config;

public class CommonInfo {
    public static final String LOG_TAG = "FENSATRO_DESIGNER";
    public static final String TRANSFER_ACTION = "net.fensatro.designer.TransferAction";
    /**
     * Same string as Android's Intent.CATEGORY_DEFAULT.
     */
    public static final String TRANSFER_CATEGORY = "android.intent.category.DEFAULT";
    public static final String MODIFY_IMAGES_FOLDER = "SearchHome";
    public static final String SEND_MAIL = "send_mail";
    public static final String SEND_MAIL_DEBUG = "send_mail_debug";
    public static final String CALL_PHONE = "call_phone";
    public static final String CALL_PHONE_DEBUG = "call_phone_debug";
    public static final String DESIGNER_ID = "designerId";
}
