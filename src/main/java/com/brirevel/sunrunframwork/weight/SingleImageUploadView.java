/*
 * Shows one picked image and opens the picker on click. attachActivity sets the activity and
 * request code that pickImage uses, the host page passes the picker result to addImg, which keeps
 * the first file and displays it, and getFiles hands that file out for upload.
 */
package com.brirevel.sunrunframwork.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.brirevel.sunrunframwork.uibase.PhotoSelActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片上传: 未选图时显示 setAddHandlerImage 设置的提示图, 点击以 attachActivity 给定的请求码
 * 打开 {@link PhotoSelActivity}; 所在页面在 onActivityResult 中把结果交给 {@link #addImg(Intent)},
 * 选中的图片替换之前的图片并显示出来.
 */
public class SingleImageUploadView extends ImageView {

    private Activity activity;
    /**
     * Stays 0 when attachActivity is never called, so results then come back with request code 0.
     */
    private int requestCode;
    private File file;

    public SingleImageUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage();
            }
        });
    }

    /**
     * 关联所在的页面和请求码, 选图结果以该请求码回到页面的 onActivityResult
     */
    public void attachActivity(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * 未选图时显示的图片
     */
    public void setAddHandlerImage(int drawableRes) {
        // Skipped once an image has been picked, so a later call does not cover the chosen
        // picture.
        if (file == null) {
            setImageResource(drawableRes);
        }
    }

    /**
     * 用选图界面返回的图片替换当前图片
     */
    public void addImg(Intent data) {
        List<File> picked = PhotoSelActivity.getImagePathList(data);
        // An empty result keeps the previous image; of several files only the first is kept.
        if (picked.isEmpty()) {
            return;
        }
        file = picked.get(0);
        MultiImageUploadView.displayFile(this, file);
    }

    /**
     * 选中的图片, 未选时为空列表
     */
    public List<File> getFiles() {
        // A new list on each call, so callers cannot replace the stored file through it.
        List<File> files = new ArrayList<File>();
        if (file != null) {
            files.add(file);
        }
        return files;
    }

    private void pickImage() {
        // Without attachActivity the activity is looked up from the view's context; when none is
        // found the click does nothing.
        Activity act = activity != null ? activity : MultiImageUploadView.findActivity(getContext());
        if (act == null) {
            return;
        }
        act.startActivityForResult(new Intent(act, PhotoSelActivity.class), requestCode);
    }
}
