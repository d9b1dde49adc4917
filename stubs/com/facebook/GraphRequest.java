// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): the "me" request answers
// the fields asked for of the signed-in profile (see login.LoginManager), or null when the token
// is not that profile's.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Unlike the SDK, which sends the request over the network and returns a
     * GraphRequestAsyncTask, this stub returns nothing and answers on the main thread from system
     * properties.
     */
    public void executeAsync() {
        JSONObject me = null;
        String id = LoginManager.profileField("id");
        if (token != null && id != null && id.equals(token.getUserId())) {
            me = new JSONObject();
            try {
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    String value = LoginManager.profileField(field.trim());
                    if (value != null) {
                        me.put(field.trim(), value);
                    }
                }
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        final JSONObject answer = me;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(answer, new GraphResponse(answer));
            }
        });
    }
}
