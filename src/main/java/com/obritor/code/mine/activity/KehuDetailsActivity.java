/*
 * Shows one customer's details together with follow-up and viewing histories, and lets the user
 * change the customer's state, call them, edit them or add a follow-up. The customer is identified
 * by an id or a customer number taken from the launching intent. loadData queries by whichever of
 * these is set, and nofityUpdate receives the results, stores the first detail record and its two
 * history lists, and calls initData to paint them. The id read from that record replaces the
 * intent value, so later reloads and every id-guarded action use it. State changes are sent from
 * onClick while the radio group's listener updates the label and colour at once; a failed change,
 * or a RESULT_OK return from the edit or follow-up screen, triggers a reload.
 */
package com.obritor.code.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.TestDataUtil;
import com.obritor.code.common.widget.MGridView;
import com.obritor.code.handhouse.mode.HousePhone;
import com.obritor.code.mine.mode.CustomerDetailsEntity;
import com.obritor.code.mine.mode.UpdateCustomerStateEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshGradationScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KehuDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView mCustomerName;
    @Bind(R.id.tv_sex)
    TextView mCustomerSex;
    @Bind(R.id.tv_level)
    ImageView mCustomerLevel;
    @Bind(R.id.grid_house_info)
    MGridView gridHouseInfo;
    @Bind(R.id.tv_house_descript)
    TextView tvHouseDescript;
    @Bind(R.id.plv_home)
    PullToRefreshGradationScrollView plvHome;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.call_phone)
    TextView callPhone;
    @Bind(R.id.lay_bottom)
    LinearLayout layBottom;

    @Bind(R.id.tv_more_genjin_history)
    TextView tvMoreGenjinHistory;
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
    @Bind(R.id.status1)
    RadioButton status1;
    @Bind(R.id.status2)
    RadioButton status2;
    @Bind(R.id.status3)
    RadioButton status3;
    @Bind(R.id.status4)
    RadioButton status4;
    @Bind(R.id.status5)
    RadioButton status5;
    @Bind(R.id.group_select_status)
    RadioGroup groupSelectStatus;
    @Bind(R.id.view_handle_out)
    View viewHandleOut;

    /**
     * Background colours for the five states, in the same order as status1 to status5. Both the
     * radio group listener and initData pick from them, so a state shows the same colour whether
     * it was set locally or loaded.
     */
    int status1Color = Color.parseColor("#3CC084");
    int status2Color = Color.parseColor("#EB4950");
    int status3Color = Color.parseColor("#FEB300");
    int status4Color = Color.parseColor("#35c9d2");
    int status5Color = Color.parseColor("#3FB3C2");
    /**
     * These fields are filled only by a successful detail load in nofityUpdate. initData and the
     * grid cells read customerDetailsBean when they render.
     */
    private CustomerDetailsEntity data;
    private List<CustomerDetailsEntity.CustomerFollowUpBean> customerFollowUpBeans;
    private List<CustomerDetailsEntity.CustomerTakeLookBean> customerTakeLookBeans;
    private CustomerDetailsEntity.CustomerDetailsBean customerDetailsBean;
    /**
     * 0 means no id is known yet. In that case loadData falls back to kehuNo, and the actions
     * guarded by this id do nothing.
     */
    private int customer_id = 0;
    /**
     * The customer number is used only while customer_id is still 0.
     */
    private String kehuNo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.ui_activity_kehu_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));

        // Both extras are optional. With neither one present, loadData sends no query.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("customer_id"))
                customer_id = intent.getIntExtra("customer_id",0);
            if (intent.hasExtra("kehu_no"))
                kehuNo = intent.getStringExtra("kehu_no");

        }


        loadData();
        // Pull-to-refresh is turned off. Reloads come from onResume and from activity results
        // instead.
        plvHome.setMode(PullToRefreshBase.Mode.DISABLED);
        titleLayoutView.setRightIconDrawable(getResources().getDrawable(R.drawable.ic_mine_kehu_bianji));

        // The title bar's right area opens the editor in edit mode with request code 1.
        // onActivityResult reloads the details when that editor returns successfully.
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no id there is nothing to edit yet, so the tap is ignored.
                if (customer_id == 0) {
                    return;
                }

                Intent intent = new Intent(that, Housing_CustomDetailUptActivity.class);
                intent.putExtra("Type", "编辑");
                intent.putExtra("id_kh", customer_id);
                startActivityForResult(intent, 1);
            }
        });

        // Updates the label and background as soon as a radio button becomes checked, whether by a
        // tap or by initData's setChecked. The request to the server is sent separately from
        // onClick.
        groupSelectStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside the five buttons, such as -1 when the group is cleared,
                // leaves the label and colour unchanged.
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
                    case R.id.status5:
                        tvStatus.setText("未知");
                        layStatus.setBackgroundColor(status5Color);
                        break;
                }
            }
        });
    }

    /**
     * Request 1 comes from the title-bar edit and request 2 from the follow-up editor. Both reload
     * only on RESULT_OK; a cancel or any other code leaves the screen as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    loadData();
                    break;
                case 2:
                    loadData();

                    break;

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Queries the details by id when customer_id is nonzero, otherwise by customer number when
     * that is not empty. Because a successful load sets customer_id, every later call queries by
     * id.
     */
    public void loadData() {
        UIUtils.showLoadDialog(that, "加载中...");
        if(customer_id!=0)
        BaseQuestStart.getCustomerManagementDetails(this, 1308,
                new QuerySet(1, 0, "", "展示", Query.Query("id", "等于", customer_id)));
        else if(!EmptyDeal.empty(kehuNo)){
            BaseQuestStart.getCustomerManagementDetails(this, 1308,
                    new QuerySet(1, 0, "", "展示", Query.Query("客户编号", "等于", kehuNo)));

        }
    }

    /**
     * Reloads each time the screen returns to the front, so changes made on other screens appear
     * here.
     */
    @Override
    protected void onResume() {
        loadData();
        super.onResume();
    }

    @Override
    public void initView() {

    }

    /**
     * Handles each response for this screen by its request code. A status above 0 means success,
     * and each case casts Data() to the type that response carries. super runs after the cases
     * have been handled.
     */
    @SuppressLint("NewApi")
    @Override
    public void nofityUpdate(int requestCode, final BaseBean bean) {
        switch (requestCode) {
            case 35://拨打电话
                // Runs only on success. The number is shown in a confirm dialog and dialled only
                // if the user confirms; the cancel action is null.
                if (bean.status > 0) {
                    final HousePhone phone = (HousePhone) bean.Data();

                    MyAlertDialogUtil.showConfimDialog(that, "是否呼叫?", phone.getKeHuPhone(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StartIntent.StartCallIntent(that, phone.getKeHuPhone());
                        }
                    }, null);

                }
                break;

            case 51://获取客户管理详情
                if (bean.status >0) {
                    data = (CustomerDetailsEntity) bean.Data();
                    // Only the first record is used. An empty result list leaves the screen as it was.
                    if (data.getCustomerDetailsBeans().isEmpty())
                        break;
                    customerDetailsBean = data.getCustomerDetailsBeans().get(0);
                    customerTakeLookBeans = data.getCustomerTakeLookBeans();
                    customerFollowUpBeans = data.getCustomerFollowUpBeans();
                    // From here on, customer_id comes from the loaded record, even when the screen
                    // was opened with a customer number.
                    customer_id = customerDetailsBean.getId();
                    initData();
                }
                break;
            case 53://修改客户状态
                // On failure the screen reloads, so the radio group and label, which the tap
                // already changed locally, return to the stored state. A successful change needs
                // no reload.
                if(bean.status <= 0)
                    loadData();


                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Set by initData and passed to the follow-up editor. It stays null until the first load
     * succeeds.
     */
    public String showName;

    /**
     * Repaints every widget from customerDetailsBean and the two history lists. It runs after each
     * successful load, so each widget's content is replaced rather than added to.
     */
    private void initData() {


        // Because equals is called on the literal, a null demand type is allowed. Any value other
        // than 租房, including null, gives 出售.
        showName = "租房".equals(customerDetailsBean.getDemandType()) ? "出租" : "出售";

        titleLayoutView.setTitleText(customerDetailsBean.getCustomerName());
        mCustomerName.setText(customerDetailsBean.getCustomerName());

        // The badge is cleared first, so a null level or one outside A to D shows no badge instead
        // of the one from the previous load.
        mCustomerLevel.setImageBitmap(null);
        if (levelSet.containsKey(customerDetailsBean.getCustomerLevel())) {
            mCustomerLevel.setImageResource(levelSet.get(customerDetailsBean.getCustomerLevel()));

        }

        // Switching on a String needs a non-null state. A state outside the five labels checks no
        // button and keeps the current background.
        tvStatus.setText(customerDetailsBean.getCustomerState());
        switch (customerDetailsBean.getCustomerState()) {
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
            case "未知":
                status5.setChecked(true);
                layStatus.setBackgroundColor(status5Color);
                break;
        }

        // equals is called on the gender value, so it must not be null. Any value other than 男
        // shows 女士.
        if (customerDetailsBean.getGender().equals("男")) {
            mCustomerSex.setText("先生");
        } else {
            mCustomerSex.setText("女士");
        }

        tvHouseDescript.setText(customerDetailsBean.getCustomerNotes());


        // Adapters are set only for non-empty lists. If a reload returns an empty list, the
        // previous adapter and its rows stay on screen.
        if (customerFollowUpBeans != null && customerFollowUpBeans.size() > 0)
            listGenjin.setAdapter(new ViewHolderAdapter(that, customerFollowUpBeans, R.layout.item_mine_genjin_history) {
                @Override
                public void fillView(ViewHodler holder, Object mItem, int position) {
                    // These set the timeline connector lines. With three rows, row 0 shows the top
                    // line, row 1 the centre line and row 2 the bottom line. A single row shows
                    // both top and bottom and no centre.
                    holder.setVisibility(R.id.top_line, position == 0);
                    holder.setVisibility(R.id.center_line, position != 0 && position != getCount() - 1);
                    holder.setVisibility(R.id.bottom_line, position == getCount() - 1);
                    holder.setText(R.id.tv_time, ((CustomerDetailsEntity.CustomerFollowUpBean) mItem).getOperatingTime());
                    holder.setText(R.id.tv_descript, ((CustomerDetailsEntity.CustomerFollowUpBean) mItem).getOperatingContent());

                }
            });
        if (customerTakeLookBeans != null && customerTakeLookBeans.size() > 0)
            listDaikan.setAdapter(new ViewHolderAdapter(that, customerTakeLookBeans, R.layout.item_mine_genjin_history) {
                @Override
                public void fillView(ViewHodler holder, Object mItem, int position) {
                    CustomerDetailsEntity.CustomerTakeLookBean customerTakeLookBean = (CustomerDetailsEntity.CustomerTakeLookBean) mItem;
                    holder.setVisibility(R.id.top_line, position == 0);
                    holder.setVisibility(R.id.center_line, position != 0 && position != getCount() - 1);
                    holder.setVisibility(R.id.bottom_line, position == getCount() - 1);
                    holder.setText(R.id.tv_time, customerTakeLookBean.getOperatingTime());
                    holder.setText(R.id.tv_descript, customerTakeLookBean.getOperatingContent());
                }
            });


        // The list only decides how many cells the grid has. fillView ignores mItem and picks each
        // cell's title and value by position, 0 through 7, from customerDetailsBean.
        gridHouseInfo.setAdapter(new ViewHolderAdapter(that, TestDataUtil.getList(8), R.layout.item_house_info) {
            @Override
            public void fillView(ViewHodler holder, Object mItem, int position) {
                switch (position) {
                    case 0:
                        holder.setText(R.id.tv_title, "需求价格: ");
                        // The price is shown in 元 only when both bounds are below 10000. Otherwise
                        // both bounds are divided by 10000 and shown in 万, so a range such as 5000
                        // to 20000 is scaled as a whole.
                        if (customerDetailsBean.getMinimumDemandPrice() < 10000 && customerDetailsBean.getMaximumDemandPrice() < 10000){
                            holder.setText(R.id.tv_descript, customerDetailsBean.getMinimumDemandPrice() + "-" + customerDetailsBean.getMaximumDemandPrice() + "元");

                        }else {
                            holder.setText(R.id.tv_descript, customerDetailsBean.getMinimumDemandPrice()/10000 + "-" + customerDetailsBean.getMaximumDemandPrice()/10000+ "万");

                        }

                        break;
                    case 1:
                        holder.setText(R.id.tv_title, "需求区域: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getArge() );

                        break;
                    case 2:
                        holder.setText(R.id.tv_title, "需求面积: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getMinimumAreaOfDemand()+ "-" + customerDetailsBean.getMaximumAreaOfDemand()+ "㎡");

                        break;
                    case 3:
                        holder.setText(R.id.tv_title, "需求房型: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getMinimumNumberOfRoomsRequired()+ "-" + customerDetailsBean.getMaximumNumberOfRoomsRequired()+"室");

                        break;
                    case 4:
                        holder.setText(R.id.tv_title, "需求装修: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getDemandDecoration() );


                        break;
                    case 5:
                        holder.setText(R.id.tv_title, "需求楼层: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getMinimumNumberOfRequirements()+ "-" + customerDetailsBean.getMaximumNumberOfRequirements()+"层" );
                        break;
                    case 6:
                        holder.setText(R.id.tv_title, "需求楼盘: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getBuilding());
                        break;
                    case 7:
                        holder.setText(R.id.tv_title, "需求用途: ");
                        holder.setText(R.id.tv_descript, customerDetailsBean.getDemandUse());
                        break;
                }
            }
        });
    }

    /**
     * One handler serves all eleven clickable ids and dispatches by view id. The generated binder
     * routes each of them through a debouncing listener.
     */
    @OnClick({R.id.tv_more_genjin_history, R.id.tv_more_daikan_history, R.id.lay_status_handle, R.id.status1, R.id.status2,R.id.status3, R.id.eidt_genjin, R.id.call_phone,R.id.view_handle_out,R.id.status4,R.id.status5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_genjin_history://更多跟进
                // Opens the history list with the id as a string plus a label for the list type.
                // The daikan case below opens the same screen with a different label.
                if(customer_id!=0)
                    StartIntent.startCustomerGenjinHistoryListActivity(KehuDetailsActivity.this, customer_id + "", "客户跟进");
                break;
            case R.id.tv_more_daikan_history://更多带看
                if(customer_id!=0)
                    StartIntent.startCustomerGenjinHistoryListActivity(KehuDetailsActivity.this, customer_id + "", "客户带看");
                break;
            case R.id.lay_status_handle://底部客户状态处理
                // Toggles the state picker open or closed. view_handle_out does the same, so a tap
                // outside the picker closes it.
                toogleHandleExpandStatus();
                break;
            case R.id.status1://状态 有效
                // Each state button sends its own label for the current id. The picker closes
                // inside createUpdateCustomerStateJson, and the local label has already changed
                // through the group's checked listener.
                if(customer_id!=0){
                    String wuxiao = createUpdateCustomerStateJson("有效",customer_id);
                    BaseQuestStart.updateCustomerState(this, 1422,wuxiao);
                }
                break;
            case R.id.status2://状态  无效
                if(customer_id!=0){
                    String yixiao = createUpdateCustomerStateJson("无效",customer_id);
                    BaseQuestStart.updateCustomerState(this, 1422,yixiao);
                }

                break;
            case R.id.status3://状态 暂缓
                if(customer_id!=0){
                    String zanhuan = createUpdateCustomerStateJson("暂缓",customer_id);
                    BaseQuestStart.updateCustomerState(this, 1422,zanhuan);
                }
                break;
            case R.id.status4://状态 已租
                if(customer_id!=0){
                    String yizu = createUpdateCustomerStateJson("已租",customer_id);
                    BaseQuestStart.updateCustomerState(this, 1422,yizu);
                }
                break;
            case R.id.status5://状态 未知
                if(customer_id!=0){
                    String weizhi = createUpdateCustomerStateJson("未知",customer_id);
                    BaseQuestStart.updateCustomerState(this, 1422,weizhi);
                }
                break;
            case R.id.eidt_genjin://编辑跟进
                // customerDetailsBean is null until the first load succeeds. Taps before that
                // are ignored here, and the same applies to call_phone.
                if (customerDetailsBean == null)
                    break;
                int id = customerDetailsBean.getId();
                // Request code 2 makes onActivityResult reload the details when this editor
                // returns RESULT_OK.
                Intent intent = new Intent(that, Housing_CustomXiegenjinActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("showName", showName);
                that.startActivityForResult(intent, 2);
                break;
            case R.id.call_phone://拨打电话
                if (customerDetailsBean == null)
                    break;
                // The loading dialog shows while the number is fetched. Dialling waits for the
                // confirm dialog in nofityUpdate's phone case.
                UIUtils.showLoadDialog(that, "获取电话信息");
                BaseQuestStart.getKeHuPhoneNumber(this, customerDetailsBean.getId());
                break;
            case R.id.view_handle_out://取消处理任务 恢复默认
                toogleHandleExpandStatus();
                break;

        }
    }

    /**
     * 创建更新状态json
     */
    public String createUpdateCustomerStateJson(String state, int id) {
        // Toggles the picker as a side effect. Callers must call this only while the picker is
        // open, or it will open the picker instead of closing it.
        toogleHandleExpandStatus();
        // Builds the entity, its data holder, a one-element list and a single bean carrying the id
        // and state, then serialises the whole entity to JSON. The request body therefore holds
        // exactly one state change.
        UpdateCustomerStateEntity updateCustomerStateEntity = new UpdateCustomerStateEntity();
        UpdateCustomerStateEntity.DataBean dataBean = new UpdateCustomerStateEntity.DataBean();
        List<UpdateCustomerStateEntity.DataBean.CustomerStateBean> customerStateBeans = new ArrayList<>();
        UpdateCustomerStateEntity.DataBean.CustomerStateBean customerStateBean = new UpdateCustomerStateEntity.DataBean.CustomerStateBean();
        customerStateBean.setId(id);
        customerStateBean.setState(state);
        customerStateBeans.add(customerStateBean);
        dataBean.setCustomerStateBeans(customerStateBeans);
        updateCustomerStateEntity.setData(dataBean);
        return JsonDeal.object2Json(updateCustomerStateEntity);
    }


    /**
     * The radio group's visibility alone decides whether the picker counts as open.
     */
    public boolean isShowHandleStatus() {
        return groupSelectStatus.getVisibility() == View.VISIBLE;
    }

    /**
     * The group and the overlay are flipped together so they always match. When open both are
     * VISIBLE; when closed both are GONE.
     */
    void toogleHandleExpandStatus() {
        boolean isShow = isShowHandleStatus();
        viewHandleOut.setVisibility(isShow ? View.GONE : View.VISIBLE);
        groupSelectStatus.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    /**
     * 客户等级
     */
    Map<String, Integer> levelSet = new HashMap<>();

    {
        // This instance initializer runs during construction, before onCreate, so the map is ready
        // when initData looks up a level. The keys are case-sensitive single letters.
        levelSet.put("A", R.drawable.ic_me_fangkea);
        levelSet.put("B", R.drawable.ic_me_fangkeb);
        levelSet.put("C", R.drawable.ic_me_fangkec);
        levelSet.put("D", R.drawable.ic_me_fangked);
    }


}
