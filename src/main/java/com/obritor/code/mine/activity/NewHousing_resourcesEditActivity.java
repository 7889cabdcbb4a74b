/*
 * Edits an existing housing listing: it loads the listing by the id passed in the intent, fills
 * the form, lets the user change fields through pickers and input dialogs, uploads newly picked
 * photos and sends the edited record. onCreate binds the views and starts the load. Replies come
 * back through nofityUpdate by request code: 41 fills the form, 38 and 40 drive the building,
 * unit, floor and room picker, and 51 closes the screen on success. submitInfo is the shared
 * record: initViewFromData replaces it with the loaded one, the dialogs and createFromDataAndVaild
 * write into it, and editHouse sends it. onClick ignores every tap until the load reply has set
 * houseInfo.
 */
package com.obritor.code.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obritor.code.common.mode.AreaBean;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.FangYuanDialog;
import com.obritor.code.common.utils.LayoutUtil;
import com.obritor.code.common.utils.OSSHelper;
import com.obritor.code.common.utils.SpecailList;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.TestDataUtil;
import com.obritor.code.common.widget.FlowCheckLayout;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.code.mine.adapter.CheckboxAdapter;
import com.obritor.code.mine.adapter.ListRadioAdapter;
import com.obritor.code.mine.mode.AddHouseInfo;
import com.obritor.code.mine.mode.HousesSearchBean;
import com.obritor.code.mine.mode.LouPanInfo;
import com.obritor.code.mine.mode.SubmitHouseInfo;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values move between the views and submitInfo only at load time and at submit. The exceptions are
 * the layout, floor/door, key-store and sale/rent choices, which are written into submitInfo as
 * soon as they are picked.
 */
public class NewHousing_resourcesEditActivity extends BaseActivity{


