/*
 * Static helpers that turn house-listing data into display text and back: room counts and prices
 * become Chinese-labelled strings, and text views or objects are parsed into numbers that fall
 * back to zero. Other helpers read and set selections on the flow check and radio widgets by
 * matching SelItem titles against their adapters' data. Tag styling comes from a shared map from
 * tag text to a rounded, bordered background and a text colour, built through newShape when the
 * class loads. setSellStatusName puts bracketed markers before a name and colours them with spans.
 */
package com.obritor.code.common.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obritor.code.common.App;
import com.obritor.code.common.widget.FlowCheckLayout;
import com.obritor.code.common.widget.FlowRadioGroup;
import com.obritor.code.handhouse.mode.SelItem;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.adapter.SelectableAdapter;
import com.brirevel.sunrunframwork.adapter.ViewHolderAdapter;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.weight.SpanTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通用转换
 */
public class CommonDataUtil {
    /**
     * Pairs a tag background drawable with its text colour; the String constructor parses a value
     * such as "#FE8C8C" with Color.parseColor, which throws IllegalArgumentException on text it
     * cannot parse.
     */
    public static class LableResBean {
        public Drawable lableBg;

        public int color;


        public LableResBean(Drawable lableBg, int color) {
            this.lableBg = lableBg;
            this.color = color;

        }

        public LableResBean(Drawable lableBg, String color) {
            this.lableBg = lableBg;
            this.color = Color.parseColor(color);

        }
    }

    /**
     * Appends only the non-zero parts, so (3, 2) gives "3室2厅", (3, 0) gives "3室" and (0, 0) gives
     * an empty string.
     */
    public static String getRoomAndLivingNumber(int room, int living_room) {
        String sb = "";
        if (room != 0) {
            sb += room + "室";
        }
        if (living_room != 0) {
            sb += living_room + "厅";
        }
        return sb;
    }

    /**
     * Reads up to five counts in the fixed order room, living room, kitchen, bathroom, balcony,
     * and skips zeros. With fewer arguments the out-of-range index is caught and the parts built
     * so far are returned, so (2, 1) gives "2室1厅".
     */
    public static String getRoomNumberStr(int... numbers) {
        String sb = "";
        try {
            if (numbers[0] != 0) {
                sb += numbers[0] + "室";
            }
            if (numbers[1] != 0) {
                sb += numbers[1] + "厅";
            }
            if (numbers[2] != 0) {
                sb += numbers[2] + "厨";
            }
            if (numbers[3] != 0) {
                sb += numbers[3] + "卫";
            }
            if (numbers[4] != 0) {
                sb += numbers[4] + "阳台";
            }
        } catch (IndexOutOfBoundsException e) {

        }
        return sb;
    }

    /**
     * Returns 0 when the text is empty, is not an integer or is out of int range, because every
     * exception from parsing is swallowed.
     */
    public static int INT(TextView textview) {
        int i = 0;
        try {
            i = Integer.parseInt(textview.getText().toString());
        } catch (Exception e) {

        }
        return i;
    }

    /**
     * Same zero fallback as INT(TextView), parsed as a long.
     */
    public static long LONG(TextView textview) {
        long i = 0;
        try {
            i = Long.parseLong(textview.getText().toString());
        } catch (Exception e) {

        }
        return i;
    }

    /**
     * Same zero fallback, parsed as a float, so "12.5" gives 12.5f and "" gives 0.
     */
    public static float FLOAT(TextView textview) {
        float i = 0;
        try {
            i = Float.parseFloat(textview.getText().toString());
        } catch (Exception e) {

        }
        return i;
    }

    /**
     * String.valueOf turns null into "null", which fails to parse, so null content also yields 0.
     */
    public static int INT(Object content) {
        int i = 0;
        try {
            i = Integer.parseInt(String.valueOf(content));
        } catch (Exception e) {

        }
        return i;
    }


    /**
     * Null becomes the text "null" rather than an empty string.
     */
    public static String STRING(Object content) {
        return String.valueOf(content);
    }

    public static String STRING(TextView textview) {
        return textview.getText().toString();
    }

