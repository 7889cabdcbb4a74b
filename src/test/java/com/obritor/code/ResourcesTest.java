/*
 * Inflates every layout resource the app declares inside a plain Robolectric activity and fails if
 * any of them throws. Failures are collected rather than stopping at the first, so one broken
 * layout does not hide the others.
 */
package com.obritor.code;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.obritor.fangjunzhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every layout inflates with the views its classes name, in an activity of the app's theme. */
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<String>();
        // R.layout is read by reflection, so each of its public int fields is one layout id. New
        // layouts are covered without being listed here, and each failure is reported with its
        // field name.
        for (Field layout : R.layout.class.getFields()) {
            try {
                inflater.inflate(layout.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        // Comparing against an empty list puts every failure, name and exception, into the
        // assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
