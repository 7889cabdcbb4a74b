package com.brirevel.sunrunframwork.bean;

import com.brirevel.sunrunframwork.http.utils.JsonDeal;

/**
 * 网络请求返回的结果对象，由 BaseBeanConvert 生成并交给 nofityUpdate / loadFaild。
 * status > 0 表示成功，msg 为提示信息，data 为转换后的数据。
 */
public class BaseBean {

    /** 状态码，大于 0 表示成功 */
    public int status;
    /** 提示信息 */
    public String msg;
    /** 数据，未指定类型时为原始 JSON 字符串 */
    public Object data;
    /** 请求的 tag */
    public String tag;

    public BaseBean() {
    }

    /**
     * 取出数据，按调用方需要的类型返回
     */
    @SuppressWarnings("unchecked")
    public <T> T Data() {
        // Unchecked cast: a wrong T shows up as ClassCastException where the result is used.
        return (T) data;
    }

    public boolean isVaild() {
        // A missing status stays 0 and counts as failure. Failure beans use -1.
        return status > 0;
    }

    /**
     * 数据的 JSON 文本；data 本身是字符串时原样返回
     */
    @Override
    public String toString() {
        if (data instanceof String) {
            return (String) data;
        }
        return JsonDeal.object2Json(data);
    }
}
