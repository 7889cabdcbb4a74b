/*
 * Lets the user edit their name and head image. onCreate binds the views, requests the current
 * user info and an OSS token, and wires the title bar's right area as the save action. Replies
 * come back through nofityUpdate by tag: they fill userInfo and the views, set up OSS credentials,
 * or close the screen after a successful update. When a new head image was picked in
 * onActivityResult, save uploads it to OSS first and sends the update request only from the
 * upload's success callback, on the UI thread.
 */
package com.obritor.code.mine.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.common.quest.BaseQuestStart;
import com.obritor.code.common.utils.EdittextHelper;
import com.obritor.code.common.utils.LoginUtil;
import com.obritor.code.common.utils.OSSHelper;
import com.obritor.code.common.utils.StartIntent;
import com.obritor.code.mine.mode.RealNameAuthenticationEntity;
import com.obritor.code.mine.mode.UpdateUserInfo;
import com.obritor.code.mine.mode.UserInfo;
import com.obritor.fangjunzhi.R;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.PhotoSelActivity;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyUtil;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyerSet;
import com.brirevel.sunrunframwork.view.ItemView;
import com.brirevel.sunrunframwork.view.title.BaseTitleLayoutView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * 编辑用户资料
 */
public class EditUserInfoActivity extends BaseActivity {


    @Bind(R.id.title_layout_view)
    BaseTitleLayoutView titleLayoutView;
    @Bind(R.id.item_username)
    ItemView itemUsername;
    @Bind(R.id.item_phone)
    ItemView itemPhone;
    @Bind(R.id.item_modify_pwd)
    ItemView itemModifyPwd;

    /**
     * Read by save, the password item and the name result handler.
     */
    UserInfo userInfo;

    @Bind(R.id.user_head)
    CircleImageView userHead;
    @Bind(R.id.edit_name)
    EditText editName;
    /**
     * The head image chosen in the photo picker. It stays null unless one was picked, and its
     * presence decides whether save uploads before updating.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_edit_userinfo);
        ButterKnife.bind(this);
        // Tints the status bar with the title bar's own background so the two match.
        setStatusBarTintDrawable(titleLayoutView.getRealBackground());
        BaseQuestStart.getUserInfo(this);
        // The OSS credentials that the head upload relies on are set up in nofityUpdate under tag
        // 57, not here.
        BaseQuestStart.getOssToken(this, 1302, new QuerySet(1, 0, "", "展示", new Query()));
        titleLayoutView.getTvRight().setTextSize(14);
        titleLayoutView.getTvRight().setTextColor(getResources().getColor(R.color.text3));
        titleLayoutView.getRelRightArea().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Throws FormatException carrying the given prompt when the name field is
                    // empty; the catch below shows it as a toast, and no request is sent.
                    VerifyUtil.verify(editName, new VerifyerSet.EmptyVerifyer("请输入姓名"));
                    // userInfo is set only when the user-info reply arrives, so tapping save
                    // before that reply does nothing.
                    if (userInfo == null) {
                        return;
                    }
                    UpdateUserInfo updateUserInfo = new UpdateUserInfo(userInfo.id, editName.getText().toString());
                    String key = null;
                    if (file != null) {
                        key = OSSHelper.generateKey(file.getAbsolutePath());
                        // The key is uploaded as-is, but the profile stores it with "temporary/"
                        // removed. For example, a key "temporary/a.jpg" would be saved as "a.jpg".
                        updateUserInfo.setHeadImage(key.replace("temporary/", ""));
                    }
                    // Shown for both branches; within this class, only the upload failure path
                    // below cancels it.
                    UIUtils.showLoadDialog(that, "保存中..");
                    // key is non-null only when a file was picked, so this chooses between sending
                    // the update now and uploading first.
                    if (key == null) {
                        String json = JsonDeal.object2Json(updateUserInfo);
                        BaseQuestStart.updateUserInfo(EditUserInfoActivity.this, 1301, json);
                    } else {
                        OSSHelper.getInstance().putObject(file.getPath(), key, null, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // OSS completion callbacks run off the main thread, so the request
                                // and any UI work are posted back with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String json = JsonDeal.object2Json(updateUserInfo);
                                        BaseQuestStart.updateUserInfo(EditUserInfoActivity.this, 1301, json);
                                    }
                                });

                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // Also posted to the UI thread, because the dialog and the toast
                                // must be touched from there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIUtils.cancelLoadDialog();
                                        UIUtils.shortM("保存失败");
                                    }
                                });
                            }
                        });
                    }
                } catch (FormatException e) {
                    UIUtils.shortM(e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void nofityUpdate(int StateTag, BaseBean info) {
        switch (StateTag) {
            case 25:
                // Data is treated as a list, and UserInfo.get produces the user from it; a null
                // result leaves the views untouched and save stays inert.
                userInfo = UserInfo.get((List) info.Data());
                if (userInfo != null) {
                    setUserInfo2View(userInfo);
                }
                break;
            case 20:
                // A status above zero means success: show the reply, store the picked file's local
                // path through LoginUtil, then close the screen.
                if (info.status > 0) {
                    UIUtils.shortM(info);
                    if (file != null) {
                        LoginUtil.setHeadImagePath(file.getAbsolutePath());
                    }
                    finish();
                    Log.e("tag", "修改成功");
                }
                break;
            case 57://获取OSStoken
                if (info.status > 0) {
                    RealNameAuthenticationEntity gsonList = (RealNameAuthenticationEntity) info.Data();
                    if (gsonList != null) {
                        // The STSToken string in the reply is itself JSON. It is parsed into
                        // OSSKey and handed to the shared OSSHelper instance, which the save
                        // upload then uses.
                        OSSHelper.OSSKey key = JsonDeal.json2Object(gsonList.STSToken, OSSHelper.OSSKey.class);
                        OSSHelper.getInstance().initCredentials(that, key);
                    }
                }
                break;
        }
        // The base class still receives every tag after this local handling.
        super.nofityUpdate(StateTag, info);
    }

    /**
     * Puts the name in the edit field with the cursor at its end, the phone on the right of its
     * item, and loads the head image.
     */
    private void setUserInfo2View(UserInfo mode) {
        EdittextHelper.setTextAndSelectEnd(editName,mode.用户姓名);
        itemPhone.setRightText(mode.电话);
        LoginUtil.setHeadImage(userHead, mode.getHead());
    }

    /**
     * The binder attaches this handler to item_head and item_modify_pwd.
     */
    @OnClick({R.id.item_head, R.id.item_modify_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_head://头像
                // 1024 is the request code matched in onActivityResult; the two 200 values are
                // passed to the picker unchanged.
                StartIntent.startPhotoSelActivity(that, 200, 200, 1024);
                break;
            case R.id.item_username://真实姓名
                StartIntent.startEditNicknameActivity(that, userInfo.用户姓名);
                break;
            case R.id.item_modify_pwd://修改密码
                // Skipped until the user-info reply has filled userInfo, since the password screen
                // needs its id.
                if (userInfo != null) {
                    StartIntent.startPasswordActivity(that, userInfo.id);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, leaving file and the name as they were.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1024) {
                List<File> files = PhotoSelActivity.getImagePathList(data);
                // Only the first picked image is used. A later pick replaces file, so save uploads
                // the last one chosen and the preview shows it immediately.
                file = files.get(0);
                userHead.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            } else if (requestCode == 19) {
                // Request code 19 returns an edited name under the extra "userName". It updates
                // the cached userInfo and refreshes the views, so the next save sends the new
                // name.
                userInfo.用户姓名 = data.getStringExtra("userName");
                setUserInfo2View(userInfo);
            }
        }
    }


}
