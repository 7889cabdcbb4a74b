package com.obritor.code;

import android.app.Activity;
import android.content.Intent;

import com.obritor.code.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (./start.sh): the app as launched from the home screen, SplashActivity first, each
 * activity it starts followed, the screens reached printed. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = AppRunner.launch(SplashActivity.class, launcher);
        show(activity);
        // -Dstart.steps sets how many started activities to follow; the default is 4.
        int steps = Integer.getInteger("start.steps", 4);
        for (int i = 0; i < steps; i++) {
            try {
                activity = AppRunner.follow();
            } catch (AssertionError noMore) {
                break;
            }
            show(activity);
        }
    }

    static void show(Activity activity) {
        // Running the looper for 1000 ms first lets loaded data reach the printed texts.
        AppRunner.run(1000);
        System.out.println("== " + activity.getClass().getName());
        for (String text : AppRunner.texts(activity)) System.out.println("   " + text);
    }
}
