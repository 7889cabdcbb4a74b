/*
 * Opens ServiceFragment as a standalone screen: it sets a plain container layout and places the
 * fragment in its content view.
 */
package com.obritor.code.service.activity;

import android.os.Bundle;

import com.obritor.code.service.fragment.ServiceFragment;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;

public class ServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_simple_fragment);
        turnToFragment(ServiceFragment.class, R.id.content);
    }

}
