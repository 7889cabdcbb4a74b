/*
 * Edits an existing house listing. onCreate asks the server for the listing by id, and
 * initViewFromData, reached only from nofityUpdate case 41, fills the choice adapters and the form
 * from submitInfo, the first entry of the loaded editHouseBeen. Chained bottom dialogs let the
 * user pick area, building, room layout, key shop and the building/unit/floor/room path, and each
 * pick is written straight into submitInfo. The last path level is fetched one level at a time
 * through queryLouDongInfo, whose replies return through nofityUpdate. Submit uploads new local
 * photos to OSS, copies the form into submitInfo and sends it; case 51 finishes the screen on
 * success.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.ChooseDialogUtil;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.EdittextHelper;
import com.obritor.code.common.utils.LayoutUtil;
import com.obritor.code.common.utils.OSSHelper;
import com.obritor.code.common.utils.TestDataUtil;
import com.obritor.code.common.widget.FlowCheckLayout;
import com.obritor.code.common.widget.FlowRadioGroup;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.mine.adapter.AreaSimpleListAdapter;
import com.obritor.code.mine.adapter.CheckboxAdapter;
import com.obritor.code.mine.adapter.RadioAdapter;
import com.obritor.code.mine.mode.AddHouseInfo;
import com.obritor.code.mine.mode.LouPanInfo;
import com.obritor.code.mine.mode.SubmitHouseInfo;
import com.obritor.fangjunzhi.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.formVerify.FormChangeVerify;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Housing_resourcesEditActivity extends BaseActivity
{
	@Bind(R.id.title_layout_view)
	BaseTitleLayoutView titleLayoutView;
	@Bind(R.id.lay_area)
	LinearLayout layArea;
	@Bind(R.id.upload_photo)
	MultiImageUploadView uploadPhoto;
	@Bind(R.id.tv_area)
	TextView tvArea;
	@Bind(R.id.tv_loupan)
	TextView tvLoupan;
	@Bind(R.id.lay_loupan)
	LinearLayout layLoupan;
	@Bind(R.id.radio_chuzu)
	RadioGroup radioChuzu;
	@Bind(R.id.edit_chuzhu_price)
	EditText editChuzhuPrice;
	@Bind(R.id.edit_chushou_price)
	EditText editChushouPrice;
	@Bind(R.id.tv_mianji)
	EditText tvMianji;
	@Bind(R.id.radio_yongtu)
	FlowRadioGroup radioYongtu;
	@Bind(R.id.radio_leixing)
	FlowRadioGroup radioLeixing;
	@Bind(R.id.radio_zhuangxiu)
	FlowRadioGroup radioZhuangxiu;
	@Bind(R.id.tv_niandai)
	TextView tvNiandai;
	@Bind(R.id.radio_fangxiang)
	FlowRadioGroup radioFangxiang;
	@Bind(R.id.tv_huxing)
	TextView tvHuxing;
	@Bind(R.id.lay_huxing)
	LinearLayout layHuxing;
	@Bind(R.id.tv_louceng)
	TextView tvLouceng;
	@Bind(R.id.lay_louceng)
	LinearLayout layLouceng;
	@Bind(R.id.tv_mendong)
	TextView tvMendong;
	@Bind(R.id.lay_mendong)
	LinearLayout layMendong;
	@Bind(R.id.radio_dianti)
	FlowRadioGroup radioDianti;
	@Bind(R.id.radio_liangzheng)
	FlowRadioGroup radioLiangzheng;
	@Bind(R.id.radio_zhuangtai)
	FlowRadioGroup radioZhuangtai;
	@Bind(R.id.checkboxs_labels)
	FlowCheckLayout checkboxsLabels;
	@Bind(R.id.tv_yaoshi)
	TextView tvYaoshi;
	@Bind(R.id.lay_yaoshi)
	LinearLayout layYaoshi;
	@Bind(R.id.edit_remark)
	EditText editRemark;
	@Bind(R.id.tv_inputNumber)
	TextView tvInputNumber;
	@Bind(R.id.tv_yezhu)
	EditText tvYezhu;
	@Bind(R.id.radio_sex)
	FlowRadioGroup radioSex;
	@Bind(R.id.tv_bakPhone)
	EditText tvBakPhone;
	@Bind(R.id.lay_niandai)
	LinearLayout layNiandai;
	@Bind(R.id.scrollview)
	ScrollView scrollview;
	@Bind(R.id.submit)
	Button submit;
	@Bind(R.id.tv_phone)
	EditText tvPhone;
	@Bind(R.id.tvImageNumber)
	TextView tvImageNumber;

	/**
	 * Used only by onBackPressed; it checks whether the form under the window's decor view has
	 * changed.
	 */
	FormChangeVerify changeVerify = new FormChangeVerify();

	/**
	 * Stays null until initViewFromData runs, and onClick returns early while it is null because
	 * every dialog reads from it.
	 */
	AddHouseInfo houseInfo;
	/**
	 * Maps the file name of each photo already stored on the listing to its key in 房源相关文件, so
	 * uploadPhoto can turn a shown remote photo back into that key.
	 */
	Map<String, String> fileName_pathMap = new HashMap<>();


	ChooseDialogUtil yearChooser = new ChooseDialogUtil();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set and views are bound before super.onCreate, so the fields are non-null
		// by the time the base class runs.
		setContentView(R.layout.ui_activity_edit_housingresource_);
		ButterKnife.bind(this);
		super.onCreate(savedInstanceState);
		uploadPhoto.attachActivity(this);
		// Four columns and at most twelve photos.
		uploadPhoto.setNumCol(4);
		uploadPhoto.setMax(12);
		uploadPhoto.setOnImageChangeListener(new MultiImageUploadView.OnImageChangeListener()
		{
			@Override
			public void onImageChage(List<File> imgFiles, int maxSize)
			{
				// With 3 photos of a 12 maximum the label reads "(3/12张)".
				tvImageNumber.setText(String.format("(%d/%d张)", EmptyDeal.size(imgFiles), maxSize));
			}
		});
		titleLayoutView.setTitleText(getIntent().getStringExtra("title"));
		UIUtils.showLoadDialog(that, "加载中...");
		// Falls back to 0 when the starting intent carries no id.
		id = getIntent().getIntExtra("id", 0);

		// The loading dialog shown above stays up until the reply arrives; the form is filled only
		// when nofityUpdate receives code 41 with a positive status.
		BaseQuestStart.getEditHouse(that, id);
	}

	int id;

	/**
	 * Runs once per successful load. It replaces houseInfo, areas and submitInfo, so every dialog
	 * and the submit path depend on it having completed.
	 */
	void initViewFromData(AddHouseInfo info)
	{
		houseInfo = info;
		areas = AreaBean.list2Tree(info.areas, false);
		// OSS credentials are set from the loaded data here, so any upload on submit can only
		// happen after this call.
		OSSHelper.getInstance().initCredentials(this, info.getOSSKey());
		List<SelItem> uses = info.getUses();
		List<SelItem> buildTypes = info.getBuildType();
		List<SelItem> decorateStatus = info.getDecorateStatus();
		List<SelItem> elevators = info.getElevators();
		List<SelItem> fangxiangs = info.getDics();
		List<SelItem> liangZhengs = info.getCertificates();
		List<SelItem> status = info.getStatuss();
		List<SelItem> labs = info.getLabs();
		List<SelItem> sexs = info.getSexs();
		radioYongtu.setAdapter(new RadioAdapter(that, uses));
		radioLeixing.setAdapter(new RadioAdapter(that, buildTypes));
		radioZhuangxiu.setAdapter(new RadioAdapter(that, decorateStatus));
		radioFangxiang.setAdapter(new RadioAdapter(that, fangxiangs));
		radioLiangzheng.setAdapter(new RadioAdapter(that, liangZhengs));
		radioZhuangtai.setAdapter(new RadioAdapter(that, status));
		radioDianti.setAdapter(new RadioAdapter(that, elevators));
		checkboxsLabels.setAdapter(new CheckboxAdapter(that, labs));
		radioSex.setAdapter(new RadioAdapter(that, sexs));
		// The listener is registered before radioChuzu.check runs further down, so the
		// programmatic check also sets 出租 and 出售. It reads the submitInfo field when it fires,
		// which by then is the loaded entry.
		radioChuzu.setOnCheckedChangeListener((group, checkedId) ->
		{
			// radiobt1 sets 出租 only, radiobt2 sets 出售 only, and radiobt3 sets both to 1.
			switch (checkedId)
			{
				case R.id.radiobt1:
					submitInfo.出租 = 1;
					submitInfo.出售 = 0;
					break;
				case R.id.radiobt2:
					submitInfo.出租 = 0;
					submitInfo.出售 = 1;

					break;
				case R.id.radiobt3:
					submitInfo.出租 = 1;
					submitInfo.出售 = 1;
					break;

			}
		});
		// Requires editHouseBeen to hold at least one entry; get(0) throws on an empty list.
		submitInfo = houseInfo.editHouseBeen.get(0);
		// 已有文件：文件名 -> 文件键
		Map<String, Object> tmp = submitInfo.房源相关文件;
		if (tmp != null)
		{
			for (String key : tmp.keySet())
			{
				// An entry whose value ends in "a.jpg" under key K is stored as "a.jpg" -> K, so
				// lookups later match on the bare file name only.
				fileName_pathMap.put(new File(tmp.get(key).toString()).getName(), key);

			}
		}
		UIUtils.showLoadDialog(that, "加载中");
		// Each stored image path is added to uploadPhoto inside the task. A failure on one image
		// is swallowed so the others still load, and update closes the second loading dialog.
		AHandler.runTask(new AHandler.Task()
		{
			@Override
			public void task()
			{
				try
				{
					List<String> imgs = submitInfo.getFilePathList();
					if (imgs != null)
					{
						for (String img : imgs)
						{

							try
							{
								File tmp = new File(img);
								Housing_resourcesEditActivity.this.uploadPhoto.addFile(tmp);
							}
							catch (Exception e)
							{
							}
						}
					}

				}
				catch (Exception e)
				{

				}
			}

			@Override
			public void update()
			{
				UIUtils.cancelLoadDialog();
			}
		}, 300);

		tvArea.setText(submitInfo.区域);


		tvLoupan.setText(submitInfo.楼盘);
		// Both flags at 1 show both prices with radiobt3. Sale alone shows radiobt2. Every other
		// case, including both flags at 0, falls to rent-only radiobt1, whose listener then sets
		// 出租 to 1.
		if (submitInfo.出租 == 1 && submitInfo.出售 == 1)
		{
			editChuzhuPrice.setText("" + submitInfo.租价);
			editChushouPrice.setText("" + submitInfo.售价);
			radioChuzu.check(R.id.radiobt3);
		}
		else if (submitInfo.出售 == 1)
		{
			editChushouPrice.setText("" + submitInfo.售价);
			radioChuzu.check(R.id.radiobt2);
		}
		else
		{
			editChuzhuPrice.setText("" + submitInfo.租价);
			radioChuzu.check(R.id.radiobt1);
		}

		// The area is shown as stored, without a trailing ".0", so 89.6 stays "89.6". On submit it
		// is read back as a float.
		tvMianji.setText(new BigDecimal(String.valueOf(submitInfo.建筑面积)).stripTrailingZeros().toPlainString());
		CommonDataUtil.CheckVal(radioYongtu, submitInfo.房屋用途);
		CommonDataUtil.CheckVal(radioLeixing, submitInfo.建筑类型);
		CommonDataUtil.CheckVal(radioZhuangxiu, submitInfo.装修);
		// The "" + prefix turns the numeric year into text; 楼层 below is handled the same way.
		tvNiandai.setText("" + submitInfo.年代);
		CommonDataUtil.CheckVal(radioFangxiang, submitInfo.朝向);
		tvHuxing.setText(CommonDataUtil.getRoomNumberStr(submitInfo.室数, submitInfo.厅数
				, submitInfo.厨房, submitInfo.卫数, submitInfo.阳台));
		tvLouceng.setText("" + submitInfo.楼层);
		// 座栋号 "3", 单元号 "2" and 房号 "501" render as "3栋2单元501号".
		tvMendong.setText(String.format("%s栋%s单元%s号", "" + submitInfo.座栋号, "" +
				submitInfo.单元号, "" + submitInfo.房号));
		CommonDataUtil.CheckVal(radioDianti, submitInfo.电梯);
		CommonDataUtil.CheckVal(radioLiangzheng, submitInfo.两证情况);
		CommonDataUtil.CheckVal(radioZhuangtai, submitInfo.房源状态);
		CommonDataUtil.CheckVals(checkboxsLabels, submitInfo.特色标签);
		tvYaoshi.setText(submitInfo.钥匙店);


		// Each text is set with the cursor at its end; the remark counter also updates through
		// onContentChange.
		EdittextHelper.setTextAndSelectEnd(editRemark, submitInfo.房源备注);

		EdittextHelper.setTextAndSelectEnd(tvYezhu, submitInfo.业主姓名);
		EdittextHelper.setTextAndSelectEnd(tvPhone, submitInfo.业主电话);
		EdittextHelper.setTextAndSelectEnd(tvBakPhone, submitInfo.业主备用电话);
		CommonDataUtil.CheckVal(radioSex, submitInfo.业主性别);
		// These views are disabled after being filled. createFromDataAndVaild never reads the
		// area, building, floor or door views, so those values are sent exactly as loaded, while
		// owner name, phone and sex are still read back from their locked views.
		LayoutUtil.enableView(tvArea, false);
		LayoutUtil.enableView(layArea, false);
		LayoutUtil.enableView(tvLoupan, false);
		LayoutUtil.enableView(layLoupan, false);
		LayoutUtil.enableView(tvLouceng, false);
		LayoutUtil.enableView(layLouceng, false);
		LayoutUtil.enableView(tvMendong, false);
		LayoutUtil.enableView(layMendong, false);
		LayoutUtil.enableView(tvYezhu, false);
		LayoutUtil.enableView(radioSex, false);
		LayoutUtil.enableView(tvPhone, false);
	}

	/**
	 * Replies are dispatched by request code, and super.nofityUpdate runs after every code,
	 * handled or not.
	 */
	@Override
	public void nofityUpdate(int requestCode, BaseBean bean)
	{
		switch (requestCode)
		{
			case 38:
				// Building data is reduced by LouPanInfo.getRealLouPan and shown for the current
				// loucengGrade.
				if (bean.status > 0)
				{
					louPanInfos = LouPanInfo.getRealLouPan((List) bean.Data());
					showLouCengDialog(louPanInfos, loucengGrade);
				}
				break;
			case 40:
				if (bean.status > 0)
				{
					List<String> info = (List<String>) bean.Data();
					// Values that both parse as integers compare numerically, so "9" sorts before
					// "10", which plain string order would reverse. If either side fails to parse,
					// the pair falls back to string order.
					Collections.sort(info, new Comparator<String>()
					{
						@Override
						public int compare(String lhs, String rhs)
						{
							try
							{
								return Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs));
							}
							catch (Exception e)
							{
								return lhs.compareTo(rhs);
							}
						}
					});
					showLouCengDialog(info, loucengGrade);
				}
				break;
			case 41:
				if (bean.status > 0)
				{
					initViewFromData((AddHouseInfo) bean.Data());
				}
				break;
			case 51:
				// The reply message is shown whatever the status; the screen closes only on a
				// positive status.
				UIUtils.shortM(bean);
				if (bean.status > 0)
				{
					// RESULT_OK tells the caller that the listing was saved.
					setResult(RESULT_OK);
					finish();
				}
				break;
		}
		super.nofityUpdate(requestCode, bean);
	}


	/**
	 * Shows the remark length against 140. For example, 25 characters show "25/140"; the limit
	 * here is display text only.
	 */
	@OnTextChanged(R.id.edit_remark)
	public void onContentChange(CharSequence s, int start, int before, int count)
	{
		tvInputNumber.setText(String.format("%d/%d", editRemark.getText().length(), 140));
	}

	@Override
	protected void onBack()
	{
		super.onBack();
	}

	/**
	 * A changed form is only logged. Back proceeds in every case, so edits are dropped without a
	 * prompt.
	 */
	@Override
	public void onBackPressed()
	{
		try
		{
			changeVerify.verify(getWindow().getDecorView());
		}
		catch (FormatException e)
		{
			Logger.D("表单已修改");
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		// Views are unbound before the base class tears down.
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only successful results are handled, and super is not called for cancelled ones.
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				// A picked image goes to uploadPhoto, which updates tvImageNumber through its
				// change listener.
				case MultiImageUploadView.REQUEST_CODE:
					uploadPhoto.addImg(data);
					break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * All clickable rows and submit share this handler and are told apart by id.
	 */
	@OnClick({R.id.lay_area, R.id.lay_loupan, R.id.lay_niandai, R.id.lay_huxing,
			R.id.lay_louceng, R.id.lay_mendong, R.id.lay_yaoshi, R.id.submit})
	public void onClick(View view)
	{
		// Clicks before the load finishes only show a toast, because every branch below reads
		// houseInfo, areas or submitInfo.
		if (houseInfo == null)
		{
			UIUtils.shortM("数据加载中..");
			return;
		}
		switch (view.getId())
		{
			case R.id.submit:
				uploadPhoto();
				break;
			case R.id.lay_area:
				showAreaDialog(areas, 0);
				break;
			case R.id.lay_loupan:
				// An idQy of 0 means no area has been chosen yet, so there are no buildings to
				// filter.
				if (submitInfo.idQy == 0)
				{
					UIUtils.shortM("请选择区域");
					return;
				}
				showLouPanDialog();
				break;
			case R.id.lay_niandai:
				yearChooser.showYearChooser(that, tvNiandai, new WheelPicker.OnItemSelectedListener()
				{
					@Override
					public void onItemSelected(WheelPicker picker, Object data, int position)
					{
						// The picked year is written into 年代 at once, and the submit path later
						// re-reads it from tvNiandai.
						submitInfo.年代 = Integer.parseInt("" + data);
					}
				});
				break;
			case R.id.lay_huxing:
				showHuXingDialog(0);
				break;
			case R.id.lay_louceng:
			// Both rows start the same four-level chain from grade 0. houseBean is set only by a
			// pick in showLouPanDialog, so the chain needs a building chosen on this screen.
			case R.id.lay_mendong:
				if (houseBean == null)
				{
					UIUtils.shortM("请先选择楼盘");
					return;
				}
				loucengGrade = 0;
				queryLouDongInfo();
				break;
			case R.id.lay_yaoshi:
				showKeyStoreDialog();
				break;
		}
	}

	/**
	 * Picks the key shop: the chosen DoorsBean's 部门名称 goes to tvYaoshi and its id to
	 * submitInfo.idBm.
	 */
	private void showKeyStoreDialog()
	{
		List<AddHouseInfo.DoorsBean> keyStores = houseInfo.keyStores;
		DialogPlus dialogPlus = DialogPlus.newDialog(this)
				.setAdapter(new AreaSimpleListAdapter(that, keyStores))
				.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position)
					{
						// Only non-negative positions count as item picks; other positions leave
						// the dialog open.
						if (position >= 0)
						{
							dialog.dismiss();
							AddHouseInfo.DoorsBean selItem = (AddHouseInfo.DoorsBean) item;
							tvYaoshi.setText(selItem.部门名称);
							submitInfo.idBm = selItem.id;
						}
					}
				}).setHeader(R.layout.layout_choose_area_head).setExpanded(true).setGravity(Gravity.BOTTOM).create();
		((TextView) dialogPlus.findViewById(R.id.tv_title_name)).setText("请选择钥匙门店");
		dialogPlus.show();
	}

	/**
	 * Current level of the building chain, from 0 to 3. queryLouDongInfo and nofityUpdate both
	 * read it, and the delayed runnable in showLouCengDialog advances it.
	 */
	int loucengGrade = 0;

	/**
	 * Opens the layout dialogs in the order 室, 厅, 厨, 卫, 阳台, one per grade, each storing its pick
	 * in numbers. Only the grade-4 pick validates and writes the result to submitInfo.
	 */
	private void showHuXingDialog(int grade)
	{
		List<String> data = null;
		String titleName = "";
		switch (grade)
		{
			case 0:
				data = TestDataUtil.getStringList(11, "%d室", 0);
				titleName = "请选择室数";
				break;
			case 1:
				data = TestDataUtil.getStringList(6, "%d厅", 0);
				titleName = "请选择厅数";
				break;
			case 2:
				data = TestDataUtil.getStringList(6, "%d厨", 0);
				titleName = "请选择厨房数";
				break;
			case 3:
				data = TestDataUtil.getStringList(6, "%d卫", 0);
				titleName = "请选择卫数";
				break;
			case 4:
				data = TestDataUtil.getStringList(6, "%d阳台", 0);
				titleName = "请选择阳台数";
				break;
		}
		DialogPlus dialogPlus = DialogPlus.newDialog(this)
				.setAdapter(new AreaSimpleListAdapter(that, data))
				.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position)
					{
						if (position >= 0)
						{
							dialog.dismiss();
							// The list position is stored rather than the item text. Since onClick
							// always starts at grade 0, every slot is rewritten before the grade-4
							// check.
							numbers[grade] = position;
							if (grade == 4)
							{
								// All five values at zero are rejected and numbers is reset; any
								// non-zero count is accepted.
								if (numbers[0] == 0 && numbers[1] == 0 && numbers[2] == 0 && numbers[3] == 0 && numbers[4] == 0)
								{
									Arrays.fill(numbers, 0);
									UIUtils.shortM("户型选择有误");
									return;
								}
								tvHuxing.setText(CommonDataUtil.getRoomNumberStr(numbers));
								submitInfo.室数 = numbers[0];
								submitInfo.厅数 = numbers[1];
								submitInfo.厨房 = numbers[2];
								submitInfo.卫数 = numbers[3];
								submitInfo.阳台 = numbers[4];
								return;
							}
							// The next level opens 500 ms after this dialog is dismissed,
							// capturing grade + 1.
							view.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									showHuXingDialog(grade + 1);
								}
							}, 500);
						}
					}
				}).setHeader(R.layout.layout_choose_area_head).setExpanded(true).setGravity(Gravity.BOTTOM).create();
		dialogPlus.show();
		((TextView) dialogPlus.findViewById(R.id.tv_title_name)).setText(titleName);
	}

	/**
	 * Five counts in the order 室数, 厅数, 厨房, 卫数, 阳台, matching the grade indexes of showHuXingDialog.
	 */
	int[] numbers = new int[5];

	/**
	 * Rebuilt on each submit; createFromDataAndVaild hands it to submitInfo.setImages, so it must
	 * be filled first.
	 */
	List<String> fileNames;

	/**
	 * Builds the image key list in photo order and uploads only the new files. A remote photo
	 * a.jpg followed by a local b.jpg gives [the key of a.jpg, the generated key for b.jpg without
	 * "temporary/"] and uploads only b.jpg under its full key.
	 */
	void uploadPhoto()
	{
		fileNames = new ArrayList<>();
		List<String> uploadFile = new ArrayList<>();
		List<String> uploadName = new ArrayList<>();
		List<File> files = uploadPhoto.getFiles();
		for (int i = 0; i < files.size(); i++)
		{
			String filePath = files.get(i).getPath();
			if (filePath.startsWith("http"))
			{
				// Remote photos are matched by bare file name, so a name missing from
				// fileName_pathMap adds null to the list.
				fileNames.add(fileName_pathMap.get(files.get(i).getName()));
			}
			else
			{
				String name = OSSHelper.generateKey(filePath);
				uploadName.add(name);
				fileNames.add(name.replaceAll("temporary/", ""));
				uploadFile.add(filePath);
			}
		}

		String[] uploadFileArray = new String[uploadFile.size()];
		String[] uploadNameArray = new String[uploadName.size()];
		uploadFileArray = uploadFile.toArray(uploadFileArray);

		uploadNameArray = uploadName.toArray(uploadNameArray);

		// createFromDataAndVaild always returns true, so submission always proceeds once the keys
		// are built.
		if (createFromDataAndVaild())
		{
			UIUtils.showLoadDialog(that, "提交中...");
			// With no new local files, nothing goes to OSS and the listing is saved at once.
			if (uploadFileArray.length == 0)
			{
				submitHoueInfo();
			}
			else
			{
				OSSHelper.getInstance().putObjectForArr(uploadFileArray, uploadNameArray, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
				{
					@Override
					public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult)
					{
						// The save starts only after the upload callback reports success; on
						// failure the loading dialog closes and nothing is saved.
						submitHoueInfo();
					}

					@Override
					public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException)
					{
						UIUtils.cancelLoadDialog();
						UIUtils.shortM("提交失败");
					}
				}, 0);
			}
		}
	}

	/**
	 * Sends submitInfo as it stands; the reply is handled where nofityUpdate case 51 shows the
	 * message and closes on success.
	 */
	private void submitHoueInfo()
	{
		BaseQuestStart.editHouse(that, submitInfo);
	}

	/**
	 * Copies the editable views into submitInfo. Choice groups are stored as the title of the
	 * checked item, and numbers are parsed through CommonDataUtil. Values from the dialogs (area,
	 * building, layout, path, key shop) are already in submitInfo.
	 */
	boolean createFromDataAndVaild()
	{
		submitInfo.房源状态 = CommonDataUtil.getCheckVal(radioZhuangtai).getTitle();
		submitInfo.售价 = CommonDataUtil.INT(editChushouPrice);
		submitInfo.租价 = CommonDataUtil.INT(editChuzhuPrice);
		submitInfo.建筑面积 = CommonDataUtil.FLOAT(tvMianji);
		submitInfo.房屋用途 = CommonDataUtil.getCheckVal(radioYongtu).getTitle();
		submitInfo.建筑类型 = CommonDataUtil.getCheckVal(radioLeixing).getTitle();
		submitInfo.装修 = CommonDataUtil.getCheckVal(radioZhuangxiu).getTitle();
		submitInfo.年代 = CommonDataUtil.INT(tvNiandai);
		submitInfo.朝向 = CommonDataUtil.getCheckVal(radioFangxiang).getTitle();
		submitInfo.电梯 = CommonDataUtil.getCheckVal(radioDianti).getTitle();
		submitInfo.两证情况 = CommonDataUtil.getCheckVal(radioLiangzheng).getTitle();
		submitInfo.房源状态 = CommonDataUtil.getCheckVal(radioZhuangtai).getTitle();
		String labs = Utils.listToString(CommonDataUtil.getCheckVals(checkboxsLabels), new Utils.DefaultToString<SelItem>(",")
		{
			@Override
			public String getString(SelItem selItem)
			{
				return selItem.getTitle();
			}
		});
		// When no label is checked, 特色标签 keeps the value it was loaded with.
		if (!labs.isEmpty())
		{
			submitInfo.特色标签 = labs.split(",");
		}

		submitInfo.业主性别 = CommonDataUtil.getCheckVal(radioSex).getTitle();
		submitInfo.房源备注 = CommonDataUtil.STRING(editRemark);//房源备注

		submitInfo.业主姓名 = CommonDataUtil.STRING(tvYezhu);
		submitInfo.业主电话 = CommonDataUtil.STRING(tvPhone);
		submitInfo.业主备用电话 = CommonDataUtil.STRING(tvBakPhone);

		// fileNames was set by uploadPhoto just before this call.
		submitInfo.setImages(fileNames);

		return true;
	}

	/**
	 * Values picked so far in the building chain; they are sent as filters and copied into
	 * submitInfo after the room is picked.
	 */
	String louDong;
	String unitNo;
	String roomNo;
	String floorNo;

	/**
	 * Dtid 1434 + grade, replied as request 40: buildings at 0, units at 1, floors at 2, rooms at 3. Each query
	 * narrows by the values picked so far, and at grade 0 those are cleared first.
	 */
	void queryLouDongInfo()
	{
		if (loucengGrade == 0)
		{
			louDong = "";
			unitNo = "";
			roomNo = "";
			floorNo = "";
		}
		UIUtils.showLoadDialog(that, "获取楼栋信息..");
		// roomNo is never sent, and at grade 0 every filter is an empty string. At grade 2, for
		// example, the dtid is 1436, with 座栋 and 单元 set and 楼层 still "".
		BaseQuestStart.getLouDongInfo(this, 1434 +
						loucengGrade,
				new QuerySet(1, "",
						Query.EqQuery("id", houseBean.id),
						Query.EqQuery("座栋", louDong),
						Query.EqQuery("单元", unitNo),
						Query.EqQuery("楼层", floorNo)
				)
		);
	}

	/**
	 * grade is captured per dialog, so each pick is stored for the level that was shown even
	 * though loucengGrade changes later.
	 */
	private void showLouCengDialog(List data, final int grade)
	{
		String titleName = "";
		switch (grade)
		{
			case 0:
				titleName = "请选择座栋";
				break;
			case 1:
				titleName = "请选择单元";
				break;
			case 2:
				titleName = "请选择楼层";
				break;
			case 3:
				titleName = "请选择房号";
				break;
		}
		DialogPlus dialogPlus = DialogPlus.newDialog(this)
				.setAdapter(new AreaSimpleListAdapter(that, data))
				.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position)
					{
						if (position >= 0)
						{
							dialog.dismiss();
							switch (grade)
							{
								case 0:
									louDong = String.valueOf(item);
									break;
								case 1:
									unitNo = String.valueOf(item);
									break;
								case 2:
									floorNo = String.valueOf(item);
									break;
								case 3:
									roomNo = String.valueOf(item);
									break;
							}

							// Only the room pick commits: the four values go into submitInfo and
							// both labels are rewritten, so floor "5" shows as "5层".
							if (grade == 3)
							{
								submitInfo.座栋号 = louDong;
								submitInfo.单元号 = CommonDataUtil.STRING(unitNo);
								submitInfo.楼层 = CommonDataUtil.STRING(floorNo);
								submitInfo.房号 = CommonDataUtil.STRING(roomNo);
								tvLouceng.setText(String.format("%s层", floorNo));
								tvMendong.setText(String.format("%s栋%s单元%s号", louDong, unitNo, roomNo));
								return;
							}
							// The next level is queried 500 ms after the dismissal, and
							// loucengGrade is increased first so the reply opens the next level.
							view.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									loucengGrade++;
									queryLouDongInfo();
								}
							}, 500);
						}
					}
				}).setHeader(R.layout.layout_choose_area_head).setExpanded(true).setGravity(Gravity.BOTTOM).create();
		dialogPlus.show();
		((TextView) dialogPlus.findViewById(R.id.tv_title_name)).setText(titleName);
	}

	/**
	 * Offers only the buildings whose idQy matches the chosen area; with none, it shows a toast
	 * and opens no dialog.
	 */
	private void showLouPanDialog()
	{
		reloadLoaPan();

		if (EmptyDeal.empty(louPans))
		{
			UIUtils.shortM("所需区域没有楼盘");
			return;
		}

		DialogPlus dialogPlus = DialogPlus.newDialog(this)
				.setAdapter(new AreaSimpleListAdapter(that, louPans))
				.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position)
					{
						if (position >= 0)
						{
							dialog.dismiss();
							AddHouseInfo.HousesBean selItem = (AddHouseInfo.HousesBean) item;
							// Storing houseBean enables the floor and door chain in onClick;
							// submitInfo.idLp takes the building id.
							houseBean = selItem;
							submitInfo.idLp = selItem.id;
							tvLoupan.setText(item.toString());
						}
					}
				}).setHeader(R.layout.layout_choose_area_head).setExpanded(true).setGravity(Gravity.BOTTOM).create();
		((TextView) dialogPlus.findViewById(R.id.tv_title_name)).setText("请选择楼盘");
		dialogPlus.show();
	}

	List<AddHouseInfo.HousesBean> louPans;
	AddHouseInfo.HousesBean houseBean;

	/**
	 * Accumulates the chosen area names, each followed by a space, across the levels of
	 * showAreaDialog.
	 */
	String areaName = "";

	/**
	 * Recursive: each pick either opens the child list one level deeper or, at a leaf, commits.
	 * The name resets only at grade 0.
	 */
	private void showAreaDialog(final List<AreaBean> areas, final int grade)
	{
		List<AreaBean> areaBeans = areas;
		if (grade == 0)
		{
			areaName = "";
		}

		DialogPlus dialogPlus = DialogPlus.newDialog(this)
				.setAdapter(new AreaSimpleListAdapter(that, areaBeans))
				.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(DialogPlus dialog, Object item, View view, int position)
					{
						if (position >= 0)
						{
							dialog.dismiss();
							view.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									// Picking "A" and then its child "B", which has no childs,
									// gives "A B ", and only the leaf's id goes into idQy.
									AreaBean areaBean = areas.get(position);
									areaName = areaName + areaBean.areaName + " ";
									if (areaBean.childs == null)
									{
										tvArea.setText(areaName);
										tvArea.setTag(areaName);
										submitInfo.idQy = areaBean.id;
										return;
									}
									showAreaDialog(areaBean.childs, grade + 1);

								}
							}, 500);
						}
					}
				}).setHeader(R.layout.layout_choose_area_head).setExpanded(true).setGravity(Gravity.BOTTOM).create();
		dialogPlus.show();
	}

	List<AreaBean> areas;
	/**
	 * Replaced by the loaded entry in initViewFromData; the radioChuzu listener and the dialogs
	 * always read this field, not a copy.
	 */
	SubmitHouseInfo submitInfo = new SubmitHouseInfo();
	List<LouPanInfo.LouPan> louPanInfos;

	/**
	 * Rebuilds louPans on every call from houseInfo.louPans, keeping only buildings whose idQy
	 * equals submitInfo.idQy.
	 */
	void reloadLoaPan()
	{
		louPans = new ArrayList<>();
		List<AddHouseInfo.HousesBean> tmpLouPan = houseInfo.louPans;
		for (AddHouseInfo.HousesBean housesBean : tmpLouPan)
		{
			Logger.D(housesBean.idQy + " newLouPan  " + submitInfo.idQy);
			if (housesBean.idQy == submitInfo.idQy)
				louPans.add(housesBean);
		}
	}

}
