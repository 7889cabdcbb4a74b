/*
 * Shows one house listing. The listing id, house number and sale-or-rent name come from the
 * intent, and the details are requested on every resume and every pull-down. When the response
 * reaches nofityUpdate, the banner, labels, price fields and parameter grid are filled from it.
 * The same callback handles the replies for collecting, the phone lookup and reporting, so all
 * results pass through one switch on request code. The collect, call, consult and report actions
 * all read houseDetails, so they depend on a details reply having arrived first.
 */
package com.obritor.code.handhouse;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obritor.code.chat.model.AppUserInfo;
import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.BannerUtils;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.TestDataUtil;
import com.obritor.code.common.widget.MGridView;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.HouseArgBean;
import com.obritor.code.handhouse.mode.HousePhone;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.PictureShow;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiStyleTextView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the page listener so the banner counter follows the page shown; initView registers
 * this activity on the banner.
 */
public class HouseDetailsActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener {

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.tv_banner_number)
    MultiStyleTextView tvBannerNumber;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lay_labels)
    TagFlowLayout layLabels;
    @Bind(R.id.lab1)
    TextView lab1;
    @Bind(R.id.value1)
    MultiStyleTextView value1;
    @Bind(R.id.lab2)
    TextView lab2;
    @Bind(R.id.value2)
    MultiStyleTextView value2;
    @Bind(R.id.lab3)
    TextView lab3;
    @Bind(R.id.value3)
    MultiStyleTextView value3;
    @Bind(R.id.grid_house_info)
    MGridView gridHouseInfo;
    @Bind(R.id.tv_house_descript)
    TextView tvHouseDescript;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    /**
     * Starts as an empty string, but initView overwrites it with the intent extra, which is null
     * when that extra is missing.
     */
    String id = "";
    /**
     * showName selects sale or rent. isSell compares it with the sale string, every details
     * request sends it, and setDetails2View overwrites it from the loaded entity.
     */
    String showName, houseNo;
    @Bind(R.id.cb_collect)
    CheckBox cbCollect;
    @Bind(R.id.call_phone)
    TextView callPhone;
    @Bind(R.id.cb_consult)
    CheckBox cb_consult;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    /**
     * Read from the intent; when true, the consult box never opens a chat.
     */
    private boolean isFromChat = false;
    private List<AppUserInfo> userInfoList = new ArrayList<AppUserInfo>();

    /**
     * Null until the first successful details reply, and replaced on each later one.
     */
    HouseEntity houseDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate. Anything the base class
        // does with the views during its own onCreate then already finds the fields bound.
        setContentView(R.layout.ui_activity_house_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));
    }

    @Override
    public void initView() {
        convenientBanner.setOnPageChangeListener(this);
        id = getIntent().getStringExtra("id");
        houseNo = getIntent().getStringExtra("houseNo");
        showName = getIntent().getStringExtra("showName");

        if (getIntent().hasExtra("isFromChat"))
            isFromChat = getIntent().getBooleanExtra("isFromChat", false);
        // Until details load, the grid shows the items from TestDataUtil.getList(12) with an empty
        // fillView, so each cell keeps its layout defaults. setDetails2View swaps in the real
        // twelve-entry adapter.
        gridHouseInfo.setAdapter(new ViewHolderAdapter(that, TestDataUtil.getList(12),
                R.layout.item_house_info) {

            @Override
            public void fillView(ViewHodler holder, Object mItem, int position) {
            }
        });
        // Only the intent's showName decides this label; setDetails2View never changes lab1.
        if (isSell()) {
            lab1.setText("售价");
        }
        plvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GradationScrollView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<GradationScrollView> refreshView) {
                // Pull-down reloads the details, and the pull-up callback does nothing.
                // requestFinish ends the refresh animation.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<GradationScrollView> refreshView) {
            }

        });
        // The right-hand text of the title bar opens the report dialog.
        TextView rightTVText = titleLayoutView.getTvRight();
        rightTVText.setTextColor(getResources().getColor(R.color.back));
        rightTVText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                report();
            }
        });
    }

    /**
     * Builds the report dialog from dialog_content_input. The input is trimmed, so whitespace-only
     * text shows the empty-content toast and leaves the dialog open. Any other text closes the
     * dialog and sends a report for houseDetails.id, and the reply comes back to nofityUpdate
     * under 96.
     */
    private void report() {
        View dialogView = View.inflate(this, R.layout.dialog_content_input, null);
        final Dialog dialog = UIUtils.createDialog(this, dialogView, true);
        TextView tvTitle = (TextView) dialogView.findViewById(android.support.v4.R.id.title);
        tvTitle.setText("举报");
        final EditText tvContent = (EditText) dialogView.findViewById(R.id.tv_content);
        tvContent.setHint("请输入举报内容");
        TextView submit = (TextView) dialogView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String content = tvContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(HouseDetailsActivity.this, "举报内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.cancel();
                    BaseQuestStart.reportHouse(HouseDetailsActivity.this, houseDetails.id + "", content);
                }
            }
        });

    }

    /**
     * True only for an exact match with the sale string; null or the rent string gives false.
     */
    boolean isSell() {
        return "出售".equals(showName);
    }

    /**
     * Receives the result of each request. A details reply that fails or carries no data closes
     * the screen. A good one fills the views and refreshes RongIM's cached user info for id_yh_wt
     * with its name and icon, so chats opened from here show that contact. super.nofityUpdate runs
     * after every case, unknown codes included.
     */
    @SuppressLint("NewApi")
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 32:
                if (bean.status == 1 && bean.Data() != null) {
                    houseDetails = (HouseEntity) bean.Data();
                    setDetails2View(houseDetails);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + houseDetails.id_yh_wt, houseDetails.name, Uri.parse(houseDetails.iconUri)));
                } else
                    finish();

                break;

            case 34:
                if (bean.status == 1)
                    UIUtils.shortM(bean);
                else {
                    // The box toggled itself before onClick sent the request, so a failed reply
                    // flips it back and restores the matching label. For example, checked followed
                    // by a failure ends unchecked with the uncollected text.
                    cbCollect.setChecked(cbCollect.isChecked() ? false : true);
                    cbCollect.setText(cbCollect.isChecked() ? "已收藏" : "收藏");
                }
                break;

            case 35:
                if (bean.status > 0) {
                    // The number shown and dialled here comes from this reply, not from
                    // houseDetails.phone, which the call button uses.
                    final HousePhone phones = (HousePhone) bean.Data();
                    MyAlertDialogUtil.showConfimDialog(that, "是否呼叫?", phones.getPhone(),
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    StartIntent.StartCallIntent(that, phones.getPhone());
                                }
                            }, null);
                }
                break;
            case 96:
                // Success here is judged by isVaild rather than by the status checks used above.
                if (bean.isVaild()) {
                    Toast.makeText(this, "您的举报我们已经收到，会尽快处理", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setDetails2View(final HouseEntity houseDetails) {
        // Recomputed from the entity, so later reloads and isSell follow the loaded listing rather
        // than the intent value.
        showName = houseDetails.isSell() ? "出售" : "出租";

        tvTitle.setText(houseDetails.housesName);
        value2.setText(CommonDataUtil.getRoomAndLivingNumber(
                houseDetails.roomNumber, houseDetails.livingRoomNumber));
        // %d accepts only integral values, so this relies on houseArea() returning one. An area of
        // 95 prints as 95 followed by the square-metre sign.
        value3.setText(String.format("%d㎡", houseDetails.houseArea()));
        tvHouseDescript.setText(houseDetails.getHouseRemark());
        // The checked state and label are always set together; onClick and the collect reply keep
        // them paired the same way.
        cbCollect.setChecked(houseDetails.isCollected());
        cbCollect.setText(houseDetails.isCollected() ? "已收藏" : "收藏");

        final List<HouseArgBean> houseArgs = new ArrayList<>();
        // Each label is inflated from include_item_lables, shows String.valueOf of its item and
        // gets its background from CommonDataUtil.
        layLabels.setAdapter(new TagAdapter(houseDetails.specialLabels) {

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View itemView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.include_item_lables, parent, false);
                TextView textView = (TextView) itemView.findViewById(android.support.v4.R.id.text);
                textView.setText(String.valueOf(o));
                CommonDataUtil.setLabBackground(textView);

                return itemView;
            }
        });
        // The label row is hidden when the entity has no labels.
        layLabels.setVisibility(EmptyDeal.empty(houseDetails.specialLabels) ? View.GONE : View.VISIBLE);
        BannerUtils.setDetailsBannerNoIndicator(convenientBanner, houseDetails.houseImgs);
        // The banner turns pages automatically every 5000 ms and, with looping on, wraps from the
        // last image back to the first.
        convenientBanner.startTurning(5000l);
        convenientBanner.setCanLoop(true);
        // Tapping a banner page opens the full image viewer at that same position.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PictureShow pictureShow = new PictureShow(that);
                pictureShow.setArgment(houseDetails.houseImgs, position);
                pictureShow.show();
            }
        });
        // onPageSelected fires only on a page change, so it is called once here to show the
        // counter for the current page.
        onPageSelected(convenientBanner.getCurrentItem());
        if (isSell()) {
            float price = houseDetails.sellingPrice;
            // The sale price is shown in units of ten thousand and truncated, so 1,259,999 gives
            // 125. The unit price divides the full price by the area, so 1,250,000 over 100 gives
            // 12500.
            value1.setText(String.format("%d万", (int) (price / 10000)));
            houseArgs.add(new HouseArgBean("单价：", String.format("%d元/m²", (int) (houseDetails.sellingPrice / houseDetails.houseArea()))));
        } else {
            float price = houseDetails.rentPrice;
            // The rent is truncated to an integer and written with its own format string. The
            // monthly unit price is rent over area, so 3000 over 100 gives 30.
            value1.setText(String.format("%d//S14元/月", (int) price));
            houseArgs.add(new HouseArgBean("单价：", String.format("%d元/m²·月", (int) (houseDetails.rentPrice / houseDetails.houseArea()))));
        }

        // value1's text is read back through CommonDataUtil.STRING, so this must come after the
        // price branch above. The flags passed on are whether the listing is for sale and whether
        // 限时 and 推荐 equal 1.
        CommonDataUtil.setSellStatusName(tvTitle, houseDetails.housesName + " " + CommonDataUtil.getRoomAndLivingNumber(
                houseDetails.roomNumber, houseDetails.livingRoomNumber)
                        + " " + CommonDataUtil.STRING(value1), houseDetails.isSell(), houseDetails.限时 == 1, houseDetails.推荐 == 1
        );
        // The title bar repeats the name, the room count and the price text.
        titleLayoutView.setTitleText(houseDetails.housesName + " " + CommonDataUtil.getRoomAndLivingNumber(
                houseDetails.roomNumber, houseDetails.livingRoomNumber)
                + " " + CommonDataUtil.STRING(value1));

        // Together with the unit-price entry added above, the grid lists twelve entries in this
        // order.
        houseArgs.add(new HouseArgBean("用途：", houseDetails.houseUse));
        // floorArea fills %s and totalFloor fills %d, so 5 and 18 give 5/共18层.
        houseArgs.add(new HouseArgBean("楼层：", String.format("%s/共%d层", houseDetails.floorArea, houseDetails.totalFloor)));
        houseArgs.add(new HouseArgBean("类型：", houseDetails.houseType));
        houseArgs.add(new HouseArgBean("朝向：", houseDetails.direction));
        houseArgs.add(new HouseArgBean("装修：", houseDetails.houseDecorate));
        houseArgs.add(new HouseArgBean("年代：", String.format("%d", houseDetails.houseYear)));
        houseArgs.add(new HouseArgBean("区域：", houseDetails.areaName));
        houseArgs.add(new HouseArgBean("钥匙店：", houseDetails.houseKeystore));
        houseArgs.add(new HouseArgBean("两证情况：", houseDetails.certificateInfo));
        houseArgs.add(new HouseArgBean("电梯：", houseDetails.elevator));
        houseArgs.add(new HouseArgBean("编号：", houseDetails.houseNo));
        // Replaces the placeholder adapter from initView; each cell shows the title and value of
        // one HouseArgBean.
        gridHouseInfo.setAdapter(new ViewHolderAdapter<HouseArgBean>(that, houseArgs,
                R.layout.item_house_info) {

            @Override
            public void fillView(ViewHodler holder, HouseArgBean mItem, int position) {
                holder.setText(io.rong.imkit.R.id.tv_title, mItem.title);
                holder.setText(R.id.tv_descript, mItem.value);
                TextView view = holder.getView(R.id.tv_descript);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume brings the details and collected state up to date after
        // returning from a call, a chat or another screen. It is also where the first load
        // happens, since initView makes no request.
        loadData();
    }

    private void loadData() {
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.getHouseDetails(this, id, showName, houseNo);
    }

    @Override
    public void requestFinish() {
        // Ends the pull-to-refresh animation for every finished request, then hands over to the
        // base class.
        plvHome.onRefreshComplete();
        super.requestFinish();
    }


    /**
     * Handles the three bottom views that the ViewBinder wires to this method.
     */
    @OnClick({R.id.cb_collect, R.id.cb_consult, R.id.call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_collect:
                UIUtils.showLoadDialog(that, "操作中..");
                // The CheckBox has already toggled, so isChecked gives the new state. Both the
                // label and the collect request use it, and a failed reply undoes it in
                // nofityUpdate.
                cbCollect.setText(cbCollect.isChecked() ? "已收藏" : "收藏");
                BaseQuestStart.collectHouse(that, isSell(), cbCollect.isChecked(), houseDetails.id + "");
                break;
            case R.id.call_phone:
                // Asks for confirmation, then dials houseDetails.phone.
                MyAlertDialogUtil.showConfimDialog(that, "是否呼叫?", houseDetails.phone,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StartIntent.StartCallIntent(that, houseDetails.phone);
                            }
                        }, null);
                break;
            case R.id.cb_consult:
                // A chat opens only when the screen was not reached from a chat and the IM client
                // reports CONNECTED; otherwise the tap does nothing. The house entity travels in
                // the bundle as a Serializable, and the chat target is id_yh_wt.
                if (!isFromChat && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("house_details", houseDetails);
                    RongIM.getInstance().startConversation(that, Conversation.ConversationType.PRIVATE, houseDetails.id_yh_wt + "", houseDetails.name, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Shows position + 1 against the adapter's real count inside the format string, so the
        // first of 4 images gives 1 and 4.
        tvBannerNumber.setText(String.format("%d//#CCCCCC //S11/ %d//", position + 1,
                convenientBanner.getViewPager().getAdapter().getRealCount()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
