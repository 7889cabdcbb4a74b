/*
 * Hosts the five main tabs and the first-run guide drawn over them. Tab changes arrive through the
 * radio group's listener, which calls showTab; showTab adds each tab fragment on its first use and
 * after that only hides and shows them. setGuideMask highlights one step's view through a hole in
 * a dimmed mask, and a tap or Back moves on through nextGuideStep. The home steps (0-1) and the
 * mine steps (2-5) are each marked done in SaveSearchUtils once their last step is left. Chat user
 * names are fetched on demand and come back through nofityUpdate as request 102.
 */
package com.obritor.code.main.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obritor.code.chat.fragment.ChatFragment;
import com.obritor.code.chat.model.AppUserInfo;
import com.obritor.code.chat.model.AppUserInfoResult;
import com.obritor.code.common.mode.LoginInfo;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.PushUtil;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.main.fragment.HomeFragment;
import com.obritor.code.message.fragment.MessageFragment;
import com.obritor.code.mine.fragment.MineFragment;
import com.obritor.code.service.fragment.ServiceFragment;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * 主页面: the tab host after login, with the tabs 首页, 聊天, 消息, 服务 and 我的. It also
 * connects the chat, supplies chat user names from the server, and shows the first-run guide.
 */
public class MainActivity extends BaseActivity {

    /**
     * The live main screen, or null when there is none.
     */
    public static MainActivity _MAIN;

    /**
     * These are positions in TAB_FRAGMENTS and TAB_IDS, so they must stay in step with the order
     * of both arrays.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MINE = 4;

    /**
     * TAB_FRAGMENTS and TAB_IDS are parallel: index i pairs a fragment class with its radio
     * button, and fragments[i] and tabTag(i) use the same index.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {HomeFragment.class, ChatFragment.class,
            MessageFragment.class, ServiceFragment.class, MineFragment.class};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_chat, R.id.tab_message,
            R.id.tab_service, R.id.tab_mine};

    /**
     * Guide steps 0-1 are on the home tab, 2-5 on the mine tab.
     */
    private static final int GUIDE_HOME_LAST = 1;
    private static final int GUIDE_MINE_FIRST = 2;
    private static final int GUIDE_MINE_LAST = 5;

    /**
     * A slot stays null until its tab is first shown or until a fragment is found under that tab's
     * tag.
     */
    private final Fragment[] fragments = new Fragment[TAB_FRAGMENTS.length];
    private RadioGroup tabGroup;
    /**
     * This is -1 until the first showTab, so the first selection never takes the early return.
     */
    private int currentTab = -1;

