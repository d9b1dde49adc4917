/*
 * Lets ArticlesDetailActivity.callPhone run only once the CALL_PHONE permission is held.
 * callPhoneWithPermissionCheck calls it at once if the permission is granted. Otherwise it either
 * hands the activity's rationale handler a PermissionRequest or asks the system directly. The
 * system's answer comes back through the activity's onRequestPermissionsResult, which forwards it
 * here and is matched by REQUEST_CALLPHONE.
 */
package net.fensatro.designer.controller.search.detail.articles;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ConstantConditions")
final class ArticlesDetailActivityPermissionsDispatcher {
  private static final int REQUEST_CALLPHONE = 0;

  private static final String[] PERMISSION_CALLPHONE = new String[] {"android.permission.CALL_PHONE"};

  private ArticlesDetailActivityPermissionsDispatcher() {
  }

  static void callPhoneWithPermissionCheck(ArticlesDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
      target.callPhone();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
        target.showRationaleForCallPhonePermission(new ArticlesDetailActivityCallPhonePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
      }
    }
  }

  static void onRequestPermissionsResult(ArticlesDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CALLPHONE:
      // When verifyPermissions rejects the grant results, the denial handler shows a toast instead
      // of calling.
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
   * Holds the activity weakly so that a pending request does not keep a destroyed activity alive.
   * proceed and cancel do nothing once it has been collected.
   */
  private static final class ArticlesDetailActivityCallPhonePermissionRequest implements PermissionRequest {
    private final WeakReference<ArticlesDetailActivity> weakTarget;

    private ArticlesDetailActivityCallPhonePermissionRequest(ArticlesDetailActivity target) {
      this.weakTarget = new WeakReference<ArticlesDetailActivity>(target);
    }

    @Override
    public void proceed() {
      ArticlesDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
    }

    @Override
    public void cancel() {
      ArticlesDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCallPhonePermission();
    }
  }
}