    @Bind(R.id.tv_loupan)
    TextView tvLoupan;
    @Bind(R.id.lay_loupan)
    LinearLayout layLoupan;
    @Bind(R.id.radio_chuzu)
    RadioGroup radioChuzu;
    @Bind(R.id.edit_chuzhu_price)
    TextView editChuzhuPrice;
    @Bind(R.id.edit_chushou_price)
    TextView editChushouPrice;
    @Bind(R.id.tv_mianji)
    TextView tvMianji;
    @Bind(R.id.tv_niandai)
    TextView tvNiandai;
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
    @Bind(R.id.checkboxs_labels)
    FlowCheckLayout checkboxsLabels;
    @Bind(R.id.tv_yaoshi)
    TextView tvYaoshi;
    @Bind(R.id.lay_yaoshi)
    LinearLayout layYaoshi;
    @Bind(R.id.edit_remark)
    TextView editRemark;
    @Bind(R.id.tv_inputNumber)
    TextView tvInputNumber;
    @Bind(R.id.tv_yezhu)
    TextView tvYezhu;
    @Bind(R.id.tv_bakPhone)
    TextView tvBakPhone;
    @Bind(R.id.lay_niandai)
    LinearLayout layNiandai;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;

    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.redline1)
    View redline1;
    @Bind(R.id.redline2)
    View redline2;

    @Bind(R.id.redline3)
    View redline3;
    @Bind(R.id.upload_photo)
    MultiImageUploadView uploadPhoto;
    @Bind(R.id.tv_yongtu)
    TextView tvYongtu;
    @Bind(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    @Bind(android.support.v4.R.id.line1)
    View line1;
    @Bind(R.id.radiobt2)
    RadioButton radiobt2;
    @Bind(R.id.radiobt1)
    RadioButton radiobt1;
    @Bind(R.id.radiobt3)
    RadioButton radiobt3;
    @Bind(R.id.lay_yongtu)
    LinearLayout layYongtu;
    @Bind(R.id.lay_zhuangxiu)
    LinearLayout layZhuangxiu;
    @Bind(R.id.tv_chaoxiang)
    TextView tvChaoxiang;
    @Bind(R.id.lay_chaoxiang)
    LinearLayout layChaoxiang;
    @Bind(R.id.lay_zhujia)
    LinearLayout layZhujia;
    @Bind(R.id.lay_soujia)
    LinearLayout laySoujia;
    @Bind(R.id.lay_mianji)
    LinearLayout layMianji;
    @Bind(R.id.tv_dianti)
    TextView tvDianti;
    @Bind(R.id.lay_dianti)
    LinearLayout layDianti;
    @Bind(R.id.tv_liangzhen)
    TextView tvLiangzhen;
    @Bind(R.id.lay_liangzhen)
    LinearLayout layLiangzhen;
    @Bind(R.id.tv_zhuangtai)
    TextView tvZhuangtai;
    @Bind(R.id.lay_zhuangtai)
    LinearLayout layZhuangtai;
    @Bind(R.id.lay_name)
    LinearLayout layName;
    @Bind(R.id.lay_phone)
    LinearLayout layPhone;
    @Bind(R.id.lay_bakPhone)
    LinearLayout layBakPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.lay_sexs)
    LinearLayout laySexs;
    @Bind(R.id.soujia_limit_line)
    View soujiaLimitLine;
    @Bind(R.id.lay_lp_type)
    LinearLayout lay_lp_type;
    @Bind(R.id.tv_lp_type)
    TextView tv_lp_type;
    @Bind(R.id.tvImageNumber)
    TextView tvImageNumber;

    /**
     * Holds the listing id from the intent extra 'id'. It is 0 when the extra is absent and is
     * used only for the load request.
     */
    int id;
    /**
     * Stays null until the load reply arrives; onClick treats null as still loading and refuses
     * every action.
     */
    AddHouseInfo houseInfo;

    /**
     * Set only when a building comes back from the search screen as request 20; the floor and door
     * pickers refuse to start while it is null.
     */
    HousesSearchBean houseEntity;
    /**
     * The option lists below are filled from the load reply in initViewFromData, apart from
     * lpTypes and keyStores, which that method builds itself.
     */
    List<SelItem> decorateStatus, status, sexs;
    List<SelItem> elevators;
    List<SelItem> fangxiangs, liangZhengs, labs;
    List<SelItem> uses;
    List<SelItem> lpTypes;
    List<SelItem> keyStores;
    List<SelItem> buildTypes;

    List<AreaBean> areas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so every bound field is non-null
        // from here on.
        setContentView(R.layout.ui_activity_new_edit_housingresource_);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        uploadPhoto.attachActivity(this);
        // Shows four thumbnails per row and allows at most twelve images; the listener keeps the
        // counter current, e.g. three images show '(3/12张)'.
        uploadPhoto.setNumCol(4);
        uploadPhoto.setMax(12);
        uploadPhoto.setOnImageChangeListener(new MultiImageUploadView.OnImageChangeListener() {
            @Override
            public void onImageChage(List<File> imgFiles, int maxSize) {
                tvImageNumber.setText(String.format("(%d/%d张)", EmptyDeal.size(imgFiles), maxSize));
            }
        });
        titleLayoutView.setTitleText(getIntent().getStringExtra("title"));
        UIUtils.showLoadDialog(that, "加载中...");
        id = getIntent().getIntExtra("id", 0);

        // The loading dialog stays up while the listing is fetched; nofityUpdate's case 41 is the
        // one that passes the AddHouseInfo reply to initViewFromData.
        BaseQuestStart.getEditHouse(that, this.id);
    }

    /**
     * Takes the loaded listing, copies its option lists into the fields, builds the fixed lists
     * and wires the sale/rent radio group. It then writes the stored values into the form. Order
     * matters: submitInfo must be replaced by the loaded record before radioChuzu.check runs,
     * because the check fires the listener that writes the sale and rent flags into submitInfo.
     */
    void initViewFromData(AddHouseInfo info) {
        this.houseInfo = info;
        // The upload client is set up with the key from the reply here, before any submit can
        // start an upload.
        OSSHelper.getInstance().initCredentials(this, info.getOSSKey());
        this.uses = info.getUses();
        this.buildTypes = info.getBuildType();
        this.decorateStatus = info.getDecorateStatus();
        this.elevators = info.getElevators();
        this.fangxiangs = info.getDics();
        this.liangZhengs = info.getCertificates();
        this.status = info.getStatuss();
        this.labs = info.getLabs();
        this.sexs = info.getSexs();

        lpTypes = new ArrayList<>();
        lpTypes.add(new SelItem("公盘"));
        lpTypes.add(new SelItem("私盘"));

        keyStores = new ArrayList<>();
        // '无' sits at position 0 with no id of its own, so picking it sets submitInfo.idBm to
        // whatever id a SelItem built from a title alone carries.
        SelItem emptyItem = new SelItem("无");
        this.keyStores.add(emptyItem);
        // Each key store becomes an item with the store's id and its 部门名称 as title; a null list
        // leaves only the '无' entry.
        if (houseInfo.keyStores != null)
            for (AddHouseInfo.DoorsBean keyStore : houseInfo.keyStores) {
                SelItem item = new SelItem();
                item.id = keyStore.id;
                item.title = keyStore.部门名称;
                keyStores.add(item);
            }
        //特色标签
        checkboxsLabels.setAdapter(new CheckboxAdapter(that, labs));
        //初始化
        radioChuzu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to one pattern of lineVisibileSwitch: judging by the flags that
                // method writes, radiobt1 is rent only, radiobt2 sale only and radiobt3 both.
                switch (checkedId) {
                    case R.id.radiobt1:
                        lineVisibileSwitch(false, true, false);
                        break;
                    case R.id.radiobt2:
                        lineVisibileSwitch(true, false, false);
                        break;
                    case R.id.radiobt3:
                        lineVisibileSwitch(false, false, true);
                        break;
                }
            }
        });
        // The loaded record replaces the blank one created with the field, so every later edit and
        // the submit work on the loaded copy; this needs at least one element in editHouseBeen.
        submitInfo = houseInfo.editHouseBeen.get(0);

        //填充图片
        Map<String, Object> tmp = submitInfo.房源相关文件;
        // Maps the file name of each stored path back to its key, e.g. a value ending in '/p1.jpg'
        // maps 'p1.jpg' to its key. uploadPhoto uses this to recover keys for images that are
        // already remote. A null map leaves it empty.
        if (tmp != null)
            for (String key : tmp.keySet()) {
                fileName_pathMap.put(new File(tmp.get(key).toString()).getName(), key);
            }

        UIUtils.showLoadDialog(that, "加载中");
        // Images are added in a task that AHandler runs after 300 ms. An exception while adding
        // ends the loop, so images after the failing one are not shown. update closes the loading
        // dialog opened just above.
        AHandler.runTask(new AHandler.Task() {
            @Override
            public void task() {
                //填充图片显示
                try {
                    List<String> imgs = submitInfo.getFilePathList();
                    if (imgs != null) {
                        for (String img : imgs) {
                            uploadPhoto.addFile(new File(img));
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void update() {
                UIUtils.cancelLoadDialog();
            }
        }, 300);

        //出售信息
        if (submitInfo.出租 == 1 && submitInfo.出售 == 1) {
            // Both flags select radiobt3 and fill both prices. 出售 alone selects radiobt2. Any
            // other combination, including neither flag, falls back to rent only with radiobt1.
            editChuzhuPrice.setText(submitInfo.租价 + "");
            editChushouPrice.setText(submitInfo.售价 + "");
            radioChuzu.check(R.id.radiobt3);
        } else if (submitInfo.出售 == 1) {
            editChushouPrice.setText(submitInfo.售价 + "");
            radioChuzu.check(R.id.radiobt2);
        } else {
            editChuzhuPrice.setText(submitInfo.租价 + "");
            radioChuzu.check(R.id.radiobt1);
        }
        // All radio buttons are disabled after the initial check, so the sale/rent type cannot
        // change while editing; the listener has already run once for the stored type.
        for (int i = 0, len = radioChuzu.getChildCount(); i < len; i++) {
            radioChuzu.getChildAt(i).setEnabled(false);
        }

        tvLoupan.setText(submitInfo.楼盘);
        // The area is shown as stored, without a trailing ".0", e.g. 89.6 stays "89.6" and 118.0
        // shows "118". On submit it is read back as a float.
        tvMianji.setText(new BigDecimal(String.valueOf(submitInfo.建筑面积)).stripTrailingZeros().toPlainString());
        tvYongtu.setText(submitInfo.房屋用途);
        tvZhuangxiu.setText(submitInfo.装修);
        tvNiandai.setText(submitInfo.年代 + "");
        tvChaoxiang.setText(submitInfo.朝向);
        // The layout label is built from the five stored counts, the same five that
        // showHuXingDialog later overwrites.
        tvHuxing.setText(CommonDataUtil.getRoomNumberStr(submitInfo.室数, submitInfo.厅数, submitInfo.厨房, submitInfo.卫数, submitInfo.阳台));
        tvLouceng.setText(submitInfo.楼层 + "");
        // The door text has the form '%s栋%s单元%s号'; each part is turned into a string first, so a
        // null part prints as 'null'.
        tvMendong.setText(String.format("%s栋%s单元%s号", submitInfo.座栋号 + "", submitInfo.单元号 + "", submitInfo.房号 + ""));
        tvDianti.setText(submitInfo.电梯);
        tvLiangzhen.setText(submitInfo.两证情况);
        tvZhuangtai.setText(submitInfo.房源状态);

        CommonDataUtil.CheckVals(checkboxsLabels, submitInfo.特色标签);
        tvYaoshi.setText(submitInfo.钥匙店);
        editRemark.setText(submitInfo.房源备注);
        tvYezhu.setText(submitInfo.业主姓名);
        tvPhone.setText(submitInfo.业主电话);
        tvBakPhone.setText(submitInfo.业主备用电话);
        tvSex.setText(submitInfo.业主性别);
        tv_lp_type.setText(submitInfo.盘);

        LayoutUtil.enableView(layLoupan, false);
        LayoutUtil.enableView(layLouceng, false);
        LayoutUtil.enableView(layMendong, false);
        LayoutUtil.enableView(layName, false);
        LayoutUtil.enableView(laySexs, false);
        LayoutUtil.enableView(layPhone, false);

    }

    /**
     * Holds the last building-info list from request 38, after it has passed through
     * LouPanInfo.getRealLouPan.
     */
    List<LouPanInfo.LouPan> louPanInfos;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {


        // Each case acts only when status is above zero; super.nofityUpdate is called after the
        // switch for every code, including codes not handled here.
        switch (requestCode) {
            case 41:
                if (bean.status > 0) {
                    initViewFromData((AddHouseInfo) bean.Data());
                }
                break;
            case 51:
                // The reply's message is shown whether or not the save worked; only a positive
                // status returns RESULT_OK to the caller and closes the screen.
                UIUtils.shortM(bean);
                if (bean.status > 0) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 38:

                if (bean.status > 0) {
                    louPanInfos = LouPanInfo.getRealLouPan((List) bean.Data());
                    showLouCengDialog(louPanInfos, loucengGrade);
                }
                break;

            case 40:
                if (bean.status > 0) {
                    List<String> info = (List<String>) bean.Data();
                    // Options are sorted as integers when both parse, so '2' comes before '10'. If
                    // either fails to parse, e.g. '2' against 'B', the plain string order is used
                    // instead.
                    Collections.sort(info, new Comparator<String>() {
                        @Override
                        public int compare(String lhs, String rhs) {
                            try {
                                return Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs));
                            } catch (Exception e) {

                            }
                            return lhs.compareTo(rhs);
                        }
                    });
                    // The sorted list opens the picker for the current loucengGrade, which the
                    // previous pick has already raised.
                    showLouCengDialog(info, loucengGrade);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Gives the order of the rows for the automatic next-dialog chain. checkNeedNextDialog takes
     * an index into this array, and each dialog's cancel handler passes the index of the row meant
     * to come next. lay_louceng is not in it.
     */
    int[] allViewIds = {R.id.lay_loupan, R.id.lay_yongtu, R.id.lay_zhuangxiu, R.id.lay_niandai, R.id.lay_chaoxiang, R.id.lay_zhujia,
            R.id.lay_soujia, R.id.lay_mianji, R.id.lay_huxing, R.id.lay_mendong, R.id.lay_dianti, R.id.lay_liangzhen, R.id.lay_zhuangtai,
            R.id.lay_yaoshi,R.id.lay_name,R.id.lay_phone,R.id.lay_bakPhone,R.id.lay_sexs,R.id.lay_lp_type};

    /**
     * Holds the chain position. -1 means no chain is running; in that case checkNeedNextDialog
     * returns straight away and keeps it at -1.
     */
    int currentDialog = -1;
    /**
     * Maps each file name to its stored key, filled from 房源相关文件 at load time.
     */
    Map<String, String> fileName_pathMap = new HashMap<>();

    @OnTextChanged(R.id.edit_remark)
    public void onContentChange(CharSequence s, int start, int before, int count) {
        // Shows the remark length against 140, e.g. 25 characters give '25/140'; it only counts
        // and does not cut the text.
        tvInputNumber.setText(String.format("%d/%d", editRemark.getText().length(), 140));
    }

    /**
     * Tracks the level of the building picker: 0 building, 1 unit, 2 floor, 3 room. Each new start
     * resets it to 0, and each pick below level 3 raises it by one.
     */
    int loucengGrade = 0;

    @OnClick({R.id.submit, R.id.lay_loupan, R.id.lay_yongtu, R.id.lay_zhuangxiu, R.id.lay_niandai, R.id.lay_chaoxiang, R.id.lay_zhujia,
            R.id.lay_soujia, R.id.lay_mianji, R.id.lay_huxing, R.id.lay_louceng,R.id.lay_mendong, R.id.lay_dianti, R.id.lay_liangzhen, R.id.lay_zhuangtai,
            R.id.lay_yaoshi,R.id.lay_name,R.id.lay_phone,R.id.lay_bakPhone,R.id.lay_sexs,R.id.lay_lp_type})
    public void onClick(View view) {
        // Every action, including submit, waits for the load reply, because the pickers read
        // option lists and a submitInfo that initViewFromData sets.
        if (houseInfo == null) {
            UIUtils.shortM("数据加载中..");
            return;
        }
        switch (view.getId()) {
            case R.id.submit:
                uploadPhoto();
                break;

            case R.id.lay_loupan:
                StartIntent.startSearchHousesActivity(this);
                break;

            case R.id.lay_niandai:
                showNianDaiDialog();
                break;

            case R.id.lay_huxing:
                showHuXingDialog(0);
                break;

            // Floor and door share one four-step picker that always starts again at the building
            // level; it needs a building id from the search screen.
            case R.id.lay_louceng:
            case R.id.lay_mendong:

                if (houseEntity==null){
                    UIUtils.shortM("请先选择楼盘");
                    return;
                }

                loucengGrade=0;
                queryLouDongInfo();
                break;

            case R.id.lay_yaoshi:
                showKeyStoreDialog();
                break;

            case R.id.lay_bakPhone:
                showBakPhoneDialog();
                break;

            case R.id.lay_yongtu:
                showYongTuDialog();
                break;

            case R.id.lay_zhuangxiu:
                showZhuangXiuDialog();
                break;

            case R.id.lay_chaoxiang:
                showChaoXiangDialog();
                break;

            case R.id.lay_zhujia:
                showZhuJiaDialog();
                break;

            case R.id.lay_soujia:
                showShouJiaDialog();
                break;

            case R.id.lay_mianji:
                showMianJiDialog();
                break;

            case R.id.lay_dianti:
                showDianTiDialog();
                break;

            case R.id.lay_liangzhen:
                showLiangZhenDialog();
                break;

            case R.id.lay_zhuangtai:
                showZhuangTaiDialog();
                break;
            case R.id.lay_lp_type:
                showLPTypeDialog();
                break;

            case R.id.lay_name:
                showNameDialog();
                break;
            case R.id.lay_phone:
                showPhoneDialog();
                break;
            case R.id.lay_sexs:
                showSexDialog();
                break;
        }
    }

    /**
     * Cancelling passes 15 to checkNeedNextDialog, which does nothing unless a chain is running;
     * each dialog below follows the same pattern with its own index.
     */
    private void showLPTypeDialog() {
        FangYuanDialog.showListDialog(tv_lp_type,tv_lp_type.getHint(),new ListRadioAdapter<SelItem>(that,lpTypes),null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkNeedNextDialog(15);
                    }
                });
    }

    private void showSexDialog() {
        FangYuanDialog.showListDialog(tvSex,tvSex.getHint(),new ListRadioAdapter<>(that,sexs),null)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkNeedNextDialog(19);
                    }
                });
    }

    private void showBakPhoneDialog() {
        FangYuanDialog.showContentInputDialog(tvBakPhone,tvBakPhone.getHint(),tvBakPhone.getHint(),3)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkNeedNextDialog(18);
                    }
                });
    }

    private void showPhoneDialog() {
        FangYuanDialog.showContentInputDialog(tvPhone,tvPhone.getHint(),tvPhone.getHint(),3)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkNeedNextDialog(17);
                    }
                });
    }

    private void showNameDialog() {
        FangYuanDialog.showContentInputDialog(tvYezhu,tvYezhu.getHint(),tvYezhu.getHint(),1)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkNeedNextDialog(16);
                    }
                });
    }

    private void showKeyStoreDialog() {
        FangYuanDialog.showListDialog(tvYaoshi,tvYaoshi.getHint(),new ListRadioAdapter<>(that,keyStores),new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only this picker stores an id. The position indexes keyStores, so the adapter
                // must list the items in the same order, and position 0 is the '无' entry.
                submitInfo.idBm = keyStores.get(position).id;
            }
        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        checkNeedNextDialog(14);
                    }
                });
    }

    private void showZhuangTaiDialog() {
        FangYuanDialog.showListDialog(tvZhuangtai, tvZhuangtai.getHint(), new ListRadioAdapter<>(that, status), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(13);
            }
        });
    }

    private void showLiangZhenDialog() {
        FangYuanDialog.showListDialog(tvLiangzhen, tvLiangzhen.getHint(), new ListRadioAdapter<>(that, liangZhengs), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(12);
            }
        });
    }

    private void showDianTiDialog() {
        FangYuanDialog.showListDialog(tvDianti, tvDianti.getHint(), new ListRadioAdapter<>(that, elevators), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(11);
            }
        });
    }

    /**
     * Hold the picks from the four levels of the building picker. They are kept between steps and
     * cleared when a new pass starts at level 0.
     */
    String louDong;
    String unitNo;
    String floorNo;
    String roomNo;

    /**
     * Shows one level of the building picker; grade fixes the title and which field the pick goes
     * into. Levels 0 to 2 query the next level after a short delay, and level 3 writes all four
     * parts into submitInfo and the labels.
     */
    private void showLouCengDialog(final List data, final int grade) {

        String titleName = "";
        switch (grade) {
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

        FangYuanDialog.showListDialog(this, titleName, new ListRadioAdapter(that, data)
                , new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A negative position is ignored, so nothing is stored and the picker does
                        // not move on.
                        if (position < 0) return;
                        Object item = data.get(position);
                        switch (grade) {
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

                        if (grade == 3) {
                            // 座栋号 is stored as picked, while the other three go through
                            // CommonDataUtil.STRING first.
                            submitInfo.座栋号 = louDong;
                            submitInfo.单元号 = CommonDataUtil.STRING(unitNo);
                            submitInfo.楼层 = CommonDataUtil.STRING(floorNo);
                            submitInfo.房号 = CommonDataUtil.STRING(roomNo);

                            // E.g. building '3', unit '2', floor '5' and room '502' show '5层' and
                            // '3栋2单元502号'.
                            tvLouceng.setText(String.format("%s层", floorNo));
                            tvMendong.setText(String.format("%s栋%s单元%s号", louDong, unitNo, roomNo));

                            checkNeedNextDialog(10);
                        } else {

                            // The next query waits 200 ms, spacing the next loading dialog and
                            // list from the dialog just used.
                            tvLouceng.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loucengGrade++;
                                    queryLouDongInfo();
                                }
                            }, 200);
                        }

                    }
                });
    }


    /**
     * Holds the counts for rooms, halls, kitchens, bathrooms and balconies, indexed by picker
     * grade. The counts are kept between picks so the last step can store all five.
     */
    int[] numbers = new int[5];

    /**
     * Picks the layout in steps of rooms, halls, bathrooms and balconies. Grade 2 is skipped, and
     * numbers[2] takes the listing's current kitchen count.
     */
    private void showHuXingDialog(final int grade) {

        List<String> data = null;
        String titleName = "";
        switch (grade) {
            case 0:
                data = TestDataUtil.getStringList(10, "%d室", 1);
                titleName = "请选择室数";
                break;

            case 1:
                data = TestDataUtil.getStringList(5, "%d厅", 1);
                // A zero entry is put first, so position 0 stands for none for halls, bathrooms
                // and balconies.
                data.add(0, "0厅");
                titleName = "请选择厅数";
                break;
            case 2:
                numbers[2] = submitInfo.厨房;
                showHuXingDialog(grade+1);
                return;

            case 3:
                data = TestDataUtil.getStringList(5, "%d卫", 1);
                data.add(0, "0卫");
                titleName = "请选择卫数";
                break;
            case 4:
                data = TestDataUtil.getStringList(5, "%d阳台", 1);
                data.add(0, "0阳台");
                titleName = "请选择阳台数";
                break;
        }

        FangYuanDialog.showListDialog(that, titleName, new ListRadioAdapter<>(that, data), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the count, except for rooms, where position 0 means one room.
                numbers[grade] = position;
                if (grade == 0) {//室数列表从1开始
                    numbers[grade] = position + 1;
                }

                if (grade == 4) {
                    // If all five counts are zero the choice is rejected: numbers is cleared, a
                    // message shows, and nothing is written to submitInfo or the label.
                    if (numbers[0] == 0 && numbers[1] == 0 && numbers[2] == 0 && numbers[3] == 0 && numbers[4] == 0) {
                        Arrays.fill(numbers, 0);
                        UIUtils.shortM("户型选择有误");
                    } else {
                        // On success the label and the five submitInfo counts are set together,
                        // and the chain then continues at index 9.
                        tvHuxing.setText(CommonDataUtil.getRoomNumberStr(numbers));
                        submitInfo.室数 = numbers[0];
                        submitInfo.厅数 = numbers[1];
                        submitInfo.厨房 = numbers[2];
                        submitInfo.卫数 = numbers[3];
                        submitInfo.阳台 = numbers[4];

                        checkNeedNextDialog(9);
                    }

                } else {
                    // Earlier steps open the next grade after 200 ms. For example, picking a room
                    // count opens the hall list, and picking a hall count passes through grade 2
                    // straight to bathrooms.
                    tvHuxing.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showHuXingDialog(grade + 1);
                        }
                    }, 200);
                }
            }
        });
    }

    private void showMianJiDialog() {
        FangYuanDialog.showContentInputDialog(tvMianji, tvMianji.getHint(), tvMianji.getHint(), 2).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(8);
            }
        });
    }

    private void showShouJiaDialog() {
        FangYuanDialog.showContentInputDialog(editChushouPrice, editChushouPrice.getHint(), editChushouPrice.getHint(), 2).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(7);
            }
        });
    }

    private void showZhuJiaDialog() {
        FangYuanDialog.showContentInputDialog(editChuzhuPrice, editChuzhuPrice.getHint(), editChuzhuPrice.getHint(), 2).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(6);
            }
        });
    }

    private void showChaoXiangDialog() {
        FangYuanDialog.showListDialog(tvChaoxiang, tvChaoxiang.getHint(), new ListRadioAdapter<>(that, fangxiangs), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(5);
            }
        });
    }

    private void showNianDaiDialog() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Each title is max - i - 1, so the years run downwards as i grows.
        List<SelItem> data = new SpecailList<SelItem>(1700, currentYear + 1, 1) {

            @Override
            public SelItem createEntity(int i) {
                SelItem item = new SelItem();
                item.title = ((max - i) - 1) + "";
                return item;
            }
        };
        ListRadioAdapter adpter = new ListRadioAdapter<>(that, data);
        adpter.select(0);
        FangYuanDialog.showListDialog(tvNiandai, tvNiandai.getHint(), adpter, null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(4);
            }
        });
    }

    private void showZhuangXiuDialog() {
        FangYuanDialog.showListDialog(tvZhuangxiu, tvZhuangxiu.getHint(), new ListRadioAdapter<>(that, decorateStatus), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(3);
            }
        });
    }

    private void showYongTuDialog() {
        FangYuanDialog.showListDialog(tvYongtu, tvYongtu.getHint(), new ListRadioAdapter<>(that, uses), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(2);
            }
        });
    }


    void queryLouDongInfo(){

        // A new pass at level 0 clears the earlier picks, so old building, unit and floor values
        // are not sent as filters.
        if (loucengGrade==0){
            louDong="";
            unitNo="";
            roomNo="";
            floorNo="";
        }

        UIUtils.showLoadDialog(that,"获取楼栋信息..");
        // The dtid is 1434 plus the level, and each level's reply comes back as request 40. The
        // unset filters are sent as empty strings.
        BaseQuestStart.getLouDongInfo(this, loucengGrade+1434,
                new QuerySet(1,"",
                        Query.EqQuery("id",houseEntity.id),
                        Query.EqQuery("座栋",louDong),//座栋
                        Query.EqQuery("单元",unitNo),//单元
                        Query.EqQuery("楼层",floorNo))); //楼层

    }

    public void checkNeedNextDialog(int currentVal) {
        // Stops and resets when no chain is running or the position is already past the end of
        // allViewIds. The check looks at the position held before this call, not at currentVal.
        if (currentDialog == -1 || currentDialog >= allViewIds.length) {
            currentDialog = -1;
            return;
        }
        currentDialog = currentVal;
        final View nextView = findViewById(allViewIds[currentDialog]);
        // A visible row opens its dialog through onClick, and a hidden one is skipped by moving to
        // the next index. For example, a rent-only listing has laySoujia gone, so index 6 moves on
        // to 7.
        if (nextView.getVisibility() == View.VISIBLE) {
            //弹出
            onClick(findViewById(allViewIds[currentDialog]));
        } else {
            //下一个
            currentDialog++;
            checkNeedNextDialog(currentDialog);
        }
    }

    List<String> fileNames;

    void uploadPhoto() {
        // fileNames is rebuilt on each submit and keeps the order of the images in the upload
        // view, with remote and local images mixed.
        fileNames = new ArrayList<>();
        List<String> uploadFile = new ArrayList<>();
        List<String> uploadName = new ArrayList<>();
        List<File> files = uploadPhoto.getFiles();
        String filePath;
        String name;
        for (int i = 0; i < files.size(); i++) {
            filePath = files.get(i).getPath();
            // For a remote image the name is looked up in fileName_pathMap; a name missing from
            // the map adds null.
            if (filePath.startsWith("http")) {//已上传的网络图片，取回原文件名
                fileNames.add(fileName_pathMap.get(files.get(i).getName()));
            } else {//本地图片，需要上传
                // A local image gets a new key from OSSHelper. The upload uses the full key, while
                // the list sent with the record keeps it with 'temporary/' removed.
                name = OSSHelper.generateKey(filePath);
                uploadName.add(name);
                fileNames.add(name.replaceAll("temporary/", ""));
                uploadFile.add(filePath);
            }
        }
        String[] uploadFileArray = new String[uploadFile.size()];
        String[] uploadNameArray = new String[uploadName.size()];

        uploadFileArray = uploadFile.toArray(uploadFileArray);
        uploadNameArray = uploadName.toArray(uploadNameArray);
        // The form is validated before any upload and after fileNames is built, because
        // createFromDataAndVaild passes fileNames into submitInfo.
        if (createFromDataAndVaild()) {
            UIUtils.showLoadDialog(that, "提交中...");
            // With no local images the record is sent at once. Otherwise it is sent from the
            // upload's success callback, and a failed upload only closes the loading dialog and
            // shows '提交失败'.
            if (uploadFileArray.length!=0) {
                OSSHelper.getInstance().putObjectForArr(uploadFileArray, uploadNameArray,
                        new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                submitHoueInfo();
                            }

                            @Override
                            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                                UIUtils.cancelLoadDialog();
                                UIUtils.shortM("提交失败");
                            }
                        },0);
            }else{
                submitHoueInfo();
            }
        }
    }

    /**
     * Sends submitInfo as filled by createFromDataAndVaild; nofityUpdate's case 51 is the one that
     * finishes the screen on success.
     */
    private void submitHoueInfo() {
        //更新
        BaseQuestStart.editHouse(that,submitInfo);
    }

    /**
     * Starts as a blank record until initViewFromData replaces it with the loaded one. The
     * sale/rent flags, layout, floor/door and key-store id are written into it directly by the
     * pickers.
     */
    SubmitHouseInfo submitInfo=new SubmitHouseInfo();

    /**
     * Copies the text of each form row into submitInfo, converting numbers through CommonDataUtil,
     * then validates. It returns false after showing the FormatException message, and submitInfo
     * keeps the copied values either way.
     */
    boolean createFromDataAndVaild() {
        submitInfo.房屋用途= CommonDataUtil.STRING(tvYongtu);
        submitInfo.装修= CommonDataUtil.STRING(tvZhuangxiu);
        submitInfo.年代= CommonDataUtil.INT(tvNiandai);
        submitInfo.朝向= CommonDataUtil.STRING(tvChaoxiang);
        submitInfo.售价= CommonDataUtil.LONG(editChushouPrice);
        submitInfo.租价= CommonDataUtil.LONG(editChuzhuPrice);
        submitInfo.建筑面积= CommonDataUtil.FLOAT(tvMianji);
        submitInfo.电梯= CommonDataUtil.STRING(tvDianti);
        submitInfo.两证情况= CommonDataUtil.STRING(tvLiangzhen);
        submitInfo.房源状态= CommonDataUtil.STRING(tvZhuangtai);
        submitInfo.钥匙店= CommonDataUtil.STRING(tvYaoshi);
        submitInfo.业主姓名= CommonDataUtil.STRING(tvYezhu);
        submitInfo.业主电话= CommonDataUtil.STRING(tvPhone);
        submitInfo.业主备用电话= CommonDataUtil.STRING(tvBakPhone);
        submitInfo.业主性别= CommonDataUtil.STRING(tvSex);
        submitInfo.房源备注= CommonDataUtil.STRING(editRemark);
        submitInfo.盘= CommonDataUtil.STRING(tv_lp_type);

        // Checked labels are joined with ',' and split again, e.g. 'A' and 'B' give 'A,B' and then
        // the array {A, B}; a label that contains a comma comes back as two entries.
        String labs= Utils.listToString(CommonDataUtil.getCheckVals(checkboxsLabels), new Utils.DefaultToString<SelItem>(",") {
            @Override
            public String getString(SelItem selItem) {
                return selItem.getTitle();
            }
        });
        if (!labs.isEmpty()){
            submitInfo.特色标签= labs.split(",");
        }else{
            // No checked labels gives an empty array, replacing the labels loaded with the
            // listing.
            submitInfo.特色标签=new String[0];
        }

        submitInfo.setImages((fileNames));
        try {
            submitInfo.VaildData();
            return true;
        } catch (FormatException e1) {
            UIUtils.shortM(e1.getLocalizedMessage());
            e1.printStackTrace();
            return false;
        }

    }

    /**
     * Sets the sale and rent flags and row visibility from the three radio states. Sale only
     * (true, false, false) gives 出售 1 and 出租 0 and shows the sale price row. Rent only gives 出售 0
     * and 出租 1, shows the rent price row and hides layLiangzhen. Both sets both flags to 1 and
     * shows both price rows and soujiaLimitLine.
     */
    void lineVisibileSwitch(boolean isShow, boolean isShow2, boolean isShow3) {

        submitInfo.出售=((isShow||isShow3)?1:0);
        submitInfo.出租=((isShow2||isShow3)?1:0);

        // The red lines use INVISIBLE and keep their space, while the rows use GONE and drop out
        // of the layout and out of the next-dialog chain.
        redline1.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        redline2.setVisibility(isShow2 ? View.VISIBLE : View.INVISIBLE);
        redline3.setVisibility(isShow3 ? View.VISIBLE : View.INVISIBLE);
        laySoujia.setVisibility((isShow || isShow3) ? View.VISIBLE : View.GONE);
        layZhujia.setVisibility((isShow2 || isShow3) ? View.VISIBLE : View.GONE);
        soujiaLimitLine.setVisibility((isShow3) ? View.VISIBLE : View.GONE);
        layLiangzhen.setVisibility(isShow2 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Fields are cleared before the base class tears down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and super.onActivityResult is called only in that case.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case MultiImageUploadView.REQUEST_CODE:
                    uploadPhoto.addImg(data);
                    break;

                // Request 20 returns the chosen building. Its id goes into submitInfo.idLp, and a
                // non-null houseEntity lets the floor and door picker start.
                case 20:
                    houseEntity= (HousesSearchBean) data.getSerializableExtra("HousesSearchBean");
                    submitInfo.idLp=houseEntity.id;
                    tvLoupan.setText(houseEntity.housesName + " " + houseEntity.areaName);
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
