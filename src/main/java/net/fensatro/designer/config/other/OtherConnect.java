/*
 * Sends a designer-click report for a designer ID through the shared API service while a loading
 * dialog is shown, then reports the outcome to the caller's listener. An HTTP error or a transport
 * failure ends in OnFail, a 2xx response passes its body to OnSuccess, and without a network
 * connection the call returns at once without calling the listener at all.
 */
package net.fensatro.designer.config.other;

import android.content.Context;

import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.OnResponseListener;
import net.fensatro.designer.model.CommonData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits networkChecker, loadingDialogManager and apiService from BaseConnect, so the context
 * given here is what those helpers are built from.
 */
public class OtherConnect extends BaseConnect {
    public OtherConnect(Context context) {
        super(context);
    }

    public void sendDesignerClick(int ID ,OnResponseListener<CommonData> onResponseListener){
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        loadingDialogManager.show();

        apiService.sendDesignerClick(ID).enqueue(new Callback<CommonData>() {
            @Override
            public void onResponse(Call<CommonData> call, Response<CommonData> response) {
                loadingDialogManager.dismiss();
                if (response.isSuccessful()) {
                    onResponseListener.OnSuccess(response.body());
                }else{
                    onResponseListener.OnFail();
                }
            }

            @Override
            public void onFailure(Call<CommonData> call, Throwable t) {
                onResponseListener.OnFail();
                loadingDialogManager.dismiss();
            }
        });
    }
}
