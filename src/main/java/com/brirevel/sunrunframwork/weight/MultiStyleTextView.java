/*
 * Turns a light markup in plain text into styled spans before the TextView shows it. setText sends
 * non-Spanned text containing "//" to parse, which splits it into segments, reads colour and size
 * markers at the start of each segment, and attaches spans to the rest; hexLength measures the hex
 * run of a colour. Colour and size carry over from one styled segment to the next and are cleared
 * by any segment without markers.
 */
package com.brirevel.sunrunframwork.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 可在一段文字里写多种样式的TextView.
 * <p>
 * 标记写法: 文字用 "//" 分成若干段, 每段开头可写样式标记, 其后是该段文字:
 * <ul>
 * <li>"#RRGGBB" (或 "#AARRGGBB") 文字颜色;</li>
 * <li>"S" 加数字, 文字大小(sp).</li>
 * </ul>
 * 带样式标记的段在上一段样式的基础上修改, 不带标记的段恢复控件本身的样式.
 * 例如 "1200//S14元/月" 显示为 "1200元/月", 其中 "元/月" 为14sp;
 * "1//#CCCCCC //S11/ 4//" 显示为 "1 / 4", "1" 之后为灰色, "/ 4" 又改为11sp.
 * 不含 "//" 的文字原样显示.
 */
public class MultiStyleTextView extends TextView {

    public static final String SEPARATOR = "//";

    public MultiStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Spanned text and null skip parsing and reach the superclass unchanged, so text that is
        // already styled is not parsed again.
        if (text != null && !(text instanceof Spanned) && text.toString().contains(SEPARATOR)) {
            super.setText(parse(text.toString()), BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }

    /**
     * 按标记生成带样式的文字
     */
    private CharSequence parse(String markup) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Integer color = null;
        Integer size = null;
        // The -1 limit keeps trailing empty segments, which add no text but still clear the style.
        // E.g. "1//#CCCCCC //S11/ 4//" splits into "1", "#CCCCCC ", "S11/ 4" and "": the space is
        // grey, "/ 4" stays grey and becomes 11sp.
        for (String segment : markup.split(SEPARATOR, -1)) {
            int pos = 0;
            boolean styled = false;
            // Markers can be chained, as in "#FF0000S12"; the first character that does not start
            // a valid marker ends them, and the rest of the segment is text.
            while (pos < segment.length()) {
                char c = segment.charAt(pos);
                if (c == '#') {
                    int len = hexLength(segment, pos + 1);
                    // A '#' not followed by a run of exactly 6 or 8 hex characters ends the
                    // markers and stays in the text; since the run takes every following hex
                    // character, a six-digit colour directly followed by two hex characters is
                    // read as eight digits.
                    if (len != 6 && len != 8) {
                        break;
                    }
                    color = Color.parseColor(segment.substring(pos, pos + 1 + len));
                    pos += 1 + len;
                    styled = true;
                } else if (c == 'S' && pos + 1 < segment.length() && Character.isDigit(segment.charAt(pos + 1))) {
                    int end = pos + 1;
                    while (end < segment.length() && Character.isDigit(segment.charAt(end))) {
                        end++;
                    }
                    // A digit run too large for an int makes Integer.valueOf throw
                    // NumberFormatException.
                    size = Integer.valueOf(segment.substring(pos + 1, end));
                    pos = end;
                    styled = true;
                } else {
                    break;
                }
            }
            if (!styled) {
                color = null;
                size = null;
            }
            String content = segment.substring(pos);
            if (content.length() == 0) {
                continue;
            }
            int start = builder.length();
            builder.append(content);
            int end = builder.length();
            if (color != null) {
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (size != null) {
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                        getContext().getResources().getDisplayMetrics());
                builder.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 从 from 起连续的十六进制字符个数(最多8个; 超过8个视为不是颜色)
     */
    private static int hexLength(String s, int from) {
        int len = 0;
        while (from + len < s.length() && Character.digit(s.charAt(from + len), 16) >= 0) {
            len++;
            if (len > 8) {
                return -1;
            }
        }
        return len;
    }
}
