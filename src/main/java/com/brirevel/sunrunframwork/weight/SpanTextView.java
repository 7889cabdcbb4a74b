/*
 * Builds styled text by attaching a span to every occurrence of a keyword in a
 * SpannableStringBuilder, with calls chained on the returned editor; commit copies the current
 * result.
 */
package com.brirevel.sunrunframwork.weight;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

/**
 * 按关键字给文字加样式, 样式文字用 {@link SpanEditable} 生成
 */
public class SpanTextView {

    /**
     * 样式文字的编辑器: setSpan(关键字, 样式) 给文字中每一处关键字加上样式, commit() 取得结果
     */
    public static class SpanEditable {
        private final SpannableStringBuilder builder;

        public SpanEditable(String text) {
            builder = new SpannableStringBuilder(text == null ? "" : text);
        }

        /**
         * 给所有出现的 target 加上 span. 同一个样式对象只能挂一处, 其余各处使用它的副本.
         */
        public SpanEditable setSpan(String target, Object span) {
            if (target == null || target.length() == 0 || span == null) {
                return this;
            }
            // Occurrences are searched in a snapshot and never overlap: for "aaa" and target "aa"
            // only index 0 is styled, because the next search starts at 2.
            String text = builder.toString();
            int index = text.indexOf(target);
            boolean first = true;
            while (index >= 0) {
                Object what = span;
                if (!first) {
                    if (!(span instanceof CharacterStyle)) {
                        break;
                    }
                    // A Spannable holds a given span object only once, so later occurrences get a
                    // CharacterStyle.wrap copy; spans of any other type reach only the first
                    // occurrence.
                    what = CharacterStyle.wrap((CharacterStyle) span);
                }
                builder.setSpan(what, index, index + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                first = false;
                index = text.indexOf(target, index + target.length());
            }
            return this;
        }

        /**
         * 当前的样式文字, 可多次调用
         */
        public CharSequence commit() {
            // The copy keeps later setSpan calls from changing text that was already returned.
            return new SpannableString(builder);
        }

        @Override
        public String toString() {
            return builder.toString();
        }
    }
}
