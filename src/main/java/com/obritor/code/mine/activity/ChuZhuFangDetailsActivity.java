/*
 * Shows one rental or sale listing. It requests the listing by ID or by house number, then fills a
 * banner, labels, price rows, an info grid and the follow-up and viewing lists from the first
 * record in the reply. onCreate binds views, reads the launch extras and starts the first load;
 * pull-down, onResume and a RESULT_OK return all reload. Replies arrive in nofityUpdate, which
 * stores the record in housingManagerBean and calls initData, and most click handlers read that
 * field. A collapsible radio panel sends state changes, the collect box sends a favourite toggle
 * and reverts it on a failed reply, and call_phone fetches a number before offering to dial.
 */
package com.obritor.code.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obritor.code.common.adapter.TagAdapter;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.BannerUtils;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.TestDataUtil;
import com.obritor.code.common.widget.MGridView;
import com.obritor.code.handhouse.TagFlowLayout;
import com.obritor.code.handhouse.customview.FlowLayout;
import com.obritor.code.handhouse.mode.HousePhone;
import com.obritor.code.mine.mode.HousingDetailsEntity;
import com.obritor.code.mine.mode.UpdateHousingStateEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.PictureShow;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;
import com.brirevel.sunrunframwork.weight.MultiStyleTextView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;
import com.brirevel.sunrunframwork.weight.pulltorefresh.extras.GradationScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源详情的界面
 */
