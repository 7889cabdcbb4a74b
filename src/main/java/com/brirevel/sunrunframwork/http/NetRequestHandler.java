package com.brirevel.sunrunframwork.http;

import com.brirevel.sunrunframwork.bean.BaseBean;

/**
 * 发起网络请求并接收回调的一方（BaseActivity / BaseFragment）。
 * 回调都在主线程执行：成功 nofityUpdate，失败 loadFaild，之后总是 requestFinish。
 */
public interface NetRequestHandler {

    /**
     * 异步 GET 请求
     */
    void requestAsynGet(NAction action);

    void nofityUpdate(int requestCode, BaseBean bean);

    void loadFaild(int requestCode, BaseBean bean);

    /**
     * Called once after either callback, and never for a cancelled request.
     */
    void requestFinish();
}
