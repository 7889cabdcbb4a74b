/*
 * Shows one of two lists in the same ListView, chosen by showName: locally cached search history,
 * or the user's followed searches read from the user-info response. Each row maps by index to a
 * SearchConditionBean, and tapping a row opens a housing search with that bean. History rows carry
 * a follow button and followed rows a cancel button. Server replies come back through nofityUpdate
 * by request code, and each successful one rebuilds the matching list. showName must be set before
 * onCreateView and onResume run, since both branch on it.
 */
package com.obritor.code.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.GetEmptyViewUtils;
import com.obritor.code.common.utils.SaveSearchUtils;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.handhouse.mode.SearchConditionBean;
import com.obritor.code.main.activity.SearchActivity;
import com.obritor.code.mine.mode.HousingManagementListEntity;
import com.obritor.code.mine.mode.UserInfo;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.ViewHodler;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.PagingFragment;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.ListViewForScroll;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/*
历史搜索*/
public class SearchHouseFragment extends PagingFragment<HousingManagementListEntity.HousingManagementBean> {

    /**
     * These two values of showName pick the mode; any other value fills no list.
     */
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    public static final String MY_ATTENTION = "MY_ATTENTION";

    @Bind(R.id.list_history)
    ListViewForScroll listHistory;
    @Bind(R.id.tv_clear_history)
    TextView tvClearHistory;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;

