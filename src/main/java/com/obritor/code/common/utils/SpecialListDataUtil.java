package com.obritor.code.common.utils;

import java.util.List;

/**
 * <pre>
 *     <p> 列表集合拼接工具类 </p>
 *     <p> 在list之中加入其他外部的一组统一类型的对象组成新的list </p>
 * </pre>
 */
public class SpecialListDataUtil {

    /**
     *<pre>
     *     <p> method description :
     *              加入数据使其拼接为新的list集合</p>
     *     <p> parameters :</p>
     *     <p>     source sourceData : 需要被拼接的特定数据源</p>
     *     <p>     objects... appends : 被拼接进入specialData的项对象</p>
     *     <p> return value : 返回已经拼接好的List集合</p>
     * </pre>
     */

    public static List connectData(List sourceData, Object... appends) {
        // Adds the extra items at the start in their given order, and changes sourceData itself.
        // sourceData must be a list that can grow. Example: [x] with (a, b) gives [a, b, x].
        for (int i = 0; i < appends.length; i++) {
            sourceData.add(i, appends[i]);
        }
        return sourceData;
    }
}
