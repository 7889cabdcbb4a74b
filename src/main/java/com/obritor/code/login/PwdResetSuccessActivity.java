/*
 * Shows the screen a user sees after a password reset succeeds. onCreate inflates the layout,
 * binds the views and tints the status bar to match the title bar. Tapping the back-home button
 * closes every activity the App tracks and opens the login screen.
 */
package com.obritor.code.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.App;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

/**
 * 密码重置成功页面
 */
public class PwdResetSuccessActivity extends BaseActivity {
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.iv_empty)
    ImageView ivEmpty;
    @Bind(R.id.backHome)
    Button backHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout used is ui_activity_register_success.
        setContentView(R.layout.ui_activity_register_success);
        ButterKnife.bind(this);
        // titleLayoutView is only usable after the bind on the line above.
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // No request codes are handled here; every callback goes to the base class.
        super.nofityUpdate(requestCode, bean);
    }

    @OnClick({R.id.backHome})
    public void onClick(View view) {
        // backHome is the only id registered for this handler, so it is the only case.
        switch (view.getId()) {
            case R.id.backHome:
                // All tracked activities are closed first, so after login opens the user cannot go
                // back to earlier screens.
                App.getInstance().closeAllActivity();
                StartIntent.startLogin(that);
                break;
        }
    }
}