public class ChuZhuFangDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Its right-hand area opens the edit screen; initData shows or hides it from the record's
     * editable flag.
     */
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * value1 holds the formatted price, value2 the room and hall text and value3 the area;
     * initData later reads value1 and value2 back as text.
     */
    @Bind(R.id.value1)
    MultiStyleTextView value1;
    @Bind(R.id.value2)
    MultiStyleTextView value2;
    @Bind(R.id.value3)
    MultiStyleTextView value3;

    @Bind(R.id.grid_house_info)
    MGridView gridHouseInfo;
    @Bind(R.id.tv_house_descript)
    TextView tvHouseDescript;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    @Bind(R.id.cb_collect)
    CheckBox cbCollect;
    @Bind(R.id.call_phone)
    TextView callPhone;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;
    @Bind(R.id.tv_more_genjin_history)
    TextView tvMoreGenjinHistory;
    @Bind(R.id.tv_banner_number)
    MultiStyleTextView tvBannerNumber;
    @Bind(R.id.lay_labels)
    TagFlowLayout layLabels;
    @Bind(R.id.lab1)
    TextView lab1;
    @Bind(R.id.lab2)
    TextView lab2;
    @Bind(R.id.lab3)
    TextView lab3;
    @Bind(R.id.list_genjin)
    ListViewForScroll listGenjin;
    @Bind(R.id.tv_more_daikan_history)
    TextView tvMoreDaikanHistory;
    @Bind(R.id.list_daikan)
    ListViewForScroll listDaikan;
    @Bind(R.id.eidt_genjin)
    TextView eidtGenjin;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.lay_status)
    LinearLayout layStatus;
    @Bind(R.id.lay_status_handle)
    LinearLayout layStatusHandle;


    /**
     * The four buttons match, in order, the four state labels used by the checked-change listener,
     * by initData's state switch and by onClick.
     */
    @Bind(R.id.status1)
    RadioButton status1;
    @Bind(R.id.status2)
    RadioButton status2;
    @Bind(R.id.status3)
    RadioButton status3;
    @Bind(R.id.status4)
    RadioButton status4;
    @Bind(R.id.group_select_status)
    RadioGroup groupSelectStatus;
    @Bind(R.id.view_handle_out)
    View viewHandleOut;

    /**
     * Follow-up and viewing records from the latest successful reply; each one is drawn only when
     * it is non-empty.
     */
    private List<HousingDetailsEntity.HousesFollowUpBean> housesFollowUpBeans;
    private List<HousingDetailsEntity.HousingWithSeeBean> housingWithSeeBeans;

    /**
     * Holds the first record of the latest successful reply. It is null until then, and onClick,
     * the banner listener and the grid adapter all dereference it.
     */
    private HousingDetailsEntity.HousingManagerBean housingManagerBean;
    /**
     * Background colours for the status strip, one per state, in the same order as status1 to
     * status4.
     */
    int status1Color = Color.parseColor("#3CC084");
    int status2Color = Color.parseColor("#EB4950");
    int status3Color = Color.parseColor("#FEB300");
    int status4Color = Color.parseColor("#35c9d2");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the views bound before super.onCreate, so the bound fields
        // are already filled when the base onCreate runs. showName is also taken from the intent
        // at this point.
        setContentView(R.layout.ui_activity_chuzhufang_details);
        ButterKnife.bind(this);
        showName = getIntent().getStringExtra("showName");
        super.onCreate(savedInstanceState);
        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));

        // Each extra is read only when present. Without them housing_id stays -1 and houseNo stays
        // null, and loadData uses those defaults to pick its query.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("housing_id")) {
                housing_id = intent.getIntExtra("housing_id", 0);
            }
            if (intent.hasExtra("houseNo")) {
                houseNo = getIntent().getStringExtra("houseNo");
            }
        }

        // Pulling down reloads the listing, and requestFinish closes the refresh indicator.
        // Pulling up does nothing.
        plvHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GradationScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
                ChuZhuFangDetailsActivity.this.loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GradationScrollView> refreshView) {
            }
        });
        loadData();
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current housing_id, which nofityUpdate overwrites from the reply. The
                // edit screen therefore gets the real ID even when this screen was opened by house
                // number.
                StartIntent.startNewHousing_resourcesEditActivity(that, "编辑", housing_id);
            }
        });

        // Only updates the local status text and colour. It fires immediately on a tap, whether or
        // not the state request sent from onClick later succeeds, and also when initData checks a
        // button in code.
        groupSelectStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.status1:
                        tvStatus.setText("有效");
                        layStatus.setBackgroundColor(status1Color);
                        break;
                    case R.id.status2:
                        tvStatus.setText("无效");
                        layStatus.setBackgroundColor(status2Color);
                        break;
                    case R.id.status3:
                        tvStatus.setText("暂缓");
                        layStatus.setBackgroundColor(status3Color);
                        break;
                    case R.id.status4:
                        tvStatus.setText("已租");
                        layStatus.setBackgroundColor(status4Color);
                        break;
                }
            }
        });
    }

    /**
     * -1 means no ID is known; loadData falls back to houseNo only while housing_id is -1.
     */
    private int housing_id = -1;
    private String houseNo;

    /**
     * Picks the query key: the ID when one is known, otherwise the house number when it is
     * non-empty. With neither, no request is sent. Both queries also carry an equality query keyed
     * by showName.
     */
    private void loadData() {
        UIUtils.showLoadDialog(that, "加载中...");
        if (housing_id != -1)
            BaseQuestStart.getHousingManagementDetails(this, 1304, new QuerySet(1, 0, "", showName, Query.Query("id", "等于", housing_id), Query.EqQuery(showName, 1)));
        else if (!EmptyDeal.isEmpy(houseNo)) {
            BaseQuestStart.getHousingManagementDetails(this, 1304, new QuerySet(1, 0, "", showName, Query.Query("房源编号", "等于", houseNo), Query.EqQuery(showName, 1)));

        }

    }

    @Override
    public void initView() {
        // A placeholder grid of eight cells from TestDataUtil.getList(8), which initData later
        // replaces. Its fillView is empty, so the cells show the layout's defaults.
        gridHouseInfo.setAdapter(new ViewHolderAdapter<Object>(that, TestDataUtil.getList(8), R.layout.item_house_info) {
            @Override
            public void fillView(ViewHodler holder, Object mItem, int position) {

            }
        });
        // Registering this activity keeps the page counter in onPageSelected in step with swipes.
        convenientBanner.setOnPageChangeListener(this);
    }


    @Override
    protected void onResume() {
        // Reloads on every resume, so edits made on screens opened from here show up when the user
        // comes back.
        loadData();
        super.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    public void nofityUpdate(int requestCode, final BaseBean bean) {
        // Handles request codes 34, 35 and 50. Every code, handled or not, is then passed on to
        // super.
        switch (requestCode) {
            case 34:
                // Status 1 means the favourite change went through, and only a message is shown.
                // Any other status flips the box back and resets its label, undoing the toggle the
                // tap already made.
                if (bean.status == 1)
                    UIUtils.shortM(bean);
                else {
                    cbCollect.setChecked(cbCollect.isChecked() ? false : true);
                    cbCollect.setText(cbCollect.isChecked() ? "已收藏" : "收藏");
                }
                break;
            case 35:
                // Only a positive status opens the dialog, and dialing starts only when the user
                // confirms it.
                if (bean.status > 0) {
                    final HousePhone phones = (HousePhone) bean.Data();
                    MyAlertDialogUtil.showConfimDialog(that, "是否呼叫?", phones.getPhone(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StartIntent.StartCallIntent(that, phones.getPhone());
                        }
                    }, null);
                }
                break;
            case 50:
                HousingDetailsEntity housingDetailsEntity = (HousingDetailsEntity) bean.Data();
                // Only the first record is used. An empty result list leaves the screen as it was.
                if (housingDetailsEntity != null && !housingDetailsEntity.getHousingManagerBeans().isEmpty()) {
                    // housing_id is taken from the record, so later reloads query by ID even if
                    // the screen was opened by house number.
                    housingManagerBean = housingDetailsEntity.getHousingManagerBeans().get(0);
                    housesFollowUpBeans = housingDetailsEntity.getHousesFollowUpBeans();
                    housingWithSeeBeans = housingDetailsEntity.getHousingWithSeeBeans();
                    housing_id = housingManagerBean.getId();
                    initData();
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Needs housingManagerBean to be set. It redraws every section from that record and the two
     * lists, so it can run again on each reload.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        Logger.D("Editable" + housingManagerBean.getEditable());
        // Editable 1 shows the edit button and 0 hides it; any other value leaves its visibility
        // as it was.
        if (housingManagerBean.getEditable() == 1) {
            titleLayoutView.getRelRightArea().setVisibility(View.VISIBLE);
        } else if (housingManagerBean.getEditable() == 0) {
            titleLayoutView.getRelRightArea().setVisibility(View.GONE);

        }
        tvStatus.setText(housingManagerBean.getHousingState());
        // A state string outside the four labels keeps the text set above, checks no button and
        // keeps the previous colour.
        switch (housingManagerBean.getHousingState()) {
            case "有效":
                status1.setChecked(true);
                layStatus.setBackgroundColor(status1Color);
                break;
            case "无效":
                status2.setChecked(true);
                layStatus.setBackgroundColor(status2Color);
                break;
            case "暂缓":
                status3.setChecked(true);
                layStatus.setBackgroundColor(status3Color);
                break;
            case "已租":
                status4.setChecked(true);
                layStatus.setBackgroundColor(status4Color);
                break;
        }
        // When the intent gave no type, it is derived from the record's sell flag, where 1 gives
        // the sale label. isSell uses that value from here on.
        if (showName == null) {
            showName = housingManagerBean.getSell() == 1 ? "出售" : "出租";
        }
        lab1.setText(isSell() ? "售价" : "租金");

        int checknessCode = housingManagerBean.getCollection();
        // Collection 1 shows the box as favourited; any other value shows it unchecked.
        cbCollect.setChecked(checknessCode == 1);
        cbCollect.setText(checknessCode == 1 ? "已收藏" : "收藏");
        // The banner images are set before the counter update below, so getRealCount in
        // onPageSelected sees the new image count.
        BannerUtils.setDetailsBannerNoIndicator(convenientBanner, housingManagerBean.getAvailabilityDocuments());

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PictureShow pictureShow = new PictureShow(that);
                // Opens the picture viewer on the same document list, starting at the tapped page.
                pictureShow.setArgment(housingManagerBean.getAvailabilityDocuments(), position);
                pictureShow.show();
            }
        });
        // Sets the counter for the current page straight away, since loading does not raise a
        // page-change event.
        onPageSelected(convenientBanner.getCurrentItem());
        tvTitle.setText(housingManagerBean.getBuilding());
        // Each featured label is inflated into its own chip and styled by CommonDataUtil; the row
        // is hidden when the list is empty.
        layLabels.setAdapter(new TagAdapter(housingManagerBean.getFeaturedLabels()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_item_lables, parent, false);
                TextView tv_label = (TextView) itemView.findViewById(android.support.v4.R.id.text);
                tv_label.setText(String.valueOf(o));
                CommonDataUtil.setLabBackground(tv_label);
                return itemView;
            }
        });
        layLabels.setVisibility(EmptyDeal.empty(housingManagerBean.getFeaturedLabels()) ? View.GONE : View.VISIBLE);

        if (isSell()) {
            // Sale prices are shown in units of ten thousand and truncated: 1,258,000 gives 125.8,
            // shown as 125.
            value1.setText(String.format("%d万", (int) (housingManagerBean.getPrice() / 10000d)));
        } else {
            // Rent is truncated to an int. The rest of the format string is handed to
            // MultiStyleTextView as it is.
            value1.setText(String.format("%d//S14元/月", (int) housingManagerBean.rentPrice));

        }
        value2.setText(CommonDataUtil.getRoomAndLivingNumber(housingManagerBean.getIndoorNumber(), housingManagerBean.getHallNumber()));
        // Both titles read value1 and value2 back as text, so those two must be set before these
        // lines. Building, room text and price are joined with single spaces.
        CommonDataUtil.setSellStatusName(tvTitle, housingManagerBean.getBuilding() + " " + CommonDataUtil.STRING(value2) + " " + CommonDataUtil.STRING(value1), isSell(), housingManagerBean.getTimeLimit() == 1, housingManagerBean.getRecommended() == 1);
        titleLayoutView.setTitleText(housingManagerBean.getBuilding() + " " + CommonDataUtil.STRING(value2) + " " + CommonDataUtil.STRING(value1));
        value3.setText(housingManagerBean.getConstructionArea() + "㎡");
        // the house number row is only shown when the house has one
        int count = EmptyDeal.empty(housingManagerBean.getHouseNo()) ? 12 : 13;

        // Each cell position maps to one fixed field. With a count of 12, the house-number cell at
        // position 12 is never drawn.
        gridHouseInfo.setAdapter(new ViewHolderAdapter<Object>(that, TestDataUtil.getList(count), R.layout.item_house_info) {
            @Override
            public void fillView(ViewHodler holder, Object mItem, int position) {
                switch (position) {
                    case 0:
                        if (isSell())
                            holder.setText(R.id.tv_descript, (int) (housingManagerBean.getPrice() / housingManagerBean.getConstructionArea()) + "元/㎡");
                        else
                            holder.setText(R.id.tv_descript, (int) housingManagerBean.rentPrice / housingManagerBean.getConstructionArea() + "元/m²·月");
                        holder.setText(io.rong.imkit.R.id.tv_title, "单价: ");
                        break;
                    case 1:
                        holder.setText(io.rong.imkit.R.id.tv_title, "用途: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getHousingPurposes());
                        break;

                    case 2:
                        holder.setText(io.rong.imkit.R.id.tv_title, "楼层: ");
                        // The floor is inserted as a string and the total as an integer, e.g. "5"
                        // and 18 fill the two placeholders.
                        String floor = String.format("%s层/共%d层", housingManagerBean.getFloor(), housingManagerBean.getTotalFloor());
                        holder.setText(R.id.tv_descript, floor);
                        break;

                    case 3:
                        holder.setText(io.rong.imkit.R.id.tv_title, "门栋号: ");
                        // Block, unit and room numbers are each inserted as strings.
                        String house = String.format("%s栋%s单元%s号", housingManagerBean.getBlockNumber(), housingManagerBean.getUnitNumber(), housingManagerBean.getRoomNumber());

                        holder.setText(R.id.tv_descript, house);
                        break;
                    case 4:
                        holder.setText(io.rong.imkit.R.id.tv_title, "类型: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getBuildingType());

                        break;

                    case 5:
                        holder.setText(io.rong.imkit.R.id.tv_title, "朝向: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getOrientation());
                        break;

                    case 6:
                        holder.setText(io.rong.imkit.R.id.tv_title, "装修: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getDecorate());
                        break;


                    case 7:
                        holder.setText(io.rong.imkit.R.id.tv_title, "年代: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getAge() + "");
                        break;

                    case 8:
                        holder.setText(io.rong.imkit.R.id.tv_title, "区域: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getArea());
                        break;

                    case 9:
                        holder.setText(io.rong.imkit.R.id.tv_title, "钥匙店: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getKeyStore());
                        break;

                    case 10:
                        holder.setText(io.rong.imkit.R.id.tv_title, "两证情况: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getTwoCasesOfTheSituation());
                        break;
                    case 11:
                        holder.setText(io.rong.imkit.R.id.tv_title, "电梯: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getElevator());
                        break;

                    case 12:
                        holder.setText(io.rong.imkit.R.id.tv_title, "编号: ");
                        holder.setText(R.id.tv_descript, housingManagerBean.getHouseNo());
                        break;
                }
            }
        });

        tvHouseDescript.setText(housingManagerBean.getHousingNote());
        // A list gets an adapter only when it is non-empty. An empty list on a reload keeps
        // whatever adapter an earlier load set.
        if (housesFollowUpBeans != null && housesFollowUpBeans.size() > 0) {
            listGenjin.setAdapter(new ViewHolderAdapter<HousingDetailsEntity.HousesFollowUpBean>(that, housesFollowUpBeans, R.layout.item_mine_genjin_history) {
                @Override
                public void fillView(ViewHodler holder, HousingDetailsEntity.HousesFollowUpBean mItem, int position) {
                    // The first row shows the top line, middle rows the centre line and the last
                    // row the bottom line. With three rows that is top, centre, bottom; a
                    // single-row list shows only the top line.
                    holder.setVisibility(R.id.top_line, position == 0);
                    holder.setVisibility(R.id.center_line, position != 0 && position != getCount() - 1);
                    holder.setVisibility(R.id.bottom_line, position != 0 && position == getCount() - 1);
                    // The timestamp's T between date and time is replaced by a space for display.
                    holder.setText(R.id.tv_time, mItem.getOperatingTime().replace("T", " "));
                    holder.setText(R.id.tv_descript, mItem.getOperatingContent());

                }
            });
        }

        if (housingWithSeeBeans != null && housingWithSeeBeans.size() > 0) {
            // This adapter uses the raw type, so mItem has to be cast to HousingWithSeeBean below.
            listDaikan.setAdapter(new ViewHolderAdapter(that, housingWithSeeBeans, R.layout.item_mine_genjin_history) {
                @Override
                public void fillView(ViewHodler holder, Object mItem, int position) {
                    holder.setVisibility(R.id.top_line, position == 0);
                    holder.setVisibility(R.id.center_line, position != 0 && position != getCount() - 1);
                    holder.setVisibility(R.id.bottom_line, position != 0 && position == getCount() - 1);
                    // Reads from mItem, so it stays in step with the adapter's own list.
                    holder.setText(R.id.tv_time, ((HousingDetailsEntity.HousingWithSeeBean) mItem).getOperatingTime().replace("T", " "));
                    holder.setText(R.id.tv_descript, ((HousingDetailsEntity.HousingWithSeeBean) mItem).getOperatingContent());

                }
            });
        }

    }

    /**
     * True only when showName is exactly the sale label; a null showName counts as rental.
     */
    boolean isSell() {
        return "出售".equals(showName);
    }

    /**
     * Every routed click lands here. All cases except the two panel toggles dereference
     * housingManagerBean, so they rely on an earlier load having succeeded.
     */
    @OnClick({R.id.tv_more_genjin_history, R.id.tv_more_daikan_history,
            R.id.lay_status_handle, R.id.status1,
            R.id.status2, R.id.cb_collect, R.id.eidt_genjin, R.id.call_phone, R.id.view_handle_out, R.id.status3, R.id.status4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_genjin_history:
                // Both history links open the same list screen with the listing ID as a string;
                // only the title argument differs.
                StartIntent.startHousinGenjinHistoryListActivity(this, housingManagerBean.getId() + "", "房源跟进");
                break;

            case R.id.tv_more_daikan_history:
                StartIntent.startHousinGenjinHistoryListActivity(this, housingManagerBean.getId() + "", "房源带看");
                break;

            case R.id.lay_status_handle:
                toogleHandleExpandStatus();
                break;
            case R.id.status1:

                // Building the request also collapses the status panel, because
                // createUpdateHousingStateJson toggles it first.
                String effective = createUpdateHousingStateJson("有效", housingManagerBean.getId());

                BaseQuestStart.updateHousingState(this, 1421, effective);
                break;
            case R.id.status2:
                String invalid = createUpdateHousingStateJson("无效", housingManagerBean.getId());
                BaseQuestStart.updateHousingState(this, 1421, invalid);
                break;
            case R.id.status3:
                String suspension = createUpdateHousingStateJson("暂缓", housingManagerBean.getId());

                BaseQuestStart.updateHousingState(this, 1421, suspension);
                break;

            case R.id.cb_collect:
                // By the time this runs the CheckBox has already flipped, so isChecked is the new
                // state the user wants. The label is updated at once, and nofityUpdate reverts it
                // if the reply is not status 1.
                UIUtils.showLoadDialog(that, "操作中..");

                BaseQuestStart.collectHouse(that, isSell(), cbCollect.isChecked(), housingManagerBean.getId() + "");
                cbCollect.setText(cbCollect.isChecked() ? "已收藏" : "收藏");
                break;

            case R.id.eidt_genjin:
                int id = housingManagerBean.getId();
                StartIntent.startHousing_ResourcesXiegenjinActivity(that, id);

                break;
            case R.id.call_phone:
                // Only the phone number is requested here; the dial prompt comes from the reply in
                // nofityUpdate.
                BaseQuestStart.getPhoneNumber(this, housingManagerBean.getId());
                break;
            case R.id.view_handle_out:
                toogleHandleExpandStatus();
                break;
            case R.id.status4:
                String haveToRent = createUpdateHousingStateJson("已租", housingManagerBean.getId());
                BaseQuestStart.updateHousingState(this, 1421, haveToRent);
                break;
        }
    }

    /**
     * Wraps one id and state pair in a single-item list inside the entity's data object and
     * serialises it with JsonDeal. It toggles the status panel first, so each status click closes
     * the panel it came from.
     */
    public String createUpdateHousingStateJson(String housingState, int id) {
        toogleHandleExpandStatus();
        UpdateHousingStateEntity updateHousingStateEntity = new UpdateHousingStateEntity();
        UpdateHousingStateEntity.DataBean dataBean = new UpdateHousingStateEntity.DataBean();
        List<UpdateHousingStateEntity.DataBean.HousingStateBean> housingStateBeans = new ArrayList<>();
        UpdateHousingStateEntity.DataBean.HousingStateBean housingStateBean = new UpdateHousingStateEntity.DataBean.HousingStateBean();
        housingStateBean.setId(id);
        housingStateBean.setState(housingState);
        housingStateBeans.add(housingStateBean);
        dataBean.setHousingStateBeans(housingStateBeans);
        updateHousingStateEntity.setData(dataBean);
        return JsonDeal.object2Json(updateHousingStateEntity);
    }


    public boolean isShowHandleStatus() {
        // The radio group's visibility alone decides whether the status panel counts as open.
        return groupSelectStatus.getVisibility() == View.VISIBLE;
    }

    /**
     * Flips the radio group and its overlay together, so both toggling views see the same open or
     * closed state.
     */
    void toogleHandleExpandStatus() {
        boolean isShow = isShowHandleStatus();
        viewHandleOut.setVisibility(isShow ? View.GONE : View.VISIBLE);
        groupSelectStatus.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void requestFinish() {
        // Closes the pull-to-refresh indicator, then lets the base class finish its own handling.
        plvHome.onRefreshComplete();
        super.requestFinish();
    }

    /**
     * The listing type label from the intent, or derived from the record in initData when the
     * intent has none; isSell and both queries read it.
     */
    String showName;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows the 1-based page number and the real image count: page index 2 of 5 images gives 3
        // and 5. The rest of the format string goes to MultiStyleTextView unchanged.
        tvBannerNumber.setText(String.format("%d//#CCCCCC //S11/ %d//", position + 1, convenientBanner.getViewPager().getAdapter().getRealCount()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen returning RESULT_OK triggers a reload, whatever the request code.
        if (resultCode == RESULT_OK)
            loadData();
        super.onActivityResult(requestCode, resultCode, data);
    }
}
