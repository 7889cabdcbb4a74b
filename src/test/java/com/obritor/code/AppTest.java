package com.obritor.code;

import android.app.Activity;
import android.widget.EditText;

import com.obritor.code.common.App;
import com.obritor.code.common.quest.Config;
import com.obritor.code.main.activity.GuideActivity;
import com.obritor.fangjunzhi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A test of a job: the stand-in server runs on this machine and the app's requests go to it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seed's verified user. */
    public static final String PHONE = "13800000001", PASSWORD = "123456";

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so runs never compete for a fixed one.
        server = StandInServer.start(0);
        // This has to be set before any activity launches, so that every request of this test goes
        // to this test's server.
        System.setProperty("server.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the guide, which connects to the server, and returns it once connected. */
    protected GuideActivity connect() {
        GuideActivity guide = AppRunner.launch(GuideActivity.class, null);
        // Zero means the connect request has not come back yet. Waiting here keeps the next step
        // from racing it.
        AppRunner.runUntil(() -> Config.getConnectCode(App.getInstance()) != 0);
        return guide;
    }

    /** Logs in through the guide and LoginActivity as a user would; returns the screen reached. */
    protected Activity login(String phone, String password) {
        connect().findViewById(R.id.iv_login).performClick();
        // follow returns the activity that the tap started, which is LoginActivity here.
        Activity login = AppRunner.follow();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        login.findViewById(R.id.login).performClick();
        return AppRunner.follow();
    }
}
