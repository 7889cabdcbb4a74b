package com.obritor.code.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.obritor.code.common.constant.Const;
import com.obritor.code.common.constant.FangzhiDataConvert;
import com.obritor.code.common.constant.FangzhiRequestPreproccess;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.ShareHelper;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.StatisticsHelper;
import com.obritor.code.login.LoginActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.brirevel.sunrunframwork.http.BaseConfig;
import com.brirevel.sunrunframwork.http.NetRequestConfig;
import com.brirevel.sunrunframwork.uibase.Session;
import com.brirevel.sunrunframwork.utils.log.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the request pipeline, image loader and SDKs, and keeps the list of
 * live activities so screens can be closed by class.
 */
public class App extends Application {

    /**
     * Set in onCreate, so this is null before the application is created.
     */
    private static App instance;

    /**
     * Live activities, oldest first.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Activities are tracked from creation to destruction. The list therefore also holds
        // stopped activities and those that are finishing but not yet destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });

        // Config and the cache calls without a Context read the application context set here.
        BaseConfig.init(this);
        // Every request is rewritten into the server's composite form, and every reply is decoded
        // back into a BaseNetBean.
        NetRequestConfig.setRequestPreproccess(new FangzhiRequestPreproccess());
        NetRequestConfig.setBeanConvert(new FangzhiDataConvert());
        // Fills the error table that Const.ERR reads.
        new Const();

        // Images come from the same server as the requests, so the server.url setting points them too.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        return super.getStreamFromNetwork(NetRequestConfig.serverUrl(imageUri), extra);
                    }
                }).build());

        StatisticsHelper.init(this);
        // The share screen falls back to this saved icon when a share has no image.
        ShareHelper.saveIcon(this);

        // Debug output is turned off before init.
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        RongIM.init(this);
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                Logger.D("RongIM " + status);
                // Only a sign-in from another device ends the session; every other status is just
                // logged.
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    otherLogin();
                }
            }
        });
    }

    /**
     * The account was signed in on another device: the session ends and the login screen opens
     * with a notice (LoginActivity reads isOrtherLogin and the session's other_msg).
     */
    private void otherLogin() {
        // The notice is stored before the login screen is started, so it is there when
        // LoginActivity reads the session.
        Config.putLoginInfo(null);
        Session.getInstance().put("other_msg", "您的账号已在其他设备登录，请重新登录");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOrtherLogin", true);
        StartIntent.startLogin(this, bundle);
        // LoginActivity instances are kept so a login screen that is already alive is not closed.
        // Everything else is finished after the new one is started.
        closeAllActivity(LoginActivity.class);
    }

    /**
     * Callers work on a copy, so removals from onActivityDestroyed cannot disturb the loop, and
     * the lock is not held while activities finish.
     */
    private List<Activity> snapshot() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    /**
     * Finishes every live activity except those of the given classes (all of them when none is given).
     */
    public void closeAllActivity(Class<?>... keep) {
        for (Activity activity : snapshot()) {
            if (!isOneOf(activity, keep)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the live activities of the given classes.
     */
    public void closeActivitys(Class<?>... classes) {
        for (Activity activity : snapshot()) {
            if (isOneOf(activity, classes)) {
                activity.finish();
            }
        }
    }

    private static boolean isOneOf(Activity activity, Class<?>[] classes) {
        if (classes != null) {
            for (Class<?> cls : classes) {
                // Only the exact class matches; subclasses are not kept or closed by their parent
                // class.
                if (activity.getClass() == cls) {
                    return true;
                }
            }
        }
        return false;
    }
}
