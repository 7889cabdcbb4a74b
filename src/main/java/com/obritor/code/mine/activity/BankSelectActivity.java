/*
 * Lets the user pick one bank from the list carried in the launching intent and returns the pick
 * to the caller. onCreate turns each bank map into a BankSelectMode that starts unselected,
 * nofityAdapter shows them, and a tap marks exactly one item selected, sends it back under
 * bank_select_mode with RESULT_OK and closes the screen.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.mine.adapter.BankSelectAdapter;
import com.obritor.code.mine.mode.BankSelectMode;
import com.obritor.code.mine.mode.RealNameAuthenticationEntity;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankSelectActivity extends BaseActivity {

    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.listview)
    ListView listView;

    private List<Map<String, String>> tmp;
    private List<BankSelectMode> list = new ArrayList<>();
    private BankSelectAdapter adapter;
    private RealNameAuthenticationEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_select);
        ButterKnife.bind(this);
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
        // The caller must put a RealNameAuthenticationEntity under "entity"; its 银行列表 holds one
        // key-value map per bank.
        entity = (RealNameAuthenticationEntity) getIntent().getSerializableExtra("entity");
        tmp = entity.银行列表;
        if (!EmptyDeal.empty(tmp)) {
            for (int i = 0; i < tmp.size(); i++) {
                // Each bank map is copied key by key into a fresh HashMap, so every mode holds its
                // own map rather than the entity's.
                Map<String, String> map = new HashMap<>();
                for (String key : tmp.get(i).keySet()) {
                    map.put(key, tmp.get(i).get(key));
                }
                list.add(new BankSelectMode(false, map));
            }
        }
        // With no banks, neither the adapter nor the click listener is set, so the screen shows an
        // empty list and returns no result.
        if (!EmptyDeal.empty(list)) {
            nofityAdapter();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing every flag before setting the tapped one keeps the selection to a
                    // single item; the refresh runs before finish so the list shows it.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    nofityAdapter();
                    // 将选中的银行返回给调用方
                    Intent intent = new Intent();
                    intent.putExtra("bank_select_mode", (Serializable) list.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Creates and attaches the adapter on the first call only; later calls just tell the existing
     * adapter that list changed.
     */
    private void nofityAdapter() {
        if (adapter == null) {
            adapter = new BankSelectAdapter(this, list);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
