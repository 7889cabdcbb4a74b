/*
 * Shows the app settings: a stored on/off flag, password change, cache clearing, device unbinding,
 * logout and the app version. onClick handles the five rows that the view binder wires up, and the
 * unbind and logout rows call BaseQuestStart. nofityUpdate handles request codes 68 and 258: on a
 * positive status it resets the stored connect code to 0 and logs the user out.
 */
package com.obritor.code.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.quest.Config;
import com.obritor.code.common.utils.LoginUtil;
import com.obritor.code.common.utils.MyAlertDialogUtil;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.ToastUtils;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AppUtils;
import com.brirevel.sunrunframwork.utils.DataCleanManager;
import com.brirevel.sunrunframwork.view.ItemView;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 功能  设置
 */
@SuppressWarnings("unused")
public class SettingActivity extends BaseActivity {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.item_shenliu_setting)
    ItemView itemShenliuSetting;
    @Bind(R.id.item_change_psd)
    ItemView itemChangePsd;
    @Bind(R.id.item_chear_data)
    ItemView itemChearData;
    @Bind(R.id.item_bind_device)
    ItemView itemBindDevice;
    @Bind(R.id.btn_exit)
    Button btnExit;
    @Bind(R.id.check_shenliu)
    CheckBox checkShenliu;
    @Bind(R.id.check_bind_device)
    CheckBox checkBindDevice;
    @Bind(R.id.item_version)
    ItemView itemVersion;

    /**
     * Read from the "user_id" extra (0 when absent) and passed on to the password screen.
     */
    private int user_id;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.ui_activity_setting);
        ButterKnife.bind(this);
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
        // The flag is stored as text, so only the exact string "true" checks the box; a missing
        // value leaves it unchecked.
        checkShenliu.setChecked("true".equals(Config.getDataCache("isShenliu")));
        user_id = getIntent().getIntExtra("user_id", 0);
        itemVersion.setRightText("V" + AppUtils.getVersionName(this));
    }

    @OnClick({R.id.item_shenliu_setting, R.id.item_change_psd, R.id.item_chear_data, R.id.item_bind_device, R.id.btn_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_shenliu_setting:
                // Toggles the box and stores the new state as "true" or "false", the same form
                // onCreate reads back.
                checkShenliu.setChecked(!checkShenliu.isChecked());
                Config.putDataCache("isShenliu", "" + checkShenliu.isChecked());
                break;
            case R.id.item_change_psd:
                StartIntent.startPasswordActivity(that, user_id);
                break;
            case R.id.item_chear_data:
                // The confirm dialog shows the current cache size. Only its confirm button clears
                // the app cache and the stored images, with a toast before and after.
                MyAlertDialogUtil.showConfimDialog(this, "提示", "当前缓存:" + DataCleanManager.getTotalCacheSize(this) + ",确认清除缓存?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showwaitToast(that);
                        DataCleanManager.clearAllCache(that);
                        DataCleanManager.clearAppImg();
                        ToastUtils.showClearToast(that);
                    }
                }, null);
                break;
            case R.id.item_bind_device:
                MyAlertDialogUtil.showConfimDialog(this, "提示", "是否解除绑定?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.showLoadDialog(that, "解除绑定中...");
                        BaseQuestStart.unBindDivice(that);
                    }
                }, null);
                break;
            case R.id.btn_exit:
                // The load dialog is not cancelled here; nofityUpdate cancels it only in the 258
                // branch.
                UIUtils.showLoadDialog(this);
                BaseQuestStart.disconnect(that);
                break;
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        switch (requestCode) {
            // On a positive status this branch shows the response message, clears the connect code
            // and logs out; a failed response changes nothing here.
            case 68:
                if (bean.status > 0) {
                    UIUtils.shortM(bean);
                    Config.putConnectCode(that, 0);
                    LoginUtil.exitLogin(that);
                }
                break;
            // Does the same reset and logout as code 68, but cancels the load dialog instead of
            // showing a message.
            case 258:
                if (bean.status > 0) {
                    UIUtils.cancelLoadDialog();
                    Config.putConnectCode(that, 0);
                    LoginUtil.exitLogin(that);
                }
                break;
        }
        // Runs after the switch for every request code, so the base class handles each response
        // too.
        super.nofityUpdate(requestCode, bean);
    }

}
