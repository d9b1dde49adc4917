/*
 * Puts the video detail screen's phone call behind the CALL_PHONE runtime permission. It works
 * like the photo screen's dispatcher but uses its own request code. A granted permission calls the
 * activity's callPhone directly. If a rationale applies, the activity gets a request object whose
 * proceed asks the system and whose cancel reports denial. Otherwise the system is asked at once.
 * The forwarded reply then picks callPhone or showDeniedForCallPhonePermission.
 */
package net.fensatro.designer.controller.search.detail.video;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class VideoDetailActivityPermissionsDispatcher {

    /**
     * Code 5 is the value VideoDetailActivity's onRequestPermissionsResult passes back here;
     * replies with any other code fall to the default case.
     */
    private static final int REQUEST_CALLPHONE = 5;

    private static final String[] PERMISSION_CALLPHONE = {"android.permission.CALL_PHONE"};

    private VideoDetailActivityPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(VideoDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else {
            // True when the user has denied the permission before but has not turned off further
            // prompts.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                target.showRationaleForCallPhonePermission(new VideoDetailActivityCallPhonePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    static void onRequestPermissionsResult(VideoDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // The call runs only when the grant results count as granted; anything else shows
                // the denial toast.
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

    private static final class VideoDetailActivityCallPhonePermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a rationale kept after the activity finishes cannot keep it alive; both
         * callbacks stop when the reference is cleared.
         */
        private final WeakReference<VideoDetailActivity> weakTarget;

        private VideoDetailActivityCallPhonePermissionRequest(VideoDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            VideoDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Sends the same code 5 as the direct path, so the reply is handled the same way.
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            VideoDetailActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForCallPhonePermission();
        }
    }
}
