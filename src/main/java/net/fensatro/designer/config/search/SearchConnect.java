/*
 * Runs the search-related requests (filter options, paged photo, video, article and designer
 * searches, designer detail tabs, designer info and photo detail) and routes each result either to
 * an EventCenter event or to a caller-supplied listener. Every request first checks the network
 * and returns silently when it is down, then shows the shared loading dialog and enqueues an
 * asynchronous Retrofit call whose callback dismisses it. A 401 on most endpoints triggers
 * tokenConnect.getToken() instead of a result. The paged searches fill one caller-owned Search
 * object across calls, so the same instance must be passed for every page of one query.
 */
package net.fensatro.designer.config.search;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylezo.complextoolkit.util.json.JSONParser;

import java.util.ArrayList;
import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.config.BaseConnect;
import net.fensatro.designer.config.OnResponseListener;
import net.fensatro.designer.config.token.TokenConnect;
import net.fensatro.designer.controller.search.SearchFragment;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailType;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.search.Options;
import net.fensatro.designer.model.search.Search;
import net.fensatro.designer.model.search.detail.designer.DesignerArticle;
import net.fensatro.designer.model.search.detail.designer.DesignerHome;
import net.fensatro.designer.model.search.detail.designer.DesignerInfo;
import net.fensatro.designer.model.search.detail.designer.DesignerVideo;
import net.fensatro.designer.model.search.detail.designer.DesignerWork;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchConnect extends BaseConnect {
    /**
     * Page size sent with every paged search request; the pageIndex chosen by the caller picks
     * which block of 20 comes back.
     */
    private final int PAGE_COUNT = 20;
    /**
     * Used only to request a fresh token when an endpoint answers 401.
     */
    private TokenConnect tokenConnect;
    /**
     * Shared parser that turns each JSON object string of the designer detail responses into a
     * model class.
     */
    private JSONParser jsonParser= new JSONParser();
    public SearchConnect(Context context) {
        super(context);
        tokenConnect = new TokenConnect(context);
    }
    /**
     * Publishes the search filter options through EventCenter rather than a listener, so results
     * reach whoever is subscribed to that event.
     */
    public void getOptionData() {
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        // The dialog is dismissed first in onResponse and last in onFailure, so it closes on every
        // completed call.
        loadingDialogManager.show();
        apiService.getOptions().enqueue(new Callback<Options>() {
            @Override
            public void onResponse(Call<Options> call, Response<Options> response) {
                loadingDialogManager.dismiss();
                if (response.isSuccessful()) {
                    EventCenter.getInstance().sendSearchOption(response.body());
                } else if (response.code() == 401) {
                    tokenConnect.getToken();
                } else if (response.code() == 500){
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                } else {
                    // Any other non-2xx code publishes null, so subscribers must treat null as
                    // failure.
                    EventCenter.getInstance().sendSearchOption(null);
                }
            }

            @Override
            public void onFailure(Call<Options> call, Throwable t) {
                // Transport failures also publish null.
                EventCenter.getInstance().sendSearchOption(null);
                loadingDialogManager.dismiss();
            }
        });
    }

    /**
     * Loads one page of photos into search. The first successful page becomes search's photo object
     * and sets type PHOTO. Later pages are appended to that same list. Whether a page counts as
     * first depends only on search.getPhoto() being null, not on pageIndex.
     */
    public void getSearchPhotosData(final Search search , int pageIndex, String searchText, boolean hasLoading, final OnSearchDataListener onSearchDataListener) {
        // No listener callback happens here, so a caller waiting on onSuccess or onFail gets
        // neither when offline.
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        // hasLoading lets paging calls skip the dialog; dismiss still runs in both callbacks
        // whether or not it was shown.
        if(hasLoading)loadingDialogManager.show();
        apiService.getPhotos(pageIndex, PAGE_COUNT, searchText, Login.memberId).enqueue(new Callback<Search.Photo>() {
            @Override
            public void onResponse(Call<Search.Photo> call, Response<Search.Photo> response) {
                loadingDialogManager.dismiss();
                // With a null listener the response is dropped entirely: search is not updated and
                // a 401 does not trigger a token refresh.
                if(onSearchDataListener==null)return;
                if (response.isSuccessful()) {
                    // The HTTP status alone is not enough; the body's own result code must equal
                    // "1", otherwise the page is reported as a failure and search is left
                    // unchanged.
                    if(response.body().getResult().getCode().equals("1")){
                        List<Search.Photo.DataBean> photoDatas = response.body().getData();
                        // The first stored page also fixes the search type, so later pages never
                        // change it.
                        if(search.getPhoto()==null){
                            search.setPhoto(response.body());
                            search.setType(SearchFragment.PHOTO);
                        }else{
                            Search.Photo photo = search.getPhoto();
                            List<Search.Photo.DataBean> datas = photo.getData();
                            // New items go after the existing ones, so the stored list keeps
                            // server order across pages.
                            datas.addAll(photoDatas);
                            photo.setData(datas);
                            search.setPhoto(photo);
                        }
                        // size is this page's count, not the total: 20 stored items plus a new
                        // page of 7 leaves 27 in search and reports 7.
                        onSearchDataListener.onSuccess(search,photoDatas.size());
                    }else{
                        onSearchDataListener.onFail();
                    }
                } else if (response.code() == 401) {
                    tokenConnect.getToken();
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    onSearchDataListener.onFail();
                }

            }

            @Override
            public void onFailure(Call<Search.Photo> call, Throwable t) {
                loadingDialogManager.dismiss();
                // The null check is needed here too, because onFailure does not pass through the
                // early return in onResponse.
                if(onSearchDataListener!=null)onSearchDataListener.onFail();
            }
        });
    }

    /**
     * Same flow as photos; videos set type VIDEO.
     */
    public void getSearchVideosData(final Search search, int pageIndex, String searchText, boolean hasLoading, final OnSearchDataListener onSearchDataListener) {
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        if(hasLoading)loadingDialogManager.show();
        apiService.getVideos(pageIndex, PAGE_COUNT, searchText, Login.memberId).enqueue(new Callback<Search.Video>() {
            @Override
            public void onResponse(Call<Search.Video> call, Response<Search.Video> response) {
                loadingDialogManager.dismiss();
                // As with photos, a missing listener means the video page is neither merged nor
                // reported.
                if(onSearchDataListener==null)return;
                if (response.isSuccessful()) {
                    if(response.body().getResult().getCode().equals("1")){
                        List<Search.Video.DataBean> videoDatas = response.body().getData();
                        if(search.getVideo()==null){
                            search.setVideo(response.body());
                            // VIDEO is set only when this call creates search's first video page.
                            search.setType(SearchFragment.VIDEO);
                        }else{
                            Search.Video video = search.getVideo();
                            List<Search.Video.DataBean> datas = video.getData();
                            datas.addAll(videoDatas);
                            video.setData(datas);
                            search.setVideo(video);
                        }
                        // Reports only the new page's count, e.g. 20 for a full page.
                        onSearchDataListener.onSuccess(search,videoDatas.size());
                    }else{
                        onSearchDataListener.onFail();
                    }
                } else if (response.code() == 401) {
                    tokenConnect.getToken();
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    onSearchDataListener.onFail();
                }

            }

            @Override
            public void onFailure(Call<Search.Video> call, Throwable t) {
                loadingDialogManager.dismiss();
                if(onSearchDataListener!=null)onSearchDataListener.onFail();
            }
        });
    }
    /**
     * Same flow as photos; articles set type ARTICLE.
     */
    public void getSearchArticlesData(final Search search, int pageIndex, String searchText, boolean hasLoading, final OnSearchDataListener onSearchDataListener) {
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        if(hasLoading)loadingDialogManager.show();
        apiService.getArticles(pageIndex, PAGE_COUNT, searchText, Login.memberId).enqueue(new Callback<Search.Article>() {
            @Override
            public void onResponse(Call<Search.Article> call, Response<Search.Article> response) {
                loadingDialogManager.dismiss();
                // As with photos, a missing listener means the article page is neither merged nor
                // reported.
                if(onSearchDataListener==null)return;
                if (response.isSuccessful()) {
                    if(response.body().getResult().getCode().equals("1")){
                        List<Search.Article.DataBean> list = response.body().getData();
                        if(search.getArticle()==null){
                            search.setArticle(response.body());
                            search.setType(SearchFragment.ARTICLE);
                        }else{
                            Search.Article article = search.getArticle();
                            List<Search.Article.DataBean> datas = article.getData();
                            datas.addAll(list);
                            article.setData(datas);
                            search.setArticle(article);
                        }
                        // A short page such as 3 items reports 3 while the stored list grows by
                        // the same amount.
                        onSearchDataListener.onSuccess(search,list.size());
                    }else{
                        onSearchDataListener.onFail();
                    }
                } else if (response.code() == 401) {
                    tokenConnect.getToken();
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    onSearchDataListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<Search.Article> call, Throwable t) {
                loadingDialogManager.dismiss();
                if(onSearchDataListener!=null)onSearchDataListener.onFail();
            }
        });
    }

    /**
     * Same flow as photos; designers set type DESIGNER.
     */
    @SuppressWarnings("WeakerAccess")
    public void getSearchDesignerData(final Search search, int pageIndex, String searchText, boolean hasLoading, final OnSearchDataListener onSearchDataListener) {
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        if(hasLoading)loadingDialogManager.show();
        apiService.getDesigners(pageIndex, PAGE_COUNT, searchText, Login.memberId).enqueue(new Callback<Search.Designer>() {
            @Override
            public void onResponse(Call<Search.Designer> call, Response<Search.Designer> response) {
                loadingDialogManager.dismiss();
                // As with photos, a missing listener means the designer page is neither merged nor
                // reported.
                if(onSearchDataListener==null)return;
                if (response.isSuccessful()) {
                    if(response.body().getResult().getCode().equals("1")){
                        List<Search.Designer.DataBean> list = response.body().getData();
                        if(search.getDesigner()==null){
                            search.setDesigner(response.body());
                            search.setType(SearchFragment.DESIGNER);
                        }else{
                            Search.Designer designer = search.getDesigner();
                            List<Search.Designer.DataBean> datas = designer.getData();
                            datas.addAll(list);
                            designer.setData(datas);
                            search.setDesigner(designer);
                        }
                        // The listener receives the same Search instance it passed in, now holding
                        // the merged designer list.
                        onSearchDataListener.onSuccess(search,list.size());
                    }else{
                        onSearchDataListener.onFail();
                    }
                } else if (response.code() == 401) {
                    tokenConnect.getToken();
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    onSearchDataListener.onFail();
                }
            }

            @Override
            public void onFailure(Call<Search.Designer> call, Throwable t) {
                loadingDialogManager.dismiss();
                if(onSearchDataListener!=null)onSearchDataListener.onFail();
            }
        });
    }

    /**
     * type picks the shape of Data. ARTICLE, WORK and VIDEO are arrays, and HOME is an object.
     * Any other type parses nothing and sends no event.
     */
    public void getSearchDesignerDetailData(int designerID, final int type) {
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        // Unlike the list searches, this dialog is dismissed only after parsing ends, so it stays
        // up while the response is converted.
        loadingDialogManager.show();
        apiService.getDesignersDetail(Login.memberId, designerID, type).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body arrives untyped, so it is serialized back to JSON with Gson and
                        // reopened as a JSONObject to read the "Data" field by name.
                        JSONObject json = new JSONObject(new Gson().toJson(response.body()));
                        switch (type) {
                            case DesignerDetailType.ARTICLE:
                                // If "Data" is missing or not an array, getJSONArray throws and
                                // the catch shows the server error toast with no event sent.
                                JSONArray articlesArray = json.getJSONArray("Data");
                                ArrayList<DesignerArticle> articles = new ArrayList<>();
                                for (int i = 0; i < articlesArray.length(); i++) {
                                    articles.add(jsonParser.getJSONData(articlesArray.getJSONObject(i).toString(), DesignerArticle.class));
                                }
                                EventCenter.getInstance().sendDesignerArticle(articles);
                                break;
                            case DesignerDetailType.HOME:
                                JSONObject homeObj = json.getJSONObject("Data");
                                // Parse errors inside the home fields are caught within
                                // getDesignerHomeData, so a partly filled home is still published
                                // here.
                                DesignerHome home = getDesignerHomeData(homeObj);
                                EventCenter.getInstance().sendDesignerHome(home);
                                break;
                            case DesignerDetailType.WORK:
                                JSONArray workArray = json.getJSONArray("Data");
                                ArrayList<DesignerWork> works = new ArrayList<>();
                                for (int i = 0; i < workArray.length(); i++) {
                                    works.add(jsonParser.getJSONData(workArray.getJSONObject(i).toString(), DesignerWork.class));
                                }
                                EventCenter.getInstance().sendDesignerWork(works);
                                break;
                            case DesignerDetailType.VIDEO:
                                JSONArray videosArray = json.getJSONArray("Data");
                                ArrayList<DesignerVideo> videos = new ArrayList<>();
                                for (int i = 0; i < videosArray.length(); i++) {
                                    videos.add(jsonParser.getJSONData(videosArray.getJSONObject(i).toString(), DesignerVideo.class));
                                }
                                EventCenter.getInstance().sendDesignerVideo(videos);
                                break;
                        }
                    } catch (JSONException e) {
                        // A JSONException from any tab aborts the whole tab: items parsed before
                        // it are discarded, not published.
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                } else if (response.code() == 401) {
                    // As elsewhere, a 401 only refreshes the token; no detail event is sent.
                    tokenConnect.getToken();
                } else {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                loadingDialogManager.dismiss();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A transport failure closes the dialog silently, with no toast and no event.
                loadingDialogManager.dismiss();
            }
        });
    }

    /**
     * Reports to a listener instead of EventCenter, and every non-2xx code, 401 included, goes to
     * OnFail without a token refresh.
     */
    public void getSearchDesignerInfo(int designerId,final OnResponseListener<DesignerInfo> onResponseListener){
        if(!networkChecker.isNetworkAvailable())return;
        loadingDialogManager.show();
        apiService.getDesignerInfo(designerId).enqueue(new Callback<DesignerInfo>() {
            @Override
            public void onResponse(Call<DesignerInfo> call, Response<DesignerInfo> response) {
                loadingDialogManager.dismiss();
                if(response.isSuccessful()){
                    onResponseListener.OnSuccess(response.body());
                }else{
                    onResponseListener.OnFail();
                }
            }
            @Override
            public void onFailure(Call<DesignerInfo> call, Throwable t) {
                // OnFail runs before the dialog is dismissed, so a listener acting on failure sees
                // the dialog still open.
                onResponseListener.OnFail();
                loadingDialogManager.dismiss();
            }
        });
    }

    /**
     * Results go out as a photo detail event; null stands for an error other than 401 or 500, or a
     * transport failure.
     */
    public void getSearchPhotoDetailData(int photoId, final String styleID, final int relatedType) {
        if (!networkChecker.isNetworkAvailable()) {
            return;
        }
        loadingDialogManager.show();
        // styleID is passed first to the API even though it comes second in this method's
        // parameters.
        apiService.getPhotoDetail(styleID, photoId, relatedType, Login.memberId).enqueue(new Callback<PhotoDetail>() {
            @Override
            public void onResponse(Call<PhotoDetail> call, Response<PhotoDetail> response) {
                loadingDialogManager.dismiss();
                if (response.isSuccessful()) {
                    EventCenter.getInstance().sendPhotoDetail(response.body());
                } else if (response.code() == 401) {
                    tokenConnect.getToken();
                } else if (response.code() == 500){
                    // As with the options request, a 500 only shows a toast and publishes nothing.
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                } else {
                    EventCenter.getInstance().sendPhotoDetail(null);
                }

            }

            @Override
            public void onFailure(Call<PhotoDetail> call, Throwable t) {
                loadingDialogManager.dismiss();
                EventCenter.getInstance().sendPhotoDetail(null);
            }
        });
    }

    /**
     * Builds a DesignerHome field by field and always returns an object, never null, even when
     * parsing stops early.
     */
    private DesignerHome getDesignerHomeData(JSONObject homeObj){
        DesignerHome home = new DesignerHome();

        try {
            // Fields are read in this fixed order; the first missing or mistyped key throws, and
            // every field after it keeps its default value.
            home.setAboutTitle(homeObj.getString("AboutTitle"));
            home.setAboutContent(homeObj.getString("AboutContent"));
            // RepresentativeCase must be a JSON object; if it is not, the case style, area, IDs,
            // companies and new cases are all left unset.
            DesignerHome.RepresentativeCaseBean representativeCase = jsonParser.getJSONData(homeObj.getJSONObject("RepresentativeCase").toString(), DesignerHome.RepresentativeCaseBean.class);
            home.setRepresentativeCase(representativeCase);
            home.setCaseStyle(homeObj.getString("CaseStyle"));
            home.setCaseArea(homeObj.getString("CaseArea"));
            home.setLineID(homeObj.getString("LineID"));
            // The ID is read with getInt, so a non-numeric ID stops parsing here.
            home.setID(homeObj.getInt("ID"));
            home.setImgUrl(homeObj.getString("ImgUrl"));
            home.setFullName(homeObj.getString("FullName"));

            //company data
            List<DesignerHome.CompaniesBean> companies = new ArrayList<>();
            // Companies is required: if absent, the company list and new case list are never set
            // on home.
            JSONArray companyArray = homeObj.getJSONArray("Companies");
            for (int j=0; j<companyArray.length(); j++){
                DesignerHome.CompaniesBean company = jsonParser.getJSONData(companyArray.getJSONObject(j).toString(), DesignerHome.CompaniesBean.class);
                companies.add(company);
            }
            home.setCompanies(companies);

            //new case data, optional: a missing or malformed list leaves what was parsed so far
            List<DesignerHome.NewCaseBean> newCases = new ArrayList<>();
            // Any exception, not only JSON errors, ends new case parsing; cases read before the
            // error are kept and still set on home.
            try {
                JSONArray newCasesArray = homeObj.getJSONArray("NewCase");
                for (int j=0; j<newCasesArray.length(); j++){
                    DesignerHome.NewCaseBean newCase = jsonParser.getJSONData(newCasesArray.getJSONObject(j).toString(), DesignerHome.NewCaseBean.class);
                    newCases.add(newCase);
                }
            }catch (Exception ex){}
            home.setNewCase(newCases);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return home;
    }

    /**
     * Callback for the paged searches; size is the number of items in the page just loaded.
     */
    public interface OnSearchDataListener{
        void onSuccess(Search search,int size);
        void onFail();
    }
}
