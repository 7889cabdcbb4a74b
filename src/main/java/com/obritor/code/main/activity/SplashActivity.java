/*
 * Runs the launch screen: after a delay it either moves straight on or shows an ad image, then
 * leaves for the guide or the main screen through startLogin. Two scheduled tasks race with the ad
 * response, which nofityUpdate receives under request code 1. task fires after time, and task2
 * fires time2 after an ad image has loaded. isHasAdImg and isOldImg record whether an ad is known
 * and whether the first delay has passed, so whichever of the timer and the response comes second
 * shows the ad. A static act reference lets other code reach or close the splash.
 */
package com.obritor.code.main.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.constant.FangzhiRequestPreproccess;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.fangjunzhi.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.brirevel.sunrunframwork.adapter.ImagePagerAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.AutoScrollViewPager;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.start)
    View start;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    int startNum = 0;
    /**
     * Delays passed to AHandler.runTask: time for the first decision, time2 for how long a loaded
     * ad stays up before leaving.
     */
    long time = 2000;
    long time2 = 3000;

    /**
     * Set once the ad response carries a non-empty save_path. isOldImg stays true until the first
     * task has run.
     */
    boolean isHasAdImg;
    boolean isOldImg = true;
    AHandler.Task task, task2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so getSplash and close see this instance at once; onDestroy
        // clears it.
        act = this;
        // Fullscreen is requested before super.onCreate and setContentView, so it applies to the
        // first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_avtivity_splash);
        ButterKnife.bind(this);
        // Reads the stored launch count (default "0") and saves it plus one, so the stored count
        // rises on every create. A non-numeric stored value would throw from parseInt.
        startNum = Integer.parseInt(Config.getConfigInfo(this, "run_num",
                "0"));
        Config.putConfigInfo(this, "run_num", String.valueOf(startNum + 1));
        startNum = 10;

        if (startNum <= 0) {
            try {
                viewPager.setVisibility(View.VISIBLE);
                viewPager.setSlideBorderMode(2);
                String[] bgs = getAssets().list("guide");
                Log.e("wsr", "bgs " + Arrays.asList(bgs).toString());
                for (int i = 0; i < bgs.length; i++) {
                    bgs[i] = "guide/" + bgs[i];
                }

                viewPager.setAdapter(new ImagePagerAdapter(this, Arrays
                        .asList(bgs)).setInfiniteLoop(false)
                        .setOnBannerClickListener(new ImagePagerAdapter
                                .OnBannerClickListener() {
                            @Override
                            public void onBannerClick(int position, Object t) {
                                if (((viewPager.getAdapter() == null))
                                        || (viewPager.getCurrentItem() == viewPager
                                        .getAdapter().getCount() - 1)) {
                                    startLogin(null);
                                }
                            }
                        }));
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            AHandler.runTask(task = new AHandler.Task() {

                @Override
                public void update() {
                    // With no ad known yet, task2 and outstanding requests are cancelled and
                    // startLogin runs. If the ad response has already arrived, the ad is shown
                    // now. Both branches clear isOldImg, which tells nofityUpdate that the first
                    // delay is over.
                    if (!isHasAdImg) {
                        isOldImg = false;
                        isHasAdImg = true;
                        AHandler.cancel(task2);
                        cancelAllRequest();
                        startLogin(null);
                    } else {
                        isOldImg = false;
                        isHasAdImg = true;
                        setAdImage();
                    }

                }
            }, time);
        }
    }

    JSONObject jsonObject;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 1:
                if (bean.status == 1) {
                    jsonObject = JsonDeal.createJsonObj(bean.toString());
                    // An ad counts as present only when save_path is non-empty; url may be empty.
                    isHasAdImg = !EmptyDeal.empty(jsonObject.optString("save_path"));

                    // If the first delay has already passed, the ad is shown as soon as the
                    // response arrives; otherwise the first task shows it when it fires.
                    if (!isOldImg) {
                        setAdImage();
                    }
                }
                break;
        }

        super.nofityUpdate(requestCode, bean);
    }

    void setAdImage() {
        // Reads jsonObject from nofityUpdate. Both callers reach this point only after that
        // response set jsonObject and isHasAdImg.
        String save_path = jsonObject.optString("save_path");
        final String url = jsonObject.optString("url");
        if (!EmptyDeal.empty(save_path)) {
            isHasAdImg = true;
            ivSplash.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StartIntent.OpenUrl(that, url);
                }
            });
            ImageLoader.getInstance().loadImage(save_path, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // An empty URI is treated as a failure, which leaves at once through
                    // startLogin.
                    if (EmptyDeal.empty(imageUri)) {
                        onLoadingFailed(imageUri, view, null);
                    } else {
                        // Once the bitmap is shown, the first timer is cancelled and leaving moves
                        // to task2. The ad then stays up for time2 from this point, not from
                        // launch.
                        AHandler.cancel(task);
                        ivSplash.setImageBitmap(loadedImage);
                        AHandler.runTask(task2 = new AHandler.Task() {
                            @Override
                            public void update() {
                                startLogin(null);
                            }
                        }, time2);

                        super.onLoadingComplete(imageUri, view, loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed ad load does not hold up launch; the splash moves on at once.
                    startLogin(null);
                    super.onLoadingFailed(imageUri, view, failReason);
                }
            });
        }
    }

    public static SplashActivity getSplash() {
        return act;
    }

    public static void close() {
        // Finishes only while act exists and no first timer has been assigned to task. After that,
        // the splash ends itself through startLogin.
        if (act != null && act.task == null) {
            act.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled and act is cleared, so afterwards getSplash returns null and
        // close does nothing.
        super.onDestroy();
        AHandler.cancel(task);
        AHandler.cancel(task2);
        act = null;
    }

    @Override
    public void loadFaild(int requestCode, BaseBean bean) {

        super.loadFaild(requestCode, bean);
    }

    static SplashActivity act;

    public void startLogin(View view) {
        // A stored login uid of 0 sends the user to the guide. Otherwise the connect code is
        // copied into FangzhiRequestPreproccess.uid before the main screen starts. finish runs in
        // both cases, so the splash does not stay beneath the next screen.
        if (Config.getLoginInfo().uid == 0) {
            StartIntent.startGuide(that);
        } else {
            FangzhiRequestPreproccess.uid = Config.getConnectCode(that);
            StartIntent.startMainActivity(that);
        }

        finish();
    }

    @OnClick({R.id.start,})
    public void onClick() {
        // Without a pager adapter, any tap on start leaves. With one, only a tap on the last page
        // does: with 3 pages, only when getCurrentItem() is 2.
        if (viewPager.getAdapter() == null || viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
            startLogin(null);
        }
    }
}
