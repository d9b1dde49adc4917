/*
 * Fetches the selection screen's data sets from the API and hands each result to subscribers
 * through EventCenter instead of returning it. Every public method has the same shape. It runs
 * only when networkChecker reports a connection, shows the shared loading dialog, enqueues an
 * asynchronous Retrofit call and dismisses the dialog in both callbacks. A successful body is sent
 * as it is; a 500 status shows a server-error toast and sends no event; any other status or a
 * transport failure sends null. The state used here (apiService, loadingDialogManager,
 * networkChecker, context) comes from BaseConnect.
 */
package net.fensatro.designer.config.selection;

import android.content.Context;
import android.widget.Toast;

import net.fensatro.designer.R;
import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.selection.ADLibraryCuration;
import net.fensatro.designer.model.selection.ADPhoto;
import net.fensatro.designer.model.selection.ADVideos;
import net.fensatro.designer.model.selection.focus.ADFocusCase;
import net.fensatro.designer.model.selection.focus.ADFocusDesigner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectionConnect extends BaseConnect {

    public SelectionConnect(Context context) {
        super(context);
    }

    /**
     * Requests the video list. With no network the method returns at once, showing no dialog and
     * sending no event, so callers must not wait on sendADVideoData in that case.
     */
    public void getADVideoData() {
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            apiService.getADVideosData().enqueue(new Callback<ADVideos>() {
                @Override
                public void onResponse(Call<ADVideos> call, Response<ADVideos> response) {
                    // The dialog is dismissed before branching so it closes on every HTTP status,
                    // including the 500 branch that sends nothing.
                    loadingDialogManager.dismiss();

                    if (response.isSuccessful()) {
                        EventCenter.getInstance().sendADVideoData(response.body());
                    } else if (response.code() == 500) {
                        Toast.makeText(context, context.getString(R.string.server_error),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // Every other non-2xx status, for example 404, becomes null, so
                        // subscribers treat it like a failed request.
                        EventCenter.getInstance().sendADVideoData(null);
                    }
                }

                @Override
                public void onFailure(Call<ADVideos> call, Throwable t) {
                    // Network-level errors such as a timeout reach this method instead of
                    // onResponse and are reported the same way as a non-500 error status: null.
                    EventCenter.getInstance().sendADVideoData(null);
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Same flow as getADVideoData for the focused cases; results arrive through
     * sendADFocusCaseData.
     */
    public void getADFocusCaseData() {
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            apiService.getADFocusCaseData().enqueue(new Callback<ADFocusCase>() {
                @Override
                public void onResponse(Call<ADFocusCase> call, Response<ADFocusCase> response) {
                    loadingDialogManager.dismiss();

                    if (response.isSuccessful()) {
                        EventCenter.getInstance().sendADFocusCaseData(response.body());
                    } else if (response.code() == 500) {
                        Toast.makeText(context, context.getString(R.string.server_error),
                                Toast.LENGTH_LONG).show();
                    } else {
                        EventCenter.getInstance().sendADFocusCaseData(null);
                    }
                }

                @Override
                public void onFailure(Call<ADFocusCase> call, Throwable t) {
                    EventCenter.getInstance().sendADFocusCaseData(null);
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Same flow for the focused designers; results arrive through sendADFocusDesignerData.
     */
    public void getADFocusDesignerData() {
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            apiService.getADFocusDesignerData().enqueue(new Callback<ADFocusDesigner>() {
                @Override
                public void onResponse(Call<ADFocusDesigner> call, Response<ADFocusDesigner> response) {
                    loadingDialogManager.dismiss();

                    if (response.isSuccessful()) {
                        EventCenter.getInstance().sendADFocusDesignerData(response.body());
                    } else if (response.code() == 500) {
                        Toast.makeText(context, context.getString(R.string.server_error),
                                Toast.LENGTH_LONG).show();
                    } else {
                        EventCenter.getInstance().sendADFocusDesignerData(null);
                    }
                }

                @Override
                public void onFailure(Call<ADFocusDesigner> call, Throwable t) {
                    EventCenter.getInstance().sendADFocusDesignerData(null);
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Same flow for the curated library list, published through sendADLibraryCurationData.
     */
    public void getADLibraryCurationData() {
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            apiService.getADLibraryCurationData().enqueue(new Callback<ADLibraryCuration>() {
                @Override
                public void onResponse(Call<ADLibraryCuration> call, Response<ADLibraryCuration> response) {
                    loadingDialogManager.dismiss();

                    if (response.isSuccessful()) {
                        ADLibraryCuration data = response.body();
                        EventCenter.getInstance().sendADLibraryCurationData(data);
                    } else if (response.code() == 500) {
                        Toast.makeText(context, context.getString(R.string.server_error),
                                Toast.LENGTH_LONG).show();
                    } else {
                        EventCenter.getInstance().sendADLibraryCurationData(null);
                    }
                }

                @Override
                public void onFailure(Call<ADLibraryCuration> call, Throwable t) {
                    EventCenter.getInstance().sendADLibraryCurationData(null);
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * Loads one photo's detail, identified by detail_id and photo_id. Both the success body and
     * null go through the single sendADPhotoData event.
     */
    public void getADPhotoDetailData(long detail_id, long photo_id) {
        if (networkChecker.isNetworkAvailable()) {

            loadingDialogManager.show();
            // Login.memberId is read when the call is built, so the request carries whichever
            // member is stored at that moment; IndexActivity treats 0 as logged out.
            apiService.getADPhotoDetailData(Login.memberId, detail_id, photo_id)
                    .enqueue(new Callback<ADPhoto>() {
                        @Override
                        public void onResponse(Call<ADPhoto> call, Response<ADPhoto> response) {
                            loadingDialogManager.dismiss();

                            if (response.isSuccessful()) {
                                EventCenter.getInstance().sendADPhotoData(response.body());
                            } else if (response.code() == 500) {
                                Toast.makeText(context, context.getString(R.string.server_error),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                EventCenter.getInstance().sendADPhotoData(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ADPhoto> call, Throwable t) {
                            EventCenter.getInstance().sendADPhotoData(null);
                            loadingDialogManager.dismiss();
                        }
                    });
        }
    }
}
