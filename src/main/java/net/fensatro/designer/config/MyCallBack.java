/*
 * Adapts Retrofit's callback to two hooks, onSuccess and onFailure, handles 401 and 500 replies
 * itself, and closes the loading dialog after every outcome.
 */
package net.fensatro.designer.config;

import android.content.Context;
import android.widget.Toast;

import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;

import net.fensatro.designer.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class MyCallBack<T> implements Callback<T> {
    private Context context;
    private LoadingDialogManager loadingDialogManager;

    protected MyCallBack(Context context, LoadingDialogManager loadingDialogManager) {
        this.context = context;
        this.loadingDialogManager = loadingDialogManager;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful covers every status from 200 to 299.
        if (response.isSuccessful()) {
            onSuccess(response);
        } else {
            // Neither 401 nor 500 reaches onFailure: 401 goes to onFailureToken, which does
            // nothing unless overridden, and 500 only shows a toast.
            if (response.code() == 401) {
                onFailureToken();
            } else if (response.code() == 500) {
                Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
            } else {
                onFailure(new HttpException(response));
            }
        }
        // Runs after every branch, so the dialog closes even when the subclass hook does nothing.
        loadingDialogManager.dismiss();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Network or conversion errors arrive here, not in onResponse, and go to the same
        // onFailure as the non-2xx statuses.
        onFailure(t);
        loadingDialogManager.dismiss();
    }

    protected abstract void onSuccess(Response<T> response);

    protected abstract void onFailure(Throwable t);

    protected void onFailureToken() {

    }
}
