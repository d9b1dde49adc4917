// Stand-in for the Facebook SDK's LoginManager (a sign-in service, not rebuilt here). It signs in
// the profile that the system properties facebook.id, facebook.name, facebook.email,
// facebook.gender and facebook.birthday name, and cancels when facebook.id is not set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    /** A field of the profile that the settings name, or null. */
    public static String profileField(String field) {
        return System.getProperty("facebook." + field);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String id = profileField("id");
        final FacebookCallback<LoginResult> to = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (to == null) {
                    return;
                }
                if (id == null) {
                    to.onCancel();
                } else {
                    to.onSuccess(new LoginResult(new AccessToken(id)));
                }
            }
        });
    }

    public void logOut() {
    }
}
