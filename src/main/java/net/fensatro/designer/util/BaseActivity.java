/*
 * Base for the app's activities, giving them one start-up order and shared helpers. onCreate calls
 * the subclass's init after the platform setup, then fetches a FirebaseAnalytics instance. The
 * helpers replace a fragment in a container and start an activity by class, with or without a
 * request code. They also open a URL in WebViewDialogActivity, show a blocking no-network dialog
 * and open a URI with ACTION_VIEW.
 */
package net.fensatro.designer.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.fensatro.designer.R;
import net.fensatro.designer.controller.WebViewDialogActivity;

public abstract class BaseActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs before the analytics field is assigned, so code in init cannot use it yet.
        init();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public void goToFragment(@IdRes int resId, Fragment fragment) {
        goFragment(resId, fragment, null);
    }

    public void goToFragment(@IdRes int resId, Fragment fragment, Bundle bundle) {
        goFragment(resId, fragment, bundle);
    }

    /**
     * Replaces whatever fragment is in resId without adding to the back stack, so Back does not
     * return to the previous fragment. A null bundle leaves the fragment's existing arguments
     * untouched.
     */
    private void goFragment(@IdRes int resId, Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (bundle!=null)
            fragment.setArguments(bundle);

        transaction.replace(resId, fragment);
        // commit only schedules the change; the new fragment is attached when the fragment manager
        // runs its pending transactions.
        transaction.commit();
    }

    public abstract void init();

    protected void showDialogWebActivity(String url) {
        Intent intent = new Intent();
        // The URL travels under the extra key website.
        intent.putExtra("website", url);
        // The action and category set here stay on the intent. goToActivity then names the class,
        // so the intent goes explicitly to WebViewDialogActivity.
        setIntentActionPermission(intent);
        goToActivity(intent, WebViewDialogActivity.class);
    }

    /**
     * The result comes back to this activity's onActivityResult tagged with requestCode.
     */
    protected void goToActivity(int requestCode, Class<?> clss) {
        Intent intent = new Intent();
        intent.setClass(this, clss);

        startActivityForResult(intent, requestCode);
    }

    /**
     * Keeps any extras already on the intent and only sets the target class.
     */
    protected void goToActivity(Intent intent, int requestCode, Class<?> clss) {
        intent.setClass(this, clss);

        startActivityForResult(intent, requestCode);
    }

    protected void goToActivity(Class<?> clss) {
        Intent intent = new Intent();
        intent.setClass(this, clss);

        startActivity(intent);
    }

    protected void goToActivity(Intent intent, Class<?> clss) {
        intent.setClass(this, clss);

        startActivity(intent);
    }

    protected void showNotNetWorkDialog(DialogInterface.OnClickListener onClickListener) {
        // Not cancelable, so Back and outside taps are ignored. The dialog closes only through the
        // confirm button, which runs onClickListener.
        new AlertDialog.Builder(this)
                .setTitle(R.string.not_network_title)
                .setMessage(R.string.not_network_message)
                .setPositiveButton(R.string.confirm, onClickListener)
                .setCancelable(false)
                .show();
    }

    /**
     * Intent Filter Permission
     */
    protected void setIntentActionPermission(Intent intent) {
        // Adds the default category and the app's custom action to the given intent; the caller
        // still sets the target class and extras.
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setAction("net.fensatro.designer.TransferAction");
    }

    protected void sendLine(String phone) {
        // The string must be a full URI with a scheme. The system picks the app that handles it,
        // and startActivity throws ActivityNotFoundException when none does.
        Uri uri = Uri.parse(phone);

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
