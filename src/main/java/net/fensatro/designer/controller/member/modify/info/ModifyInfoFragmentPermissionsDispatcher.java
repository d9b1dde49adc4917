/*
 * Puts ModifyInfoFragment's photo actions behind runtime permissions. The gallery needs write
 * storage, and the camera needs camera plus write storage. Each check runs the fragment's action
 * at once when the permissions are held, and otherwise requests them from the fragment. The
 * fragment forwards onRequestPermissionsResult here, which matches the request code and calls
 * either the action or the denied toast.
 */
package net.fensatro.designer.controller.member.modify.info;

import permissions.dispatcher.PermissionUtils;

final class ModifyInfoFragmentPermissionsDispatcher {
    /**
     * The two request codes must differ so that onRequestPermissionsResult can tell which action
     * asked.
     */
    private static final int REQUEST_CALLCHOOSEPICTURE = 2;

    private static final String[] PERMISSION_CALLCHOOSEPICTURE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Opens the gallery if the permissions are granted, otherwise requests them.
     */
    static void callChoosePictureWithPermissionCheck(ModifyInfoFragment target) {

        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLCHOOSEPICTURE)) {
            target.callChoosePicture();
        } else {

            target.requestPermissions(PERMISSION_CALLCHOOSEPICTURE, REQUEST_CALLCHOOSEPICTURE);

        }
    }

    private static final int REQUEST_CALLTAKEPICTURE = 3;

    private static final String[] PERMISSION_CALLTAKEPICTURE = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Opens the camera if the permissions are granted, otherwise requests them.
     */
    static void callTakePictureWithPermissionCheck(ModifyInfoFragment target) {

        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLTAKEPICTURE)) {
            target.callTakePicture();
        } else {

            target.requestPermissions(PERMISSION_CALLTAKEPICTURE, REQUEST_CALLTAKEPICTURE);

        }
    }


    /**
     * Calls the requested method if the permissions have been granted, otherwise the matching denied method.
     */
    static void onRequestPermissionsResult(ModifyInfoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLCHOOSEPICTURE:
                // The action runs only when the grant results verify as granted; otherwise the
                // denied message is shown.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callChoosePicture();
                } else {

                    target.showDeniedForCallChoosePicturePermission();

                }
                break;
            case REQUEST_CALLTAKEPICTURE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callTakePicture();
                } else {

                    target.showDeniedForCallTakePicturePermission();
                }
                break;
            // Request codes not raised by this class are ignored.
            default:
                break;
        }
    }

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ModifyInfoFragmentPermissionsDispatcher() {
    }
}
