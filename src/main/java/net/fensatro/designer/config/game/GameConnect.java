/*
 * Fetches game data for a product from the server and publishes it through the EventCenter
 * singleton instead of returning it. Each of the two methods checks the network, shows the shared
 * loading dialog, enqueues an asynchronous Retrofit call and dismisses the dialog when the
 * callback runs. A 401 asks TokenConnect for a new token and publishes nothing, and a 500 shows a
 * server-error toast. Any other error status or a transport failure publishes null, so listeners
 * still learn that the request ended.
 */
package net.fensatro.designer.config.game;

import android.content.Context;
import android.widget.Toast;

import net.fensatro.designer.R;
import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.token.TokenConnect;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.game.GameAnalysis;
import net.fensatro.designer.model.game.GamePhotos;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameConnect extends BaseConnect {

    /**
     * Created per instance and used only to request a new token when the server answers 401.
     */
    private TokenConnect tokenConnect;

    public GameConnect(Context context) {
        super(context);
        tokenConnect = new TokenConnect(context);
    }

    /**
     * 取得照片狩獵相關資料
     *
     * @param productName 產品編號
     */
    public void getGamePhotos(String productName) {
        // Without a network the method returns at once: no dialog is shown and no event is
        // published, so listeners receive nothing for this request.
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<GamePhotos> call = apiService.getGamePhotos(productName);
            call.enqueue(new Callback<GamePhotos>() {
                @Override
                public void onResponse(Call<GamePhotos> call, Response<GamePhotos> response) {
                    // Dismissing before the branches closes the dialog on every status path,
                    // including the 401 and 500 paths that publish nothing.
                    loadingDialogManager.dismiss();
                    if (response.isSuccessful()) {
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendGamePhotos(response.body());
                    } else if (response.code() == 401) {
                        // The call is not enqueued again here, so the photos are fetched only if
                        // getGamePhotos is called again after the token arrives.
                        tokenConnect.getToken();
                    } else if (response.code() == 500) {
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    } else {
                        EventCenter eventCenter = EventCenter.getInstance();
                        // Null stands for any other error status, such as 404, so listeners must
                        // handle a null GamePhotos.
                        eventCenter.sendGamePhotos(null);
                    }
                }

                @Override
                public void onFailure(Call<GamePhotos> call, Throwable t) {
                    // A transport failure, such as a timeout, also publishes null, the same as the
                    // error-status path.
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendGamePhotos(null);
                    loadingDialogManager.dismiss();
                }
            });
        }
    }

    /**
     * 取得公仔評鑑
     *
     * @param productName 產品編號
     */
    public void getGameAnalysis(String productName) {
        if (networkChecker.isNetworkAvailable()) {
            loadingDialogManager.show();
            Call<GameAnalysis> call = apiService.getGameAnalysis(productName);
            call.enqueue(new Callback<GameAnalysis>() {
                @Override
                public void onResponse(Call<GameAnalysis> call, Response<GameAnalysis> response) {
                    // Status handling mirrors getGamePhotos: success publishes the body, 401
                    // refreshes the token, 500 shows a toast, and other codes publish null.
                    loadingDialogManager.dismiss();

                    if (response.isSuccessful()) {
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendGameAnalysis(response.body());
                    } else if (response.code() == 401) {
                        tokenConnect.getToken();
                    } else if (response.code() == 500) {
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    } else {
                        EventCenter eventCenter = EventCenter.getInstance();
                        eventCenter.sendGameAnalysis(null);
                    }
                }

                @Override
                public void onFailure(Call<GameAnalysis> call, Throwable t) {
                    EventCenter eventCenter = EventCenter.getInstance();
                    eventCenter.sendGameAnalysis(null);
                    loadingDialogManager.dismiss();
                }
            });
        }
    }
}
