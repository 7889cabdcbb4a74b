package com.obritor.code;

import android.app.Activity;
import android.content.Intent;

import com.obritor.code.common.App;
import com.obritor.code.common.quest.Config;
import com.obritor.code.main.activity.GuideActivity;
import com.obritor.code.main.activity.SplashActivity;
import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void splashLeadsToTheGuideWhichConnectsThroughTheAppPipeline() {
        // Everything below depends on App.getInstance, so the application that Robolectric creates
        // must be the app's own class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        AppRunner.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppRunner.follow();
        assertEquals(GuideActivity.class, next.getClass());
        // the guide's connect request went through the preprocessor and came back through the converter
        AppRunner.runUntil(() -> Config.getConnectCode(App.getInstance()) != 0);
        // 跳过 leaves at once: one guide, and no second one when the splash's timer would have fired
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // This is a second splash, built apart from the first one, so that its skip button can be
        // tested alone.
        splash.get().findViewById(R.id.start).performClick();
        assertEquals(GuideActivity.class, AppRunner.follow().getClass());
        // The splash is destroyed right after the skip. The 2500 ms run then gives any pending
        // timer time to fire, and nothing more may start.
        splash.pause().stop().destroy();
        AppRunner.run(2500);
        assertNull(AppRunner.nextStarted());
    }
}
