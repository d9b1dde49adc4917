/*
 * Fetches a token from the API, stores the returned string through sp.setToken and announces the
 * outcome with sendIsGetToken(true) or sendIsGetToken(false).
 */
package net.fensatro.designer.config.token;

import android.content.Context;

import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.MyCallBack;
import net.fensatro.designer.event.EventCenter;

import retrofit2.Response;

public class TokenConnect extends BaseConnect {

    public TokenConnect(Context context) {
        super(context);
    }

    public void getToken() {
        // No network check comes before this, so the call is always enqueued. MyCallBack is given
        // the dialog manager along with the context.
        loadingDialogManager.show();
        apiService.getToken().enqueue(new MyCallBack<String>(context, loadingDialogManager) {
            @Override
            protected void onSuccess(Response<String> response) {
                sp.setToken(response.body());
                EventCenter.getInstance().sendIsGetToken(true);
            }

            @Override
            protected void onFailure(Throwable t) {
                EventCenter.getInstance().sendIsGetToken(false);
            }
        });
    }
}
