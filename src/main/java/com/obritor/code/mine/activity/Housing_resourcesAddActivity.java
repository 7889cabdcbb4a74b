/*
 * Runs a form for entering a house listing. onCreate binds the views, sets up the photo picker and
 * requests the form's option data. nofityUpdate routes each server reply by its request code, and
 * reply 37 fills the radio and checkbox groups through initViewFromData and stores houseInfo;
 * until then onClick refuses every action. The area, loupan, huxing, louceng/mendong and yaoshi
 * pickers are bottom DialogPlus lists that write into the shared submitInfo, and several chain to
 * the next step after a 500 ms delay. On submit, the code gathers the photo names, copies the form
 * into submitInfo and validates it, uploads any local photos to OSS, and then posts the listing;
 * reply 39 closes the activity with RESULT_OK on success.
 */
package com.obritor.code.mine.activity;

import android.app.Activity;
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
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.formVerify.FormChangeVerify;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The context value `that`, the onBack hook and the nofityUpdate callback all come from the
 * superclass chain. Every request reply arrives through nofityUpdate.
 */
public class Housing_resourcesAddActivity extends BaseActivity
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
    TextView tvYezhu;
    @Bind(R.id.radio_sex)
    FlowRadioGroup radioSex;
    @Bind(R.id.tv_bakPhone)
    TextView tvBakPhone;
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
     * Stays null until reply 37 arrives. onClick checks it before every action, and the loupan and
     * yaoshi dialogs read their lists from it.
     */
    AddHouseInfo houseInfo;
    /**
     * Used only in onBackPressed, where verify runs over the window's decor view. A
     * FormatException there is logged, and back navigation goes ahead anyway.
     */
    FormChangeVerify changeVerify = new FormChangeVerify();
    /**
     * Shows the year wheel for the niandai row. The chooser is given tvNiandai, and the picked
     * item is also parsed into submitInfo.年代.
     */
    ChooseDialogUtil yearChooser = new ChooseDialogUtil();
    /**
     * Holds the loupan picked in showLouPanDialog and stays null until then. The louceng and
     * mendong rows refuse to open without it, because queryLouDongInfo sends its id.
     */
    AddHouseInfo.HousesBean houseBean;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The content view and the bindings are set before super.onCreate, so the bound fields are
        // already non-null when the superclass's onCreate runs.
        setContentView(R.layout.ui_activity_edit_housingresource_);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        uploadPhoto.attachActivity(this);
        uploadPhoto.setNumCol(4);
        // Allows at most 12 photos, shown in 4 columns. The listener keeps the counter label
        // current; for example, 3 picked files out of 12 gives (3/12张).
        uploadPhoto.setMax(12);
        uploadPhoto.setOnImageChangeListener(new MultiImageUploadView.OnImageChangeListener()
        {
            @Override
            public void onImageChage(List<File> imgFiles, int maxSize)
            {
                tvImageNumber.setText(String.format("(%d/%d张)", EmptyDeal.size(imgFiles), maxSize));
            }
        });
        titleLayoutView.setTitleText(getIntent().getStringExtra("title"));

        UIUtils.showLoadDialog(that, "加载中...");

        // The reply is handled in nofityUpdate as request 37, and every click is refused until it
        // has been processed there.
        BaseQuestStart.getAddHouseInfo(that);

    }

    void initViewFromData(AddHouseInfo info)
    {
        this.houseInfo = info;

        // Turns the flat area list into a tree. showAreaDialog walks the tree through each node's
        // childs list and treats a null childs as a leaf.
        this.areas = AreaBean.list2Tree(info.areas, false);
        //initialize the credentials
        OSSHelper.getInstance().initCredentials(this, info.getOSSKey());
        // Each list feeds one FlowRadioGroup through a RadioAdapter, except labs, which feeds the
        // multi-select FlowCheckLayout through a CheckboxAdapter.
        List<SelItem>
                uses = info.getUses(),
                buildTypes = info.getBuildType(),
                decorateStatus = info.getDecorateStatus(),
                elevators = info.getElevators(),
                fangxiangs = info.getDics(),
                liangZhengs = info.getCertificates(),
                status = info.getStatuss(),
                labs = info.getLabs(),
                sexs = info.getSexs();


        radioYongtu.setAdapter(new RadioAdapter(that, uses));
        radioLeixing.setAdapter(new RadioAdapter(that, buildTypes));
        radioZhuangxiu.setAdapter(new RadioAdapter(that, decorateStatus));
        radioFangxiang.setAdapter(new RadioAdapter(that, fangxiangs));
        radioLiangzheng.setAdapter(new RadioAdapter(that, liangZhengs));
        radioZhuangtai.setAdapter(new RadioAdapter(that, status));
        radioDianti.setAdapter(new RadioAdapter(that, elevators));
        checkboxsLabels.setAdapter(new CheckboxAdapter(that, labs));
        radioSex.setAdapter(new RadioAdapter(that, sexs));

        // Keeps submitInfo.出租 and 出售 in step with the three radio buttons. radiobt1 sets 1 and 0,
        // radiobt2 sets 0 and 1, and radiobt3 sets both to 1. Any other checked id, including the
        // one reported when the group is cleared, leaves both values unchanged.
        radioChuzu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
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
            }
        });
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean)
    {
        // Each case checks bean.status before reading bean.Data(). Case 37 needs exactly 1, while
        // the other cases accept any positive status. super.nofityUpdate runs after every code,
        // including codes this switch does not handle.
        switch (requestCode)
        {
            // form data for adding a house
            case 37:
                if (bean.status == 1)
                    initViewFromData((AddHouseInfo) bean.Data());
                break;
            // For reply 38, the data is mapped through LouPanInfo.getRealLouPan, kept in
            // louPanInfos and shown at the current loucengGrade.
            case 38:
                if (bean.status > 0)
                {
                    louPanInfos = LouPanInfo.getRealLouPan((List) bean.Data());
                    showLouCengDialog(louPanInfos, loucengGrade);
                }
                break;
            // result of submitting the house
            case 39:
                // The server message is shown whether or not the submission succeeded. Only a
                // positive status sets RESULT_OK and closes the form.
                UIUtils.shortM(bean);
                if (bean.status > 0)
                {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
            // building / unit / floor / room options
            case 40:
                if (bean.status > 0)
                {
                    List<String> info = (List) bean.Data();
                    // Sorts numerically when both strings parse as integers, so "2" comes before
                    // "10". When either string fails to parse, the exception is caught and plain
                    // string order decides instead.
                    Collections.sort(info, new Comparator<String>()
                    {
                        @Override
                        public int compare(String lhs, String rhs)
                        {
                            int l;
                            try
                            {
                                l = Integer.valueOf(lhs).compareTo(Integer.valueOf(rhs));
                            } catch (Exception e)
                            {
                                l = lhs.compareTo(rhs);
                            }
                            return l;
                        }
                    });
                    showLouCengDialog(info, loucengGrade);
                }
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @OnTextChanged(R.id.edit_remark)
    public void onContentChange(CharSequence s, int start, int before, int count)
    {
        // Counts the remark's current length against a fixed 140, so 25 characters shows 25/140.
        // It reads editRemark directly and ignores the s argument.
        tvInputNumber.setText(String.format("%d/%d", editRemark.getText().length(), 140));
    }

    @Override
    protected void onBack()
    {
        super.onBack();

    }

    @Override
    public void onBackPressed()
    {
        try
        {
            changeVerify.verify(getWindow().getDecorView());
        } catch (FormatException e)
        {
            Logger.D("表单已修改");
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        // Unbinding before super.onDestroy sets the bound view fields to null.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled or failed result returns early and never reaches super.onActivityResult.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode)
        {
            // picked image for the upload view
            case MultiImageUploadView.REQUEST_CODE:
                uploadPhoto.addImg(data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.lay_area, R.id.lay_loupan, R.id.lay_niandai, R.id.lay_huxing, R.id.lay_louceng, R.id.lay_mendong, R.id.lay_yaoshi, R.id.submit})
    public void onClick(View view)
    {
        // Every action, submit included, waits for houseInfo, because the pickers and the submit
        // path depend on the loaded form data.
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
                // idQy stays 0 until showAreaDialog reaches a leaf area, so 0 here means no area
                // has been chosen. reloadLoaPan then filters the loupans by this id.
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
                        // Appending an empty string turns the wheel item into text before parsing;
                        // an item that is not a number would throw NumberFormatException here.
                        submitInfo.年代 = Integer.parseInt(data + "");
                    }
                });
                break;
            case R.id.lay_huxing:
                showHuXingDialog(0);
                break;
            case R.id.lay_louceng:
            case R.id.lay_mendong:
                if (houseBean == null)
                {
                    UIUtils.shortM("请先选择楼盘");
                    return;
                }
                // Resetting the grade makes queryLouDongInfo clear all four picked values and
                // start again at the first level. Both the louceng and the mendong rows therefore
                // open the same four-step chain.
                loucengGrade = 0;
                queryLouDongInfo();
                break;
            case R.id.lay_yaoshi:
                showKeyStoreDialog();
                break;
        }
    }

    /**
     * Tracks the current step in the louceng chain: 0 for 座栋, 1 for 单元, 2 for 楼层 and 3 for 房号.
     * showLouCengDialog increments it after each pick below 3.
     */
    int loucengGrade = 0;
    String louDong, unitNo, roomNo, floorNo;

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
        // The dtid is 1434 plus the grade; the reply is request 40. Filters that have not been picked yet are sent
        // as empty strings, so each step narrows the query by one more level.
        BaseQuestStart.getLouDongInfo(this, loucengGrade + 1434, new QuerySet(1, "", Query.EqQuery("id", houseBean.id), Query.EqQuery("座栋", louDong), Query.EqQuery("单元", unitNo), Query.EqQuery("楼层", floorNo)));
    }

    /**
     * Stores the picks of the five huxing steps, indexed by grade, each as the chosen list
     * position.
     */
    int[] numbers = new int[5];

    private void showHuXingDialog(final int grade)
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


        final DialogPlus dialogPlus = DialogPlus
                .newDialog(this)
                .setAdapter(new AreaSimpleListAdapter(that, data))
                .setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position)
                    {
                        if (position >= 0)
                        {
                            dialog.dismiss();
                            // Each pick is stored before the next grade opens. If the user
                            // dismisses a later dialog, the earlier picks stay in numbers but
                            // nothing reaches submitInfo, and the next opening starts again at
                            // grade 0 and overwrites them.
                            numbers[grade] = position;
                            if (grade == 4)
                            {
                                // An all-zero layout is refused and numbers is reset. Otherwise,
                                // picks such as 3, 2, 1, 1, 0 are rendered into tvHuxing by
                                // getRoomNumberStr and copied into submitInfo's five fields.
                                if (numbers[0] == 0 && numbers[1] == 0 && numbers[2] == 0 && numbers[3] == 0 && numbers[4] == 0)
                                {
                                    Arrays.fill(numbers, 0);
                                    UIUtils.shortM("户型选择有误");
                                } else
                                {
                                    tvHuxing.setText(CommonDataUtil.getRoomNumberStr(numbers));
                                    submitInfo.室数 = numbers[0];
                                    submitInfo.厅数 = numbers[1];
                                    submitInfo.厨房 = numbers[2];
                                    submitInfo.卫数 = numbers[3];
                                    submitInfo.阳台 = numbers[4];
                                }
                            } else
                                view.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Opens the next grade 500 ms after this dialog is
                                        // dismissed, so the two dialogs are not on screen at the
                                        // same time.
                                        showHuXingDialog(grade + 1);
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
        TextView tvtitle = (TextView) dialogPlus.findViewById(R.id.tv_title_name);
        tvtitle.setText(titleName);
    }

    List<String> fileNames;

    void uploadPhoto()
    {
        // fileNames is rebuilt on every submit. Paths that start with http are kept as they are.
        // Each local file gets an OSS key from generateKey, is queued for upload under that key,
        // and is listed with any "temporary/" removed from the key.
        fileNames = new ArrayList<>();

        List<String> uploadFile = new ArrayList<>();
        List<String> uploadName = new ArrayList<>();
        List<File> files = uploadPhoto.getFiles();
        for (int i = 0; i < files.size(); i++)
        {
            String filePath = files.get(i).getAbsolutePath();
            if (filePath.startsWith("http"))
            {
                fileNames.add(filePath);
            } else
            {
                String name = OSSHelper.generateKey(filePath);
                uploadName.add(name);
                fileNames.add(name.replaceAll("temporary/", ""));
                uploadFile.add(filePath);
            }
        }
        // data and name stay index-aligned, so the i-th file is uploaded under the i-th key.
        String[] data = new String[uploadFile.size()], name = new String[uploadName.size()];
        data = uploadFile.toArray(data);
        name = uploadName.toArray(name);
        // Validation runs before any upload, so a form error sends nothing to OSS. fileNames is
        // already filled at this point, so setImages receives the final names.
        if (createFromDataAndVaild())
        {
            UIUtils.showLoadDialog(that, "提交中...");
            // With no local files, the listing is posted directly. Otherwise it is posted from the
            // upload callback's onSuccess.
            if (data.length != 0)
                OSSHelper.getInstance().putObjectForArr(data, name, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>()
                {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result)
                    {
                        submitHoueInfo();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException)
                    {
                        // A failed upload closes the loading dialog, shows a message and posts
                        // nothing.
                        UIUtils.cancelLoadDialog();
                        UIUtils.shortM("提交失败");
                    }
                }, 0);
            else submitHoueInfo();
        }

    }

    private void submitHoueInfo()
    {
        // The reply arrives in nofityUpdate's submission case, which closes the activity when the
        // status is positive.
        BaseQuestStart.addHouse(that, submitInfo);
    }

    List<AddHouseInfo.HousesBean> louPans;
    List<LouPanInfo.LouPan> louPanInfos;
    /**
     * The shared record that every picker and the submit path write into. It lives as long as the
     * activity, so values from earlier picks remain when a dialog is opened again.
     */
    SubmitHouseInfo submitInfo = new SubmitHouseInfo();
    List<AreaBean> areas;

    boolean createFromDataAndVaild()
    {
        // Copies the widgets into submitInfo and overwrites their earlier values. Values set only
        // by the pickers (idQy, idLp, idBm, the huxing counts and the louceng values) are left
        // alone. 年代 is reread from tvNiandai's text, which replaces the value set by the wheel.
        submitInfo.房源状态 = CommonDataUtil.getCheckVal(radioZhuangtai).getTitle();
        submitInfo.售价 = CommonDataUtil.INT(editChushouPrice);
        submitInfo.租价 = CommonDataUtil.INT(editChuzhuPrice);
        submitInfo.建筑面积 = CommonDataUtil.INT(tvMianji);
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
        // The labels are joined with commas and then split again. With no label checked, the
        // joined string is empty and 特色标签 keeps its previous value.
        if (!labs.isEmpty())
            submitInfo.特色标签 = labs.split(",");
        submitInfo.业主性别 = CommonDataUtil.getCheckVal(radioSex).getTitle();
        submitInfo.房源备注 = CommonDataUtil.STRING(editRemark);
        submitInfo.业主姓名 = CommonDataUtil.STRING(tvYezhu);
        submitInfo.业主电话 = CommonDataUtil.STRING(tvPhone);
        submitInfo.业主备用电话 = CommonDataUtil.STRING(tvBakPhone);
        submitInfo.setImages(fileNames);
        boolean r = true;
        try
        {
            // VaildData reports a problem by throwing FormatException. Its message is shown to the
            // user, the method returns false, and uploadPhoto stops before uploading anything.
            submitInfo.VaildData();
        } catch (FormatException e)
        {
            UIUtils.shortM(e.getLocalizedMessage());
            e.printStackTrace();
            r = false;
        }
        return r;
    }

    private void showKeyStoreDialog()
    {
        // Lists houseInfo.keyStores. A pick shows that entry's 部门名称 in tvYaoshi and stores its id
        // as submitInfo.idBm.
        List<AddHouseInfo.DoorsBean> keyStores = houseInfo.keyStores;


        final DialogPlus dialogPlus = DialogPlus
                .newDialog(this)
                .setAdapter(new AreaSimpleListAdapter(that, keyStores))
                .setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position)
                    {
                        if (position >= 0)
                        {
                            dialog.dismiss();
                            final AddHouseInfo.DoorsBean selItem = (AddHouseInfo.DoorsBean) item;
                            tvYaoshi.setText(selItem.部门名称);
                            submitInfo.idBm = selItem.id;
                        }
                    }
                })
                .setHeader(R.layout.layout_choose_area_head)
                .setExpanded(true)
                .setGravity(Gravity.BOTTOM)
                .create();
        TextView tvtitle = (TextView) dialogPlus.findViewById(R.id.tv_title_name);
        tvtitle.setText("请选择钥匙门店");
        dialogPlus.show();
    }

    /**
     * data is a raw List, so each picked item is turned into text with String.valueOf. Reply 38
     * passes the entries mapped by getRealLouPan, and reply 40 passes sorted strings.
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


        final DialogPlus dialogPlus = DialogPlus
                .newDialog(this)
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

                            // Only the last grade writes into submitInfo and the labels. For
                            // example, picks of 5, 2, 8 and 801 show 8层 and 5栋2单元801号.
                            if (grade == 3)
                            {
                                submitInfo.座栋号 = louDong;
                                submitInfo.单元号 = CommonDataUtil.STRING(unitNo);
                                submitInfo.楼层 = CommonDataUtil.STRING(floorNo);
                                submitInfo.房号 = CommonDataUtil.STRING(roomNo);
                                tvLouceng.setText(String.format("%s层", floorNo));
                                tvMendong.setText(String.format("%s栋%s单元%s号", louDong, unitNo, roomNo));
                            } else
                                view.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Increments the grade and then queries the next level,
                                        // which is now filtered by the value just picked.
                                        loucengGrade++;
                                        queryLouDongInfo();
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

        TextView tvtitle = (TextView) dialogPlus.findViewById(R.id.tv_title_name);
        tvtitle.setText(titleName);
    }

    private void showLouPanDialog()
    {
        // Refilters houseInfo.louPans by the current idQy on every opening, so choosing a
        // different area changes the list. An empty result shows a message and opens no dialog.
        reloadLoaPan();
        if (EmptyDeal.empty(louPans))
        {
            UIUtils.shortM("所需区域没有楼盘");
            return;
        }
        final DialogPlus dialogPlus = DialogPlus
                .newDialog(this)
                .setAdapter(new AreaSimpleListAdapter(that, louPans))
                .setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position)
                    {
                        if (position >= 0)
                        {
                            dialog.dismiss();
                            final AddHouseInfo.HousesBean selItem = (AddHouseInfo.HousesBean) item;
                            // houseBean enables the louceng and mendong rows, and idLp is what
                            // gets submitted for the chosen loupan.
                            houseBean = selItem;
                            submitInfo.idLp = selItem.id;
                            tvLoupan.setText(item.toString());
                        }
                    }
                })
                .setHeader(R.layout.layout_choose_area_head)
                .setExpanded(true)
                .setGravity(Gravity.BOTTOM)
                .create();
        TextView tvtitle = (TextView) dialogPlus.findViewById(R.id.tv_title_name);
        tvtitle.setText("请选择楼盘");
        dialogPlus.show();
    }


    /**
     * Built up across the area steps, with one name and a trailing space added per level, so two
     * levels give "A B ". It is reset whenever grade 0 opens.
     */
    String areaName = "";

    private void showAreaDialog(final List<AreaBean> areas, final int grade)
    {
        if (grade == 0)
            areaName = "";
        final DialogPlus dialogPlus = DialogPlus
                .newDialog(this)
                .setAdapter(new AreaSimpleListAdapter(that, areas))
                .setOnItemClickListener(new OnItemClickListener()
                {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, final int position)
                    {
                        if (position >= 0)
                        {
                            dialog.dismiss();
                            view.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    // The item is read from areas by position inside the delayed
                                    // runnable. A node whose childs is null ends the chain and
                                    // sets idQy; otherwise its children open as the next grade.
                                    final AreaBean areaBean = areas.get(position);
                                    areaName += areaBean.areaName + " ";
                                    if (areaBean.childs == null)
                                    {
                                        tvArea.setText(areaName);
                                        tvArea.setTag(areaName);
                                        submitInfo.idQy = areaBean.id;
                                    } else
                                    {
                                        showAreaDialog(areaBean.childs, grade + 1);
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

    void reloadLoaPan()
    {
        List<AddHouseInfo.HousesBean> newLouPan = new ArrayList<>();
        // Keeps only the entries whose idQy equals the chosen area. Because no area chosen is
        // stored as 0, entries with idQy 0 would also match that value.
        List<AddHouseInfo.HousesBean> tmpLouPan = houseInfo.louPans;
        for (AddHouseInfo.HousesBean housesBean : tmpLouPan)
        {
            if (housesBean.idQy == submitInfo.idQy)
                newLouPan.add(housesBean);
        }
        louPans = newLouPan;
    }

}
