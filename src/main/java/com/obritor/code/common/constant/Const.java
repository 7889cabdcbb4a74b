/*
 * Holds app-wide constants: a service class name, filter JSON templates, a WebView script and a
 * table mapping numeric error codes to message strings that ERR looks up.
 */
package com.obritor.code.common.constant;

import android.util.SparseArray;

public class Const {
    public static final String XiaoMi_AppID = "YOUR_XIAOMI_APP_ID";
    public static final String XiaoMi_AppKey = "YOUR_XIAOMI_APP_KEY";

    public static final String SERVICE_PACKAGENAME = "com.obritor.code.appservice.MainService";


    /**
     * Shared by all instances and keyed by int. SparseArray keeps one entry per key, so each
     * further construction overwrites the same entries with the same values.
     */
    public static final SparseArray<String> ERR_CODES = new SparseArray<>();

    // the error table is filled when an instance is created
    public Const() {
        ERR_CODES.put(1, "操作成功");
        ERR_CODES.put(-1, "未知错误");
        ERR_CODES.put(-9, "密码太长");
        ERR_CODES.put(-10, "密码太短");
        ERR_CODES.put(-19, "");
        ERR_CODES.put(-20, "请使用账号密码登录");
        ERR_CODES.put(-26, "连接被拒绝，当前设备已被锁定，请通知管理员");
        ERR_CODES.put(-27, "验证次数达到上限，请明天再试或通知管理员");
        ERR_CODES.put(-29, "错误次数达到上限，当前密码已被锁定，请用初始密码登录");
        ERR_CODES.put(-30, "错误次数达到上限，当前连接已被锁定，请退出重试");
        ERR_CODES.put(-39, "账号或密码错误");
        ERR_CODES.put(-40, "账号不存在");
        ERR_CODES.put(-47, "");
        ERR_CODES.put(-48, "验证码已过期");
        ERR_CODES.put(-49, "验证码错误");
        ERR_CODES.put(-50, " 验证码刷新过于频繁，请稍后再试");
        ERR_CODES.put(-57, "错误操作，当前已连接为管理员");
        ERR_CODES.put(-58, "错误操作，当前已连接为注册用户");
        ERR_CODES.put(-59, "错误操作，当前已连接为游客");
        ERR_CODES.put(-60, "错误操作，当前无连接");
        ERR_CODES.put(-86, "拒绝注册，不能在他人绑定设备上完成注册");
        ERR_CODES.put(-66, "解绑失败");
        ERR_CODES.put(-67, "连接被拒绝，设备未授权");
        ERR_CODES.put(-68, "访问被拒绝，权限不足");
        ERR_CODES.put(-38, "登录被拒绝，不能登录他人绑定设备");
        ERR_CODES.put(-70, "连接被拒绝，不可多重连接");
        ERR_CODES.put(-87, "推荐码错误，请核对后重试");
        ERR_CODES.put(-88, "推荐账号错误，请核对后重试");
        ERR_CODES.put(-89, "该账号已注册，请退出重新登录");
        ERR_CODES.put(-90, "错误次数达到上限，当前连接已被锁定，请退出重试");
    }

    public static final int SEQUENCE = 0;
    public static final String SYSTEM = "system";
    /**
     * A javascript: URL that, when run in a loaded page, caps every img at the page width and
     * keeps its aspect ratio by setting its height to auto.
     */
    public static final String WEBVIEW_IMG_DEAL = "javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%';   img.style.height = 'auto'; }})()";
    public static final String HOUSE_NO_PREFIX = "FY";
    /**
     * Templates for String.format: homeWhileStr and cityWhileStr each take one %s, placed in
     * content, while HOUSE_WhileStr takes three, for name, method and content in that order.
     */
    public static final String homeWhileStr = "[{\"field\":\"\",\"table\":\"\",\"name\":\"城市\",\"method\":\"等于\",\"content\":[\"%s\"]}]";
    public static final String cityWhileStr = "[{\"name\":\"城市\",\"table\":\"区域\",\"field\":\"\",\"method\":\"等于\",\"content\":[\"%s\"]}]";
    public static final String HOUSE_WhileStr = "[{\"field\":\"\",\"table\":\"\",\"name\":\"%s\",\"method\":\"%s\",\"content\":[\"%s\"]}]";
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String Alarm_Manager = "AlarmManager";
    public static final String HAI_WAI_HOUSE_URI_ADDRESS = "http://203.0.113.10/broadcast/oversea.jpg";

    public static final int REMARK_MAX_LENGTH = 140;

    /**
     * Returns null for a code that is not in the table. Because the static table starts empty, it
     * also returns null for every code until some Const has been constructed.
     */
    public static String ERR(int errCode) {
        return ERR_CODES.get(errCode);
    }
}