    /**
     * Any view that is not a TextView, null included, gives an empty string.
     */
    public static String STRING(View textview) {
        if (textview instanceof TextView) {
            return ((TextView) textview).getText().toString();
        }
        return "";
    }

    /**
     * The layout's adapter is cast to a SelectableAdapter of SelItem; any other adapter type
     * throws ClassCastException here.
     */
    public static List<SelItem> getCheckVals(FlowCheckLayout checkLayout) {
        SelectableAdapter<SelItem> selItemSelectableAdapter = (SelectableAdapter<SelItem>) checkLayout.getAdapter();
        return selItemSelectableAdapter.getAllCheckData();
    }

    /**
     * An empty list or an out-of-range index gives a new SelItem with an empty title instead of
     * throwing, so callers can read the title without a null check.
     */
    public static SelItem safetyGet(List<SelItem> selItems, int postion) {
        if (EmptyDeal.empty(selItems)) {
            return new SelItem("");
        }
        if (postion < 0 || postion >= selItems.size()) {
            return new SelItem("");
        }

        return selItems.get(postion);
    }

    /**
     * Selects each adapter item whose title equals one of vals. It only ever selects and never
     * clears, so earlier selections stay, and a null vals changes nothing.
     */
    public static void CheckVals(FlowCheckLayout checkLayout, String[] vals) {
        SelectableAdapter<SelItem> selItemSelectableAdapter = (SelectableAdapter<SelItem>) checkLayout.getAdapter();
        if (vals != null) {
            List<SelItem> data = selItemSelectableAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                for (String str : vals) {
                    // str is the receiver, so a null entry in vals throws NullPointerException,
                    // while a null title simply does not match.
                    if ((str).equals(data.get(i).getTitle())) {
                        selItemSelectableAdapter.select(i);
                        break;
                    }
                }

            }
        }
    }

    public static SelItem getCheckVal(FlowRadioGroup radioGroup) {
        SelItem val;
        // A negative id means nothing is checked and yields an empty SelItem; otherwise the
        // checked id is used directly as an index into the adapter's data list.
        int id = radioGroup.getCheckedRadioButtonId();
        if (id < 0) {
            val = new SelItem();
        } else {
            ViewHolderAdapter<SelItem> selItemSelectableAdapter = (ViewHolderAdapter<SelItem>) radioGroup.getAdapter();
            val = selItemSelectableAdapter.getData().get(id);
        }
        return val;
    }

    /**
     * Checks the first item whose title equals val, passing its list index as the id to check.
     * String.valueOf lets a null title compare as "null".
     */
    public static void CheckVal(FlowRadioGroup radioGroup, String val) {
        ViewHolderAdapter<SelItem> selItemSelectableAdapter = (ViewHolderAdapter<SelItem>) radioGroup.getAdapter();
        List<SelItem> data = selItemSelectableAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getTitle()).equals(val)) {
                radioGroup.check(i);
                break;
            }
        }

    }


    /**
     * Amounts of 10000 or more are shown in 万元 using integer division, so 125000 gives "12万元" and
     * the remainder is dropped; 9800 gives "9800元".
     */
    public static String formatPrice(int price) {
        if (price >= 10000) {
            return String.format("%d万元", price / 10000);
        } else {
            return String.format("%d元", price);
        }

    }

    /**
     * Builds "[荐][限]" plus the name according to the flags, colours each marker with a span, sets
     * the result on the view and returns it. Views that are not TextViews get nothing and an empty
     * string.
     */
    public static CharSequence setSellStatusName(View textView, String h_name, boolean is_sell, boolean is_limit, boolean is_rec) {
        if (textView instanceof TextView) {
            //出售，是否限 购，  是否推荐
            String tag = "";
            if (is_rec) {
                tag += "[荐]";
            }
            if (is_limit) {
                tag += "[限]";
            }

            int rec_color = Color.parseColor("#FE6C6C");
            int lim_color = Color.parseColor("#FEBA28");
            String name = String.format("%s%s", tag, h_name);

            SpanTextView.SpanEditable spanEditable = new SpanTextView.SpanEditable(name);
            spanEditable.setSpan("[荐]", new ForegroundColorSpan(rec_color));
            spanEditable.setSpan("[限]", new ForegroundColorSpan(lim_color));

            if (textView != null) {
                ((TextView) textView).setText(spanEditable.commit());
            }
            return spanEditable.commit();
        }
        return "";
    }

    /**
     * Keyed by exact tag text. Each drawable is built once, and the same instance is set on every
     * view that shows that tag. The "unknow" entry is the fallback style.
     */
    public static Map<String, LableResBean> labBgSet = new HashMap<String, LableResBean>() {
        {
            put("满5年", new LableResBean(CommonDataUtil.createLableBg("#FFCECE", "#FFF6F6"), "#FE8C8C"));
            put("无税", new LableResBean(CommonDataUtil.createLableBg("#FFCA90", "#FFF6EC"), "#FFA33E"));
            put("地铁周边", new LableResBean(CommonDataUtil.createLableBg("#DFEB89", "#FDFFED"), "#B6C54E"));
            put("学区房", new LableResBean(CommonDataUtil.createLableBg("#84E2D2", "#F4FFFD"), "#4AC580"));
            put("有钥匙", new LableResBean(CommonDataUtil.createLableBg("#92D2FF", "#F4FAFF"), "#58A0D3"));
            put("unknow", new LableResBean(CommonDataUtil.createLableBg("#DCBEFF", "#FCF9FF"), "#B295D4"));
        }
    };

    /**
     * Tags missing from labBgSet fall back to the "unknow" entry, so any text gets a style.
     */
    public static void setLabBackground(TextView labtext) {
        LableResBean lableResBean = labBgSet.get(labtext.getText().toString());
        if (lableResBean == null) {
            lableResBean = labBgSet.get("unknow");
        }
        labtext.setBackground(lableResBean.lableBg);
        labtext.setTextColor(lableResBean.color);
    }

    /**
     * The tag style is applied first. When unchecked, it is then replaced by the checkbox_style2
     * resource and grey text, so only checked tags show their colours.
     */
    public static void setCheckLabBackground(TextView labtext, boolean checked) {
        LableResBean lableResBean = labBgSet.get(labtext.getText().toString());
        if (lableResBean == null) {
            lableResBean = labBgSet.get("unknow");
        }
        labtext.setBackground(lableResBean.lableBg);
        labtext.setTextColor(lableResBean.color);
        if (!checked) {
            labtext.setBackgroundResource(R.drawable.checkbox_style2);
            labtext.setTextColor(Color.parseColor("#999999"));
        }
    }

    public static void calculatteDetailsBanner() {
    }

    /**
     * 出售时将价格区间由万元换算为元
     *
     * @param value
     * @param o
     * @return
     */
    public static Object[] calPrice(String value, Object[] o) {
        // Only the 出售 branch converts: each bound goes through INT and is multiplied by 10000, so
        // {"50", "80"} becomes {500000, 800000}. A bound that is 0 or cannot be parsed stays null
        // in the new array. Any other value returns the original array unchanged.
        if ("出售".equals(value)) {
            Object[] newV = new Object[2];
            int price1 = INT(o[0]) * 10000;
            int price2 = INT(o[1]) * 10000;

            if (price1 != 0) {
                newV[0] = price1;
            }
            if (price2 != 0) {
                newV[1] = price2;
            }
            return newV;
        }
        return o;
    }

    public static StateListDrawable newSelector(Drawable Normal, Drawable checcked) {
        StateListDrawable bg = new StateListDrawable();
        //设置选中状态
        bg.addState(new int[]{android.R.attr.state_checked}, checcked);
        bg.addState(new int[]{}, Normal);
        return bg;
    }

    /**
     * The stroke is 1 raw pixel, while the 2dp corner radius is converted with the app context.
     * Both colour strings go through Color.parseColor.
     */
    public static GradientDrawable newShape(String strColor, String fillColor) {
        int strokeWidth = 1; // 边框宽度
        int roundRadius = DisplayUtil.dp2px(App.getInstance(), 2);
        int strokeColor = Color.parseColor(strColor);
        int fillColorVal = Color.parseColor(fillColor);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColorVal);
        gd.setCornerRadius(roundRadius);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }

    public static GradientDrawable createLableBg(String strColor, String fillColor) {
        // labBgSet builds its tag backgrounds through this call.
        return newShape(strColor, fillColor);
    }
}
