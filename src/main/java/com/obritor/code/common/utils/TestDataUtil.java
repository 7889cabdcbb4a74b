package com.obritor.code.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据生成
 */
public class TestDataUtil {

    /**
     * A list of n placeholder entries (0 to n-1), for adapters that only need an item count.
     */
    public static List<Object> getList(int n) {
        List<Object> list = new ArrayList<>();
        // n of zero or less gives an empty list.
        for (int i = 0; i < n; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * count strings formatted from start, start+1, ...; e.g. (3, "%d室", 1) gives 1室, 2室, 3室.
     * The list is a modifiable ArrayList.
     */
    public static List<String> getStringList(int count, String format, int start) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // format must take one integer argument; it is formatted in the default locale.
            list.add(String.format(format, start + i));
        }
        return list;
    }
}
