/*
 * Drives a form for adding a property record. It loads option lists from the server, lets the user
 * fill each row through list or input dialogs, uploads chosen photos to OSS and submits the
 * collected SubmitHouseInfo. Views arrive through the ButterKnife binder, and every row tap goes
 * to onClick, which does nothing useful until initViewFromData has stored houseInfo. Server
 * replies come back through nofityUpdate keyed by request code, and picks made on other screens
 * come back through onActivityResult. Closing a row's dialog calls checkNeedNextDialog with the
 * index of the next row in allViewIds, so empty rows open one after another. Submitting runs
 * uploadPhoto, which builds the image names, validates the form, uploads local files and then
 * sends the add request.
 */
package com.obritor.code.mine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 说明:新房房源添加
 */
public class NewHousing_resourcesAddActivity extends BaseActivity {

    /**
     * These fields are assigned by the binder's bind and cleared by unbind, so they are null
     * before ButterKnife.bind in onCreate and after onDestroy.
     */
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.upload_photo)
    MultiImageUploadView uploadPhoto;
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
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tvImageNumber)
    TextView tvImageNumber;

    /**
     * lineVisibileSwitch shows at most one of the three markers, using INVISIBLE so the hidden
     * ones keep their space.
     */
    @Bind(R.id.redline1)
    View redline1;
    @Bind(R.id.redline2)
    View redline2;
    @Bind(R.id.redline3)
    View redline3;
    @Bind(R.id.tv_yongtu)
    TextView tvYongtu;
    @Bind(R.id.tv_zhuangxiu)
    TextView tvZhuangxiu;
    /**
     * Bound through the support library's R id, matching the binder's lookup.
     */
    @Bind(android.support.v4.R.id.line1)
    View line1;
    @Bind(R.id.lay_zhuangtai)
    LinearLayout layZhuangtai;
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
    /**
     * Shown only when lineVisibileSwitch gets v3, the mode where both price rows are visible.
     */
    @Bind(R.id.soujia_limit_line)
    View soujiaLimitLine;
    @Bind(R.id.lay_lp_type)
    LinearLayout lay_lp_type;
    @Bind(R.id.tv_lp_type)
    TextView tv_lp_type;

    /**
     * Option lists are filled by initViewFromData. Until then they are null, and every dialog that
     * reads them is reachable only through onClick, whose houseInfo guard blocks it.
     */
    List<SelItem> lpTypes, keyStores, fangxiangs, buildTypes, uses, elevators, liangZhengs, decorateStatus, status, labs, sexs;
    AddHouseInfo houseInfo;
    List<AreaBean> areas;
    HousesSearchBean houseEntity;
    List<LouPanInfo.LouPan> louPanInfos;
    /**
     * Rebuilt on every submit attempt: remote paths as given, local files under their stripped
     * upload keys.
     */
    List<String> fileNames;
    /**
     * The building-level picks build up from grade 0 to 3, and queryLouDongInfo clears them when a
     * new pass starts at grade 0.
     */
    String louDong, unitNo, floorNo, roomNo;
    /**
     * The order here defines the auto-fill chain. checkNeedNextDialog(i) looks at allViewIds[i];
     * for example 1 is lay_yongtu, 9 is lay_mendong and 18 is lay_sexs. Each dialog's cancel
     * handler passes the index of the row after its own, so inserting or reordering ids means
     * updating those literal numbers.
     */
    int[] allViewIds = new int[]{
            R.id.lay_loupan,
            R.id.lay_yongtu,
            R.id.lay_zhuangxiu,
            R.id.lay_niandai,
            R.id.lay_chaoxiang,
            R.id.lay_zhujia,
            R.id.lay_soujia,
            R.id.lay_mianji,
            R.id.lay_huxing,
            R.id.lay_mendong,
            R.id.lay_dianti,
            R.id.lay_liangzhen,
            R.id.lay_zhuangtai,
            R.id.lay_yaoshi,
            R.id.lay_lp_type,
            R.id.lay_name,
            R.id.lay_phone,
            R.id.lay_bakPhone,
            R.id.lay_sexs,
    };
    /**
     * Index into allViewIds of the row the chain is visiting. It starts at 1 because lay_loupan,
     * at 0, is filled through its own screen. Once set to -1 the chain stays off for the rest of
     * the activity's life.
     */
    int currentDialog = 1;
    /**
     * Set to false once a building, unit, floor and room arrive in a single result. After that,
     * taps on lay_louceng and lay_mendong no longer start the per-level query.
     */
    private boolean isshowLouCengDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so the fields are
        // already set while the base class's onCreate runs.
        setContentView(R.layout.ui_activity_new_edit_housingresource_);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        uploadPhoto.attachActivity(this);
        // Images are laid out four per row with a cap of twelve.
        uploadPhoto.setNumCol(4);
        uploadPhoto.setMax(12);
        uploadPhoto.setOnImageChangeListener(new MultiImageUploadView.OnImageChangeListener() {
            @Override
            public void onImageChage(List<File> imgFiles, int maxSize) {
                // Example: with three files picked and a cap of 12, the counter reads (3/12张).
                // EmptyDeal.size is used so that a null list also produces a number.
                tvImageNumber.setText(String.format("(%d/%d张)", EmptyDeal.size(imgFiles), maxSize));
            }
        });

        titleLayoutView.setTitleText(getIntent().getStringExtra("title"));

        // show_name is only read later, in initViewFromData, to choose the starting mode, so it
        // must be set before the option data arrives.
        show_name = getIntent().getStringExtra("show_name");

        // Until initViewFromData runs, houseInfo stays null and onClick only shows a loading
        // message.
        UIUtils.showLoadDialog(that, "加载中...");
        BaseQuestStart.getAddHouseInfo(that);
    }

    private void initViewIdsArr() {
    }

    //输入框字数监听
    @OnTextChanged(R.id.edit_remark)
    public void onContentChange(CharSequence s, int start, int before, int count) {
        // Only displays the current length against 140; it does not trim or block input, so 150
        // characters shows 150/140.
        tvInputNumber.setText(String.format("%d/%d", editRemark.getText().length(), 140));
    }

    /**
     * One handler serves both user taps and checkNeedNextDialog, which calls it directly with the
     * row view to open that row's dialog.
     */
    @OnClick({R.id.submit, R.id.lay_loupan, R.id.lay_louceng, R.id.lay_mendong, R.id.lay_yaoshi, R.id.lay_yongtu
            , R.id.lay_zhuangxiu, R.id.lay_niandai, R.id.lay_chaoxiang, R.id.lay_zhujia, R.id.lay_name
            , R.id.lay_soujia, R.id.lay_mianji, R.id.lay_huxing, R.id.lay_dianti, R.id.lay_liangzhen, R.id.lay_bakPhone
            , R.id.lay_zhuangtai, R.id.lay_sexs, R.id.lay_phone, R.id.lay_lp_type})
    public void onClick(View view) {
        // This guard also covers the auto-chain, since checkNeedNextDialog calls this method.
        if (houseInfo == null) {
            UIUtils.shortM("数据加载中..");
            return;
        }

        switch (view.getId()) {

            case R.id.submit:
                uploadPhoto();
                break;
            // The chosen building comes back through onActivityResult under request 20 with a
            // HousesSearchBean extra.
            case R.id.lay_loupan:
                StartIntent.startSearchHousesActivity(this);
                break;
            case R.id.lay_niandai:
                showNianDaiDialog();
                break;

            case R.id.lay_huxing:
                showHuXingDialog(0);
                break;
            // Floor and unit rows share one path. Without a chosen building it reopens the search
            // instead, and it always restarts at level 0 so the earlier picks are cleared.
            case R.id.lay_louceng:
            case R.id.lay_mendong:
                if (isshowLouCengDialog) {
                    if (houseEntity == null) {
                        StartIntent.startSearchHousesActivity(this);
                        UIUtils.shortM("请先选择楼盘");
                        return;
                    }
                    loucengGrade = 0;
                    queryLouDongInfo();
                }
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

    private void showLPTypeDialog() {
        // Cancel moves the chain to 15, lay_name. The list dialog writes the picked title into
        // tv_lp_type.
        FangYuanDialog.showListDialog(tv_lp_type, tv_lp_type.getHint(), new ListRadioAdapter(that, lpTypes), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(15);
            }
        });
    }

    private void showSexDialog() {
        FangYuanDialog.showListDialog(tvSex, tvSex.getHint(), new ListRadioAdapter(that, sexs), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 19 equals allViewIds.length, so closing this last dialog ends the chain and sets
                // currentDialog to -1.
                checkNeedNextDialog(19);
            }
        });
    }

    private void showBakPhoneDialog() {
        // Cancelling here moves on to 18, lay_sexs. The same hint serves as both the dialog title
        // and its placeholder.
        FangYuanDialog.showContentInputDialog(tvBakPhone, tvBakPhone.getHint(), tvBakPhone.getHint(), 3).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(18);
            }
        });
    }

    private void showPhoneDialog() {
        FangYuanDialog.showContentInputDialog(tvPhone, tvPhone.getHint(), tvPhone.getHint(), 3).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(17);
            }
        });
    }

    private void showNameDialog() {
        FangYuanDialog.showContentInputDialog(tvYezhu, tvYezhu.getHint(), tvYezhu.getHint(), 1).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(16);
            }
        });
    }

    private void showKeyStoreDialog() {

        // Besides filling tvYaoshi, the click handler stores the id of the picked entry in
        // submitInfo.idBm. Position 0 is the 无 entry that initViewFromData adds without setting an
        // id.
        FangYuanDialog.showListDialog(tvYaoshi, tvYaoshi.getHint(), new ListRadioAdapter(that, keyStores), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                submitInfo.idBm = keyStores.get(position).id;
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(14);
            }
        });
    }

    private void showZhuangTaiDialog() {

        FangYuanDialog.showListDialog(tvZhuangtai, tvZhuangtai.getHint(), new ListRadioAdapter(that, status), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(13);
            }
        });
    }

    private void showLiangZhenDialog() {
        FangYuanDialog.showListDialog(tvLiangzhen, tvLiangzhen.getHint(), new ListRadioAdapter(that, liangZhengs), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(12);
            }
        });
    }

    private void showDianTiDialog() {
        FangYuanDialog.showListDialog(tvDianti, tvDianti.getHint(), new ListRadioAdapter(that, elevators), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(11);
            }
        });
    }

    /**
     * Kept so onActivityResult can dismiss a building-level list that is still open when a full
     * pick arrives from the search screen.
     */
    private Dialog listDialog = null;
    /**
     * Current building level from 0 to 3. It selects the dialog title, which pick variable is
     * written and the table id sent by queryLouDongInfo.
     */
    int loucengGrade = 0;

    /**
     * Shows one level of the building picker. Choosing an item stores it and either finishes the
     * pick at level 3 or queries the next level, so one pass is four dialogs and four requests.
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

        // This overload also gets houseEntity, unlike the other list dialogs, and the returned
        // dialog is saved in listDialog.
        listDialog = FangYuanDialog.showListDialog(this, titleName, houseEntity, new ListRadioAdapter(that, data), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A negative position means no row was picked, so nothing is stored and the picker
                // does not advance.
                if (position < 0) {
                    return;
                }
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
                // On the last level all four picks are copied into submitInfo at once. Floor 3
                // with building A, unit 2 and room 301 shows 3层 and A栋2单元301号.
                if (grade == 3) {
                    submitInfo.座栋号 = louDong;
                    submitInfo.单元号 = CommonDataUtil.STRING(unitNo);
                    submitInfo.楼层 = CommonDataUtil.STRING(floorNo);
                    submitInfo.房号 = CommonDataUtil.STRING(roomNo);

                    tvLouceng.setText(String.format("%s层", floorNo));
                    tvMendong.setText(String.format("%s栋%s单元%s号", louDong, unitNo, roomNo));

                    // The picks are mirrored into houseEntity so its four name fields match what
                    // will be submitted.
                    if (houseEntity != null) {
                        houseEntity.zuodongName = submitInfo.座栋号;
                        houseEntity.danyuanName = submitInfo.单元号;
                        houseEntity.loucengName = submitInfo.楼层;
                        houseEntity.fanghaoName = submitInfo.房号;
                    }

                    // 10 is lay_dianti, the row after lay_mendong in allViewIds.
                    checkNeedNextDialog(10);
                } else {
                    //设置该UI关闭动画结束之后执行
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
     * Walks through up to five counts, one dialog each, storing the chosen count in
     * numbers[grade]. Grade 4 finishes by writing all five into submitInfo.
     */
    private void showHuXingDialog(final int grade) {
        String titleName = "";
        List<String> data = null;
        switch (grade) {
            case 0:
                titleName = "请选择室数";
                // The first list starts at 1, so position 0 means one room and is stored as
                // position + 1.
                data = TestDataUtil.getStringList(10, "%d室", 1);
                break;
            case 1:
                titleName = "请选择厅数";
                data = TestDataUtil.getStringList(5, "%d厅", 1);
                // A zero entry is put first so that the list position equals the count stored.
                data.add(0, "0厅");
                break;
            case 2:
                // Level 2 is passed over without a dialog, so numbers[2] keeps whatever it held
                // before, 0 on a fresh screen, and is submitted as 厨房.
                showHuXingDialog(grade + 1);
                return;
            case 3:
                titleName = "请选择卫数";
                data = TestDataUtil.getStringList(5, "%d卫", 1);
                data.add(0, "0卫");
                break;
            case 4:
                titleName = "请选择阳台数";
                data = TestDataUtil.getStringList(5, "%d阳台", 1);
                data.add(0, "0阳台");
                break;
            default:
                break;
        }

        String finalTitleName = titleName;
        FangYuanDialog.showListDialog(that, finalTitleName, new ListRadioAdapter(that, data)
                , new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        numbers[grade] = position;
                        if (grade == 0) {//室最少1
                            numbers[grade] = position + 1;
                        }
                        if (grade == 4) {
                            if (numbers[0] == 0 && numbers[1] == 0 && numbers[2] == 0 && numbers[3] == 0 && numbers[4] == 0) {
                                Arrays.fill(numbers, 0);
                                UIUtils.shortM("户型选择有误");
                                return;
                            }
                            // Example: picks at positions 2, 2, 1 and 0 for grades 0, 1, 3 and 4
                            // give numbers {3, 2, 0, 1, 0}, and getRoomNumberStr formats that
                            // array for display.
                            tvHuxing.setText(CommonDataUtil.getRoomNumberStr(numbers));
                            submitInfo.室数 = numbers[0];
                            submitInfo.厅数 = numbers[1];
                            submitInfo.厨房 = numbers[2];
                            submitInfo.卫数 = numbers[3];
                            submitInfo.阳台 = numbers[4];
                            checkNeedNextDialog(9);
                        } else {
                            //设置该UI关闭动画结束之后执行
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

    /**
     * This array is reused across runs of the dialog sequence, so a new run overwrites each index
     * only as its step is picked.
     */
    int[] numbers = new int[5];

    private void showMianJiDialog() {
        FangYuanDialog.showContentInputDialog(tvMianji, tvMianji.getHint(), tvMianji.getHint(), 2).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 8 is lay_huxing, which opens the five-step count sequence above.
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
        FangYuanDialog.showListDialog(tvChaoxiang, tvChaoxiang.getHint(), new ListRadioAdapter(that, fangxiangs), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(5);
            }
        });
    }

    private void showNianDaiDialog() {
        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // createEntity gives titles that count down from max - 1 as the position rises: position 0
        // is titled max - 1 and position 1 is titled max - 2.
        List<SelItem> data = new SpecailList<SelItem>(1700, currentYear + 1, 1) {

            @Override
            public SelItem createEntity(int position) {
                SelItem item = new SelItem();
                item.title = "" + (max - position - 1);
                return item;
            }
        };
        ListRadioAdapter adpter = new ListRadioAdapter(that, data);
        // The first entry is preselected, so the list opens with the top year marked.
        adpter.select(0);
        FangYuanDialog.showListDialog(tvNiandai, tvNiandai.getHint(), adpter, null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(4);
            }
        });
    }

    private void showZhuangXiuDialog() {
        FangYuanDialog.showListDialog(tvZhuangxiu, tvZhuangxiu.getHint(), new ListRadioAdapter(that, decorateStatus), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // 3 is lay_niandai, so closing the decoration list leads to the year list.
                checkNeedNextDialog(3);

            }
        });
    }

    private void showYongTuDialog() {
        FangYuanDialog.showListDialog(tvYongtu, tvYongtu.getHint(), new ListRadioAdapter(that, uses), null).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                checkNeedNextDialog(2);

            }
        });
    }

    /**
     * Dispatches server replies by request code. 37 loads the options, 38 and 40 feed the building
     * picker, and 39 is the submit result. Every reply also goes on to the base class.
     */
    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 37:
                // Only status 1 counts as success here, while the other branches accept any
                // positive status.
                if (bean.status == 1) {
                    initViewFromData((AddHouseInfo) bean.Data());
                }
                break;
            case 38:
                if (bean.status > 0) {
                    // louPanInfos is stored, and the dialog is opened at the current level with a
                    // null item list.
                    louPanInfos = LouPanInfo.getRealLouPan((List) bean.Data());
                    showLouCengDialog(null, loucengGrade);
                }
                break;
            case 39:
                // The reply is shown whatever its status. Only a positive status returns RESULT_OK
                // and closes the screen, so a failure leaves the form filled in.
                UIUtils.shortM(bean);
                if (bean.status > 0) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 40:
                if (bean.status > 0) {
                    List<String> info = (List) bean.Data();
                    // Sorts numerically when both strings parse as integers, so 9 comes before 10.
                    // Otherwise it falls back to string order, where 10 comes before 9.
                    Collections.sort(info, new Comparator<String>() {

                        @Override
                        public int compare(String lhs, String rhs) {
                            int compareTo;
                            try {
                                compareTo = Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs));
                            } catch (Exception e) {
                                compareTo = lhs.compareTo(rhs);
                            }
                            return compareTo;
                        }
                    });
                    showLouCengDialog(info, loucengGrade);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    /**
     * Advances the auto-fill chain from allViewIds[currentVal]. The first row that is visible and
     * has empty content is opened by calling onClick. Hidden or filled rows are skipped by
     * recursing with the next index, at most one call per remaining row.
     */
    public void checkNeedNextDialog(int currentVal) {
        // Stops on a disabled chain or an index past the end of allViewIds. In that case
        // currentDialog becomes -1, which keeps every later call a no-op.
        if (currentDialog == -1
                || currentDialog >= allViewIds.length
                || currentVal >= allViewIds.length) {
            currentDialog = -1;
            return;
        }
        currentDialog = currentVal;
        ViewGroup nextView = (ViewGroup) findViewById(allViewIds[currentDialog]);
        // Each row in allViewIds must have its value TextView as its third child; any other layout
        // breaks this cast or checks the wrong view.
        TextView content = (TextView) nextView.getChildAt(2);
        if (nextView.getVisibility() == View.VISIBLE
                && EmptyDeal.empty(content)) {
            onClick(findViewById(allViewIds[currentDialog]));
        } else {
            // Rows hidden by lineVisibileSwitch, such as laySoujia when only 出租 is set, are passed
            // over here.
            currentDialog++;
            checkNeedNextDialog(currentDialog);
        }
    }

    //-------------请求数据填充UI-------------

    void initViewFromData(AddHouseInfo info) {
        // Storing houseInfo first lifts onClick's guard; the option lists are then read back from
        // that object.
        this.houseInfo = info;
        // OSS credentials are set up here, which uploadPhoto needs before any putObjectForArr
        // call.
        OSSHelper.getInstance().initCredentials(this, info.getOSSKey());
        uses = houseInfo.getUses();
        buildTypes = houseInfo.getBuildType();
        decorateStatus = houseInfo.getDecorateStatus();
        elevators = houseInfo.getElevators();
        fangxiangs = houseInfo.getDics();
        liangZhengs = houseInfo.getCertificates();
        status = houseInfo.getStatuss();
        labs = houseInfo.getLabs();
        sexs = houseInfo.getSexs();
        // Only two choices, always in this order.
        lpTypes = new ArrayList<>();
        lpTypes.add(new SelItem("公盘"));
        lpTypes.add(new SelItem("私盘"));
        keyStores = new ArrayList<SelItem>();
        // A 无 choice is always first, so keyStores holds at least one entry even when
        // houseInfo.keyStores is null.
        SelItem tmp = new SelItem("无");
        keyStores.add(tmp);
        if (houseInfo.keyStores != null)
            for (AddHouseInfo.DoorsBean doorsBean : houseInfo.keyStores) {
                SelItem item = new SelItem();
                item.id = doorsBean.id;
                item.title = doorsBean.部门名称;
                keyStores.add(item);
            }
        checkboxsLabels.setAdapter(new CheckboxAdapter(that, labs));
        // Each radio button maps to one mode: radiobt1 gives 出租 only, radiobt2 gives 出售 only and
        // radiobt3 gives both.
        radioChuzu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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

        // The starting mode comes from the show_name extra. Any value other than the two matched
        // strings, including null, starts like 出售.
        if ("出售".equals(show_name)) {
            lineVisibileSwitch(true, false, false);
        } else if ("出租".equals(show_name)) {
            lineVisibileSwitch(false, true, false);
        } else {
            lineVisibileSwitch(true, false, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields before the base teardown runs.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * One instance is filled gradually by dialogs and picks, then topped up from the views in
     * createFromDataAndVaild, and is what addHouse sends.
     */
    SubmitHouseInfo submitInfo = new SubmitHouseInfo();

    /**
     * Asks for the entries of the current building level. Picks not made yet are sent as empty
     * strings, so level 0 filters on the building id alone.
     */
    void queryLouDongInfo() {
        // Starting a new pass at level 0 clears all four picks, so stale unit or floor values
        // never filter the first query.
        if (loucengGrade == 0) {
            louDong = "";
            unitNo = "";
            roomNo = "";
            floorNo = "";
        }
        UIUtils.showLoadDialog(that, "获取楼栋信息..");
        // The dtid is loucengGrade plus 1434, so each level has its own table id; the reply is
        // handled as request 40.
        BaseQuestStart.getLouDongInfo(this, loucengGrade + 1434, new QuerySet(1, "",
                Query.EqQuery("id", houseEntity.id)
                , Query.EqQuery("座栋", louDong)
                , Query.EqQuery("单元", unitNo)
                , Query.EqQuery("楼层", floorNo)));

    }

    private String show_name;


    /**
     * Collects image names, validates the form, uploads local files and then submits. The names
     * are built before validation because createFromDataAndVaild copies fileNames into submitInfo.
     */
    void uploadPhoto() {
        fileNames = new ArrayList<>();
        List<String> uploadFile = new ArrayList<>();
        List<String> uploadName = new ArrayList<>();
        List<File> files = uploadPhoto.getFiles();

        for (int i = 0; i < files.size(); i++) {
            String filePath = files.get(i).getAbsolutePath();

            // Paths that already start with http are kept as they are and not uploaded again.
            if (filePath.startsWith("http")) {
                fileNames.add(filePath);
            } else {
                String name = OSSHelper.generateKey(filePath);
                uploadName.add(name);
                // The file is uploaded under the full generated key, but the stored name drops
                // temporary/, so a key temporary/a.jpg is listed as a.jpg.
                fileNames.add(name.replaceAll("temporary/", ""));
                uploadFile.add(filePath);
            }
        }

        String[] upload = new String[uploadFile.size()];
        String[] uploadNames = new String[uploadName.size()];
        upload = uploadFile.toArray(upload);
        uploadNames = uploadName.toArray(uploadNames);
        // Nothing is uploaded when validation fails, and validation shows its own message.
        if (createFromDataAndVaild()) {
            UIUtils.showLoadDialog(that, "提交中...");
            // With only remote images or none at all, the add request goes out at once.
            if (upload.length == 0) {
                submitHoueInfo();
            } else {
                OSSHelper.getInstance().putObjectForArr(upload, uploadNames, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        submitHoueInfo();
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                        UIUtils.cancelLoadDialog();
                        UIUtils.shortM("提交失败");
                    }
                }, 0);
            }
        }
    }

    private void submitHoueInfo() {
        BaseQuestStart.addHouse(that, submitInfo);
    }


    /**
     * Copies each row's displayed value into submitInfo, then validates. It returns false after
     * showing the FormatException message when VaildData rejects the data.
     */
    boolean createFromDataAndVaild() {
        boolean vaild = false;
        submitInfo.房屋用途 = CommonDataUtil.STRING(tvYongtu);
        submitInfo.装修 = CommonDataUtil.STRING(tvZhuangxiu);
        submitInfo.年代 = CommonDataUtil.INT(tvNiandai);
        submitInfo.朝向 = CommonDataUtil.STRING(tvChaoxiang);
        submitInfo.售价 = CommonDataUtil.LONG(editChushouPrice);
        submitInfo.租价 = CommonDataUtil.LONG(editChuzhuPrice);
        submitInfo.建筑面积 = CommonDataUtil.LONG(tvMianji);
        submitInfo.电梯 = CommonDataUtil.STRING(tvDianti);
        submitInfo.两证情况 = CommonDataUtil.STRING(tvLiangzhen);
        submitInfo.房源状态 = CommonDataUtil.STRING(tvZhuangtai);
        submitInfo.钥匙店 = CommonDataUtil.STRING(tvYaoshi);
        submitInfo.业主姓名 = CommonDataUtil.STRING(tvYezhu);
        submitInfo.业主电话 = CommonDataUtil.STRING(tvPhone);
        submitInfo.业主备用电话 = CommonDataUtil.STRING(tvBakPhone);
        submitInfo.业主性别 = CommonDataUtil.STRING(tvSex);
        submitInfo.房源备注 = CommonDataUtil.STRING(editRemark);
        submitInfo.盘 = CommonDataUtil.STRING(tv_lp_type);

        // The titles of the checked labels are joined with commas and split back. Checked A and B
        // give A,B and then the array [A, B]; a title that itself contains a comma would split
        // into more entries.
        String labs = Utils.listToString(CommonDataUtil.getCheckVals(checkboxsLabels), new Utils.DefaultToString<SelItem>(",") {

            @Override
            public String getString(SelItem object) {
                return object.getTitle();
            }
        });
        // With nothing checked the join returns an empty string, which is stored as an empty
        // array.
        if (!labs.isEmpty()) {
            submitInfo.特色标签 = labs.split(",");
        } else {
            submitInfo.特色标签 = new String[0];
        }

        submitInfo.setImages(fileNames);

        try {
            submitInfo.VaildData();
            vaild = true;
        } catch (FormatException e) {
            UIUtils.shortM(e.getLocalizedMessage());
            e.printStackTrace();
        }
        return vaild;
    }

    /**
     * Sets the two mode flags on submitInfo and the matching row visibility. v3 sets both flags to
     * 1, shows both price rows and soujiaLimitLine, and keeps the certificate row visible.
     */
    void lineVisibileSwitch(boolean v1, boolean v2, boolean v3) {
        submitInfo.出售 = v1 || v3 ? 1 : 0;
        submitInfo.出租 = v2 || v3 ? 1 : 0;

        redline1.setVisibility(v1 ? View.VISIBLE : View.INVISIBLE);
        redline2.setVisibility(v2 ? View.VISIBLE : View.INVISIBLE);
        redline3.setVisibility(v3 ? View.VISIBLE : View.INVISIBLE);
        //租售均无, 不显示租金售金lay, 两个同时出现soujiaLimitLine才显示, 出租两证隐藏
        laySoujia.setVisibility(v1 || v3 ? View.VISIBLE : View.GONE);
        layZhujia.setVisibility(v2 || v3 ? View.VISIBLE : View.GONE);
        soujiaLimitLine.setVisibility(v3 ? View.VISIBLE : View.GONE);
        // The certificate row is hidden only in 出租-only mode (v2), so the chain skips it there.
        layLiangzhen.setVisibility(v2 ? View.GONE : View.VISIBLE);
    }

    /**
     * RESULT_OK from request 20 gives a building only, while result code 1 gives building, unit,
     * floor and room in one step. Any other result code returns without calling the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case MultiImageUploadView.REQUEST_CODE:
                    uploadPhoto.addImg(data);
                    break;
                case 20:
                    houseEntity = (HousesSearchBean) data.getSerializableExtra("HousesSearchBean");
                    submitInfo.idLp = houseEntity.id;
                    tvLoupan.setText(houseEntity.housesName + " " + houseEntity.areaName);
                    // Restarts the chain at 1, lay_yongtu, unless it has already ended.
                    checkNeedNextDialog(1);
                    break;
            }
        } else if (resultCode == 1) {
            switch (requestCode) {
                case 20:
                    houseEntity = (HousesSearchBean) data.getSerializableExtra("HousesSearchBean");
                    submitInfo.idLp = houseEntity.id;
                    tvLoupan.setText(houseEntity.housesName);

                    submitInfo.楼盘名称 = houseEntity.housesName;
                    submitInfo.座栋号 = houseEntity.zuodongName;
                    submitInfo.单元号 = houseEntity.danyuanName;
                    submitInfo.楼层 = houseEntity.loucengName;
                    submitInfo.房号 = houseEntity.fanghaoName;

                    tvLouceng.setText(String.format("%s层", houseEntity.loucengName));
                    tvMendong.setText(String.format("%s栋%s单元%s号", houseEntity.zuodongName, houseEntity.danyuanName, houseEntity.fanghaoName));

                    // Closes a level dialog left open from an earlier per-level pass, since the
                    // full pick replaces it.
                    if (!EmptyDeal.empty(listDialog) && listDialog.isShowing())
                        listDialog.dismiss();
                    checkNeedNextDialog(1);
                    // Later taps on the floor and unit rows skip the per-level query, and the
                    // values from this result stay in place.
                    isshowLouCengDialog = false;
                    break;
            }
        } else {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
