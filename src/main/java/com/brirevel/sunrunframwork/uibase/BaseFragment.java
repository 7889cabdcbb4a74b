/*
 * Base fragment with the same request callbacks as BaseActivity, registered with the fragment
 * itself as the handler. Pending requests are dropped in onDestroyView rather than onDestroy, so
 * results never arrive after the views are gone. The host activity is kept in that for subclasses.
 */
package com.brirevel.sunrunframwork.uibase;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetRequestConfig;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * Fragment 基类：网络请求与回调，回调约定同 BaseActivity。
 */
public class BaseFragment extends Fragment implements NetRequestHandler {

    /** 所在的 Activity（onAttach 后可用） */
    protected FragmentActivity that;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a FragmentActivity, or this cast throws ClassCastException.
        that = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        that = getActivity();
    }

    /**
     * 进程内共享的会话数据
     */
    public Session getSession() {
        return Session.getInstance();
    }

    /**
     * support-v4 r7 的 Fragment 没有子 FragmentManager，这里使用所在 Activity 的 FragmentManager
     */
    public FragmentManager getChildFragmentManager() {
        // Fragments added through this manager become siblings of this fragment in the host
        // activity; they are not nested inside it.
        return getFragmentManager();
    }

    /**
     * 关闭所在的 Activity
     */
    public void finish() {
        // Does nothing while the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    // ---------------- 网络请求 ----------------

    @Override
    public void requestAsynGet(NAction action) {
        // This fragment is the handler, so onDestroyView can discard exactly these callbacks.
        NetRequestConfig.requestAsynGet(this, action);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {
        // Toasts the bean's message; a null bean or an empty message shows nothing.
        UIUtils.shortM(bean);
    }

    /**
     * 每个请求结束后调用（成功或失败），默认关闭加载对话框
     */
    @Override
    public void requestFinish() {
        // Closes the single global load dialog, whichever screen opened it.
        UIUtils.cancelLoadDialog();
    }

    /**
     * 丢弃本页面所有未完成请求的回调
     */
    public void cancelAllRequest() {
        NetRequestConfig.cancelAll(this);
    }

    /**
     * 视图销毁后不再回调（控件已解绑）
     */
    @Override
    public void onDestroyView() {
        // Cancelled before super.onDestroyView so that no result is applied to views being
        // released.
        cancelAllRequest();
        super.onDestroyView();
    }
}
