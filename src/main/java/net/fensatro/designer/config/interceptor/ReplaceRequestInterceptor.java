package net.fensatro.designer.config.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the device id and the token that BaseConnect hands in on each request, as the headers
 * DeviceId and Token. A null token (none fetched yet) is left out.
 */
public class ReplaceRequestInterceptor implements Interceptor {
    private final String deviceId;
    private final String token;

    public ReplaceRequestInterceptor(String deviceId, String token) {
        this.deviceId = deviceId;
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("DeviceId", deviceId);
        if (token != null) {
            builder.header("Token", token);
        }
        return chain.proceed(builder.build());
    }
}
