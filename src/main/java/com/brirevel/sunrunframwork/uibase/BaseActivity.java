/*
 * Base activity for screens that send network requests through NetRequestConfig and receive the
 * results as a NetRequestHandler. Requests are registered with this activity as the handler. Each
 * request ends with nofityUpdate or loadFaild, followed by requestFinish, and onDestroy drops any
 * request still pending. The class also colors the status bar on API 21 and later. It swaps
 * fragments in a container by hiding the one shown last and adding or showing the target, and it
 * tracks that fragment in currentFragment.
 */
package com.brirevel.sunrunframwork.uibase;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetRequestConfig;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * Activity 基类：网络请求与回调、状态栏着色、Fragment 切换。
 * onCreate 中（super.onCreate 之后）调用 initView()，需要用到控件的子类应在 super.onCreate 之前
 * setContentView 并绑定控件。
 */
public class BaseActivity extends FragmentActivity implements NetRequestHandler {

    /**
     * Lets inner classes refer to the activity without the outer-class qualifier.
     */
    protected BaseActivity that = this;

    /**
     * The fragment that turnToFragment showed last; the next switch to another class hides it.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        that = this;
        initView();
    }

    /**
     * 由 onCreate 调用，子类在这里初始化控件
     */
    protected void initView() {
    }

    /**
     * 进程内共享的会话数据
     */
    public Session getSession() {
        return Session.getInstance();
    }

    // ---------------- 网络请求 ----------------

    @Override
    public void requestAsynGet(NAction action) {
        // This activity is the handler, so cancelAll(this) in onDestroy discards the callbacks of
        // these requests.
        NetRequestConfig.requestAsynGet(this, action);
    }

    /**
     * 请求成功（主线程）
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
    }

    /**
     * 请求失败（网络错误、非 200、解析失败；主线程）：提示失败的消息
     */
    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        // Shows bean.msg as a toast; a null bean or an empty message shows nothing.
        UIUtils.shortM(bean);
    }

    /**
     * 每个请求结束后调用（成功或失败），默认关闭加载对话框
     */
    @Override
    public void requestFinish() {
        // The load dialog is one global instance, so this closes it even when another screen
        // opened it.
        UIUtils.cancelLoadDialog();
    }

    /**
     * 丢弃本页面所有未完成请求的回调
     */
    public void cancelAllRequest() {
        NetRequestConfig.cancelAll(this);
    }

    /**
     * 准备本页面的网络请求：丢弃之前未完成的请求
     */
    public void initNetServer() {
        // Does the same as cancelAllRequest. Call it before a new batch of requests so that late
        // results of the old ones are not delivered.
        NetRequestConfig.cancelAll(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no callback reaches an activity that is being
        // torn down.
        cancelAllRequest();
        super.onDestroy();
    }

    // ---------------- 返回 ----------------

    /**
     * 标题栏返回，默认同返回键
     */
    protected void onBack() {
        onBackPressed();
    }

    // ---------------- 状态栏 ----------------

    public void setStatusBarTintColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect when the translucent flag is cleared and system
            // bar backgrounds are drawn; below API 21 nothing changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 纯色背景取其颜色作为状态栏颜色
     */
    public void setStatusBarTintDrawable(Drawable drawable) {
        // Other drawable types, such as gradients or bitmaps, have no single color and are
        // ignored.
        if (drawable instanceof ColorDrawable) {
            setStatusBarTintColor(((ColorDrawable) drawable).getColor());
        }
    }

    // ---------------- Fragment ----------------

    /**
     * 在 containerId 中显示 cls 的 Fragment（同类的已有实例会复用），其他的隐藏
     */
    public void turnToFragment(Class<? extends Fragment> cls, int containerId) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = cls.getName();
        // The class name is the tag, so this method adds at most one fragment per class.
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        // Switching to the fragment that is already current skips the hide and just shows it
        // again.
        if (currentFragment != null && currentFragment != fragment) {
            ft.hide(currentFragment);
        }
        if (fragment == null) {
            // Fragment.instantiate creates the fragment by class name through its public
            // no-argument constructor.
            fragment = Fragment.instantiate(this, tag);
            ft.add(containerId, fragment, tag);
        } else {
            ft.show(fragment);
        }
        // commit runs asynchronously, so findFragmentByTag may not see the new fragment until the
        // transaction has executed.
        ft.commit();
        currentFragment = fragment;
    }
}
