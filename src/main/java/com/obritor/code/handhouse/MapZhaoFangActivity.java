/*
 * Shows a map web page in a WebView and connects it to housing searches. onCreate shows a loading
 * dialog and creates MapZhaoFang with this activity as its listener. It then loads the map page
 * with MapZhaoFang exposed to page script as callbackObj, and tells the page to start the map once
 * loading reaches 100 percent. Search bounds arriving through zhaofang become a query request, and
 * responses in nofityUpdate are either pushed into the page through getData or rendered as HTML.
 * The loading dialog is dismissed when a title is received, a page finishes, or a load or request
 * fails.
 */
package com.obritor.code.handhouse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapZhaoFangActivity extends BaseActivity implements MapZhaoFang.CallBack {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.web_content)
    WebView webContent;

    /**
     * dtid is passed unchanged to the search request, and nothing shown changes curPage from 1.
     */
    private int dtid = 1002;
    private int curPage = 1;
    /**
     * Set by zhaofang and echoed back as getData's second argument, so the page can match results
     * to the converType it sent; empty before the first search.
     */
    private String converId = "";
    /**
     * Read from the "showName" intent extra, so it is null if the caller omits it. It is used as
     * the equality query's field and forwarded to SearchHousingActivity.
     */
    private String showName = "";
    private String lp_id = "";

    private MapZhaoFang mapZhaoFang;

    private static final String MAP_HTML = "http://203.0.113.10/m/map/android/MapPolymer/MapPolymer.html";
    private static final String RELEASE_MAP_HTML = "https://www.house-site.example/m/map/android/MapPolymer/MapPolymer.html";

    private static final String LOCAL_HTML = "file:///android_asset/MapPolymer/MapPolymer.html";

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_simple_about);
        ButterKnife.bind(this);

        UIUtils.showLoadDialog(this,"加载中..");
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
        showName = getIntent().getStringExtra("showName");

        mapZhaoFang = new MapZhaoFang(this);
        // The listener is set before the page loads, so bridge calls from the page can already
        // reach this activity.
        mapZhaoFang.setListener(this);

        // Because this title is non-empty, initConfig sets it and the page's own title is never
        // used.
        setWebUrl("地图", RELEASE_MAP_HTML);
    }

    @Override
    public void requestFinish() {

    }

    public void setWebContent(String title, String content) {
        initConfig(title);
        // This replaces any client set earlier; both callbacks dismiss the loading dialog so it
        // cannot stay up after a failed load.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UIUtils.cancelLoadDialog();
                imgReset(webContent);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UIUtils.cancelLoadDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Using the site root as base URL lets relative links and images in the HTML resolve
        // against the site.
        webContent.loadDataWithBaseURL("https://www.house-site.example/",content,"text/html;charset=UTF-8",null,null);
    }

    /**
     * JavaScript must be enabled both for the callbackObj bridge and for the javascript: URLs that
     * callChangeStartTime and imgReset inject.
     */
    private void initConfig(String title){
        webContent.getSettings().setSupportZoom(true); //支持缩放
        webContent.getSettings().setBuiltInZoomControls(true);//启用内置缩放
        webContent.getSettings().setDisplayZoomControls(false);//隐藏原生的缩放控件
        webContent.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
        if (!EmptyDeal.empty(title)) {
            titleLayoutView.setTitleText(title);
        }
    }
    @SuppressLint("JavascriptInterface")
    public void setWebUrl(final String title, String url) {
        initConfig(title);
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                super.onReceivedTitle(view, receivedTitle);
                // The page title is shown only when the caller passed a null or empty title.
                if (title == null || title.isEmpty()) {
                    titleLayoutView.setTitleText(receivedTitle);
                }
                UIUtils.cancelLoadDialog();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress 100 means the page has loaded, so startMap exists by the time it is
                // called.
                if(progress==100){
                    callChangeStartTime("startMap('武汉市')");
                }
            }
        });
        // Registered before loadUrl, because an injected interface only becomes visible to pages
        // loaded after registration.
        webContent.addJavascriptInterface(mapZhaoFang, "callbackObj");
        webContent.loadUrl(url);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 19:// 楼盘搜索
                if (bean.status > 0) {
                    try {
                        // Data() holds a JSON string whose "房源" array is serialized back to text
                        // and passed to the page.
                        String data = (String) bean.Data();
                        JSONObject json = new JSONObject(data);
                        JSONArray array = json.getJSONArray("房源");

                        // Both values are escaped for single-quoted JS; for example, array text
                        // [{"n":"a'b"}] with converId 7 becomes getData('[{"n":"a\'b"}]','7').
                        callChangeStartTime("getData('"+jsString(String.valueOf(array))+"'"+","+"'"+jsString(converId)+"'"+")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 37121:
                if (bean.status == 1) {
                    // A response with a "content" key is rendered with its title; otherwise the
                    // whole bean text is treated as the HTML body with no title.
                    JSONObject json = JsonDeal.createJsonObj(bean.toString());
                    if (json.has("content")) {
                        String content = json.optString("content");
                        String title = json.optString("title");
                        setWebContent(title, content);
                    } else {
                        setWebContent(null,bean.toString());
                    }
                }else{
                    UIUtils.cancelLoadDialog();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    // 转义为单引号JS字符串的内容
    private static String jsString(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        UIUtils.cancelLoadDialog();
        super.loadFaild(requestCode, bean);
    }

    //图片适应,防止有的网页超出随动屏幕而出现横向滚动
    public static void imgReset(WebView webview) {
        // Runs in the loaded page, capping every img at the WebView's width with height scaled to
        // keep proportions.
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "img.style.height = 'auto'; " +
                "}" +
                "})()");
    }

    @Override
    public void zhaofang(String map,String area,String converType,String longitude1,String longitude2,String latitude1,String latitude2){
        // Stored so the later getData call can hand it back to the page.
        converId = converType;
        // The query combines two "区间内" range filters, one on longitude between longitude1 and
        // longitude2 and one on latitude between latitude1 and latitude2, with an equality filter
        // showName = 1. It uses an empty sort field.
        QuerySet querySet = new QuerySet(curPage,map);
        Query longitude = Query.BetweenQuery("经度", "");
        Query latitude = Query.BetweenQuery("纬度", "");
        longitude.setMethod("区间内");
        longitude.add(longitude1,longitude2);
        latitude.setMethod("区间内");
        latitude.add(latitude1,latitude2);
        Query query = Query.EqQuery(showName, 1);
        querySet.Page(curPage).addQuery(longitude,latitude,query).order("", 0);
        BaseQuestStart.getSearchhousing2(this,dtid, querySet);
    }

    @Override
    public void getLpId(String lpId) {
        this.lp_id = lpId;
        Intent intent =new Intent(this,SearchHousingActivity.class);
        intent.putExtra("lpId",lpId);
        intent.putExtra("showName",showName);
        startActivity(intent);
    }

    /**
     * WebView methods must run on the UI thread, while JavaScript-interface callbacks arrive on a
     * background thread. Posting here lets any caller inject script.
     */
    private void callChangeStartTime(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String call = "javascript:" + url;
                webContent.loadUrl(call);
            }
        });
    }
}