    private FrameLayout guideMask;
    private GuideHoleView guideHole;
    private TextView guideText;
    /**
     * This is -1 while the mask is hidden; otherwise it holds the step on screen, which a tap or
     * Back passes to nextGuideStep.
     */
    private int guideStep = -1;
    /**
     * At most one delayed guide start is pending; runGuideLater and onDestroy cancel it.
     */
    private AHandler.Task guideTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_activity_main);
        super.onCreate(savedInstanceState);
        _MAIN = this;

        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            // fragments kept by the system across a re-creation are reused
            fragments[i] = fm.findFragmentByTag(tabTag(i));
        }
        tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the button that matches is acted on; an id not in TAB_IDS shows nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });

        guideMask = (FrameLayout) findViewById(R.id.main_guide_mask);
        guideText = (TextView) findViewById(R.id.main_guide_text);
        guideHole = new GuideHoleView(this);
        // The hole view goes in at index 0 so that it is drawn beneath the tip text already in the
        // mask.
        guideMask.addView(guideHole, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        guideMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextGuideStep(guideStep);
            }
        });

        // Home has to be the current tab before the home part of the guide can show, because
        // setGuideMask hides the guide when the step's tab is not on screen.
        setSelected(TAB_HOME);
        connectChat();
    }

    private static String tabTag(int index) {
        return "main_tab_" + index;
    }

    /**
     * Switches to the tab at index (0 首页, 1 聊天, 2 消息, 3 服务, 4 我的).
     */
    public void setSelected(int tabIndex) {
        // An index outside 0-4 is ignored.
        if (tabIndex < 0 || tabIndex >= TAB_IDS.length) {
            return;
        }
        // RadioGroup.check on the button that is already checked does not fire the listener, so
        // the tab is shown here directly.
        if (tabGroup.getCheckedRadioButtonId() == TAB_IDS[tabIndex]) {
            showTab(tabIndex);
        } else {
            // the checked-change listener shows the tab
            tabGroup.check(TAB_IDS[tabIndex]);
        }
    }

    private void showTab(int index) {
        // Selecting the visible tab again does no work, but a tab whose fragment is still missing
        // is always set up.
        if (index == currentTab && fragments[index] != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every other fragment that is still visible is hidden, so only the chosen one stays
            // on screen.
            if (i != index && fragments[i] != null && !fragments[i].isHidden()) {
                ft.hide(fragments[i]);
            }
        }
        // On first use the fragment is created and added under its tag, so that a later
        // re-creation finds it again in onCreate.
        if (fragments[index] == null) {
            fragments[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index].getName());
            ft.add(R.id.main_content, fragments[index], tabTag(index));
        } else {
            ft.show(fragments[index]);
        }
        ft.commit();
        // The commit runs later, so currentTab changes before the fragment's views exist; this is
        // why the guide is delayed below.
        currentTab = index;

        if (index == TAB_MINE && !isPromptShown(SaveSearchUtils.MINE_PROMPT)) {
            // the mine views are laid out after the transaction runs
            runGuideLater(GUIDE_MINE_FIRST);
        }
    }

    // ---------------- 聊天 ----------------

    /**
     * Connects the chat with the login's token and lets it ask the server for user names and
     * avatars it does not know.
     */
    private void connectChat() {
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // the reply (request 102) goes into the chat's user cache
                BaseQuestStart.getAppUserInfo(MainActivity.this, userId);
                // Returning null leaves the name empty for now; the provider is installed before
                // the token check, so lookups are requested even when no connection is made.
                return null;
            }
        }, true);
        LoginInfo info = Config.getLoginInfo();
        // Without a login or a chat token the chat stays disconnected.
        if (info == null || EmptyDeal.isEmpy(info.rcToken)) {
            Logger.D("RongIM: no token");
            return;
        }
        RongIM.connect(info.rcToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Logger.D("RongIM token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Logger.D("RongIM connected " + userId);
                // After a connection the launcher badge is updated, in the same way onResume does.
                PushUtil.updateShortcutBadger(that);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.D("RongIM connect error " + errorCode);
            }
        });
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 102:
                // The payload is only read when status is positive and data is present; every
                // request code still reaches super below.
                if (bean.status > 0 && bean.Data() != null) {
                    AppUserInfoResult result = JsonDeal.json2Object(String.valueOf(bean.Data()), AppUserInfoResult.class);
                    if (result != null && result.userInfos != null) {
                        for (AppUserInfo user : result.userInfos) {
                            // An empty icon address gives a null portrait rather than an empty
                            // Uri.
                            Uri portrait = EmptyDeal.isEmpy(user.iconUri) ? null : Uri.parse(user.iconUri);
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getId(), user.用户姓名, portrait));
                        }
                    }
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PushUtil.updateShortcutBadger(this);
    }

    @Override
    public void onBackPressed() {
        // While the guide is showing, Back steps it on like a tap and does not leave the screen.
        if (guideMask.getVisibility() == View.VISIBLE) {
            nextGuideStep(guideStep);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A pending guide start must not run setGuideMask on a destroyed screen.
        AHandler.cancel(guideTask);
        // The shared reference is cleared only when it still points at this instance, so a newer
        // main screen that has already replaced it keeps it.
        if (_MAIN == this) {
            _MAIN = null;
        }
        super.onDestroy();
    }

    // ---------------- 新手引导 ----------------

    /**
     * Shows the first-run guide from the given step: steps 0-1 point at the home tab's 出售 and
     * 出租 entries, steps 2-5 at the mine tab's profile, 实名认证, 房源管理 and 客户管理. Each part is
     * shown once (SaveSearchUtils HOME_PROMPT / MINE_PROMPT); a tap moves to the next step.
     */
    public void setGuideMask(int step) {
        if (isFinishing()) {
            return;
        }
        // The step decides which part it belongs to: 0-1 home, 2-5 mine.
        boolean homePart = step <= GUIDE_HOME_LAST;
        // When the step is out of range or its part is already done, the mask is hidden, which
        // also ends a chain of skipped steps.
        if (step < 0 || step > GUIDE_MINE_LAST
                || isPromptShown(homePart ? SaveSearchUtils.HOME_PROMPT : SaveSearchUtils.MINE_PROMPT)) {
            hideGuide();
            return;
        }
        if ((homePart && currentTab != TAB_HOME) || (!homePart && currentTab != TAB_MINE)) {
            // the part is shown when its tab is on screen
            hideGuide();
            return;
        }
        View target = guideTarget(step);
        // A target that is missing, hidden or not yet laid out is skipped. For example, if step
        // 3's views are absent, nextGuideStep(3) goes on to step 4; if step 1's view is absent,
        // the home part is marked done.
        if (target == null || !target.isShown() || target.getWidth() == 0) {
            nextGuideStep(step);
            return;
        }
        guideStep = step;
        // The mask is made visible before it is measured against, and it may still have zero
        // height at this point (see maskHeight).
        guideMask.setVisibility(View.VISIBLE);
        int[] maskLoc = new int[2];
        int[] targetLoc = new int[2];
        guideMask.getLocationInWindow(maskLoc);
        target.getLocationInWindow(targetLoc);
        // The hole is placed in the mask's own coordinates. For example, a target at window y 400
        // with the mask at window y 100 gives top = 300.
        int left = targetLoc[0] - maskLoc[0];
        int top = targetLoc[1] - maskLoc[1];
        guideHole.setHole(left, top, left + target.getWidth(), top + target.getHeight());

        guideText.setText(guideTip(step) + "\n" + getString(R.string.appa_guide_next));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) guideText.getLayoutParams();
        int space = DisplayUtil.dp2px(this, 12);
        // Right after the mask leaves GONE it has not been laid out yet, so the decor view's
        // height stands in for it.
        int maskHeight = guideMask.getHeight() > 0 ? guideMask.getHeight() : getWindow().getDecorView().getHeight();
        // The tip goes below the target when the target's centre is in the upper half of the mask,
        // and above it otherwise.
        if (top + target.getHeight() / 2 < maskHeight / 2) {
            // the tip goes under the highlighted area
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.topMargin = top + target.getHeight() + space;
            lp.bottomMargin = 0;
        } else {
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.topMargin = 0;
            // Measured from the bottom, this margin puts the text's bottom edge one space above
            // the target's top. For example, with maskHeight 1600 and top 1200 the margin is 400 +
            // space.
            lp.bottomMargin = maskHeight - top + space;
        }
        guideText.setLayoutParams(lp);
    }

    private View guideTarget(int step) {
        HomeFragment home = fragments[TAB_HOME] instanceof HomeFragment ? (HomeFragment) fragments[TAB_HOME] : null;
        MineFragment mine = fragments[TAB_MINE] instanceof MineFragment ? (MineFragment) fragments[TAB_MINE] : null;
        switch (step) {
            case 0:
                return home == null ? null : firstShown(home.ll_chushoufang, home.layErshoufang);
            case 1:
                return home == null ? null : firstShown(home.ll_chuzefang, home.layChuzufang);
            case 2:
                return mine == null ? null : mine.ll_head_layout;
            case 3:
                return mine == null ? null : firstShown(mine.ll_renzheng, mine.tvQushiming);
            case 4:
                return mine == null ? null : firstShown(mine.ll_fangyuanguanli, mine.layFangyuanguanli);
            case 5:
                return mine == null ? null : firstShown(mine.ll_kehuguanli, mine.layKehuguanli);
        }
        // Any step outside 0-5 has no target.
        return null;
    }

    private static View firstShown(View first, View second) {
        // When the first view is null or not shown, the second is returned even if it is null or
        // hidden; setGuideMask checks the result.
        return first != null && first.isShown() ? first : second;
    }

    private static String guideTip(int step) {
        switch (step) {
            case 0:
                return "点击这里查看出售房源";
            case 1:
                return "点击这里查看出租房源";
            case 2:
                return "点击头像可以编辑个人资料";
            case 3:
                return "完成实名认证后可以使用全部功能";
            case 4:
                return "在这里管理您的房源";
            case 5:
                return "在这里管理您的客户";
        }
        // A step outside 0-5 gets an empty tip.
        return "";
    }

    /**
     * Leaves the step: the last step of a part marks that part as shown.
     */
    private void nextGuideStep(int step) {
        // Leaving step 1 ends the home part; it never runs on into step 2, because the mine part
        // starts only from showTab.
        if (step == GUIDE_HOME_LAST) {
            setPromptShown(SaveSearchUtils.HOME_PROMPT);
            hideGuide();
        } else if (step >= GUIDE_MINE_LAST) {
            setPromptShown(SaveSearchUtils.MINE_PROMPT);
            hideGuide();
        } else {
            // Moving from -1 leads to step 0, which is what happens when guideStep is passed while
            // the mask is hidden.
            setGuideMask(step + 1);
        }
    }

    private void hideGuide() {
        guideStep = -1;
        guideMask.setVisibility(View.GONE);
    }

    private void runGuideLater(final int step) {
        // Any earlier pending start is dropped, so only the latest request runs.
        AHandler.cancel(guideTask);
        guideTask = new AHandler.Task() {
            @Override
            public void update() {
                setGuideMask(step);
            }
        };
        // The 500 ms delay gives the committed fragment time to lay out its views before their
        // positions are read.
        AHandler.runTask(guideTask, 500);
    }

    private boolean isPromptShown(String key) {
        // SaveSearchUtils reads and writes under the key set just before, so the key must be set
        // first, right before each read and each write.
        SaveSearchUtils.setCacheKey(key);
        return SaveSearchUtils.getSearchCache(this, false);
    }

    private void setPromptShown(String key) {
        SaveSearchUtils.setCacheKey(key);
        SaveSearchUtils.putSearchCache(this, true);
    }

    /**
     * Dims the whole screen except a rounded hole over the highlighted view.
     */
    private static class GuideHoleView extends View {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();
        private final float radius;

        GuideHoleView(Context context) {
            super(context);
            // The colour is black at partial opacity, so the screen behind stays visible but
            // dimmed.
            maskPaint.setColor(0xb3000000);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(DisplayUtil.dp2px(context, 2));
            radius = DisplayUtil.dp2px(context, 6);
        }

        void setHole(float left, float top, float right, float bottom) {
            hole.set(left, top, right, bottom);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // With the even-odd rule, the area covered by both the full rectangle and the rounded
            // rectangle is left unfilled, and that area is the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, radius, radius, Path.Direction.CW);
            canvas.drawPath(path, maskPaint);
            // A white outline is drawn around the hole after the mask so that it lies on top.
            canvas.drawRoundRect(hole, radius, radius, borderPaint);
        }
    }
}
