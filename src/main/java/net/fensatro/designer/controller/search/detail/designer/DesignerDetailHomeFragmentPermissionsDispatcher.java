/*
 * Gates the fragment's call action behind the CALL_PHONE runtime permission. A held permission
 * calls straight through; otherwise the fragment gets a rationale request object, or the system is
 * asked. The result comes back through onRequestPermissionsResult under the same request code.
 */
package net.fensatro.designer.controller.search.detail.designer;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class DesignerDetailHomeFragmentPermissionsDispatcher {
    /**
     * The same code is used by both request paths and matched on the way back; other codes fall to
     * the default case and are ignored.
     */
    private static final int REQUEST_CALLPHONE = 1;

    private static final String[] PERMISSION_CALLPHONE = new String[]{Manifest.permission.CALL_PHONE};

    private DesignerDetailHomeFragmentPermissionsDispatcher() {
    }

    static void callPhoneWithPermissionCheck(DesignerDetailHomeFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
            target.showRationaleForCallPhonePermission(new DesignerDetailHomeFragmentCallPhonePermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }
    }

    static void onRequestPermissionsResult(DesignerDetailHomeFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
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

    /**
     * Holds the fragment weakly so a pending rationale does not keep it alive; if it has been
     * collected, proceed and cancel do nothing.
     */
    private static final class DesignerDetailHomeFragmentCallPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<DesignerDetailHomeFragment> weakTarget;

        private DesignerDetailHomeFragmentCallPhonePermissionRequest(DesignerDetailHomeFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DesignerDetailHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            DesignerDetailHomeFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCallPhonePermission();
        }
    }
}
