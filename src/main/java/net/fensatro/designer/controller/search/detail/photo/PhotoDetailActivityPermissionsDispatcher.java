/*
 * Puts the photo detail screen's phone call behind the CALL_PHONE runtime permission.
 * callPhoneWithPermissionCheck does one of three things: it runs the activity's callPhone at once,
 * hands the activity a request object so it can show a rationale, or asks the system. The system's
 * answer only reaches onRequestPermissionsResult if the activity forwards it. That answer then
 * ends in either callPhone or showDeniedForCallPhonePermission.
 */
package net.fensatro.designer.controller.search.detail.photo;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoDetailActivityPermissionsDispatcher {

    /**
     * Request code 4 tags this permission request, so onRequestPermissionsResult can tell its
     * reply apart; replies with any other code are ignored.
     */
    private static final int REQUEST_CALLPHONE = 4;

    private static final String[] PERMISSION_CALLPHONE = {"android.permission.CALL_PHONE"};

    private PhotoDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(PhotoDetailActivity target) {
        // If the permission is already granted, the call runs with no prompt.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else {
            // Android reports true here after an earlier denial the user has not made permanent,
            // so the activity gets a chance to explain before the prompt.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                target.showRationaleForCallPhonePermission(new PhotoDetailActivityCallPhonePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    static void onRequestPermissionsResult(PhotoDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // callPhone runs only when the grant results count as granted; any other reply
                // goes to the denial handler.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    target.showDeniedForCallPhonePermission();
                }
                break;
            default:
                break;
        }
    }

    private static final class PhotoDetailActivityCallPhonePermissionRequest implements PermissionRequest {

        /**
         * A weak reference means a pending rationale does not keep a finished activity alive;
         * proceed and cancel become no-ops once get() returns null.
         */
        private final WeakReference<PhotoDetailActivity> weakTarget;

        private PhotoDetailActivityCallPhonePermissionRequest(PhotoDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PhotoDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            PhotoDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCallPhonePermission();
        }
    }
}
