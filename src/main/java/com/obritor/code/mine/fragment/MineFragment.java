/*
 * Shows the signed-in user's profile page: name, account, avatar and real-name verification state.
 * It also offers entry points to listings, customers, favourites, settings and verification. User
 * info is requested when the view is created, on pull-down, and on resume after leaving for a
 * screen that may change it. Each reply goes through nofityUpdate into initData, which fills the
 * views and updates the chat SDK's user cache. needRefresh is the flag that click handlers set
 * before leaving so that onResume reloads the data. Every resume also calls getOssToken.
 */
package com.obritor.code.mine.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.LoginUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.mine.activity.Housing_CollectListActivity;
import com.obritor.code.mine.activity.Housing_CustomListActivity;
import com.obritor.code.mine.activity.Housing_resourcesListActivity;
import com.obritor.code.mine.mode.RealNameAuthenticationEntity;
import com.obritor.code.mine.mode.UserInfo;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.List;

/**
 * 我 Fragment
 */
public class MineFragment extends BaseFragment {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_qushiming)
    public ImageView tvQushiming;
    @Bind(R.id.lay_fangyuanguanli)
    public LinearLayout layFangyuanguanli;
    @Bind(R.id.ll_head_layout)
    public LinearLayout ll_head_layout;
    @Bind(R.id.lay_kehuguanli)
    public LinearLayout layKehuguanli;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    @Bind(R.id.ll_renzheng)
    public LinearLayout ll_renzheng;
    @Bind(R.id.ll_fangyuanguanli)
    public LinearLayout ll_fangyuanguanli;
    @Bind(R.id.ll_kehuguanli)
    public LinearLayout ll_kehuguanli;
    private UserInfo userInfo;
    private RealNameAuthenticationEntity entity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ui_fragment_mine, null);
        ButterKnife.bind(this, rootView);
        //请求用户信息
        BaseQuestStart.getUserInfo(this);
        // The avatar and the title's right-hand area both open the profile editor and set
        // needRefresh, so the user info is requested again when this fragment resumes.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                needRefresh = true;
                StartIntent.startEditUserInfoActivity(that);
            }
        });
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.D("编辑个人资料");
                needRefresh = true;
                StartIntent.startEditUserInfoActivity(that);
            }
        });
        // Pull-down requests the user info again, and requestFinish stops the spinner. Pull-up
        // does nothing, and the mode set below only allows pulling from the start.
        plvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GradationScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GradationScrollView> pullToRefreshBase) {
                BaseQuestStart.getUserInfo(MineFragment.this);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GradationScrollView> pullToRefreshBase) {

            }
        });
        plvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        return rootView;
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 25:
                // initData runs only when UserInfo.get returns a user, so a null result leaves the
                // views unchanged.
                userInfo = UserInfo.get((List<UserInfo>) bean.Data());
                if (userInfo != null) {
                    initData();
                }
                break;
            case 57:
                // The verification entity is kept so onClick can pass it to the verification
                // screen. Its STS token is copied only when the entity is present.
                if (bean.status > 0) {
                    entity = (RealNameAuthenticationEntity) bean.Data();
                    if (entity != null) {
                        stsToken = entity.STSToken;
                    }
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    private void initData() {
        // Fills the header from the loaded user. The certification status then chooses the badge
        // beside the name and decides whether the verification prompt ll_renzheng is shown.
        tvUsername.setText(userInfo.用户姓名);
        tvPhone.setText(userInfo.账号);
        LoginUtil.setHeadImage(ivHead, userInfo.getHead());
        String realNameCertificationStatus = userInfo.实名认证状态;
        Drawable drawable;
        // There are three cases. "已认证" shows the verified badge and hides the prompt. "未认证" shows
        // the unverified badge and shows the prompt. Any other status shows the in-review badge
        // and hides the prompt.
        if (realNameCertificationStatus.equals("已认证")) {
            //实名已通过
            drawable = getResources().getDrawable(R.drawable.ic_mine_yishiming);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawable, null);
            ll_renzheng.setVisibility(View.GONE);
        } else if (realNameCertificationStatus.equals("未认证")) {
            drawable = getResources().getDrawable(R.drawable.ic_mine_weishiming);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawable, null);
            ll_renzheng.setVisibility(View.VISIBLE);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_mine_shenhezhong);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUsername.setCompoundDrawables(null, null, drawable, null);
            ll_renzheng.setVisibility(View.GONE);
        }
        //刷新融云用户信息缓存
        Logger.D("id:" + userInfo.id);
        Logger.D("用户姓名:" + userInfo.用户姓名);
        Logger.D("头像:" + userInfo.getHead());
        // The chat SDK's user cache takes a string id, so the numeric id is turned into a string.
        // Refreshing the cache lets chat views show the new name and avatar.
        io.rong.imlib.model.UserInfo user = new io.rong.imlib.model.UserInfo(userInfo.id + "", userInfo.用户姓名, Uri.parse(userInfo.getHead()));
        RongIM.getInstance().refreshUserInfoCache(user);
    }


    /**
     * Set before opening a screen that can change the user's data, and cleared in onResume once
     * the reload has been requested.
     */
    private boolean needRefresh = false;
    private String stsToken;

    @Override
    public void onResume() {
        // The flag is cleared before the request, so one return from such a screen triggers
        // exactly one extra reload.
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            //重新加载数据
            BaseQuestStart.getUserInfo(this);
        }
        // Runs on every resume, whether or not needRefresh was set, with request code 1302 and
        // page 1.
        BaseQuestStart.getOssToken(this, 1302, new QuerySet(1, 0, "", "展示", new Query()));
    }

    @Override
    public void requestFinish() {
        // Stops the pull-down spinner before the base class's own handling of a finished request.
        plvHome.onRefreshComplete();
        super.requestFinish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view has been destroyed.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.tv_qushiming, R.id.lay_fangyuanguanli, R.id.lay_kehuguanli, R.id.item_shoucang, R.id.item_shezhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qushiming://认证
                // Verification needs the user id, so the tap is ignored until user info has
                // loaded. needRefresh makes the status reload on return.
                if (userInfo != null) {
                    needRefresh = true;
                    StartIntent.startRenzhengActivity((BaseActivity) that, entity, userInfo.id + "");
                }
                break;
            case R.id.lay_fangyuanguanli:
                Intent resourcesIntent = new Intent(that, Housing_resourcesListActivity.class);
                startActivity(resourcesIntent);
                break;
            case R.id.lay_kehuguanli:
                Intent customIntent = new Intent(that, Housing_CustomListActivity.class);
                startActivity(customIntent);
                break;
            case R.id.item_shoucang://收藏
                Intent collectIntent = new Intent(that, Housing_CollectListActivity.class);
                startActivity(collectIntent);
                break;
            case R.id.item_shezhi://设置
                // Settings gets the user id, or 0 while the user info has not loaded.
                if (userInfo != null) {
                    StartIntent.startSetting(that, userInfo.id);
                } else {
                    StartIntent.startSetting(that, 0);
                }
                break;
        }
    }
}
