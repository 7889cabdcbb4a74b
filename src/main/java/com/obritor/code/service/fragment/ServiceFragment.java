/*
 * Service page. It requests service info when its view is created and again on each pull-down.
 * From a successful reply 33 it keeps two calculator urls and a support phone. Users can post a
 * message, and a successful reply 67 clears the input. The tool tiles open the stored urls or the
 * agent school list. The call button asks for confirmation before dialing the stored phone. The
 * urls and phone hold whatever was last stored, initially null, until reply 33 succeeds.
 * requestFinish ends the pull-refresh indicator after each request. The hint is visible only when
 * ServiceActivity is the host.
 */
package com.obritor.code.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.BannerUtils;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.service.activity.AgentSchoolActivity;
import com.obritor.code.service.activity.ServiceActivity;
import com.obritor.code.service.mode.ServiceEntiry;
import com.obritor.code.service.mode.SubmitMessageEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.lay_fangdai)
    LinearLayout layFangdai;
    @Bind(R.id.lay_jingjiren)
    LinearLayout lay_jingjiren;
    @Bind(R.id.lay_shuifei)
    LinearLayout layShuifei;

    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.tv_inputNumber)
    TextView tvInputNumber;
    @Bind(R.id.submit_comment)
    Button submitComment;
    @Bind(R.id.call_service)
    Button callService;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Used only as the second number in the counter text, so 15 typed characters show 15/200.
     */
    int max_content = 200;

    /**
     * This field, suiFeiUrl and kefuPhone are set from reply 33 and read by the tool tiles and the
     * call button.
     */
    String fangDaiUrl;
    String suiFeiUrl;
    String kefuPhone;

    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the container's layout params are not
        // applied to the root.
        View rootView = inflater.inflate(R.layout.ui_fragment_service, null);
        ButterKnife.bind(this, rootView);
        // The banner starts hidden; reply 33 later passes its banners to it through BannerUtils.
        convenientBanner.setVisibility(View.GONE);

        // Only pull from start is enabled, so a pull-down reloads through onPullDownToRefresh and
        // the pull-up callback is left empty.
        plvHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        plvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GradationScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
                loadServiceInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {

            }
        });

        // The first load runs here; later loads come only from pull-down.
        loadServiceInfo();
        showHint();
        return rootView;
    }

    private void showHint() {
        // The hint shows only when the host activity is ServiceActivity; any other host hides it.
        if (getActivity() instanceof ServiceActivity) {
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
    }

    void loadServiceInfo() {
        BaseQuestStart.getServiceInfo(this);
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 33:
                // This reply needs status exactly 1, while reply 67 accepts any positive status.
                if (bean.status == 1) {
                    ServiceEntiry serviceBean = (ServiceEntiry) bean.Data();
                    BannerUtils.setNetBanner(convenientBanner, serviceBean.banners, ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL, true);

                    fangDaiUrl = serviceBean.getToolUrl1();
                    suiFeiUrl = serviceBean.getToolUrl2();
                    kefuPhone = serviceBean.getKePhone();
                }
                break;
            case 67:
                if (bean.status > 0) {
                    UIUtils.shortM("提交成功");
                    // Clearing the text fires onContentChange, so the counter returns to 0/200.
                    editContent.getText().clear();

                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnTextChanged(R.id.edit_content)
    public void onContentChange(CharSequence s, int start, int before, int count) {
        // Uses the whole text length instead of the change arguments. After typing abc the counter
        // shows 3/200.
        tvInputNumber.setText(String.format("%d/%d", editContent.getText().length(), max_content));
    }

    @OnClick({R.id.submit_comment, R.id.call_service, R.id.lay_fangdai, R.id.lay_shuifei, R.id.lay_jingjiren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_comment:
                String s = editContent.getText().toString();
                // Empty input gets a toast and sends no request.
                if (!TextUtils.isEmpty(s)) {
                    // Wraps the text in one MessageBean together with the user id, puts it in a
                    // single-item list inside a DataBean and the entity, then serializes that to
                    // JSON for the request.
                    SubmitMessageEntity submitMessageEntity = new SubmitMessageEntity();
                    SubmitMessageEntity.DataBean dataBean = new SubmitMessageEntity.DataBean();
                    List<SubmitMessageEntity.DataBean.MessageBean> messages = new ArrayList<>();
                    SubmitMessageEntity.DataBean.MessageBean messageBean = new SubmitMessageEntity.DataBean.MessageBean();
                    // Reads the login info for the sender id, so a logged-in user is expected
                    // here.
                    int yhid = Config.getLoginInfo().getYHID();
                    messageBean.setId(yhid);
                    messageBean.setMessageContent(s);
                    messages.add(messageBean);
                    dataBean.setMessageBeans(messages);
                    submitMessageEntity.setData(dataBean);
                    String str = JsonDeal.object2Json(submitMessageEntity);
                    // Sent as 100/1201; the reply comes back under request code 67.
                    BaseQuestStart.submitMessage(ServiceFragment.this, 1201, str);

                } else {
                    UIUtils.shortM("请输入留言内容后再提交");
                }
                break;
            case R.id.call_service:
                // The dialog shows the stored phone, and only its confirm listener starts the
                // call; null is passed for the other listener.
                MyAlertDialogUtil.showConfimDialog(that, "是否呼叫?", kefuPhone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartIntent.StartCallIntent(that, kefuPhone);
                    }
                }, null);
                break;
            case R.id.lay_fangdai:
                StartIntent.startSimpleAboutActivity(that, "房贷计算", fangDaiUrl);
                break;
            case R.id.lay_shuifei:
                StartIntent.startSimpleAboutActivity(that, "税费计算", suiFeiUrl);
                break;
            case R.id.lay_jingjiren:
                // Opens the agent school list screen.
                Intent intent = new Intent(that, AgentSchoolActivity.class);
                startActivity(intent);
                break;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base onDestroyView.
        ButterKnife.unbind(this);
    }

    @Override
    public void requestFinish() {
        // Stops the pull-refresh indicator before the base handling, for every finished request,
        // including the first load and submissions.
        plvHome.onRefreshComplete();
        super.requestFinish();
    }

}
