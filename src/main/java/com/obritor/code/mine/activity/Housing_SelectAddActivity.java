/*
 * Lets the user identify a property. A search opens the building list screen, and its reply fills
 * the building name, the building id and the unit, floor and room fields. Leaving the screen sends
 * the concatenated text and the id back to the caller. A second path walks four dialogs (building
 * block, unit, floor and room); each choice triggers a delayed server query for the next level,
 * whose reply arrives in nofityUpdate and opens the next dialog. The choices live in louDong,
 * unitNo, floorNo and roomNo, and the current level lives in loucengGrade, which showLouCengDialog
 * advances and queryLouDongInfo reads.
 */
package com.obritor.code.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.mine.adapter.AreaSimpleListAdapter;
import com.obritor.code.mine.mode.LouPanInfo;
import com.obritor.fangjunzhi.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//房源-添加选择   搜索楼盘后填写座栋、单元、楼层、房号  返回时把结果带回上一页
public class Housing_SelectAddActivity extends BaseActivity {
    
    @Bind(R.id.title_layout_view) BaseTitleLayoutView mBaseTitleLayoutView;
    @Bind(R.id.but_search) Button butSubmit;
    @Bind(R.id.edit_building)EditText mBuildingEditText;
    @Bind(R.id.edit_menton_number) EditText mMentonNumberEditText;
    @Bind(R.id.edit_floor_number) EditText mFloorNumberEditText;
    @Bind(R.id.edit_room_number) EditText mRoomNumberEditText;

