/*
 * Lets the user create a customer demand record or edit an existing one through a single form.
 * onCreate reads the mode, customer id and a preset demand type from the intent, then asks for the
 * area and building lists. In edit mode it also asks for the stored record, and the responses
 * arrive in nofityUpdate. Radio listeners copy the checked button's text into string fields. On
 * submit, setUpData reads the text boxes and those fields into a fresh request entity and
 * serialises it to JSON, and addCustomer checks the required values before sending. Area choice
 * walks a tree through nested bottom dialogs. Building choice lists only the buildings whose area
 * id matches the chosen area.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.mine.adapter.AreaListAdapter;
import com.obritor.code.mine.adapter.BuildingListAdapter;
import com.obritor.code.mine.mode.AddCustomerNeedDataEntity;
import com.obritor.code.mine.mode.CreateCustomerEntity;
import com.obritor.code.mine.mode.CustomerDetailsEntity;
import com.obritor.fangjunzhi.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are filled by the generated binder, which is why they carry no access
 * modifier.
 */
public class Housing_CustomDetailUptActivity extends BaseActivity {
	@Bind(R.id.title_layout_view)
	BaseTitleLayoutView titleLayoutView;
	@Bind(R.id.tv_need_area)
	TextView mNeedAreaText;
	@Bind(R.id.tv_need_building)
	TextView mNeedBuildingText;
	@Bind(R.id.radio_qiuzhu)
	RadioButton radioQiuzhu;
	@Bind(R.id.radio_qiugou)
	RadioButton radioQiugou;
	@Bind(R.id.edit_customer_name)
	EditText editCustomerName;
	@Bind(R.id.radio_male)
	RadioButton radioMale;
	@Bind(R.id.radio_female)
	RadioButton radioFemale;
	@Bind(R.id.edit_phone_number)
	EditText editPhoneNumber;
	@Bind(R.id.radio_level_a)
	RadioButton radioLevelA;
	@Bind(R.id.radio_level_b)
	RadioButton radioLevelB;
	@Bind(R.id.radio_level_c)
	RadioButton radioLevelC;
	@Bind(R.id.radio_level_d)
	RadioButton radioLevelD;
	@Bind(R.id.radio_zhuzhai)
	RadioButton radioZhuzhai;
	@Bind(R.id.radio_xiezilou)
	RadioButton radioXiezilou;
	@Bind(R.id.radio_changfang)
	RadioButton radioChangfang;
	@Bind(R.id.radio_shangpu)
	RadioButton radioShangpu;
	@Bind(R.id.edit_min_jiage)
	EditText editMinJiage;
	@Bind(R.id.edit_max_jiage)
	EditText editMaxJiage;
	@Bind(R.id.edit_min_mianji)
	EditText editMinMianji;
	@Bind(R.id.edit_max_mianji)
	EditText editMaxMianji;
	@Bind(R.id.edit_min_fangxing)
	EditText editMinFangxing;
	@Bind(R.id.edit_max_fangxing)
	EditText editMaxFangxing;
	@Bind(R.id.edit_min_cengshu)
	EditText editMinCengshu;
	@Bind(R.id.edit_max_cengshu)
	EditText editMaxCengshu;
	@Bind(R.id.radio_jiandan)
	RadioButton radioJiandan;
	@Bind(R.id.radio_zhongdeng)
	RadioButton radioZhongdeng;
	@Bind(R.id.radio_jing)
	RadioButton radioJing;
	@Bind(R.id.radio_maopi)
	RadioButton radioMaopi;
	@Bind(R.id.radio_youxiao)
	RadioButton radioYouxiao;
	@Bind(R.id.radio_zanhuan)
	RadioButton radioZanhuan;
	@Bind(R.id.radio_yizu)
	RadioButton radioYizu;
	@Bind(R.id.radio_weizhi)
	RadioButton radioWeizhi;
	@Bind(R.id.radio_wuxiao)
	RadioButton radioWuxiao;
	@Bind(R.id.edit_content)
	EditText editContent;
	@Bind(R.id.tv_number)
	TextView tvNumber;
	@Bind(R.id.tv_price_lab)
	TextView tvPriceLab;
	@Bind(R.id.submit)
	Button submit;
	@Bind(R.id.edit_standby_phone_number)
	EditText mStandbyPhoneNumberEditText;
	@Bind(R.id.radio_type)
	RadioGroup radioType;
	
