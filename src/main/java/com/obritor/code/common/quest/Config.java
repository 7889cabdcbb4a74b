/*
 * Reads and writes small persisted values. These are the cached login record, a test-server flag,
 * a device id hashed once and kept in a static field, and a numeric user id stored through ACache
 * under "uid". getUidNAction builds on getLoginInfo, so both reflect whatever was last cached as
 * "login_info".
 */
package com.obritor.code.common.quest;

import android.content.Context;

import com.obritor.code.common.App;
import com.obritor.code.common.mode.LoginInfo;
import com.obritor.code.common.mode.SignNAction;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.http.BaseConfig;
import com.brirevel.sunrunframwork.http.cache.ACache;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.ta.utdid2.android.utils.PhoneInfoUtils;

/** 
 * @ClassName: Config 
 * @Description: 整个项目配置
 */
public class Config extends BaseConfig {
	public static final String	START_IMG	= "guide";
	public static final String	START_NUM	= "run_num";
	
	public static final String	ACTIVITY_CONFIG	= "activity_config";
	public static final int nightMax = 23, nightMin = 7;

	/**
	 * getDeviceNo computes this once per process and reuses it; null means it has not been
	 * computed yet.
	 */
	static String deviceNo = null;

	public static LoginInfo getLoginInfo() {
		LoginInfo info = getDataCache("login_info", new TypeToken<LoginInfo>() {
		});
		// Never returns null: a missing cache entry yields an empty LoginInfo, so callers can
		// chain getters.
		if (info == null)
			return new LoginInfo();
		else
			return info;
	}

	public static final int QUEST_CODE_1 = 17;

	public static SignNAction getUidNAction() {
		LoginInfo info = getLoginInfo();
		// The uid and password come from the cached login, or from a fresh, empty LoginInfo when
		// nothing is cached.
		return new SignNAction().put("uid", info.getId())
								.put("password", info.getPassword());
	}

	public static String getDeviceNo() {
		if (deviceNo == null) {
			deviceNo = PhoneInfoUtils.getImei(App.getInstance());
			Logger.E("原始imei: " + deviceNo);
			// Only the MD5 digest is stored, so every later call returns the hash.
			deviceNo = Utils.getMD5(deviceNo);
		}
		return deviceNo;
	}

	public static boolean isTestUrl() {
		// Any value other than "1", including a missing entry, counts as false.
		return "1".equals(getDataCache("isTestUrl"));
	}

	public static void isTestUrl(boolean test) {
		// Stores the strings "1" and "0" that the getter compares against.
		Config.putDataCache("isTestUrl", test ? "1" : "0");
	}
	
	
	/**
	 * 获取用户ID
	 */
	public static int getConnectCode(Context mContext) {
		ACache mCache = ACache.get(mContext);
		int  out = 0;
		try {
			// A missing or non-numeric entry makes parseInt throw; the exception is swallowed and
			// the result stays 0.
			out = Integer.parseInt(mCache.getAsString("uid"));
		} catch (Exception e) {
		}
		return out;
	}
	
	/**
	 * 用户ID保存
	 */
	public static void putConnectCode(Context mContext,int code) {
		ACache mCache = ACache.get(mContext);
			// Stored as a string so getConnectCode can parse it back.
			mCache.put("uid", String.valueOf(code));
	}
}