    /**
     * Holds the text returned as "result"; setUpInfo appends to it and nothing in this class
     * clears it.
     */
    private StringBuilder resultStr = new StringBuilder();
    /**
     * Building id from the search screen. 0 means none has been chosen, which blocks the level
     * query and suppresses the result.
     */
    private int houserId;
    /**
     * 座栋
     */
    String louDong;
    /**
     * 单元
     */
    String unitNo;
    /**
     * 房号
     */
    String roomNo;
    /**
     * 楼层
     */
    String floorNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set and the @Bind fields are filled before super.onCreate, so they are
        // already non-null when the base class runs.
        setContentView(R.layout.ui_activity_addselect);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // The title bar's left area does the same as the back key: it returns the entered text
        // instead of only closing.
        mBaseTitleLayoutView.getRelLeftArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpInfo();
            }
        });
        mBuildingEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts the search, but returning true consumes
                // every editor action on this field.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   startSearchBuilding();
                }
                return true;
            }
        });
    }

    /**
     * 设置信息
     */
    private void setUpInfo() {
        // Non-empty fields are joined with no separator, in the order building, unit, floor, room;
        // e.g. "Garden", "5栋2单元", "" and "8号" give "Garden5栋2单元8号".
        String building = mBuildingEditText.getText().toString();
        String menton = mMentonNumberEditText.getText().toString();
        String floor = mFloorNumberEditText.getText().toString();
        String room = mRoomNumberEditText.getText().toString();
        if (!TextUtils.isEmpty(building)) {
            resultStr.append(building);
        }
        if (!TextUtils.isEmpty(menton)) {
            resultStr.append(menton);
        }
        if (!TextUtils.isEmpty(floor)) {
            resultStr.append(floor);
        }
        if (!TextUtils.isEmpty(room)) {
            resultStr.append(room);
        }
        Intent mIntent = new Intent();
        mIntent.putExtra("result", resultStr.toString());
        mIntent.putExtra("housesId", houserId);
        // With no building id the result is not set, so the caller receives the default cancelled
        // result.
        if (houserId != 0) {
            setResult(Activity.RESULT_OK, mIntent);
        }
        finish();
    }

    //搜索楼盘
    private void startSearchBuilding() {
    	
        // Request code 1 is the code onActivityResult matches; the typed name is passed as the
        // search keyword in "building_name".
        Intent intent = new Intent(that, Housing_SelectListActivity.class);
        intent.putExtra("building_name", mBuildingEditText.getText().toString());
        that.startActivityForResult(intent, 1);
    }

    @OnClick(R.id.edit_menton_number)
    void onClick(View v) {
    }
    /**
     * This is the selection depth: 0 for 座栋, 1 for 单元, 2 for 楼层 and 3 for 房号. It picks both the
     * table id sent (dtid 1434 plus the grade) and the dialog title.
     */
    int loucengGrade=0;
    
	@Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 38:
                if (bean.status > 0) {
                    // The branches for codes 38 and 40 show a dialog only on success. For 38 the
                    // list is stored in louPanInfos and shown.
                    louPanInfos=(List<LouPanInfo.LouPan>)LouPanInfo.getRealLouPan((List) bean.Data());
                    showLouCengDialog(louPanInfos,loucengGrade);
                }
                break;
            case 40:
                if (bean.status > 0) {
                    
                    
                    // Each level comes back as strings, and numbers sort by value, so "10", "9",
                    // "2" becomes "2", "9", "10". If either side is not an integer, that pair
                    // falls back to string order; e.g. "A" against "3" puts "3" first.
                    List<String> info = (List<String>) bean.Data();
                    Collections.sort(info, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            try {
                                return Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs));
                            } catch (Exception e) {
                                return lhs.compareTo(rhs);
                            }
                        }
                    });
                    showLouCengDialog(info,loucengGrade);
                }
                break;
        }
        // The base handler runs for every request code, after the local handling.
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Bound to the search button; it does the same as the keyboard search action.
     */
    @OnClick({R.id.but_search }) public void onClick() {
        startSearchBuilding();
    }
    /**
     * Holds the block list from the last successful request 38 reply, the one the dialog shows.
     */
    List<LouPanInfo.LouPan> louPanInfos;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the search screen's OK reply is handled; data is then expected to carry housesName,
        // housesId and a HouseEntity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            //楼盘名称
            final String housesName = data.getStringExtra("housesName");
            // A missing id reads as 0, which setUpInfo treats as no building chosen.
            houserId = data.getIntExtra("housesId", 0);
            mBuildingEditText.setText(housesName);
            //扩展属性
          HouseEntity houseEntity =(HouseEntity) data.getSerializableExtra("houseEntity");    
          // Each part is prefixed with "" so a null prints as "null"; block 5 and unit 2 give
          // "5栋2单元".
          mMentonNumberEditText.setText(String.format("%s栋%s单元",""+houseEntity.座栋号,""+houseEntity.单元号));  
          mFloorNumberEditText.setText(String.format("%s层",""+houseEntity.楼层));  
          mRoomNumberEditText.setText(String.format("%s号",""+houseEntity.房号) );
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    void queryLouDongInfo() {
        // At the first level all earlier choices are cleared, so the query sends empty values for
        // them.
        if(loucengGrade==0){
            louDong="";
            unitNo="";
            roomNo="";
            floorNo="";
        }
        
        // Without a building there is nothing to query; the user is told to pick one and no
        // request is sent.
        if(houserId==0){
            UIUtils.shortM( "请先选择楼盘");
            return;
        }
        UIUtils.showLoadDialog(that, "获取楼栋信息..");
        // The dtid rises with the grade, 1434 to 1437, and every level's reply comes back as
        // request 40. Each query filters by the choices made at the levels above it.
        BaseQuestStart.getLouDongInfo(this,1434+loucengGrade, new QuerySet(1, "", Query.EqQuery("id",houserId), 
            Query.EqQuery("座栋",louDong),Query.EqQuery("单元",unitNo),Query.EqQuery("楼层",floorNo)));
    }

    /**
     * Shows one level's options in a bottom sheet. grade is fixed for this dialog, while the field
     * loucengGrade moves on after a choice.
     */
    private void showLouCengDialog(final List data,final int grade) {
        
        String titleName = "";
        switch (grade){
            case 0:
            {
                titleName="请选择座栋";
                break;
            }
            case 1:
            {
                titleName="请选择单元";
                break;
            }
            case 2:
            {
                titleName="请选择楼层";
                break;
            }
            case 3:
            {
                titleName="请选择房号";
                break;
            }
        }
        DialogPlus dialogPlus=  DialogPlus.newDialog(this).setAdapter(new AreaSimpleListAdapter(that,data)).setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            if(position>=0){
                                dialog.dismiss();
                                switch (grade){
                                    case 0:
                                    {
                                        // The item is stored as text in the field for this
                                        // dialog's level; e.g. choosing 5 in the grade 0 dialog
                                        // sets louDong to "5".
                                        louDong=String.valueOf(item);
                                        break;
                                    }
                                    case 1:
                                    {
                                        unitNo=String.valueOf(item);
                                        break;
                                    }
                                    case 2:
                                    {
                                        floorNo=String.valueOf(item);
                                        break;
                                    }
                                    case 3:
                                    {
                                        roomNo=String.valueOf(item);
                                        break;
                                    }
                                }
                                // After the room, the last level, the three fields are written
                                // from the four choices; e.g. 5, 2, 12 and 1203 give "5栋2单元",
                                // "12层" and "1203号". loucengGrade stays at 3.
                                if(grade==3){
                                    mMentonNumberEditText.setText(String.format("%s栋%s单元",louDong,unitNo));  
                                    mFloorNumberEditText.setText(String.format("%s层",floorNo));  
                                    mRoomNumberEditText.setText(String.format("%s号",roomNo) );
                                }else{
                                    // Below the last level, the next query starts 500 ms later.
                                    // The grade is raised first, so queryLouDongInfo keeps the
                                    // earlier choices and sends dtid 1434 plus the new grade, e.g.
                                    // 1435 after a block is picked.
                                    view.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loucengGrade++;
                                            queryLouDongInfo();
                                        }
                                    }, 500);
                                    
                                }
                            }
                        }
                    }).setHeader(R.layout.layout_choose_area_head).setExpanded(true).setGravity(Gravity.BOTTOM).create(); 
                    dialogPlus.show();
                    // The title view comes from the header layout; it is looked up after show and
                    // set to this level's title.
                    TextView tv_title_name = (TextView) dialogPlus.findViewById(R.id.tv_title_name);
                    tv_title_name.setText(titleName);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 if (keyCode == KeyEvent.KEYCODE_BACK) {  
             setUpInfo();
             return true;
          }  
		// Only back is consumed; back returns the result through setUpInfo instead of the default
		// finish.
		return super.onKeyDown(keyCode, event);
	}
}