	/**
	 * Mode taken from the intent extra "Type"; it is compared with "编辑" to pick edit behaviour and
	 * is also shown as the title.
	 */
	private String type;
	/**
	 * Request containers that initData creates once the need-data response arrives; setUpData
	 * fills and reuses them on every submit.
	 */
	private CreateCustomerEntity createCustomerEntity;
	private CreateCustomerEntity.DataBean dataBean;
	private List<CreateCustomerEntity.DataBean.CustomerBean> customers;
	private CreateCustomerEntity.DataBean.CustomerBean customerBean;
	
	/**
	 * Values gathered for submission: the radio listeners write the choice fields as buttons are
	 * checked, and setUpData writes the text-box values just before addCustomer checks them.
	 */
	private String needType;
	private String customerName;
	private String customerSex;
	private String customerPhone;
	private String customerLevel;
	private String needArea;
	private String needUse;
	private String minJiage;
	private String maxJiage;
	private String minMianji;
	private String maxMianji;
	private String minFangxing;
	private String maxFangxing;
	private String minCengshu;
	private String maxCengshu;
	private String needDecorate;
	private String customerState;
	private String notes;
	
	/**
	 * Area and building lists from the need-data response; it stays null until that response
	 * succeeds, and reloadBuilding returns early while it is null.
	 */
	private AddCustomerNeedDataEntity data;
	private List<AddCustomerNeedDataEntity.AreaBean> areas;
	/**
	 * Holds the path of area names picked so far in the nested dialogs, each followed by a space.
	 */
	private String areaName = "";
	private AddCustomerNeedDataEntity.BuildingBean buildingBean;
	private List<AddCustomerNeedDataEntity.BuildingBean> buildings;
	/**
	 * Customer id from the intent, defaulting to 0; it is used in the details query and sent as
	 * the record id when editing.
	 */
	private int id_kh;
	private CustomerDetailsEntity.CustomerDetailsBean customerDetailsBean;
	private String show_name;//客户页 租房 买房 标识
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Inflates and binds the layout before any field is touched, because the code below uses
		// the bound views at once.
		setContentView(R.layout.ui_activity_cusmotupt);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		// Each extra is read only when an intent is present; without one, type stays null.
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getStringExtra("Type");
			id_kh = intent.getIntExtra("id_kh", 0);
			show_name = intent.getStringExtra("show_name");
		}
		// The mode string itself is used as the screen title.
		titleLayoutView.setTitleText(type);
		setStatusBarTintDrawable(titleLayoutView.getRealBackground());
		// Listeners are attached before any request is made, so the setChecked calls in
		// setEditData also fill needType, customerLevel and the other choice fields.
		initRadioViews();
		loadData();
		// Only edit mode fetches the stored record, filtered by id equal to id_kh.
		if(type.equals("编辑")){
			BaseQuestStart.getEditCustomerManagementDetails(this, 1442,new QuerySet(1,0,"","展示", Query.Query("id","等于",id_kh)));
		}
		// Switches the price unit label: "元" when the radio_qiuzhu button is checked and "万"
		// otherwise. That matches the divide and multiply by 10000 applied to "买房" prices.
		radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.radio_qiuzhu){
					tvPriceLab.setText("元");
				}else{
					tvPriceLab.setText("万");
				}
			}
		});
		//租房或买房 则单选自动选中
		if("租房".equals(show_name)){
			// Preselects the demand type from show_name; any other value leaves both buttons
			// unchecked. The group listener above is already attached, so the unit label updates
			// as well.
			radioType.check(R.id.radio_qiuzhu);
		}else if("买房".equals(show_name)){
			radioType.check(R.id.radio_qiugou);
		}
	}
	
	/**
	 * Copies the fetched record into the form and disables the fields that may not change in edit
	 * mode: demand type, name, sex, phone and use. The standby phone, level, area, building,
	 * ranges, decoration, state and notes stay editable.
	 */
	private void setEditData() {
		// This local value shadows the needType field; the field is set by the radio listener that
		// setChecked triggers.
		String needType = customerDetailsBean.getDemandType();
		if(needType.equals("买房")){
			radioQiugou.setChecked(true);
		}else {
			radioQiuzhu.setChecked(true);
		}
		radioQiuzhu.setEnabled(false);
		radioQiugou.setEnabled(false);
		
		String customerName = customerDetailsBean.getCustomerName();
		editCustomerName.setText(customerName);
		editCustomerName.setEnabled(false);
		
		String sex = customerDetailsBean.getGender();
		if(sex.equals("男")){
			radioMale.setChecked(true);
		}else {
			radioFemale.setChecked(true);
		}
		radioMale.setEnabled(false);
		radioFemale.setEnabled(false);
		
		// The two phone numbers are read straight from public fields on the details bean, not
		// through getters.
		String customerPhoneNumber = customerDetailsBean.customerPhoneNumber;
		editPhoneNumber.setText( customerPhoneNumber);
		editPhoneNumber.setEnabled(false);
		
		//备用电话
		String standbyPhoneNumber = customerDetailsBean.standbyPhoneNumber;
		mStandbyPhoneNumberEditText.setText(standbyPhoneNumber);
		
		// Any level other than "A", "B" or "C" falls through to D, so an unexpected value is shown
		// as D.
		String customerLevel = customerDetailsBean.getCustomerLevel();
		if(customerLevel.equals("A")){
			radioLevelA.setChecked(true);
		}else if(customerLevel.equals("B")) {
			radioLevelB.setChecked(true);
		}else if(customerLevel.equals("C")) {
			radioLevelC.setChecked(true);
		}else{
			radioLevelD.setChecked(true);
		}
		
		// The stored area and building ids are copied into area_id and building_id, so a save
		// without reselecting them still sends the original ids.
		String arge = customerDetailsBean.getArge();
		int id_qy = customerDetailsBean.id_qy;
		area_id =id_qy;
		mNeedAreaText.setText( arge);
		
		String building = customerDetailsBean.getBuilding();
		mNeedBuildingText.setText( building);
		int id_lp = customerDetailsBean.id_lp;
		building_id =id_lp;
		
		// Any use other than the first three strings selects the radioShangpu button.
		String demandUse = customerDetailsBean.getDemandUse();
		if(demandUse.equals("住宅")){
			radioZhuzhai.setChecked(true);
		}else if(demandUse.equals("写字楼")) {
			radioXiezilou.setChecked(true);
		}else if(demandUse.equals("厂房")){
			radioChangfang.setChecked(true);
		}else{
			radioShangpu.setChecked(true);
		}
		radioZhuzhai.setEnabled(false);
		radioXiezilou.setEnabled(false);
		radioChangfang.setEnabled(false);
		radioShangpu.setEnabled(false);
 
		// For "买房" records the stored prices are shown in units of 10000 using long integer
		// division. For example, 1500000 is shown as 150 and 1234567 as 123, with the remainder
		// dropped. setUpData multiplies by 10000 again on save.
		if( "买房".equals(needType)){
			// This writes the scaled values back into the bean itself, so the bean holds the
			// scaled numbers afterwards.
			customerDetailsBean.setMinimumDemandPrice(customerDetailsBean.getMinimumDemandPrice()/10000);
			customerDetailsBean.setMaximumDemandPrice(customerDetailsBean.getMaximumDemandPrice()/10000);
		}
		long minimumDemandPrice = customerDetailsBean.getMinimumDemandPrice();
		long maximumDemandPrice = customerDetailsBean.getMaximumDemandPrice();
		editMinJiage.setText(String.valueOf(minimumDemandPrice));
		editMaxJiage.setText( String.valueOf(maximumDemandPrice));
		
		int minimumAreaOfDemand = customerDetailsBean.getMinimumAreaOfDemand();
		int maximumAreaOfDemand = customerDetailsBean.getMaximumAreaOfDemand();
		editMinMianji.setText( String.valueOf(minimumAreaOfDemand));
		editMaxMianji.setText( String.valueOf(maximumAreaOfDemand));
		
		int minimumNumberOfRoomsRequired = customerDetailsBean.getMinimumNumberOfRoomsRequired();
		int maximumNumberOfRoomsRequired = customerDetailsBean.getMaximumNumberOfRoomsRequired();
		editMinFangxing.setText( String.valueOf(minimumNumberOfRoomsRequired));
		editMaxFangxing.setText( String.valueOf(maximumNumberOfRoomsRequired));
		
		
		int minimumNumberOfRequirements = customerDetailsBean.getMinimumNumberOfRequirements();
		int maximumNumberOfRequirements = customerDetailsBean.getMaximumNumberOfRequirements();
		editMinCengshu.setText( String.valueOf(minimumNumberOfRequirements));
		editMaxCengshu.setText( String.valueOf(maximumNumberOfRequirements));
		
		
		// Any decoration string other than the first three selects the radioMaopi button.
		String demandDecoration = customerDetailsBean.getDemandDecoration();
		if(demandDecoration.equals("简单装修")){
			radioJiandan.setChecked(true);
		}else if(demandDecoration.equals("中等装修")) {
			radioZhongdeng.setChecked(true);
		}else if(demandDecoration.equals("精装修")) {
			radioJing.setChecked(true);
		}else{
			radioMaopi.setChecked(true);
		}
		
		
		// Any state string not matched by the four tests selects the radioWeizhi button.
		String customerState = customerDetailsBean.getCustomerState();
		if(customerState.equals("有效")){
			radioYouxiao.setChecked(true);
		}else if(customerState.equals("无效")){
			radioWuxiao.setChecked(true);
		}else if(customerState.equals("暂缓")){
			radioZanhuan.setChecked(true);
		}else if(customerState.equals("已租")){
			radioYizu.setChecked(true);
		}else{
			radioWeizhi.setChecked(true);
		}
		// Setting the notes text also fires onContentChange, so the counter shows the loaded
		// length.
		String customerNotes = customerDetailsBean.getCustomerNotes();
		editContent.setText( customerNotes);
	}
	
	@Override
	public void nofityUpdate(int requestCode, BaseBean bean) {
		switch (requestCode) {
			// Stores the area and building lists and builds the request objects; until this runs,
			// setUpData and the area dialog have no containers to work with.
			case 55:
				if(bean.status > 0){
					data =bean.Data();
					initData();
				}
				break;
			// A successful save closes the screen. In edit mode it first sets RESULT_OK so the
			// caller can tell the record changed.
			case 56:
				if(bean.status > 0){
					if(type.equals("编辑")){
						UIUtils.shortM("修改成功");
						Intent intent = new Intent();
						setResult(RESULT_OK,intent);
						finish();
					}else {
						UIUtils.shortM("添加成功");
						finish();
					}
				}
				break;
			// Takes only the first details entry and fills the form from it; an empty list makes
			// get(0) throw.
			case 80:
				if(bean.status > 0){
					CustomerDetailsEntity customerDetailsEntity = bean.Data();
					customerDetailsBean = customerDetailsEntity.getCustomerDetailsBeans().get(0);
					setEditData();
				}
				break;
		}
		super.nofityUpdate(requestCode, bean);
	}
	
	/**
	 * Shows a loading dialog and asks for the area and building lists with an empty query.
	 */
	private void loadData() {
		UIUtils.showLoadDialog(this);
		BaseQuestStart.getAddCustomerNeedData(this, 1441, new QuerySet(1, 0, "", "", new Query()));
	}
	
	/**
	 * Builds empty request containers and turns the flat area list into a tree via list2Tree;
	 * showAreaDialog walks that tree through each entry's childs.
	 */
	private void initData() {
		createCustomerEntity = new CreateCustomerEntity();
		dataBean = new CreateCustomerEntity.DataBean();
		customers = new ArrayList<>();
		customerBean = new CreateCustomerEntity.DataBean.CustomerBean();
		areas = AddCustomerNeedDataEntity.AreaBean.list2Tree(data.areaBeans, false);
	}
	
	
	/**
	 * Gives each radio button a listener that copies the button's own label into its field when it
	 * becomes checked. Unchecking is ignored, because the button being checked writes the new
	 * value. needType, needUse and needDecorate keep the text untrimmed, while sex and level are
	 * trimmed.
	 */
	private void initRadioViews() {
		radioQiuzhu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needType = radioQiuzhu.getText().toString();
				}
			}
		});
		
		radioQiugou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needType = radioQiugou.getText().toString();
				}
			}
		});
		
		radioMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					customerSex = radioMale.getText().toString().trim();
				}
			}
		});
		
		radioFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					customerSex = radioFemale.getText().toString().trim();
				}
			}
		});
		
		radioLevelA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerLevel = radioLevelA.getText().toString().trim();
				}
			}
		});
		
		radioLevelB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerLevel = radioLevelB.getText().toString().trim();
				}
			}
		});
		
		radioLevelC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerLevel = radioLevelC.getText().toString().trim();
				}
			}
		});
		
		radioLevelD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerLevel = radioLevelD.getText().toString().trim();
				}
			}
		});
		
		radioZhuzhai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needUse = radioZhuzhai.getText().toString();
				}
			}
		});
		
		radioXiezilou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needUse = radioXiezilou.getText().toString();
				}
			}
		});
		
		radioChangfang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needUse = radioChangfang.getText().toString();
				}
			}
		});
		
		radioShangpu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needUse = radioShangpu.getText().toString();
				}
			}
		});
		
		radioJiandan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needDecorate = radioJiandan.getText().toString();
				}
			}
		});
		
		radioZhongdeng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needDecorate = radioZhongdeng.getText().toString();
				}
			}
		});
		
		radioJing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needDecorate = radioJing.getText().toString();
				}
			}
		});
		
		radioMaopi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					needDecorate = radioMaopi.getText().toString();
				}
			}
		});
		
		radioYouxiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerState = radioYouxiao.getText().toString();
				}
			}
		});
		
		radioZanhuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerState = radioZanhuan.getText().toString();
				}
			}
		});
		
		radioYizu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerState = radioYizu.getText().toString();
				}
			}
		});
		
		radioWeizhi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerState = radioWeizhi.getText().toString();
				}
			}
		});
		
		radioWuxiao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					customerState = radioWuxiao.getText().toString();
				}
			}
		});
	}
	
	/**
	 * Builds the request JSON from the form, or returns null after showing the validation message.
	 * A new CustomerBean is made each call, so nothing from an earlier failed attempt carries
	 * over. Empty optional text is left unset rather than sent as an empty string.
	 */
	private String setUpData() {
		// Clears the list so that exactly one customer is sent per request, even after earlier
		// submits.
		customers.clear();
		customerBean = new CreateCustomerEntity.DataBean.CustomerBean();
		customerBean.需求类型 = needType;
		
		customerName = editCustomerName.getText().toString();
		if (!TextUtils.isEmpty(customerName)) {
			customerBean.客户姓名 = customerName;
		}
		if (!TextUtils.isEmpty(customerSex)) {
			customerBean.性别 = customerSex;
		}
		customerPhone = editPhoneNumber.getText().toString();
		if (!TextUtils.isEmpty(customerPhone)) {
			customerBean.客户电话 = customerPhone;
		}
		
		//备用电话
		String standbyPhoneNumber = mStandbyPhoneNumberEditText.getText().toString();
		if (!TextUtils.isEmpty(standbyPhoneNumber)) {
			customerBean.备份电话 = standbyPhoneNumber;
		}
		
		if (!TextUtils.isEmpty(customerLevel)) {
			customerBean.客户等级 = customerLevel;
		}
		// The area id is sent only when the area text is non-empty. The id comes from area_id, set
		// either by the dialog or by setEditData.
		needArea = mNeedAreaText.getText().toString();
		if (!TextUtils.isEmpty(needArea)) {
			customerBean.id_qy =area_id;
			customerBean.区域 = needArea;
		}
		// The building id is sent only when a building name is shown; picking a different area
		// clears that text and resets building_id to 0.
		String needBuilding = mNeedBuildingText.getText().toString();
		if(!TextUtils.isEmpty( needBuilding)){
			customerBean.id_lp =building_id;
		}
		if (!TextUtils.isEmpty(needUse)) {
			customerBean.需求用途 = needUse;
		}
		// Integer.valueOf throws NumberFormatException on text that is not a whole number, and
		// that exception is not caught here.
		minJiage = editMinJiage.getText().toString();
		maxJiage = editMaxJiage.getText().toString();
		if (!TextUtils.isEmpty(minJiage)) {
			customerBean.需求价格最小值 = Integer.valueOf(minJiage);
		}
		if (!TextUtils.isEmpty(maxJiage)) {
			customerBean.需求价格最大值 = Integer.valueOf(maxJiage);
		}
		 // A "买房" price is multiplied by 10000 after parsing. Entering 150 sends 1500000, the
		 // reverse of the division in setEditData.
		 if( "买房".equals(needType)){
	    	customerBean.需求价格最小值 = customerBean.需求价格最小值*10000;
			customerBean.需求价格最大值 = customerBean.需求价格最大值*10000;
		}
		minMianji = editMinMianji.getText().toString();
		maxMianji = editMaxMianji.getText().toString();
		if (!TextUtils.isEmpty(minMianji)) {
			customerBean.需求面积最小值 = Integer.valueOf(minMianji);
		}
		if (!TextUtils.isEmpty(maxMianji)) {
			customerBean.需求面积最大值 = Integer.valueOf(maxMianji);
		}
		minFangxing = editMinFangxing.getText().toString();
		maxFangxing = editMaxFangxing.getText().toString();
		if (!TextUtils.isEmpty(minFangxing)) {
			customerBean.需求室数最小值 = Integer.valueOf(minFangxing);
		}
		if (!TextUtils.isEmpty(maxFangxing)) {
			customerBean.需求室数最大值 = Integer.valueOf(maxFangxing);
		}
		minCengshu = editMinCengshu.getText().toString();
		maxCengshu = editMaxCengshu.getText().toString();
		if (!TextUtils.isEmpty(minCengshu)) {
			customerBean.需求层数最小值 = Integer.valueOf(minCengshu);
		}
		if (!TextUtils.isEmpty(maxCengshu)) {
			customerBean.需求层数最大值 = Integer.valueOf(maxCengshu);
		}
		// Decoration and state are assigned even when null, unlike the optional text fields above.
		customerBean.需求装修 = needDecorate;
		customerBean.客户状态 = customerState;
		notes = editContent.getText().toString();
		if (!TextUtils.isEmpty(notes)) {
			customerBean.客户备注 = notes;
		}
		
		// Only edit mode sets the record id; a new record is sent without one.
		if(type.equals("编辑")){
			customerBean.id  = id_kh;
		}
		
		// VaildData reports a bad field through a FormatException; its message is shown and null
		// tells addCustomer not to send.
		try {
			customerBean.VaildData();
		} catch (FormatException e) {
			UIUtils.shortM(e.getLocalizedMessage());
			return null;
		}
		// The validated bean is wrapped as customers inside Data before being serialised.
		customers.add(customerBean);
		dataBean.customers = customers;
		createCustomerEntity.Data = dataBean;
		return JsonDeal.object2Json(createCustomerEntity);
	}
	
	@OnTextChanged(value = R.id.edit_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
	public void onContentChange(CharSequence s, int start, int before, int count) {
		// Shows the notes length against a fixed 140, for example "12/140" after twelve
		// characters.
		tvNumber.setText(String.format("%d/%d", editContent.getText().length(), 140));
	}
	
	@OnClick(R.id.tv_need_area)
	public void showAreaList() {
		// Starts the area picker at the root of the tree, at grade 0.
		showAreaDialog(areas, 0);
	}
	/**
	 * Ids of the chosen area and building. They start at 0, are loaded by setEditData, are updated
	 * by the two dialogs and are read by setUpData and reloadBuilding.
	 */
	private int area_id;
	private int building_id;
	/**
	 * Shows one level of the area tree and calls itself for the next level, with grade counting
	 * the depth. Only a leaf, an entry whose childs is null, sets the text and area_id.
	 */
	private void showAreaDialog(final List<AddCustomerNeedDataEntity.AreaBean> areas, final int grade) {
		// A null or empty list shows a toast and opens nothing; this also covers a tap before the
		// area data has loaded.
		if (areas == null || areas.size() == 0) {
			UIUtils.shortM("区域获取失败");
			return;
		}
		final List<AddCustomerNeedDataEntity.AreaBean> areaBeans = areas;
		final int grd = grade;
		// Restarting from the root clears the name path; deeper levels keep appending to it.
		if (grd == 0) {
			areaName = "";
		}
		DialogPlus dialogPlus = DialogPlus.newDialog(this)
				.setAdapter(new AreaListAdapter(this, areaBeans))
				.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(final DialogPlus dialog, final Object item, final View view, final int position) {
						// Negative positions, such as a tap on the header, are ignored.
						if (position >= 0) {
							dialog.dismiss();
							// The next step waits 500 ms after the dismiss, so the next dialog or
							// the text update comes after the current dialog has gone.
							view.postDelayed(new Runnable() {
								@Override
								public void run() {
									AddCustomerNeedDataEntity.AreaBean areaBean = areaBeans.get(position);
									// Builds the shown text level by level: picking A and then its
									// child B gives "A B ".
									areaName += areaBean.areaName + " ";
									if (areaBean.childs == null) {
										mNeedAreaText.setText(areaName);
										mNeedAreaText.setTag(areaName);
										// Changing to a different leaf area clears the chosen
										// building, because buildings are filtered by area;
										// picking the same leaf again keeps it.
										if (areaBean.id != area_id) {
											mNeedBuildingText.setText("");
											building_id = 0;
										}
										area_id=areaBean.id;
										customerBean.id_qy =area_id;
									} else {
										// Opens the child level at one grade deeper; areaName
										// keeps the names chosen so far.
										showAreaDialog(areaBean.childs, grd + 1);
									}
								}
							}, 500);
						}
					}
				})
				.setHeader(R.layout.layout_choose_area_head)
				.setExpanded(true)
				.setGravity(Gravity.BOTTOM)
				.create();
		dialogPlus.show();
	}
	
	@OnClick(R.id.tv_need_building)
	public void showBuildingList() {
		// Requires an area first, because buildings are listed by area_id.
		if (TextUtils.isEmpty(mNeedAreaText.getText().toString())) {
			UIUtils.shortM("请先选择区域");
		} else {
			showBuildingDialog();
		}
	}
	
	/**
	 * 根据所需区域加载楼盘
	 */
	void reloadBuilding() {
		// Leaves buildings as it was when the need data has not arrived.
		if (data == null) {
			return;
		} else {
			List<AddCustomerNeedDataEntity.BuildingBean> newBuildings = new ArrayList<>();
			List<AddCustomerNeedDataEntity.BuildingBean> tmpBuildings = data.buildingBeans;
			// Keeps only the buildings whose id_qy equals area_id; with area_id 5, only the
			// buildings of area 5 are listed.
			for (AddCustomerNeedDataEntity.BuildingBean buildingBean : tmpBuildings) {
				if (buildingBean.id_qy == area_id) {
					newBuildings.add(buildingBean);
				}
			}
			buildings = newBuildings;
		}
	}
	
	/**
	 * Rebuilds the building list for the current area each time it is shown, so a change of area
	 * is picked up.
	 */
	private void showBuildingDialog() {
		reloadBuilding();
		// When the area has no buildings, the building text is cleared and a toast is shown
		// instead of a dialog.
		if (EmptyDeal.empty(buildings)) {
			mNeedBuildingText.setText("");
			mNeedBuildingText.invalidate();
			UIUtils.shortM("所需区域没有楼盘");
		} else {
			DialogPlus dialogPlus = DialogPlus.newDialog(this)
					.setAdapter(new BuildingListAdapter(this, buildings))
					.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
							// The list item itself is cast to a building, so the adapter's items
							// must be BuildingBean objects.
							if (position >= 0) {
								dialog.dismiss();
								AddCustomerNeedDataEntity.BuildingBean selItem = (AddCustomerNeedDataEntity.BuildingBean) item;
								buildingBean = selItem;
								building_id=buildingBean.id;
								// Writes the id into the current customerBean as well, although
								// setUpData builds a fresh bean from building_id on save.
								customerBean.id_lp=building_id;
								mNeedBuildingText.setText(buildingBean.buildingName);
							}
						}
					})
					.setHeader(R.layout.layout_choose_building_head)
					.setExpanded(true)
					.setGravity(Gravity.BOTTOM)
					.create();
			dialogPlus.show();
		}
	}
	
	/**
	 * Builds the JSON first; the checks below read the fields that setUpData has just refreshed,
	 * so that call must come first.
	 */
	@OnClick(R.id.submit)
	public void addCustomer() {
		String json = setUpData();
		if(json !=null){
			// Notes shorter than five characters block the save, even when the JSON was built.
			if (editContent.length() < 5) {
				UIUtils.shortM("备注不能少于5个字");
			} else {
				if(type.equals("编辑")){
					// Requires name, sex, phone, level, area, use, notes and state. Building,
					// prices and the other ranges are not required here.
					if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(customerSex) && !TextUtils.isEmpty(customerPhone)
							&& !TextUtils.isEmpty(customerLevel) && !TextUtils.isEmpty(needArea) && !TextUtils.isEmpty(needUse)
							&& !TextUtils.isEmpty(notes) && !TextUtils.isEmpty(customerState)) {
						// Edit mode and add mode send the same JSON and differ only in the two
						// numeric arguments.
						BaseQuestStart.addCustomer(this,200,1442,json);
					}else{
						UIUtils.shortM("请完善资料后在进行保存");
					}
				}else {
					if (!TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(customerSex) && !TextUtils.isEmpty(customerPhone)
							&& !TextUtils.isEmpty(customerLevel) && !TextUtils.isEmpty(needArea) && !TextUtils.isEmpty(needUse)
							&& !TextUtils.isEmpty(notes) && !TextUtils.isEmpty(customerState)) {
						BaseQuestStart.addCustomer(this,100,1441,json);
					}else{
						UIUtils.shortM("请完善资料后在进行保存");
					}
				}
			}
		}
	}
}
