// Stand-in for the UTDID phone-info helper, which can't be had here: gives a stable id for the device
// (ANDROID_ID, or when there is none a value made once and kept in SharedPreferences).
package com.ta.utdid2.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class PhoneInfoUtils {

    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id))
            return id;
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("utdid_standin", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
