/*
 * Screen for recording a follow-up entry against one listing, identified by the "id" intent extra.
 * onCreate binds the views, wires live counters for the text and the image picker, and starts
 * selectHouse. nofityUpdate, under request code 1, takes an AddHouseInfo and sets up OSS
 * credentials from its key. The radio group switches flag: while false, getSb posts a text-only
 * operation typed 跟进. When true, getSb goes through uploadPhoto, which pushes local images to OSS;
 * submitHoueInfo then posts a 房勘 operation carrying the file names. A request-code-2 reply with
 * positive status closes the screen.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.ChooseDialogUtil;
import com.obritor.code.common.utils.OSSHelper;
import com.obritor.code.mine.mode.AddHouseInfo;
import com.obritor.code.mine.mode.Housing_ResourcesXiegenjin;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.MultiImageUploadView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Widget fields are package-private because the ViewBinder in this package assigns them directly.
 */
public class Housing_ResourcesXiegenjinActivity extends BaseActivity {
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.ch_1)
    CheckBox ch_1;
    @Bind(R.id.radiobt1)
    RadioButton radiobt1;
    @Bind(R.id.radiobt2)
    RadioButton radiobt2;
    @Bind(R.id.radiogp)
    RadioGroup radiogp;
    @Bind(R.id.lin_upimg)
    LinearLayout linUpimg;
    @Bind(R.id.lin_fangyuan)
    LinearLayout lin_fangyuan;
    @Bind(R.id.mHousingText)
    TextView mHousingText;
    @Bind(R.id.v1)
    View v1;
    /**
     * Selects the submit path in getSb: false for the text-only follow-up, true for the image
     * upload. It starts false and changes only when the radio selection changes.
     */
    private boolean flag = false;
    /**
     * Created once in onCreate and passed unchanged to every getXiegenjinSub call.
     */
    QuerySet querySet;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView and come before every field use below,
        // because the fields stay null until bound.
        setContentView(R.layout.ui_activity_resourcesxiegenjin);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        querySet = new QuerySet();
        Intent intent = getIntent();
        if (intent != null) {
            // With no "id" extra, id_fy stays 0. That value is then sent to selectHouse and
            // written into each operation.
            id_fy = intent.getIntExtra("id", 0);
        }
        uploadPhoto.attachActivity(that);
        uploadPhoto.setNumCol(4);
        // The maximum of 12 matches the 12 shown in the counter label below.
        uploadPhoto.setMax(12);
        uploadPhoto.setOnImageChangeListener(new MultiImageUploadView.OnImageChangeListener() {
            @Override
            public void onImageChage(List<File> imgFiles, int maxSize) {
                // Shows how many images are picked; for example, three files gives (3/12张).
                // maxSize is not used for the label.
                img_size.setText("(" + imgFiles.size() +"/12张)");
            }
        });
        radiogp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Compares against the buttons' ids. A selection matching neither button leaves
                // both the visibility and flag unchanged.
                if (checkedId == radiobt1.getId()) {
                    invandgone(true);
                    flag = false;
                } else if (checkedId == radiobt2.getId()) {
                    invandgone(false);
                    flag = true;
                }
            }
        });
        mTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounted from the whole field on every change, so 12 characters shows 12/140.
                // The 140 is only a label here; this listener enforces no limit.
                countText.setText(mTextContent.getText().toString().length()+"/140");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSb();
            }
        });
        BaseQuestStart.selectHouse(that, id_fy);
    }

    /**
     * true hides the image row linUpimg and the v1 view; false shows both. radiobt1 passes true
     * and radiobt2 passes false.
     */
    public void invandgone(boolean nooryes) {
        if (nooryes) {
            linUpimg.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
        } else {
            linUpimg.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        }
    }
    private int id_fy;

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 1:
                // Only status 1 is handled. bean.Data() is cast to AddHouseInfo, so a different
                // payload under this code would fail the cast.
                if (bean.status == 1) {
                    initViewFromData((AddHouseInfo) bean.Data());
                }
                break;
            case 2:
                // Any positive status closes the screen. The bean goes to UIUtils.shortM whether
                // or not it succeeded.
                if (bean.status > 0) {
                    finish();
                }
                UIUtils.shortM(bean);
                break;
        }
        // super runs for every request code, including ones not handled above.
        super.nofityUpdate(requestCode, bean);
    }

    public void getSb() {
        // Counts the characters of the field's text, so four characters are rejected and five
        // pass. The check runs before both paths, so the image path needs it too.
        if (mTextContent.length() < 5) {
            UIUtils.shortM("详细情况不能少于5个字");
        } else {
            // With flag false, one operation typed 跟进 is built with no file names and sent
            // immediately.
            if (!flag) {
                Housing_ResourcesXiegenjin createCustomerFollowUpTelephonePaysVisit = new Housing_ResourcesXiegenjin();
                Housing_ResourcesXiegenjin.DataBean dataBean = new Housing_ResourcesXiegenjin.DataBean();
                List<Housing_ResourcesXiegenjin.DataBean.OperationBean> operations = new ArrayList<>();
                Housing_ResourcesXiegenjin.DataBean.OperationBean operationBean = new Housing_ResourcesXiegenjin.DataBean.OperationBean();
                operationBean.id_fy = id_fy;
                operationBean.operationType = "跟进";
                operationBean.operatingContent = mTextContent.getText().toString();
                // Reminder text and time are copied only when ch_1 is ticked; otherwise those two
                // fields of the operation are left unset.
                if (ch_1.isChecked()) {
                    if (reminderContent.getText().toString() != null && te_txshijian.getText().toString() != null) {
                        operationBean.reminderContent = reminderContent.getText().toString();
                        operationBean.reminderTime = te_txshijian.getText().toString();
                    } else {
                        UIUtils.shortM("提醒项未填");
                    }
                }
                operations.add(operationBean);
                dataBean.operations = operations;
                createCustomerFollowUpTelephonePaysVisit.Data = dataBean;
                // The wrapper, whose Data holds a one-element operations list, is turned into JSON
                // and posted with querySet.
                String s1 = JsonDeal.object2Json(createCustomerFollowUpTelephonePaysVisit);
                BaseQuestStart.getXiegenjinSub(this, querySet, s1);
            } else {
                uploadPhoto();
            }
        }
    }
    @Bind(R.id.lin_txshijian)
    LinearLayout lin_txshijian;
    @Bind(R.id.te_txshijian)
    TextView te_txshijian;
    @Bind(R.id.mTextContent)
    EditText mTextContent;
    @Bind(R.id.reminderContent)
    EditText reminderContent;
    @Bind(R.id.count)
    TextView countText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Non-OK results return early, so super.onActivityResult is not reached for them.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case MultiImageUploadView.REQUEST_CODE:
                // Only the picker's own request code is handled; the returned data is passed to
                // the view's addImg.
                uploadPhoto.addImg(data);
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.lin_txshijian)
    public void onClick_shijian() {
        ChooseDialogUtil chooseDialogUtil = new ChooseDialogUtil();
        chooseDialogUtil.showDateChooser(that, te_txshijian, new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {

            }
        });
    }

    /**
     * 添加房源图片
     */
    @Bind(R.id.add_img)
    MultiImageUploadView uploadPhoto;
    @Bind(R.id.img_size)
    TextView img_size;
    /**
     * 房源基本信息
     */
    AddHouseInfo houseInfo;
    /**
     * Names sent with the image-path operation. uploadPhoto rebuilds the list from scratch on each
     * call, and submitHoueInfo reads it afterwards.
     */
    List<String> fileNames;

    /**
     * 初始化
     *
     * @param info
     */
    void initViewFromData(AddHouseInfo info) {
        // houseInfo keeps the whole reply. The OSS key from it configures the shared OSSHelper
        // instance that uploadPhoto uses later.
        houseInfo = info;
        /**
         * OSS初始化
         */
        OSSHelper.getInstance().initCredentials(this, info.getOSSKey());
    }

    /**
     * 提交上传图片
     */
    void uploadPhoto() {
        // Three lists are built here. fileNames is what the server receives; uploadFile and
        // uploadName pair up index by index for OSS.
        fileNames = new ArrayList<>();
        List<String> uploadFile = new ArrayList<>();
        List<String> uploadName = new ArrayList<String>();
        List<File> files = uploadPhoto.getFiles();
        for (int i = 0; i < files.size(); i++) {
            String filePath = files.get(i).getAbsolutePath();
            // A path beginning with http is treated as already remote and only recorded in
            // fileNames. It is not uploaded and does not count toward uploadFile.
            if (filePath.startsWith("http")) {
                /**
                 * 已是网络地址
                 */
                fileNames.add(filePath);
            } else {
                /**
                 * 需上传OSS
                 */
                String name = OSSHelper.generateKey(filePath);
                // The full OSS key goes into the upload list, while the server copy drops every
                // "temporary/" occurrence. A key of temporary/a.jpg would be uploaded under that
                // name and reported as a.jpg.
                uploadName.add(name);
                fileNames.add(name.replaceAll("temporary/",""));
                uploadFile.add(filePath);
            }
        }
        // toArray fills these pre-sized arrays in list order, so a path and its key share the same
        // index.
        String[] uploadFileArray = new String[uploadFile.size()];
        String[] uploadNameArray = new String[uploadName.size()];
        String[] upload_File_arr = uploadFile.toArray(uploadFileArray);
        String[] upload_Name_arr = uploadName.toArray(uploadNameArray);

        // Only local files count here. A selection with no images, or made entirely of http paths,
        // is rejected with the empty-photos message.
        if (upload_File_arr.length == 0) {
            UIUtils.shortM("照片不能为空");
        } else {
            UIUtils.showLoadDialog(that, "提交中...");
            // 上传图片
            if (upload_File_arr.length != 0) {
                // putObjectForArr receives paths and keys in matching order. Submission happens
                // only from onSuccess, so nothing is posted after a failed upload.
                OSSHelper.getInstance().putObjectForArr(upload_File_arr, upload_Name_arr, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                        submitHoueInfo();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // On failure the loading dialog closes and a failure message is shown, and
                        // nothing is submitted. Pressing submit again regenerates fileNames and
                        // retries the whole upload.
                        UIUtils.cancelLoadDialog();
                        UIUtils.shortM("提交失败");

                    }
                }, 0);
            }else{
                submitHoueInfo();
            }

        }
    }
    /**
     * 提交房源信息
     */
    private void submitHoueInfo() {
        // Same shape as the text path in getSb, but typed 房勘 and carrying the uploaded file names.
        Housing_ResourcesXiegenjin createCustomerFollowUpTelephonePaysVisit = new Housing_ResourcesXiegenjin();
        Housing_ResourcesXiegenjin.DataBean dataBean = new Housing_ResourcesXiegenjin.DataBean();
        List<Housing_ResourcesXiegenjin.DataBean.OperationBean> operations = new ArrayList<>();
        Housing_ResourcesXiegenjin.DataBean.OperationBean operationBean = new Housing_ResourcesXiegenjin.DataBean.OperationBean();
        operationBean.id_fy = id_fy;
        operationBean.operationType = "房勘";
        operationBean.operatingContent = mTextContent.getText().toString();
        if (ch_1.isChecked()){
            if (reminderContent.getText().toString() != null &&te_txshijian.getText().toString()!= null ){
                operationBean.reminderContent = reminderContent.getText().toString();
                operationBean.reminderTime = te_txshijian.getText().toString();
            }else{
                UIUtils.shortM("提醒项未填");
            }
        }
        // fileNames is attached only when it is non-empty; otherwise that field of the operation
        // is left unset.
        if (!EmptyDeal.empty(fileNames)){
            operationBean.fileNames = fileNames;
        }
        operations.add(operationBean);
        dataBean.operations = operations;
        createCustomerFollowUpTelephonePaysVisit.Data = dataBean;
        String s1 = JsonDeal.object2Json(createCustomerFollowUpTelephonePaysVisit);
        // Sent with the same querySet as the text-only path.
        BaseQuestStart.getXiegenjinSub(this, querySet, s1);
    }
}
