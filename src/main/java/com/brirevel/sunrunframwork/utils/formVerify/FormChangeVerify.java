/*
 * Detects edits to a form by snapshotting its view tree as a list of "id:value" strings, using
 * checked state for compound buttons and text for other text views, then comparing with the
 * previous snapshot. The first verify call only sets the baseline; each later call compares and
 * then replaces the baseline, so after a throw the next check passes unless the form changes
 * again.
 */
package com.brirevel.sunrunframwork.utils.formVerify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单改动检测: 记录视图树中文本控件的文字和勾选控件的状态, 与上次记录不同时抛出FormatException
 */
public class FormChangeVerify {
    private List<String> record;

    /**
     * 第一次调用只做记录; 之后与上次记录比较, 有改动时抛出FormatException. 每次都会更新记录
     */
    public void verify(View root) throws FormatException {
        List<String> current = new ArrayList<String>();
        collect(root, current);
        List<String> last = record;
        record = current;
        // Lists compare element by element in order, so adding or removing a recorded view also
        // counts as a change.
        if (last != null && !last.equals(current)) {
            throw new FormatException("表单已修改");
        }
    }

    private void collect(View view, List<String> out) {
        if (view == null) {
            return;
        }
        // CompoundButton is a TextView, so it is tested first; otherwise its label text would be
        // recorded instead of its checked state.
        if (view instanceof CompoundButton) {
            out.add(view.getId() + ":" + ((CompoundButton) view).isChecked());
        } else if (view instanceof TextView) {
            // Views without an id all record -1 (View.NO_ID), so matching then depends on their
            // order in the tree.
            out.add(view.getId() + ":" + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
