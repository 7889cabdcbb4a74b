/*
 * Local message inbox. Messages are JSON strings stored through SaveSearchUtils under the key
 * "USER_SEARCH_STRING", and loadMessageList parses up to 30 of them into datas for
 * MessageCenterAdapter. Every cache access first calls setCacheKey with that key. A swipe offers a
 * delete that rewrites the whole cache without that entry, and the title bar's right area clears
 * everything. Tapping a row opens a customer or house detail screen chosen by the message type.
 * The list is reloaded on create and on every resume.
 */
package com.obritor.code.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.common.utils.swipemenu.SwipeMenu;
import com.obritor.code.common.utils.swipemenu.SwipeMenuCreator;
import com.obritor.code.common.utils.swipemenu.SwipeMenuItem;
import com.obritor.code.common.utils.swipemenu.SwipeMenuListView;
import com.obritor.code.message.adapter.MessageCenterAdapter;
import com.obritor.code.message.mode.MessageCenterBean;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知
 */
public class MessageCenterActivity extends BaseActivity {

    //消息类型；房源类型 0：出售，其他：出租
    private static final String MSGTYPE_HOUSE_STATUS = "房源状态";// 打开：出售/出租房详情
    private static final String MSGTYPE_HOUSE_TIXING = "房源提醒";// 打开：房源详情页
    private static final String MSGTYPE_KEHUTIXING = "客户提醒";// 打开：客户详情
    private static final String MSGTYPE_CHENGJIAO = "成交";//打开：房源详情页
    private static final String MSGTYPE_GUANZHU = "关注";//打开：房源详情页


    /**
     * Cap on shown rows: cached strings past the 30th are skipped when loading, but they remain in
     * storage.
     */
    private static final int MAX_SIZE = 30; //最多30条消息
    @Bind(R.id.listview)
    SwipeMenuListView listview;
    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    /**
     * The same list instance is cleared and refilled on each load, so the adapter, created once
     * with it, always sees the current rows.
     */
    private List<MessageCenterBean> datas = new ArrayList<>();
    private MessageCenterAdapter adapter;

    /**
     * Raw cached strings from the last load, in getCache order; deleteItem uses a tapped row
     * position as an index into this array.
     */
    private String[] msgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setStatusBarTintColor(getResources().getColor(R.color.color_white_80));
        // This first load is repeated by onResume, which also runs right after creation.
        loadMessageList();

        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears all stored messages. datas is emptied directly, so the empty layout shows
                // without another cache read.
                SaveSearchUtils.setCacheKey("USER_SEARCH_STRING");
                SaveSearchUtils.clearCache(that);
                datas.clear();
                nofityAdapter();
            }
        });


        initSwipeMenu();
    }

    /**
     * Each row gets a single red delete action at menu index 0, 90dp wide. A tap on a row itself
     * opens a detail screen.
     */
    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(that);
                // set item background
                deleteItem.setBackground(R.color.color_text_red);
                // set item width
                deleteItem.setWidth(DisplayUtil.dp2px(that, 90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);

                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        listview.setMenuCreator(creator);

        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, the delete action.
                switch (index) {
                    case 0:
                        // 删除对应缓存
                        deleteItem(position);
                        break;
                    default:
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageCenterBean messageCenterBean = datas.get(position);
                Logger.D("MessageCenterBean" + messageCenterBean.toString());
                // Messages without an attached id do nothing when tapped. Otherwise 附加 is passed
                // as the id. A 房源类型 of "0" maps to "出售" and any other number maps to "出租", while a
                // non-numeric value makes Integer.valueOf throw NumberFormatException. Types
                // outside the listed constants open nothing.
                if (!EmptyDeal.empty(messageCenterBean.附加)) {
                    if (MSGTYPE_KEHUTIXING.equals(messageCenterBean.类型)) {
                        StartIntent.startKehuDetailsActivity(that, messageCenterBean.附加);
                    } else if (MSGTYPE_HOUSE_STATUS.equals(messageCenterBean.类型)) {
                        StartIntent.startChuZhuFangDetailsActivity(that, messageCenterBean.附加, Integer.valueOf(messageCenterBean.房源类型) == 0 ? "出售" : "出租");
                    } else if (MSGTYPE_HOUSE_TIXING.equals(messageCenterBean.类型) || MSGTYPE_CHENGJIAO.equals(messageCenterBean.类型) || MSGTYPE_GUANZHU.equals(messageCenterBean.类型)) {
                        StartIntent.startHouseDetailsForNo(that, messageCenterBean.附加, Integer.valueOf(messageCenterBean.房源类型) == 0 ? "出售" : "出租");
                    }
                }
            }
        });
    }


    /**
     * Removes one message by rebuilding storage: copy the cached array, drop the entry at the
     * tapped position, clear the cache, re-put the rest from last to first, and reload. For
     * [A,B,C] with B removed, C is put before A.
     */
    private void deleteItem(int position) {

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before
        // remove.
        List<String> stringList = new ArrayList<>(Arrays.asList(msgList));

        SaveSearchUtils.setCacheKey("USER_SEARCH_STRING");

        stringList.remove(position);

        SaveSearchUtils.clearCache(that);

        for (int i = stringList.size() - 1; i >= 0; i--) {
            SaveSearchUtils.putCache(that, stringList.get(i));
        }
        loadMessageList();
    }


    /**
     * Reads the cache afresh on every call. Clearing datas first keeps rows from being duplicated
     * across reloads.
     */
    private void loadMessageList() {
        SaveSearchUtils.setCacheKey("USER_SEARCH_STRING");
        datas.clear();
        msgList = SaveSearchUtils.getCache(that);
        if (!EmptyDeal.empty(msgList)) {
            for (int i = 0; i < msgList.length; i++) {
                // Only the first MAX_SIZE strings are parsed; with 45 cached messages, indices 0
                // to 29 become rows.
                if (i < MAX_SIZE) {
                    MessageCenterBean bean = getBean(msgList[i]);
                    if (!EmptyDeal.empty(bean)) {
                        datas.add(bean);
                    }
                }
            }
        }
        nofityAdapter();
    }

    /**
     * Reads keys in order with getString, which throws on a missing key. In that case the catch
     * returns the bean with the fields read so far, and the remaining fields keep their defaults.
     * A string that is not JSON yields a bean with no field set.
     */
    private MessageCenterBean getBean(String str) {
        MessageCenterBean messageCenterBean = new MessageCenterBean();
        try {
            JSONObject jsonObject = new JSONObject(str);
            messageCenterBean.内容 = jsonObject.getString("内容");
            messageCenterBean.发件人 = jsonObject.getString("发件人");
            messageCenterBean.时间 = jsonObject.getString("时间");
            messageCenterBean.类型 = jsonObject.getString("类型");
            messageCenterBean.附加 = jsonObject.getString("附加");
            messageCenterBean.房源类型 = jsonObject.getString("房源类型");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageCenterBean;
    }

    /**
     * Switches between the empty layout and the list. The adapter is created on the first
     * non-empty data and after that is only notified, since it wraps the same datas list.
     */
    private void nofityAdapter() {
        if (EmptyDeal.empty(datas)) {
            layEmpty.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new MessageCenterAdapter(that, datas);
                listview.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up cache changes made while the activity was not in front.
        loadMessageList();
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
