/*
 * Shows a paged customer list filtered by a demand type and an optional name keyword, with pull to
 * refresh at both ends. The paging base class calls loadData with a page number. Replies come back
 * through nofityUpdate, and the adapter from getAdapter draws each entry. Tapping a row opens the
 * customer's detail screen. A row's phone icon asks the server for that customer's number, and
 * nofityUpdate handles the reply before offering a call. showName is read when the view is built,
 * and keywords is read on every page request.
 */
package com.obritor.code.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.mode.HousePhone;
import com.obritor.code.mine.mode.CustomerManagementListEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingFragment;
import com.brirevel.sunrunframwork.uiutils.TextColorUtils;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseingCustom1_fragment extends PagingFragment<CustomerManagementListEntity.CustomerListBean> {
    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.goto_top)
    ImageView goto_top;
    @Bind(R.id.but_add)
    Button but_add;
    private List<CustomerManagementListEntity.CustomerListBean> customerListBeans;
    public String showName;//展示名字
    public String keywords;
    Query showQuery;

    /**
     * Fills levelSet, which maps a customer level letter to its badge icon. The map already exists
     * here because field initializers run before a constructor body, even though its declaration
     * comes later in the class.
     */
    public HouseingCustom1_fragment() {
        levelSet.put("A", R.drawable.ic_me_fangkea);
        levelSet.put("B", R.drawable.ic_me_fangkeb);
        levelSet.put("C", R.drawable.ic_me_fangkec);
        levelSet.put("D", R.drawable.ic_me_fangked);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ui_fragment_houseingcus_list, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        // Built once per view creation, so showName must be set before onCreateView; changing it
        // later does not change the query until the view is rebuilt. It is built before
        // setPullListener, which loads the first page with it.
        showQuery = Query.EqQuery("需求类型", showName);
        setPullListener(list);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        GetEmptyViewUtils.bindEmptyView(list, 0, "暂无信息", true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list position counts the header rows of the pull-to-refresh list, so they
                // are subtracted to index mData. With one header, a tap on position 1 opens
                // mData.get(0).
                int index = i - list.getRefreshableView().getHeaderViewsCount();
                StartIntent.startKehuDetailsActivity(that, mData.get(index).getId());
            }
        });
    }


    @Override
    public void onResume() {
        // reshPage runs on every resume, before the base class's own onResume.
        reshPage();
        super.onResume();
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // A reply with a HousePhone payload. On success, a confirm dialog shows the number and
            // dials only if the user confirms. On failure, the loading dialog opened by the phone
            // icon is closed and a short message is shown.
            case 35:
                if (bean.status > 0) {
                    HousePhone phone = (HousePhone) bean.Data();
                    MyAlertDialogUtil.showConfimDialog(that, "是否呼叫?", phone.getKeHuPhone(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StartIntent.StartCallIntent(that, phone.getKeHuPhone());
                                }
                            }, null);
                } else {
                    UIUtils.cancelLoadDialog();
                    UIUtils.shortM("客户电话获取失败");
                }
                break;
            // On success, customerListBeans is replaced with the returned list and shown in the
            // inner list view. A failed reply leaves the current rows as they are.
            case 49:
                if (bean.status > 0) {
                    CustomerManagementListEntity data = (CustomerManagementListEntity) bean.Data();
                    customerListBeans = data.getCustomerListBeans();
                    setDataToView(customerListBeans, list.getRefreshableView());
                }
                break;
        }
        // Every reply, whether handled above or not, is passed on to the base class afterwards.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Level letters other than A, B, C and D have no entry, so rows with such a level get no
     * badge.
     */
    Map<String, Integer> levelSet = new HashMap<>();

    /**
     * Never returns null. A 19-character value keeps only indices 0 to 9, while a 7-character
     * value such as "2018-05" is returned unchanged.
     */
    private static String datePart(String value) {
        if (value == null) {
            return "";
        }
        return value.length() < 10 ? value : value.substring(0, 10);
    }

    @Override
    public BaseAdapter getAdapter(List<CustomerManagementListEntity.CustomerListBean> mData) {

        return new ViewHolderAdapter<CustomerManagementListEntity.CustomerListBean>(that, mData, R.layout.item_me_fangke) {
            @Override
            public void fillView(ViewHodler holder, final CustomerManagementListEntity.CustomerListBean mItem, int position) {
                // The listener is set again on each fill, so a reused row requests the number of
                // the item it now shows. The answer reaches nofityUpdate because this fragment is
                // passed as the callback.
                ImageView goto_phone = (ImageView) holder.getView(R.id.goto_phone);
                goto_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.showLoadDialog(that, "获取电话信息");
                        BaseQuestStart.getKeHuPhoneNumber(HouseingCustom1_fragment.this, mItem.getId());

                    }
                });
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                // Only a level found in levelSet sets the drawable beside the title. Other levels
                // leave the title's drawables untouched.
                if (levelSet.containsKey(mItem.getCustomerLevel())) {
                    TextColorUtils.setCompoundDrawables(tv_title, -1, -1, levelSet.get(mItem.getCustomerLevel()), -1);
                }
                holder.setText(R.id.tv_title, mItem.getCustomerName());
                holder.setText(R.id.tv_price, mItem.getGender());
                // Shows the area range: a minimum of 80 and a maximum of 120 give "80-120m²". The
                // room line below works the same way, so 2 and 3 give "2-3室".
                holder.setText(R.id.tv_unit_price, mItem.getMinimumAreaOfDemand() + "-" + mItem.getMaximumAreaOfDemand() + "m²");
                holder.setText(R.id.tv_housing_types, mItem.getMinimumNumberOfRoomsRequired() + "-" + mItem.getMaximumNumberOfRoomsRequired() + "室");
                // Keeps the first 10 characters, the date part of a value such as "2018-05-02
                // 10:00:00"; a missing value shows empty and a shorter one is shown whole.
                holder.setText(R.id.tv_entrust_time, "委托时间:" + datePart(mItem.getCustomerCommissionDate()));
                holder.setText(R.id.tv_access_time, "访问时间:" + datePart(mItem.getPrincipalLastFollowUpTime()));
            }
        };
    }

    @Override
    public void loadData(int curPage) {
        // Each page request opens a loading dialog before the request starts.
        UIUtils.showLoadDialog(that, "加载中...");
        // Uses request code 1307 for page curPage. The filter pairs the demand-type query built in
        // initView with a like-match of keywords on the customer name.
        BaseQuestStart.getCustomerManagementList(this, 1307, new QuerySet(curPage, "展示", showQuery, Query.LikeQuery("客户姓名", keywords)));
    }


    @OnClick(R.id.back_area)
    public void onClick() {
        finish();
    }

    @OnClick(R.id.goto_top)
    public void onClick_top() {
        // setSelection jumps straight to position 0 without a scroll animation.
        list.getRefreshableView().setSelection(0);
    }

    /**
     * Opens the customer edit screen with the "添加" label, 0, and the same showName that the list
     * filters on.
     */
    @OnClick(R.id.but_add)
    public void onClick_add() {
        //添加
        StartIntent.startHousing_CustomDetailUptActivity(that, "添加", 0, showName);
    }


}