    public String showName;//区分搜索历史和关注
    /**
     * list holds every cached history bean, while stringList holds the display texts for only the
     * first 35, in the same order. list2 and contentStr pair the same way for followed searches,
     * capped at 15.
     */
    public List<SearchConditionBean> list;
    public List<SearchConditionBean> list2;
    private List<String> stringList;
    private List<String> contentStr;
    private String attentionStr;
    /**
     * Index of the history row whose follow button was last pressed; case 98 removes that entry
     * from the cache. It stays -1 until a button is pressed.
     */
    private int pos = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ui_fragment_search_house, null);
        ButterKnife.bind(this, rootView);
        // History mode needs nothing here because onResume loads it.
        if (SEARCH_HISTORY.equals(showName)) {

        } else if (MY_ATTENTION.equals(showName)) {
            tvClearHistory.setVisibility(View.GONE);
            layEmpty.setVisibility(View.GONE);
            // Followed searches come from the user info, so the clear button and empty layout stay
            // hidden until that reply arrives.
            BaseQuestStart.getUserInfo(this);
        }
        //如果是单个地址点击，把这个地址搜索一下
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
                SearchConditionBean bean = null;
                if (SEARCH_HISTORY.equals(showName)) {
                    // The row position also indexes the full list, because the adapter shows its
                    // first entries in the same order.
                    bean = list.get(position);
                } else if (MY_ATTENTION.equals(showName)) {
                    bean = list2.get(position);
                }
                // The mode comes from the activity's intent unless the first character of
                // showContent names one. For example, showContent "租 2室" begins with "租", so "出租"
                // is passed.
                String showname = getActivity().getIntent().getStringExtra("showName");
                if ("售".equals(String.valueOf(bean.getShowContent().charAt(0)))) {
                    showname = "出售";
                }
                if ("租".equals(String.valueOf(bean.getShowContent().charAt(0)))) {
                    showname = "出租";
                }
                StartIntent.startSearchHousingActivity(that, bean, bean.getKeyword(), showname);
            }
        });
        return rootView;
    }



    @Override
    public void loadData(int curPage) {

    }

    @Override
    public BaseAdapter getAdapter(List<HousingManagementListEntity.HousingManagementBean> mData) {
        return null;
    }

    @Override
    public void onResume() {
        // The cache key is set on every resume so that loadSearchHistory reads the SEARCH_STRING
        // cache.
        SaveSearchUtils.setCacheKey("SEARCH_STRING");
        if (SEARCH_HISTORY.equals(showName)) {
            loadSearchHistory();
        } else if (MY_ATTENTION.equals(showName)) {//如果当前是选中“我的关注”
            // Followed searches are requested again on each resume, so changes made elsewhere show
            // up.
            BaseQuestStart.getUserInfo(this);
        }


        super.onResume();
    }

    /*填充我的关注数据*/
    private void fillAttentionList(BaseBean baseBean) {
        try {
            // When UserInfo.get returns null, the list and the empty view are left as they were.
            UserInfo value = UserInfo.get((List) baseBean.Data());
            if (null != value) {
                // Each entry is a list of strings, and index 1 holds the escaped JSON of a search
                // condition.
                List<List<String>> android = value.关注.getAndroid();
                contentStr = new ArrayList<>();
                list2 = new ArrayList<>();
                if (!EmptyDeal.empty(android)) {
                    for (int i = 0; i < android.size(); i++) {
                        String temp = StringEscapeUtils.unescapeJson(android.get(i).get(1));
                        // The text is cut from the first "{" through the first "}" after
                        // unescaping. For example, x{"a":1}y gives {"a":1}.
                        String str = temp.substring(temp.indexOf("{"), temp.indexOf("}")+1);
                        SearchConditionBean searchConditionBean = JsonDeal.json2Object(str, SearchConditionBean.class);
                        list2.add(searchConditionBean);
                        // list2 keeps every entry, but only the first 15 get a row, so row i
                        // matches list2 entry i.
                        if (i < 15) {
                            // "&" and "!" become spaces for display.
                            contentStr.add(searchConditionBean.getShowContent().replaceAll("&", " ").replaceAll("!", " "));
                        }
                    }
                }
                listHistory.setAdapter(new ViewHolderAdapter(that, contentStr, R.layout.item_text) {
                    @Override
                    public void fillView(ViewHodler holder, Object mItem, int position) {
                        String s = String.valueOf(mItem);
                        // The first character is drawn red and the rest grey. For "售 江南", "售" is
                        // red.
                        holder.setText(R.id.tv_address, Html.fromHtml("<font color='#df4242'>" + s.charAt(0) + "</font><font color='#444444'>" + s.substring(1) + "</font>"));
                        final TextView tv = (TextView) holder.getView(R.id.btn_attention);
                        tv.setVisibility(View.VISIBLE);
                        tv.setBackgroundColor(Color.parseColor("#f6f6f6"));
                        tv.setText("取消");
                        tv.setTextColor(Color.parseColor("#666666"));
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The adapter position indexes both contentStr and list2.
                                cancelAttention(position);
                            }
                        });
                    }
                });
                GetEmptyViewUtils.switchEmptyView(layEmpty, 0, "还没有任何关注!", EmptyDeal.empty(contentStr));
            }
        } catch (Exception e) {
            // A parse failure only prints a stack trace, so list2 and contentStr may already have
            // been replaced with partial data.
            e.printStackTrace();
        }
    }

    /*取消关注*/
    private void cancelAttention(int position) {
        String s = JsonDeal.object2Json(list2.get(position));
        // The request carries the row text, the escaped JSON of the bean and its base64 search
        // string.
        BaseQuestStart.cancelAttention(this, contentStr.get(position), StringEscapeUtils.escapeJson(s), list2.get(position).getSearchJsonBase64());
    }
    /*搜索历史*/
    private void loadSearchHistory() {
        List<String> searchCache = SaveSearchUtils.getSearchCache(that);
        list = new ArrayList<>();
        // A null or empty cache leaves list empty, which in turn leaves stringList empty.
        if (null != searchCache && searchCache.size() > 0) {
            for (int i = 0; i < searchCache.size(); i++) {
                SearchConditionBean bean = JsonDeal.json2Object(searchCache.get(i), SearchConditionBean.class);
                list.add(bean);
            }
        }
        stringList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i).getShowContent().replaceAll("&", " ").replaceAll("!", " ");
                // At most 35 rows are shown, while list keeps every cached entry.
                if (i < 35) {
                    stringList.add(str);
                }
            }
        }
        listHistory.setAdapter(new ViewHolderAdapter(that, stringList, R.layout.item_text) {
            @Override
            public void fillView(ViewHodler holder, Object mItem, int position) {
                String s = String.valueOf(mItem);
                holder.setText(R.id.tv_address, Html.fromHtml("<font color='#df4242'>" + s.charAt(0) + "</font><font color='#444444'>" + s.substring(1) + "</font>"));
                final TextView tv = (TextView) holder.getView(R.id.btn_attention);
                tv.setVisibility(View.VISIBLE);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is saved because the follow reply, handled in nofityUpdate
                        // case 98, must know which cache entry to drop.
                        pos = position;
                        addAttention(position);
                    }
                });
            }
        });
        // The empty view and the clear button both follow the raw cache rather than stringList.
        GetEmptyViewUtils.switchEmptyView(layEmpty, 0, "还没有搜索历史!", EmptyDeal.empty(searchCache));
        if (EmptyDeal.empty(searchCache)) {
            tvClearHistory.setVisibility(View.GONE);
        } else {
            tvClearHistory.setVisibility(View.VISIBLE);
        }
    }

    /*添加搜索到我的关注*/
    private void addAttention(final int position) {
        List<SearchConditionBean> attention = ((SearchActivity) getActivity()).getAttention();
        // Following is refused when the activity's followed list holds exactly 15 entries.
        // Otherwise the chosen history entry is sent as a follow request.
        if (!EmptyDeal.empty(attention) && attention.size() == 15) {
            UIUtils.shortM("您的关注个数已达15个，请先取消后再关注");
        } else {
            String s = JsonDeal.object2Json(list.get(position));
            BaseQuestStart.addAttention(this, stringList.get(position), StringEscapeUtils.escapeJson(s), list.get(position).getSearchJsonBase64());
        }
    }

    @OnClick(R.id.tv_clear_history)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_history:
                // Reloading straight after clearing shows the empty view and hides the clear
                // button.
                SaveSearchUtils.clearSearchCache(that);
                loadSearchHistory();
                break;
        }
    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean baseBean) {
        switch (requestCode) {
            // Each case acts only when status is positive; other codes just reach super.
            case 25://关注列表
                if (baseBean.status > 0) {
                    fillAttentionList(baseBean);
                }
                break;
            case 98://加关注
                if (baseBean.status > 0) {
                    // The followed entry at pos is removed from the cache. The cache is then
                    // cleared and the remaining entries are re-added from last to first.
                    List<String> searchCache = SaveSearchUtils.getSearchCache(that);
                    searchCache.remove(pos);
                    SaveSearchUtils.clearSearchCache(that);
                    for (int i = searchCache.size() - 1; i >= 0; i--) {
                        SaveSearchUtils.putSearchCache(that, searchCache.get(i));
                    }
                    UIUtils.shortM("您已成功关注");
                    loadSearchHistory();
                    ((SearchActivity) getActivity()).refreshAttentionList();//改变搜索页面关注个数
                }
                break;
            case 99://取消关注
                if (baseBean.status > 0) {
                    UIUtils.shortM("成功取消该关注");
                    // Cancelling refetches user info, which rebuilds the followed list through
                    // case 25.
                    BaseQuestStart.getUserInfo(this);
                }
                break;
        }
        // super receives every request code after it is handled here.
        super.nofityUpdate(requestCode, baseBean);
    }

}
