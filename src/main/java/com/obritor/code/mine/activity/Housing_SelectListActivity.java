/*
 * Searches buildings by the name passed in "building_name" and lets the user pick one. The paging
 * base class calls loadData for each page, and nofityUpdate receives the reply, passes its houses
 * to setDataToView and shows an empty message when nothing was found. Tapping a row returns that
 * house's name, id and whole HouseEntity to the caller with RESULT_OK and closes the screen.
 */
package com.obritor.code.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.handhouse.mode.SearchhouseEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.PagingActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshBase;
import com.brirevel.sunrunframwork.weight.pulltorefresh.PullToRefreshListView;

import java.util.List;

//楼盘搜索列表  按关键字模糊查询  选择后把房源信息带回

public class Housing_SelectListActivity extends PagingActivity<HouseEntity> {

	@Bind(R.id.list) PullToRefreshListView list;
	private String building_name;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.ui_activity_listselect);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        
        Intent intent = getIntent();
        if (intent != null) {
            building_name = intent.getStringExtra("building_name");
        }
         querySet = new QuerySet(1, "");
        setPullListener(list);
        // Pulling from either end of the list is enabled.
        list.setMode(PullToRefreshBase.Mode.BOTH);
        // The empty message starts hidden and is shown only once a reply leaves the list empty.
        GetEmptyViewUtils.bindEmptyView(list,0,"未搜索到相关信息",false);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                
                // ListView positions count header rows, so those are subtracted; with one header,
                // tapping position 1 selects the first house.
                HouseEntity houseEntity = getListData().get(position - list.getRefreshableView().getHeaderViewsCount()) ;
                String housesName = houseEntity.housesName;
                int housesId = houseEntity.id;
                
                Intent mIntent = new Intent();
                mIntent.putExtra("housesName", housesName);
                // The whole entity travels in the intent; the caller reads it back with
                // getSerializableExtra to fill the unit, floor and room.
                mIntent.putExtra("houseEntity", houseEntity);
                mIntent.putExtra("housesId", housesId);
                setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }
    private List<HouseEntity> houseList;
   	@SuppressWarnings("unchecked")
	@Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
        case 19:
            
          	// Houses are added only on success, but the empty message is updated for every reply,
          	// based on whatever the list already holds.
          	if (bean.status > 0) {
          		
          	   SearchhouseEntity data = (SearchhouseEntity) bean.Data();
          	   houseList = data.getHouseList();
          	   setDataToView(data.getHouseList(),list.getRefreshableView());
            }
            GetEmptyViewUtils.bindEmptyView(list,0,"未搜索到相关信息",EmptyDeal.empty(getListData()));
            break;
        }
        super.nofityUpdate(requestCode, bean);
    }
    
    /**
     * One fuzzy-match condition on 楼盘 is reused; loadData sets its value to the search name on
     * each load.
     */
    private Query keyQuery = Query.LikeQuery("楼盘", "");
    private QuerySet querySet;
    
   	@Override
	public void loadData(int curPage) {
		UIUtils.showLoadDialog(that, "加载中...");
		// A fresh query set on each call carries only the current page, 20 rows per page and the
		// name condition; it replaces the one built in onCreate.
		querySet = new QuerySet(1,"");
		querySet.Page(curPage).Colume(20);
		querySet.addQuery(keyQuery.set(building_name));
		BaseQuestStart.getSearchhousing(this, 1303,querySet);
	}
    @Override
    public BaseAdapter getAdapter(List<HouseEntity> mData) {
        return new ViewHolderAdapter<HouseEntity>(that, mData, R.layout.item_text) {

            @Override
            public void fillView(ViewHodler holder, HouseEntity mItem, int position) {
                
                // Rows read as name plus address, e.g. "Garden 5栋2单元12层1203号".
                String roomStr = String.format("%s栋%s单元%s层%s号",""+mItem.座栋号,""+mItem.单元号,""+mItem.楼层,""+mItem.房号);
                String showContent = String.format("%s %s", mItem.housesName, roomStr);
                holder.setText(R.id.tv_address, showContent);
            }
        };
    }

}
