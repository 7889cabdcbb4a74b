// Stand-in for the RongCloud IMLib user model, which can't be had here: a plain id / name holder (the
// portrait is not shown by the stand-in conversation list, so it is not kept).
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private String userId;
    private String name;

    /**
     * portraitUri is ignored here, unlike IMLib's UserInfo.
     */
    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
