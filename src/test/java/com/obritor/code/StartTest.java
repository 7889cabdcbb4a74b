package com.obritor.code;

import android.app.Activity;
import android.content.Intent;

import com.brirevel.sunrunframwork.http.NetRequestConfig;
import com.obritor.code.common.App;
import com.obritor.code.common.constant.FangzhiDataConvert;
import com.obritor.code.common.constant.FangzhiRequestPreproccess;
import com.obritor.code.common.quest.Config;
import com.obritor.code.main.activity.GuideActivity;
import com.obritor.code.main.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToTheGuideWhichConnectsThroughTheAppPipeline() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(NetRequestConfig.getRequestPreproccess() instanceof FangzhiRequestPreproccess);
        assertTrue(NetRequestConfig.getBeanConvert() instanceof FangzhiDataConvert);

        AppRunner.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppRunner.follow();
        assertEquals(GuideActivity.class, next.getClass());
        // the guide's connect request went through the preprocessor and came back through the converter
        AppRunner.runUntil(() -> Config.getConnectCode(App.getInstance()) != 0);
    }
}
