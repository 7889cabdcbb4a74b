/*
 * Keeps the avatar path and the login state in Config, and moves between screens on login and
 * logout. setHeadImagePath saves the avatar path, and the one-argument setHeadImage reads it back.
 * Logout clears the login info and the stored password before it opens the login or guide screen.
 * A successful login check stores the LoginInfo, sets the push alias and opens MainActivity.
 */
package com.obritor.code.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.obritor.code.common.App;
import com.obritor.code.common.mode.LoginInfo;
import com.obritor.code.common.quest.Config;
import com.obritor.code.login.LoginActivity;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.fangjunzhi.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.ImageLoadOptions;

public class LoginUtil {

	/**
	 * 设置头像
	 * 
	 * @param headImage
	 */
	public static void setHeadImage(ImageView headImage) {
		String path = (String) Config.getData("headImg");
		ImageLoader.getInstance().displayImage(path, headImage, ImageLoadOptions.getCusOption(R.mipmap.ic_mine_morentouxiang));
	}

	public static void setHeadImage(ImageView headImage, String url) {
		// Both caches are cleared first, so a new picture at an unchanged URL is fetched again
		// rather than shown from the cache.
		ImageLoader.getInstance().clearMemoryCache();//清理缓存
		ImageLoader.getInstance().clearDiscCache();
		ImageLoader.getInstance().displayImage(url, headImage, ImageLoadOptions.getCusOption(R.mipmap.ic_mine_morentouxiang));
	}

	public static void setHeadImagePath(String imagePath) {
		if (!String.valueOf(imagePath).startsWith("file"))
			imagePath = "file://" + imagePath;
		Config.putData("headImg", imagePath, true);
	}

	/**
	 * 退出登录
	 *
	 * @param context
	 */
	public static void exitLogin(Context context) {
		exitLogin(context, false);
	}

	public static void exitLogin(Context context, boolean isOrtherLogin) {
		Config.putLoginInfo(null);
		Config.putConfigInfo(context, "pwd", null);
		// The login screen is started before this activity finishes and before closeAllActivity
		// runs with LoginActivity.class.
		StartIntent.startLogin(context);
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
		App.getInstance().closeAllActivity(LoginActivity.class);
	}

	public static void exitLoginToGuide(Context context) {
		Config.putLoginInfo(null);
		Config.putConfigInfo(context, "pwd", null);
		// Unlike exitLogin, every activity is closed before the guide screen is started.
		App.getInstance().closeAllActivity();
		StartIntent.startGuide(context);
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * 验证登录状态
	 *
	 * @param bean
	 */
	public static void checkLoginStatus(BaseBean bean, BaseActivity that, String accountStr) {
		// Only a non-null LoginInfo leads anywhere; a null one stores nothing and leaves the
		// caller on its screen. The push alias is the account string with a fixed "test" prefix
		// and sequence 0.
		LoginInfo info = (LoginInfo) bean.Data();
		if (info != null) {
			Config.putLoginInfo(info);
			// 推送设置别名
			JPushInterface.setAlias(that, 0, "test" + accountStr);
			StartIntent.startMainActivity(that);
			App.getInstance().closeAllActivity(MainActivity.class);
		}
	}
}
