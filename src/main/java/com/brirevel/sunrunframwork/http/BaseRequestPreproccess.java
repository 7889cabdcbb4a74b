/*
 * Hook run on each action before its URL is built; the default returns the action unchanged.
 */
package com.brirevel.sunrunframwork.http;

/**
 * 请求发出前的预处理，默认原样返回。
 * 应用通过 NetRequestConfig.setRequestPreproccess 注册自己的子类。
 */
public class BaseRequestPreproccess {

    public NAction proccess(NAction action) {
        return action;
    }
}
