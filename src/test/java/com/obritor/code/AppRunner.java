package com.obritor.code;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brirevel.sunrunframwork.uibase.PhotoSelActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as Android would under Robolectric: starts activities and runs the main looper. */
public class AppRunner {

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for the given time of the app's clock, letting replies arrive meanwhile. */
    public static void run(long millis) {
        // Runs in 50 ms steps, so time that is not a multiple of 50 rounds up. For example, 120
        // runs 150.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep lets background threads post their replies to the main looper between
            // steps.
            sleep(10);
        }
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds of real time. */
    public static void runUntil(Callable<Boolean> condition) {
        // The deadline uses the real clock, not the looper's clock, which idleFor moves on.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for a shown dialog holding the view (so not the load dialog) and returns it. */
    public static Dialog dialogWith(final int viewId) {
        runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requiring the view leaves out other dialogs shown meanwhile, such as the load
            // dialog.
            return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Each call takes the intent off the queue; the next call gives the one after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and starts it as Android would. */
    public static Activity follow() {
        final Intent[] next = new Intent[1];
        runUntil(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = nextStarted();
                return next[0] != null;
            }
        });
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName())
                    .asSubclass(Activity.class);
            return launch(type, next[0]);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Taps the view that opens PhotoSelActivity and hands back a small JPEG (saved in the screen's
     * cache under the name) as its result would; returns the photo's file.
     */
    public static File pickPhoto(Activity screen, View opener, String name) throws Exception {
        opener.performClick();
        // This must be the first activity started that has not been taken yet; otherwise the
        // assert fails.
        Intent started = nextStarted();
        assertEquals(PhotoSelActivity.class.getName(), started.getComponent().getClassName());
        File file = new File(screen.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        // An 8 by 8 bitmap saved as a JPEG at quality 90.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> paths = new ArrayList<String>();
        paths.add(file.getAbsolutePath());
        // Delivered to onActivityResult as RESULT_OK with the path list, as the picker returns it.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoSelActivity.EXTRA_IMAGE_PATH_LIST, paths));
        return file;
    }

    /** The user comes back to the screen: it pauses and resumes as Android does it. */
    public static void backTo(Activity screen) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(screen);
        in.callActivityOnResume(screen);
        // onPostResume is protected, so it is called by reflection to finish the resume as Android
        // does.
        ReflectionHelpers.callInstanceMethod(screen, "onPostResume");
    }

    /** The texts shown on the activity's screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are left out.
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
