/*
 * Stores and reads short histories and flags through BaseConfig under one static key, which every
 * method uses both as the file name and as the entry name. setCacheKey selects that key for all
 * later calls from any caller, so it must be set before each group of reads or writes. Two list
 * formats are kept: putSearchCache and getSearchCache join entries with spaces, while putCache,
 * getCache and deleteString join them with "&". In both, the newest entry comes first.
 */
package com.obritor.code.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obritor.code.handhouse.mode.SearchConditionBean;
import com.brirevel.sunrunframwork.http.BaseConfig;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveSearchUtils {

    public static final String HOME_ADV_VERSION = "HOME_ADV_VERSION"; // 广告版本
    public static final String WEB_NEW_VERSION = "WEB_NEW_VERSION"; // 协议版本
    public static final String HOME_PROMPT = "HOME_PROMPT"; // 首页提示
    public static final String MINE_PROMPT = "MINE_PROMPT"; // 我的提示
    public static final String NEW_MSG = "NEW_MSG"; // 消息红点显示
    public static final String BOOT_START_UP = "BOOT_START_UP"; // 启动引导
    public static final String USER_SEARCH_STRING = "USER_SEARCH_STRING";// 我的搜索记录的字符串
    /**
     * Has the same text as the default key, so both name the same stored value.
     */
    public static final String POST_SEARCH_STRING = "SEARCH_STRING";// 发布求租和出售房源的搜索记录的字符串
    static String SEARCH_STRING = "SEARCH_STRING";// 默认值

    public static void setCacheKey(String cacheKey) {
        // Global static state: the key stays selected until some caller changes it.
        SaveSearchUtils.SEARCH_STRING = cacheKey;
    }

    // 保存搜索记录
    public static void putSearchCache(Context mContext, String newString) {
        // 获取之前的搜索记录
        String oldSearchString = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, "");
        // 判断搜索记录是否包含正在搜索的字段
        if (!oldSearchString.contains(newString)) {// 不包含
            // The contains test is a substring check, so "ab" is not added when "xabc" is stored.
            // Example: "b a" plus "c" is saved as "c b a".
            String saveString = "";
            if (!TextUtils.isEmpty(oldSearchString)) {
                saveString = " " + oldSearchString;
            }
            saveString = newString + saveString;
            BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, saveString.trim());
        }
    }

    public static void putCache(Context mContext, String newString) {
        String oldSearchString = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, "");
        String saveString = "";
        // No duplicate check here. Saving "x" and then "y" leaves "y&x".
        if (!TextUtils.isEmpty(oldSearchString)) {
            saveString = "&" + oldSearchString;
        }
        saveString = newString + saveString;
        BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, saveString.trim());
    }

    public static void putStringCache(Context mContext, String newString) {
        BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, newString);
    }

    public static String getStringCache(Context mContext, String defValue) {
        return BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, defValue);
    }

    public static void putSearchCache(Context mContext, SearchConditionBean bean) {
        // Only the shown text is compared, so the same text with other conditions is not stored.
        // Entries are split on spaces, so a space in the bean JSON is stored as its \u0020 escape.
        List<String> historys = getSearchCache(mContext);
        if (historys != null && historys.size() > 0) {
            for (int i = 0; i < historys.size(); i++) {
                SearchConditionBean searchConditionBean = JsonDeal.json2Object(historys.get(i),
                        SearchConditionBean.class);
                if (!EmptyDeal.empty(searchConditionBean) && (!EmptyDeal.empty(searchConditionBean.getShowContent()))) {
                    if (bean.getShowContent().equals(searchConditionBean.getShowContent())) {
                        return;
                    }
                }
            }
        }

        String oldSearchString = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, "");
        String saveString = "";
        if (!TextUtils.isEmpty(oldSearchString)) {
            saveString = " " + oldSearchString;
        }
        // Example: with "{...A}" stored, a new bean is saved as "{...B} {...A}".
        saveString = JsonDeal.object2Json(bean).replace(" ", "\\u0020") + saveString;
        BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, saveString.trim());
    }

    // 保存
    public static void putSearchCache(Context mContext, boolean newString) {
        // Stores a boolean under the current key, which getSearchCache(Context, boolean) reads
        // back. PushUtil uses it for the NEW_MSG flag.
        BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, newString);
    }

    // 清空搜索记录
    public static void clearSearchCache(Context mContext) {
        // Stores an empty string, which getSearchCache and getCache then report as null.
        // clearCache instead hands the key name to BaseConfig.clearCache.
        BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, "");
    }

    // 清空搜索记录
    public static void clearCache(Context mContext) {
        BaseConfig.clearCache(mContext, SEARCH_STRING);
    }

    // 删除单个记录
    public static void deleteString(Context mContext, String selString) {
        String searchString = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, "");
        // Removes every entry that equals selString exactly, including the last (oldest) one.
        String[] entries = searchString.split("&");
        List<String> kept = new ArrayList<String>();
        for (String entry : entries) {
            if (!entry.equals(selString)) {
                kept.add(entry);
            }
        }
        // Example: "a&b&a" with "a" removed saves "b".
        searchString = TextUtils.join("&", kept).trim();
        BaseConfig.save(mContext, SEARCH_STRING, SEARCH_STRING, searchString);
    }

    // 获取隐藏，显示
    public static boolean getSearchCache(Context mContext, boolean defValue) {
        boolean newMsg = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, defValue);
        return newMsg;
    }

    // 获取搜索数据
    public static List<String> getSearchCache(Context mContext) {
        // 获取搜索记录
        String searchString = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, "");
        Log.e("wsr", "searchString" + searchString);
        // A doubled space is cut to one before splitting, so an empty slot doesn't become a blank
        // entry.
        searchString = searchString.replaceAll("  ", " ").trim();
        // 处理数据并返回
        if (TextUtils.isEmpty(searchString)) {
            // Callers get null, not an empty list, when nothing is stored.
            return null;
        }
        String[] ss = searchString.split(" ");
        List<String> sss = Arrays.asList(ss);
        // A copy is returned, so callers can add to or remove from it without touching the array
        // behind Arrays.asList.
        List<String> searchCache = new ArrayList<String>(sss);
        Log.e("wsr", "getSearchCache" + sss.toString());
        return searchCache;
    }

    public static String[] getCache(Context mContext) {
        String searchString = BaseConfig.load(mContext, SEARCH_STRING, SEARCH_STRING, "");
        // 处理数据并返回
        if (TextUtils.isEmpty(searchString)) {
            return null;
        }
        // The pieces are split on "&", as written by putCache, newest first.
        String[] ss = searchString.split("&");
        return ss;
    }

}
