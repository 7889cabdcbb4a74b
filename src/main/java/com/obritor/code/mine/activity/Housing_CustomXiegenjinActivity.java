/*
 * Builds a follow-up record for the customer whose id comes from the launching intent and sends it
 * as JSON. The radio group sets flag: the second button shows the listing-number block and makes
 * submitData send a CreateCustomerFollowUpTakeLook record carrying ids, while the first hides it
 * and sends a CreateCustomerFollowUpTelephonePaysVisit record. initFangYuanNo collects the numbers
 * typed in the flow layout's rows into ids and gives each row a button that opens that listing's
 * details. A reply to request code 54 with positive status returns RESULT_OK and closes the
 * screen.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import butterknife.OnTextChanged;

import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.ChooseDialogUtil;
import com.obritor.code.common.utils.CommonDataUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.mine.mode.CreateCustomerFollowUpTakeLook;
import com.obritor.code.mine.mode.CreateCustomerFollowUpTelephonePaysVisit;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.FlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Housing_CustomXiegenjinActivity extends BaseActivity {

    @Bind(R.id.radiobt1)
    RadioButton radiobt1;
    @Bind(R.id.radiobt2)
    RadioButton radiobt2;
    @Bind(R.id.radiogp)
    RadioGroup radiogp;
    @Bind(R.id.lin_fangyuan)
    LinearLayout linFangyuan;
    @Bind(R.id.lin_txneirong)
    LinearLayout linTxneirong;
    @Bind(R.id.lin_txshijian)
    LinearLayout linTxshijian;
    @Bind(R.id.v1)
    View v1;
    @Bind(R.id.v2)
    View v2;
    @Bind(R.id.v3)
    View v3;
    @Bind(R.id.te_txshijian)
    TextView te_txshijian;
    @Bind(R.id.btn_submit)
    Button mSubmitBtn;
    @Bind(R.id.tv_housing)
    TextView mHousingText;
    @Bind(R.id.edit_content)
    EditText mTextContent;
    @Bind(R.id.tv_edit_number)
    TextView mTextNumber;
    @Bind(R.id.check_remind)
    CheckBox mCheckRemind;
    @Bind(R.id.edit_remind_content)
    EditText mEditRemindContent;
    @Bind(R.id.fl_fangyuan)
    FlowLayout flFangyuan;

    QuerySet querySet;
    /**
     * Customer id from the launching intent; it stays 0 when the "id" extra is missing.
     */
    private int id_kh;
    /**
     * Passed through unchanged to the details screen opened from each listing row.
     */
    public String showName;

    @Override
    protected void onCreate(Bundle arg0) {
        setContentView(R.layout.ui_activity_cusmotxiegenjin);
        ButterKnife.bind(this);
        super.onCreate(arg0);
        Intent intent = getIntent();
        if (intent != null) {
            id_kh = intent.getIntExtra("id", 0);
            showName = intent.getStringExtra("showName");

        }

        // Until either button is checked, flag keeps its initial false, so submitting sends the
        // CreateCustomerFollowUpTelephonePaysVisit record.
        radiogp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radiobt1.getId()) {

                    invandgone(false);
                } else if (checkedId == radiobt2.getId()) {

                    invandgone(true);

                }
            }
        });

        // getChildAt returns null when the layout is empty, so the flow layout must already hold
        // at least one row at this point.
        flFangyuan.getChildAt(flFangyuan.getChildCount() - 1).findViewById(R.id.limit_line).setVisibility(View.GONE);
        initFangYuanNo();
    }

    /**
     * Rebuilds ids from the rows currently in flFangyuan. Each non-empty number is prefixed with
     * FY and packed into tmpIds in row order, vaildNum counts them, and ids receives exactly that
     * many. For rows holding 12, empty and 7, tmpIds becomes FY12, FY7, null and ids becomes FY12,
     * FY7. Calling it again replaces ids and each row's click listener.
     */
    private void initFangYuanNo() {
        String[] tmpIds = new String[flFangyuan.getChildCount()]; // tmp arrays
        int vaildNum = 0;
        int index = 0;
        int len = flFangyuan.getChildCount();
        View noItem;
        EditText editNo;
        Button btnShowDetails;

        for (int i = 0; i < len; i++) {
            noItem = flFangyuan.getChildAt(i);
            // editNo2 is a final per-row copy, so the listener created in this iteration reads its
            // own row's field. It reads the text at click time, not the text seen here.
            final EditText editNo2 = editNo = (EditText) noItem.findViewById(R.id.edit_fangyuan_no);
            btnShowDetails = (Button) noItem.findViewById(R.id.btn_show_details);

            if (i == len - 1)
                noItem.findViewById(R.id.limit_line).setVisibility(View.GONE);
            // checkAll before index++
            if (!EmptyDeal.empty(editNo)) {
                tmpIds[index] = EmptyDeal.empty(editNo) ? null : "FY" + CommonDataUtil.STRING(editNo); // add
                // "FY"
                // at
                // prefix
                if (tmpIds[index] != null)
                    vaildNum++;
                // index advances only for non-empty rows, so empty rows leave no gap in tmpIds.
                index++;
            }
            btnShowDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (EmptyDeal.empty(editNo2)) {
                        UIUtils.shortM("房源编号不能为空");
                    } else {
                        // The details screen gets the same FY prefix as the numbers collected into
                        // ids.
                        StartIntent.startHouseDetailsForNo(that,"FY"+CommonDataUtil.STRING(editNo2),showName);
                    }
                }
            });
        }

        // A layout with no filled rows yields an empty ids array, which submitData rejects on the
        // take-look path.
        ids = new String[vaildNum];
        System.arraycopy(tmpIds, 0, ids, 0, vaildNum);
    }


    @OnTextChanged(R.id.edit_content)
    public void onContentChange(CharSequence s, int start, int before, int count) {
        // Counts the whole field rather than the changed span; for example, 12 characters displays
        // 12/140.
        mTextNumber.setText(String.format("%d/%d", mTextContent.getText().length(), 140));
    }

    /**
     * Passing true shows the listing-number block and selects the take-look path in submitData;
     * false hides it and selects the follow-up path.
     */
    public void invandgone(boolean nooryes) {
        if (nooryes==true) {
            linFangyuan.setVisibility(View.VISIBLE);
            flag = true;
        } else {
            linFangyuan.setVisibility(View.GONE);
            flag = false;
        }

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            case 54:
                if (bean.status > 0) {
                    UIUtils.shortM(bean);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);       //设置返回数据
                    finish();
                }
                break;
            default:
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    String[] ids;

    @OnClick(R.id.btn_submit)
    public void submitData() {
        // The content must hold at least 5 characters before either record is built; shorter input
        // only shows a message.
        if (mTextContent.length() < 5) {
            UIUtils.shortM("详细情况不能少于5个字");
            return;
        }
        if (flag) {
            // Re-reads the rows so ids reflects the numbers typed since onCreate.
            initFangYuanNo();
            CreateCustomerFollowUpTakeLook followUpTakeLook = new CreateCustomerFollowUpTakeLook();
            CreateCustomerFollowUpTakeLook.DataBean data = new CreateCustomerFollowUpTakeLook.DataBean();
            List<CreateCustomerFollowUpTakeLook.DataBean.OperationBean> operations = new ArrayList<>();
            CreateCustomerFollowUpTakeLook.DataBean.OperationBean item = new CreateCustomerFollowUpTakeLook.DataBean.OperationBean();
            item.房源编号 = ids;
            item.id_kh = id_kh;
            item.operationType = "带看";
            item.operatingContent = mTextContent.getText().toString();
            // An empty ids, meaning no filled listing row, stops the submit with a message and
            // nothing is sent.
            if (ids == null ||ids.length==0|| TextUtils.isEmpty(mTextContent.getText().toString())) {
                UIUtils.shortM("请填写完整内容后再进行保存");
                return;
            }
            // With the reminder checked, both the trimmed reminder text and the time text from
            // te_txshijian must be non-empty, or only a message is shown. When unchecked, the
            // reminder fields stay unset.
            if (mCheckRemind.isChecked()) {
                String content = mEditRemindContent.getText().toString().trim();
                String time = te_txshijian.getText().toString();
                item.reminderContent = content;
                item.reminderTime = time;
                operations.add(item);
                data.operations = operations;
                followUpTakeLook.Data = data;
                String json = JsonDeal.object2Json(followUpTakeLook);
                if (TextUtils.isEmpty(content)||TextUtils.isEmpty(time)){
                    UIUtils.shortM("提醒项未填");
                }else {
                    // Both record kinds are sent with request code 1443 and a wrapper holding
                    // exactly one operation.
                    BaseQuestStart.createCustomerFollowUpTakeLook(this, 1443, json);
                }
            } else {
                operations.add(item);
                data.operations = operations;
                followUpTakeLook.Data = data;
                String json = JsonDeal.object2Json(followUpTakeLook);
                BaseQuestStart.createCustomerFollowUpTakeLook(this, 1443, json);
            }
        } else {
            // This record carries the same fields as the take-look one except the listing numbers,
            // and it uses a different operationType.
            CreateCustomerFollowUpTelephonePaysVisit pay = new CreateCustomerFollowUpTelephonePaysVisit();
            CreateCustomerFollowUpTelephonePaysVisit.DataBean paydata = new CreateCustomerFollowUpTelephonePaysVisit.DataBean();
            List<CreateCustomerFollowUpTelephonePaysVisit.DataBean.OperationBean> operations = new ArrayList<>();
            CreateCustomerFollowUpTelephonePaysVisit.DataBean.OperationBean item = new CreateCustomerFollowUpTelephonePaysVisit.DataBean.OperationBean();
            item.id_kh = id_kh;
            item.operationType = "跟进";
            item.operatingContent = mTextContent.getText().toString();
            if (TextUtils.isEmpty(mTextContent.getText().toString())) {
                UIUtils.shortM("请填写完整内容后再进行保存");
                return;
            }
            if (mCheckRemind.isChecked()) {
                String content = mEditRemindContent.getText().toString().trim();
                String time = te_txshijian.getText().toString();
                Log.e("tag",time);
                item.reminderTime = time;
                item.reminderContent = content;
                operations.add(item);
                paydata.operations = operations;
                pay.Data = paydata;
                String json = JsonDeal.object2Json(pay);
                if (TextUtils.isEmpty(content)||TextUtils.isEmpty(time)){
                    UIUtils.shortM("提醒项未填");
                }else {
                    BaseQuestStart.createCustomerFollowUpTelephonePaysVisit(this, 1443, json);
                }
            } else {
                operations.add(item);
                paydata.operations = operations;
                pay.Data = paydata;
                String json = JsonDeal.object2Json(pay);
                BaseQuestStart.createCustomerFollowUpTelephonePaysVisit(this, 1443, json);
            }
        }
    }

    private boolean flag = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 with RESULT_OK is handled, and the returned result extra is shown in
        // mHousingText.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                mHousingText.setText(result);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.lin_txshijian)
    public void onClick_shijian() {
        ChooseDialogUtil chooseDialogUtil = new ChooseDialogUtil();
        // te_txshijian is handed to the chooser, and submitData later reads its text as the
        // reminder time. This listener only logs the picked date.
        chooseDialogUtil.showDateChooser(that, te_txshijian, new WheelDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(WheelDatePicker picker, Date date) {
                Log.e("tag",date.toString());
            }
        });

    }
}
