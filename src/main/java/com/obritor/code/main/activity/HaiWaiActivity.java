package com.obritor.code.main.activity;

import android.os.Bundle;

import com.obritor.code.common.activity.ImageViewActivity;
import com.obritor.code.common.constant.Const;

/**
 * 海外房: the overseas-property poster, shown by the image viewer with its own title and address.
 */
public class HaiWaiActivity extends ImageViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are filled in before ImageViewActivity reads them in onCreate.
        if (!getIntent().hasExtra("image_url")) {
            // A caller's own image_url is left as given, with its title; only without one are the
            // overseas poster and its title put in.
            getIntent().putExtra("title", "海外房");
            getIntent().putExtra("image_url", Const.HAI_WAI_HOUSE_URI_ADDRESS);
        }
        super.onCreate(savedInstanceState);
    }
}
