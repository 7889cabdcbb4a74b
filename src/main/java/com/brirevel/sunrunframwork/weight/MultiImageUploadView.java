/*
 * Grid of picked images for upload: one square cell per file with a delete button, plus an add
 * cell while fewer than max files are held. The files list is the shared state, and every change
 * goes through onFilesChanged, which rebuilds the cells with refresh and informs the listener on
 * the main thread, so addFile may be called from another thread. The add cell starts
 * PhotoSelActivity for a result, and the host page must pass the returned Intent to addImg.
 * onMeasure and onLayout place the children in numCol columns of equal squares separated by
 * spacing.
 */
package com.brirevel.sunrunframwork.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brirevel.sunrunframwork.uibase.PhotoSelActivity;
import com.brirevel.sunrunframwork.utils.ImageLoadOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obritor.fangjunzhi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 多图上传的选图网格: 按列数排成方格, 已选图片右上角可删除, 未满 max 张时最后一格为添加按钮.
 * <p>
 * 点击添加按钮以请求码 {@link #REQUEST_CODE}(153) 打开 {@link PhotoSelActivity},
 * 所在页面在 onActivityResult 中把结果交给 {@link #addImg(Intent)}.
 * 已有的图片(本地文件或 http 地址)可用 {@link #addFile(File)} 加入, 可在后台线程调用.
 * 选中的文件由 {@link #getFiles()} 取出后由调用方上传.
 */
public class MultiImageUploadView extends ViewGroup {

    /**
     * 打开选图界面的请求码
     */
    public static final int REQUEST_CODE = 153;

    /**
     * 图片增删时回调
     */
    public interface OnImageChangeListener {
        void onImageChage(List<File> imgFiles, int maxSize);
    }

    /**
     * Every read or write holds synchronized(files), and callers outside only ever get copies.
     */
    private final List<File> files = new ArrayList<File>();
    /**
     * Carries refresh and listener calls to the UI thread when a change comes from another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private OnImageChangeListener onImageChangeListener;
    private int numCol = 4;
    private int max = 9;
    private final int spacing;

    public MultiImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        // Builds the initial add cell, so the grid shows it before any image is added.
        refresh();
    }

    /**
     * 关联所在的页面, 选图结果回到该页面的 onActivityResult
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void setNumCol(int numCol) {
        this.numCol = Math.max(1, numCol);
        // Only the layout changes; the cells stay the same.
        requestLayout();
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        // refresh shows or hides the add cell for the new limit; files already above a lowered
        // limit stay in the list.
        refresh();
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.onImageChangeListener = onImageChangeListener;
    }

    /**
     * 加入选图界面返回的图片
     */
    public void addImg(Intent data) {
        List<File> picked = PhotoSelActivity.getImagePathList(data);
        boolean changed = false;
        synchronized (files) {
            // Files are taken in order until the limit and the rest are dropped; e.g. 3 picked
            // with 8 of 9 held keeps only the first. Duplicates are not checked.
            for (File file : picked) {
                if (files.size() < max) {
                    files.add(file);
                    changed = true;
                }
            }
        }
        if (changed) {
            onFilesChanged();
        }
    }

    /**
     * 加入一张图片(本地文件或 http 地址), 可在后台线程调用
     */
    public void addFile(File file) {
        if (file == null) {
            return;
        }
        // The size check and the add share one synchronized block, so two threads cannot both pass
        // the check at max − 1.
        synchronized (files) {
            if (files.size() >= max) {
                return;
            }
            files.add(file);
        }
        onFilesChanged();
    }

    /**
     * 当前的图片列表(副本)
     */
    public List<File> getFiles() {
        synchronized (files) {
            // A copy, so callers and refresh can iterate while another thread changes the list.
            return new ArrayList<File>(files);
        }
    }

    private void removeFile(File file) {
        synchronized (files) {
            // remove(Object) drops the first entry equal to file, and File equality compares
            // paths.
            files.remove(file);
        }
        onFilesChanged();
    }

    private void onFilesChanged() {
        // On the main thread the rebuild runs at once; from another thread it is posted, and the
        // listener then sees the list as it stands when the post runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
            notifyChange();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                    notifyChange();
                }
            });
        }
    }

    private void notifyChange() {
        if (onImageChangeListener != null) {
            onImageChangeListener.onImageChage(getFiles(), max);
        }
    }

    /**
     * 按当前图片重建格子
     */
    private void refresh() {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Works from a snapshot, so a concurrent addFile cannot change the list during the loop;
        // that change's own refresh catches up afterward.
        List<File> current = getFiles();
        for (final File file : current) {
            View item = inflater.inflate(R.layout.sunrun_view_upload_item, this, false);
            displayFile((ImageView) item.findViewById(R.id.sunrun_upload_img), file);
            item.findViewById(R.id.sunrun_upload_del).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeFile(file);
                }
            });
            addView(item);
        }
        // The add cell is added after all image cells, so it sits last.
        if (current.size() < max) {
            View add = inflater.inflate(R.layout.sunrun_view_upload_add, this, false);
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pickImage();
                }
            });
            addView(add);
        }
    }

    private void pickImage() {
        // An attached activity takes precedence over one found from the context, and the result
        // returns to its onActivityResult with REQUEST_CODE.
        Activity act = activity != null ? activity : findActivity(getContext());
        if (act == null) {
            return;
        }
        act.startActivityForResult(new Intent(act, PhotoSelActivity.class), REQUEST_CODE);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 显示图片文件; 路径以 http 开头的按网址加载(File 会把 "//" 合并成 "/", 这里补回)
     */
    static void displayFile(ImageView imageView, File file) {
        String path = file.getPath();
        boolean remote = path.startsWith("http:") || path.startsWith("https:");
        String uri;
        if (remote) {
            uri = path.replaceFirst("^(https?):/+", "$1://");
        } else {
            uri = "file://" + file.getAbsolutePath();
        }
        // Without an initialized ImageLoader, local files are decoded here on the calling thread,
        // and remote ones are not shown.
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(uri, imageView, ImageLoadOptions.getDefaultOption());
        } else if (!remote) {
            imageView.setImageBitmap(decodeSampled(file.getAbsolutePath(), 300));
        }
    }

    private static Bitmap decodeSampled(String path, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved sides stay at least reqSize; 4000x3000 with 300
        // goes 2, 4, 8 and stops since 250 < 300, decoding about 500x375.
        while (options.outWidth / (sample * 2) >= reqSize && options.outHeight / (sample * 2) >= reqSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit it assumes ten spacings per column plus padding; 4 columns at
            // 16px spacing give 640.
            width = getPaddingLeft() + getPaddingRight() + numCol * spacing * 10;
        }
        int cell = cellSize(width);
        int count = getChildCount();
        // Rows round up, so 5 children in 4 columns make 2 rows.
        int rows = (count + numCol - 1) / numCol;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows of cells plus the gaps between them; with cell 168 and spacing 16, 2 rows give 352
        // plus padding.
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * spacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int cellSize(int width) {
        // Width less padding and the numCol − 1 gaps, split evenly; 720 wide, 4 columns, 16
        // spacing gives (720 − 48) / 4 = 168, and leftover pixels stay at the right edge.
        int content = width - getPaddingLeft() - getPaddingRight() - (numCol - 1) * spacing;
        return Math.max(0, content / numCol);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Children fill row by row; index 5 with 4 columns lands in row 1, column 1.
            int row = i / numCol, col = i % numCol;
            int left = getPaddingLeft() + col * (cell + spacing);
            int top = getPaddingTop() + row * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
