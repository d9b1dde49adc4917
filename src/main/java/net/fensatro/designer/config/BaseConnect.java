/*
 * Base for classes that talk to the server: the constructor builds all shared connection state
 * once, namely the device id, preferences, the Retrofit client with its ApiService, a loading
 * dialog and a network checker. The OkHttp client depends on the device id and the stored token,
 * so those must exist before it is built.
 */
package net.fensatro.designer.config;

import android.content.Context;
import android.os.Build;

import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;
import com.sylezo.complextoolkit.util.net.NetworkChecker;
import com.sylezo.complextoolkit.uuid.DeviceUuidFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.fensatro.designer.config.interceptor.LogInterceptor;
import net.fensatro.designer.config.interceptor.ReplaceRequestInterceptor;
import net.fensatro.designer.util.SharedPreferenceUtil;
import net.fensatro.designer.util.retrofit.MixConverterFactory;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit2.Retrofit;

public abstract class BaseConnect {
    /**
     * Milliseconds, so 50 seconds for both the connect and the read timeout.
     */
    private final int _TIME_OUT = 50000;

    protected Context context;
    protected Retrofit retrofit;
    protected ApiService apiService;
    protected SharedPreferenceUtil sp;
    protected LoadingDialogManager loadingDialogManager;
    protected String deviceId;
    public NetworkChecker networkChecker;

    /**
     * Order matters: deviceId and sp are used inside getOkHttpClient, so they must be set before
     * the Retrofit builder runs.
     */
    public BaseConnect(Context context) {
        this.context = context;
        deviceId = new DeviceUuidFactory(context).getUuid().toString();
        sp = new SharedPreferenceUtil(context);
        retrofit = new Retrofit.Builder()
                .baseUrl(ConnectInfo.getWeb())
                .addConverterFactory(MixConverterFactory.create())
                .client(getOkHttpClient())
                .build();
        apiService = retrofit.create(ApiService.class);
        loadingDialogManager = new LoadingDialogManager(context);
        networkChecker = NetworkChecker.getInstance(context);
    }

    private OkHttpClient getOkHttpClient() {
        // TLS 1.1 is allowed as well up to Android 10, only TLS 1.2 above
        final ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
        // Same modern cipher suites as cs, but limited to TLS 1.1.
        final ConnectionSpec cs11 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_1).build();
        List<ConnectionSpec> specs;
        // Q is API 29, so Android 10 and below get both specs, with TLS 1.1 listed first.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            specs = Arrays.asList(cs11, cs);
        } else {
            specs = Collections.singletonList(cs);
        }

        // The token is read once, when the client is built, and the interceptors run in the order
        // added, so LogInterceptor sees the request after ReplaceRequestInterceptor has changed
        // it.
        return new OkHttpClient.Builder()
                .readTimeout(_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectionSpecs(specs)
                .addInterceptor(new ReplaceRequestInterceptor(deviceId, sp.getToken()))
                .addInterceptor(new LogInterceptor())
                .build();
    }
}
