/*
 * Flat Serializable record with no behaviour: bank and account strings, two boolean flags, an
 * Android Intent, a list of path strings and a string id.
 */
package com.obritor.code.common.mode;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public class MoneyBean implements Serializable {



    public String bank_name;
    public String title;
    public String num;
    public String bank_logo;
    public String account;
    public String logo;
    public String time;
    public boolean is_visible;
    public boolean is_choose;
    public Intent intent;
    public List<String> paths;
    public String id;
}
