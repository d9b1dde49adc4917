/*
 * OkHttp interceptor that logs each request's content type, size, URL, connection and headers,
 * then the response's URL, elapsed time and size, and finally the full response body text. Reading
 * the body consumes it, so the text is wrapped in a new ResponseBody and the caller can still read
 * it. If an exception occurs after a response exists, that response is closed and the exception is
 * rethrown. If it occurs before any response exists, it is logged and the request is sent down the
 * chain again.
 */
package net.fensatro.designer.config.interceptor;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Locale;

import net.fensatro.designer.util.LogUtil;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LogInterceptor implements okhttp3.Interceptor {
    /**
     * This pattern keeps at most one decimal and groups thousands, so 1.5 prints as "1.5", 2.0 as
     * "2" and 1234.0 as "1,234".
     */
    private DecimalFormat mDf = new DecimalFormat("#,##0.#");
    private static final String[] Units = new String[]{"B", "KB", "MB", "GB", "TB"};

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text; a null body and an
     * IOException while writing both yield an empty string.
     */
    public static String bodyToString(final RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        try {
            Request request = chain.request();

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                LogUtil.log(String.format("[API LOG][Request]: \n%s (%s bytes)",
                        requestBody.contentType(), requestBody.contentLength()));
            } else {
                LogUtil.log("[API LOG][Request]: \n");
            }

            // The timestamps around proceed cover the network round trip and any later
            // interceptors; the difference is printed in milliseconds via (t2 - t1) / 1e6.
            long t1 = System.nanoTime();

            LogUtil.logI(String.format("[API LOG][Request connect]: \n%s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            response = chain.proceed(request);

            long t2 = System.nanoTime();

            // Stays -1 when there is no body; contentLength also returns -1 when the size is
            // unknown.
            long length = -1L;

            if (response.body() != null) {
                length = response.body().contentLength();
            }

            // Gives the unit index as the floor of log base 1024. For 1536 bytes,
            // log10(1536)/log10(1024) ≈ 1.06, so the index is 1 and the size prints as "1.5 KB".
            // For -1 the log is NaN, which casts to 0, so it prints "-1 B".
            int digitGroups = (int) (Math.log10(length) / Math.log10(1024));
            // keep the unit index inside Units (empty or very large bodies)
            digitGroups = Math.max(0, Math.min(digitGroups, Units.length - 1));

            // Calls run on several dispatcher threads and DecimalFormat is not thread-safe, so each
            // call formats with its own copy; the shared one is only read.
            LogUtil.logI(String.format(Locale.TAIWAN, "[API LOG][%s][Response connect]: \n%s in %.1fms (%s)",
                    length, response.request().url(), (t2 - t1) / 1e6d, ((DecimalFormat) mDf.clone()).format(length / Math.pow(1024, digitGroups)) + " " + Units[digitGroups]));

            // string() reads and closes the original body, so the returned response gets a new
            // body built from the same text.
            String jsonData = response.body().string();

            LogUtil.log(String.format("[API LOG][Response]: \n%s", jsonData));

            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), jsonData)).build();
        } catch (Exception e) {
            LogUtil.logException(e);
            // Once the server has answered, the request is not sent again: the answer is closed
            // and the failure goes to the caller.
            if (response != null) {
                response.close();
                throw e;
            }
        }
        // Reached only when an exception came before proceed returned; the same request then goes
        // down the chain a second time.
        return chain.proceed(chain.request());
    }
}
