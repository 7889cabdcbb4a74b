/*
 * Shows either an HTML string from the "content" extra or a page from the "html_url" extra in a
 * WebView under a title bar. A loading dialog opens in onCreate and is cancelled when a page
 * finishes, fails to load or reports its title. onCreate first installs default WebView clients;
 * setWebContent and setWebUrl then replace them with their own, each calling initConfig first to
 * apply zoom, JavaScript and viewport settings. nofityUpdate routes a successful response for
 * request 37121 into setWebContent. imgReset injects a script that scales images down to the page
 * width.
 */
package com.obritor.code.common.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import org.json.JSONObject;

/**
 * 简单的显示界面
 */
public class SimpleAboutActivity extends BaseActivity {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.web_content)
    WebView webContent;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.ui_activity_simple_about);
        ButterKnife.bind(this);
        // Shown before any load starts. When neither extra is present, only nofityUpdate or
        // loadFaild in this class cancel it.
        UIUtils.showLoadDialog(this, "加载中..");
        titleLayoutView.setTitleText(getIntent().getStringExtra("title"));
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

        webContent.setWebChromeClient(new WebChromeClient() {

        });
        // Whenever either extra is present, setWebContent or setWebUrl replaces this client right
        // afterwards, so it is in effect only when neither extra was given.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                UIUtils.cancelLoadDialog();
                SimpleAboutActivity.imgReset(view);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UIUtils.cancelLoadDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // "content" is checked first, so it wins when both extras are present.
        if (getIntent().hasExtra("content")) {
            setWebContent(getIntent().getStringExtra("title"), getIntent().getStringExtra("content"));
        } else if (getIntent().hasExtra("html_url")) {
            setWebUrl(getIntent().getStringExtra("title"), getIntent().getStringExtra("html_url"));
        }
    }

    @Override
    public void requestFinish() {

    }

    /**
     * initConfig runs and the clients are replaced before loadDataWithBaseURL, so the settings and
     * callbacks are already in place for this load.
     */
    public void setWebContent(String title, String content) {
        initConfig(title);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UIUtils.cancelLoadDialog();
                // The injected script can only run because initConfig has enabled JavaScript.
                SimpleAboutActivity.imgReset(webContent);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UIUtils.cancelLoadDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webContent.setWebChromeClient(new WebChromeClient() {

        });
        // The base URL gives relative links and image paths in the HTML a root to resolve against;
        // the MIME type declares the UTF-8 charset.
        webContent.loadDataWithBaseURL("https://www.site.example/", content, "text/html;charset=UTF-8", null, null);
    }

    /**
     * When title is non-empty, the text set on the title bar is the intent's "title" extra, so a
     * title passed in from nofityUpdate only decides whether the call happens.
     */
    private void initConfig(String title) {
        webContent.getSettings().setSupportZoom(true);
        webContent.getSettings().setBuiltInZoomControls(true);
        webContent.getSettings().setDisplayZoomControls(false);
        webContent.getSettings().setJavaScriptEnabled(true);
        webContent.getSettings().setUseWideViewPort(true);
        webContent.getSettings().setLoadWithOverviewMode(true);
        if (!EmptyDeal.empty(title))
            titleLayoutView.setTitleText(getIntent().getStringExtra("title"));
    }

    /**
     * Unlike setWebContent, this path does not run imgReset when a page finishes.
     */
    public void setWebUrl(final String title, String url) {
        initConfig(title);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                UIUtils.cancelLoadDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL 错误时由默认处理取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                UIUtils.cancelLoadDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                // If the caller gave no title, the page's own title is used. The dialog can close
                // here before onPageFinished fires.
                if (title == null || title.isEmpty()) {
                    titleLayoutView.setTitleText(s);
                }
                UIUtils.cancelLoadDialog();
            }

        });
        webContent.loadUrl(url);
    }

    /**
     * For request 37121 with status 1, the response is parsed as JSON. If it has a "content"
     * field, that field and "title" are shown; otherwise the whole response text is shown as HTML
     * with no title. Any other status only closes the dialog. Every request code still reaches
     * super.
     */
    @Override
    public void nofityUpdate(int reqCode, BaseBean result) {
        switch (reqCode) {
            case 37121:
                if (result.status == 1) {
                    JSONObject obj = JsonDeal.createJsonObj(result.toString());
                    if (obj.has("content")) {
                        String content = obj.optString("content");
                        String title = obj.optString("title");
                        setWebContent(title, content);
                    } else {
                        setWebContent(null, result.toString());
                    }
                } else {
                    UIUtils.cancelLoadDialog();
                }
                break;

            default:
                break;
        }
        super.nofityUpdate(reqCode, result);
    }

    @Override
    public void loadFaild(int reqCode, BaseBean result) {
        UIUtils.cancelLoadDialog();
        super.loadFaild(reqCode, result);
    }

    /**
     * Sets each img to at most 100% of its container's width with automatic height; for example, a
     * 1200px-wide image in a 400px-wide page displays at 400px, with its height scaled in
     * proportion.
     */
    public static void imgReset(WebView webview) {
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   img.style.height = 'auto'; " +
                "}" +
                "})()");

    }
}
