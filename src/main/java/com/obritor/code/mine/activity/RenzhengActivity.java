/*
 * Collects identity photos and bank details for a verification request, uploads the photos to
 * Alibaba OSS, then submits the stored keys together with the bank fields. onCreate reads the
 * storage token and user id from the intent, sets up OSSHelper credentials from that token, and
 * attaches each upload slot with its own number. Picked images and the chosen bank come back
 * through onActivityResult. Submit checks the inputs and starts the upload, and the upload
 * callback sends the request. A positive reply status for code 21 opens the pending screen.
 */
package com.obritor.code.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.OSSHelper;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.mine.mode.BankSelectMode;
import com.obritor.code.mine.mode.RealNameAuthenticationEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;
import com.brirevel.sunrunframwork.weight.SingleImageUploadView;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RenzhengActivity extends BaseActivity {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.upload_1)
    SingleImageUploadView upload1;
    @Bind(R.id.upload_2)
    SingleImageUploadView upload2;
    @Bind(R.id.upload_3)
    SingleImageUploadView upload3;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.et_credit_card_num)
    EditText et_credit_card_num;
    @Bind(R.id.et_bank_of_deposit)
    EditText et_bank_of_deposit;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;

    @Bind(R.id.ll_bank_name)
    LinearLayout ll_bank_name;

    private RealNameAuthenticationEntity entity;

    String userId;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.ui_activity_renzheng);
        ButterKnife.bind(this);
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());

        Intent intent = getIntent();

        if (intent != null) {
            // The intent carries a RealNameAuthenticationEntity under the "oss_token" key. Its
            // STSToken field is JSON that is parsed into the OSSKey used for the credentials; when
            // it is empty, ossKey stays null.
            entity = (RealNameAuthenticationEntity) intent.getSerializableExtra("oss_token");
            userId = intent.getStringExtra("userId");
            if (!EmptyDeal.empty(entity.STSToken)) {
                ossKey = JsonDeal.json2Object(entity.STSToken, OSSHelper.OSSKey.class);
            }
        }
        ossHelper = OSSHelper.getInstance().initCredentials(RenzhengActivity.this, ossKey);
        // The numbers 1 to 3 match cases 1 to 3 in onActivityResult, which hand result data to
        // upload1 to upload3. Case 4 there belongs to the bank picker.
        upload1.attachActivity(RenzhengActivity.this, 1);
        upload2.attachActivity(RenzhengActivity.this, 2);
        upload3.attachActivity(RenzhengActivity.this, 3);

        this.upload1.setAddHandlerImage(R.mipmap.ic_mine_shenfenzheng1);
        this.upload2.setAddHandlerImage(R.mipmap.ic_mine_shenfenzheng2);
        this.upload3.setAddHandlerImage(R.mipmap.ic_mine_zipai);


    }

    private OSSHelper ossHelper;
    /**
     * Slot i of updateFiles holds the local path, and slot i of ossKeys the storage key, for
     * upload view i + 1. A slot is filled only when that view has a file, and it keeps its value
     * between submits.
     */
    private String[] updateFiles = new String[3];

    private String[] ossKeys = new String[3];
    private OSSHelper.OSSKey ossKey;

    /**
     * Unlike the other submitted values, this is a field; the upload success callback reads it
     * when that callback runs.
     */
    String bankName = null;

    /**
     * Only code 21 has its own branch. A positive status opens the pending screen and dismisses
     * the loading dialog, and the bean goes to UIUtils.shortM whatever its status. Every code then
     * goes on to the base class.
     */
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 21:
                if (bean.status > 0) {
                    StartIntent.startRenzhengingActivity(that);
                    UIUtils.cancelLoadDialog();

                }
                UIUtils.shortM(bean);
                break;

            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }


    @OnClick({R.id.submit, R.id.ll_bank_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:

                bankName = tv_bank_name.getText().toString();
                final String bankOfDeposit = et_bank_of_deposit.getText().toString().trim();
                final String creditCardNum = et_credit_card_num.getText().toString().trim();
                List<File> files1 = upload1.getFiles();
                List<File> files2 = upload2.getFiles();
                List<File> files3 = upload3.getFiles();
                // Only the first file of each upload view is used. For example, a file named a.jpg
                // in upload1 fills slot 0 with its absolute path and with a key generated under
                // the "temporary" prefix.
                if (files1 != null && files1.size() > 0) {
                    File file = files1.get(0);
                    String absolutePath = file.getAbsolutePath();
                    updateFiles[0] = absolutePath;
                    String key1 = OSSHelper.generateKey("temporary", file.getName());
                    ossKeys[0] = key1;
                }

                if (files2 != null && files2.size() > 0) {
                    File file = files2.get(0);
                    String absolutePath = file.getAbsolutePath();
                    updateFiles[1] = absolutePath;
                    String key2 = OSSHelper.generateKey("temporary", file.getName());
                    ossKeys[1] = key2;
                }
                if (files3 != null && files3.size() > 0) {
                    File file = files3.get(0);
                    String absolutePath = file.getAbsolutePath();
                    updateFiles[2] = absolutePath;
                    String key3 = OSSHelper.generateKey("temporary", file.getName());
                    ossKeys[2] = key3;
                }
                // The upload starts only when all three views have a file and bank name, deposit
                // bank and card number are all non-empty. Deposit bank and card number are trimmed
                // first; bank name is not. Each failed check shows the same prompt.
                if (files1 != null && files1.size() >= 1
                        && files2 != null && files2.size() >= 1
                        && files3 != null && files3.size() >= 1) {

                    if (!EmptyDeal.empty(bankName)) {
                        if (!EmptyDeal.empty(bankOfDeposit)) {
                            if (!EmptyDeal.empty(creditCardNum)) {
                                UIUtils.showLoadDialog(RenzhengActivity.this, "上传中...");
                                // The checks above ensure all three slots are filled at this
                                // point, so the arrays hold one path and one key per photo.
                                ossHelper.putObjectForArr(updateFiles, ossKeys, null, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                    @Override
                                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                                        // Removes "temporary/" from each key before sending, so a
                                        // key such as temporary/x.jpg is submitted as x.jpg. The
                                        // user id from the intent and the three bank values go
                                        // with the keys.
                                        BaseQuestStart.uploadRenZhen(that, userId, ossKeys[0].replace("temporary/", ""), ossKeys[1].replace("temporary/", ""), ossKeys[2].replace("temporary/", ""), bankName, bankOfDeposit, creditCardNum);
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                                        // On failure e may be null when only the service exception
                                        // is set, so the message then comes from e1.
                                        Log.e("tag", "上传失败" + (e != null ? e.getMessage() : (e1 != null ? e1.getMessage() : "")));
                                        UIUtils.shortM("上传失败");
                                        // The dialog is dismissed here because no request follows
                                        // a failed upload.
                                        UIUtils.cancelLoadDialog();

                                    }
                                }, 0);

                            } else {
                                UIUtils.shortM("请完善资料后再进行提交");
                            }
                        } else {
                            UIUtils.shortM("请完善资料后再进行提交");
                        }
                    } else {
                        UIUtils.shortM("请完善资料后再进行提交");
                    }

                } else {
                    UIUtils.shortM("请完善资料后再进行提交");

                }


                break;

            case R.id.ll_bank_name:
                // Request code 4 brings the selection back to the case 4 branch of
                // onActivityResult. The entity from the intent is passed on to the picker.
                Intent intent = new Intent(this, BankSelectActivity.class);
                intent.putExtra("entity", entity);
                that.startActivityForResult(intent, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not RESULT_OK skips both the switch and the base class call.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:

                    upload1.addImg(data);
                    break;
                case 2:
                    upload2.addImg(data);
                    break;
                case 3:
                    upload3.addImg(data);
                    break;
                case 4:

                    // The picker returns a BankSelectMode, and the keys of its map are shown as
                    // the bank name. Each key is written in turn, so with several keys the last
                    // one iterated stays on screen.
                    BankSelectMode select = (BankSelectMode) data.getSerializableExtra("bank_select_mode");

                    Map<String, String> map = select.getMap();

                    Set<String> set = map.keySet();

                    for (String str : set) {
                        tv_bank_name.setText(str);
                    }

                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
