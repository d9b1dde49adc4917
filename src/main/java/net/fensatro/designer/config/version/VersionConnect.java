/*
 * Looks up the app's published version by fetching the page at ConnectInfo.GOOGLE_PLAY_STORE as
 * text and scraping a version string from it. The result is sent through sendVersionName, or an
 * empty string when the request fails, and the loading dialog is then dismissed.
 */
package net.fensatro.designer.config.version;

import android.content.Context;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.event.EventCenter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class VersionConnect extends BaseConnect {

    public VersionConnect(Context context) {
        super(context);
    }

    public void getVersionData() {
        loadingDialogManager.show();
        apiService.getVersionData(ConnectInfo.GOOGLE_PLAY_STORE)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An error status has no body: it is reported as a failure.
                        if (!response.isSuccessful()) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        String data = response.body();
                        // getVersionName also yields an empty string when the page holds no
                        // recognisable version, so subscribers cannot tell an unparsable page from
                        // a failed request.
                        String ver = getVersionName(data);
                        EventCenter.getInstance().sendVersionName(ver);
                        loadingDialogManager.dismiss();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        EventCenter.getInstance().sendVersionName("");
                        loadingDialogManager.dismiss();
                    }
                });
    }

    private String getVersionName(String data) {
        String ver = "";
        // For text like "softwareVersion": "2.3.1", the \W* part skips the colon, space and quote,
        // and group 1 captures 2.3.1.
        Matcher m = Pattern.compile("\"softwareVersion\"\\W*([\\d\\.]+)").matcher(data);
        if (m.find()) {
            Log.e("ids", "ver.: " + m.group(1));
            ver = m.group(1);
        } else {
            // Fallback when the pattern is absent: the code searches each div.hAyfc block whose
            // div.BgcNfc label reads exactly Current Version.
            Document doc = Jsoup.parse(data);
            Elements div_main = doc.select("div.hAyfc");
            for (int i = 0; i < div_main.size(); i++) {
                if (div_main.get(i).select("div.BgcNfc").html().equals("Current Version")) {
                    Document blockDoc = Jsoup.parse(div_main.get(i).html());
                    Elements div_content = blockDoc.select("span.htlgb");
                    // Takes the first span.htlgb whose inner HTML has no nested div. The break
                    // ends only this inner loop, so a later matching block would overwrite ver.
                    for (int j = 0; j < div_content.size(); j++) {
                        String html = div_content.get(j).html();
                        if (!html.contains("div")) {
                            Log.e("ids", "ver.: " + html);
                            ver = html.trim();
                            break;
                        }
                    }
                }
            }
        }
        return ver;
    }
}
