package com.brirevel.sunrunframwork.uibase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：拍照（ACTION_IMAGE_CAPTURE）或从相册选择（ACTION_PICK）。
 * 选中的图片保存为文件，路径放在结果 Intent 中，调用方用 getImagePathList(data) 取出。
 * 启动参数（可选）：EXTRA_WIDTH / EXTRA_HEIGHT 期望的图片宽高。
 */
public class PhotoSelActivity extends Activity {

    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    /** 结果中的图片路径列表（ArrayList<String>） */
    public static final String EXTRA_IMAGE_PATH_LIST = "image_path_list";

    /**
     * The two request codes tell onActivityResult which way the image came back.
     */
    static final int REQUEST_CAMERA = 0x101;
    static final int REQUEST_PICK = 0x102;
    private static final String STATE_WAITING_RESULT = "waiting_result";

    /** 已启动拍照或相册，正在等待返回结果 */
    private boolean waitingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity was recreated while the camera or gallery was open, the dialog is not
        // shown again; the pending result still arrives in onActivityResult.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_WAITING_RESULT)) {
            waitingResult = true;
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            startCamera();
                        } else {
                            startPick();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the chooser ends the activity with RESULT_CANCELED and no
                        // path.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_WAITING_RESULT, waitingResult);
    }

    void startCamera() {
        waitingResult = true;
        // No EXTRA_OUTPUT is passed, so the camera app returns only a bitmap in the result extras,
        // which saveCameraResult stores.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    void startPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        waitingResult = true;
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        // A result other than OK, a missing Intent or an I/O failure leaves file null and ends in
        // RESULT_CANCELED.
        if (resultCode == RESULT_OK && data != null) {
            try {
                if (requestCode == REQUEST_CAMERA) {
                    file = saveCameraResult(data);
                } else if (requestCode == REQUEST_PICK) {
                    file = savePickResult(data.getData());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (file == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<String>();
            paths.add(file.getAbsolutePath());
            // A list with one path, which getImagePathList reads back.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_IMAGE_PATH_LIST, paths));
        }
        finish();
    }

    /**
     * 拍照返回的图片在 extras 的 "data" 中
     */
    private File saveCameraResult(Intent data) throws IOException {
        Object bitmap = data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(bitmap instanceof Bitmap)) {
            // Without a bitmap extra, the result is handled like a picked URI.
            return savePickResult(data.getData());
        }
        // The bitmap is written as JPEG at quality 90 into a new cache file.
        File file = newImageFile();
        OutputStream out = new FileOutputStream(file);
        try {
            ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * file:// 直接使用该文件，其他（content://）复制到缓存目录
     */
    private File savePickResult(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        File file = newImageFile();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private File newImageFile() {
        // The external cache is preferred; when it is unavailable the internal cache is used.
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        dir = new File(dir, "photo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Files are named by the current time in milliseconds, so two files made in the same
        // millisecond would share a name.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * 从结果 Intent 取出选中的图片文件
     */
    public static List<File> getImagePathList(Intent data) {
        List<File> files = new ArrayList<File>();
        // A null Intent, such as the one from a cancelled selection, yields an empty list rather
        // than null.
        if (data == null) {
            return files;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_IMAGE_PATH_LIST);
        if (paths != null) {
            for (String path : paths) {
                files.add(new File(path));
            }
        }
        return files;
    }
}
