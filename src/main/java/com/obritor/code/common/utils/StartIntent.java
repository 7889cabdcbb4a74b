/*
 * Static launch helpers, one or more per screen. Each builds an explicit Intent for a target
 * activity, puts its arguments in as extras under fixed string keys, and starts it from the
 * caller. Most use plain startActivity. A few use startActivityForResult with a fixed request
 * code, so the answer comes back to the caller's onActivityResult under that code. No state is
 * kept between calls, so the methods can be called in any order. The extra keys and value types
 * written here must match what each target screen reads, or it gets default or null values.
 */
package com.obritor.code.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obritor.code.common.activity.SimpleAboutActivity;
import com.obritor.code.handhouse.Handhouse_list_Activity;
import com.obritor.code.handhouse.HouseDetailsActivity;
import com.obritor.code.handhouse.RentalhousingActivity;
import com.obritor.code.handhouse.SearchHousingActivity;
import com.obritor.code.handhouse.mode.SearchConditionBean;
import com.obritor.code.login.FonudPwdActivity;
import com.obritor.code.login.LoginActivity;
import com.obritor.code.login.ModifyNewPwdActivity;
import com.obritor.code.login.PwdResetSuccessActivity;
import com.obritor.code.login.RegisterActivity;
import com.obritor.code.login.SetNewPwdActivity;
import com.obritor.code.main.activity.GuideActivity;
import com.obritor.code.main.activity.HaiWaiActivity;
import com.obritor.code.main.activity.MainActivity;
import com.obritor.code.main.activity.SearchActivity;
import com.obritor.code.main.activity.SelectCityActivity;
import com.obritor.code.mine.activity.ChuZhuFangDetailsActivity;
import com.obritor.code.mine.activity.CustomerFollowUpAndTakeLookHistoryListActivity;
import com.obritor.code.mine.activity.EditNicknameActivity;
import com.obritor.code.mine.activity.EditUserInfoActivity;
import com.obritor.code.mine.activity.HousingFollowUpAndTakeLookHistoryListActivity;
import com.obritor.code.mine.activity.Housing_CustomDetailUptActivity;
import com.obritor.code.mine.activity.Housing_CustomXiegenjinActivity;
import com.obritor.code.mine.activity.Housing_ResourcesXiegenjinActivity;
import com.obritor.code.mine.activity.Housing_SelectAddActivity;
import com.obritor.code.mine.activity.Housing_SelectListActivity;
import com.obritor.code.mine.activity.Housing_resourcesEditActivity;
import com.obritor.code.mine.activity.KehuDetailsActivity;
import com.obritor.code.mine.activity.NewHousing_resourcesAddActivity;
import com.obritor.code.mine.activity.NewHousing_resourcesEditActivity;
import com.obritor.code.mine.activity.RenzhengActivity;
import com.obritor.code.mine.activity.RenzhengingActivity;
import com.obritor.code.mine.activity.SearchHousing_resourcesActivity;
import com.obritor.code.mine.activity.SettingActivity;
import com.obritor.code.mine.mode.RealNameAuthenticationEntity;
import com.obritor.code.service.activity.ServiceActivity;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.uibase.BaseFragment;
import com.brirevel.sunrunframwork.utils.BaseStartIntent;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;

public class StartIntent extends BaseStartIntent {

    /**
     * Starts the main screen with no extras and no flags, so it opens in the caller's task on top
     * of the current back stack.
     */
    public static void startMainActivity(BaseActivity that) {
        Intent intent = new Intent(that, MainActivity.class);
        that.startActivity(intent);
    }

    /**
     * A null bundle is skipped, so this then behaves like the no-bundle overload; otherwise every
     * entry of the bundle is copied into the intent's extras.
     */
    public static void startMainActivity(BaseActivity that, Bundle bundle) {
        Intent intent = new Intent(that, MainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        that.startActivity(intent);
    }

    /**
     * Passes the account text under "account" for the password-recovery screen; a null account is
     * stored as a null extra.
     */
    public static void startFonudPwdAct(BaseActivity that, String account) {
        Intent intent = new Intent(that, FonudPwdActivity.class);
        intent.putExtra("account", account);
        that.startActivity(intent);
    }

    /**
     * Launched for a result with request code 25, so the caller's onActivityResult must check for
     * 25 to get the registration outcome; it uses the same "account" key as startFonudPwdAct.
     */
    public static void startRegisterAct(BaseActivity that, String account) {
        Logger.E("注册页面起调");
        Intent intent = new Intent(that, RegisterActivity.class);
        intent.putExtra("account", account);
        that.startActivityForResult(intent, 25);
    }

    /**
     * Takes any Context, not just an activity, which is why FLAG_ACTIVITY_NEW_TASK is set:
     * starting an activity from a non-activity context such as the application fails without it;
     * setFlags also replaces any other flags on the intent.
     */
    public static void startLogin(Context that) {
        Intent intent = new Intent(that, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }

    /**
     * Same as the single-argument version plus optional extras; a null bundle is ignored.
     */
    public static void startLogin(Context that, Bundle bundle) {
        Intent intent = new Intent(that, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        that.startActivity(intent);
    }

    /**
     * Like startLogin, accepts any Context and therefore sets FLAG_ACTIVITY_NEW_TASK, so the call
     * also works outside an activity.
     */
    public static void startGuide(Context that) {
        Intent intent = new Intent(that, GuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        that.startActivity(intent);
    }

    public static void startGuide(Context that, Bundle bundle) {
        Intent intent = new Intent(that, GuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        that.startActivity(intent);
    }

    public static void startSimpleAboutActivity(Activity that, String title, String htmlUrl) {
        // Three cases: when EmptyDeal.empty reports the address empty it becomes "", anything
        // starting with "http" (so "https" too) is kept as is, and any other value is treated as a
        // relative path and appended to a fixed site prefix, so "about.html" becomes the prefix
        // followed by "about.html".
        htmlUrl=EmptyDeal.empty(htmlUrl)?"":(htmlUrl.startsWith("http") ? htmlUrl : "https://www.housing.example/" + htmlUrl);
        Intent intent = new Intent(that, SimpleAboutActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("html_url", htmlUrl);
        that.startActivity(intent);
    }

    /**
     * The int id is turned into a string ("" + id, so 42 becomes "42") and stored under "id", so
     * the details screen must read it as a string extra, not an int.
     */
    public static void startHouseDetails(Activity that, int id, String showName) {
        Intent intent = new Intent(that, HouseDetailsActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("showName", showName);
        that.startActivity(intent);
    }

    /**
     * Same extras as the three-argument version plus the boolean "isFromChat"; when callers use
     * the other overloads this extra is absent, and a read with a default value returns that
     * default.
     */
    public static void startHouseDetails(Activity that, int id, String showName, boolean isFromChat) {
        Intent intent = new Intent(that, HouseDetailsActivity.class);
        intent.putExtra("id", "" + id);
        intent.putExtra("showName", showName);
        intent.putExtra("isFromChat", isFromChat);
        that.startActivity(intent);
    }

    /**
     * Identifies the house by its number under "houseNo" instead of "id"; the details screen gets
     * only one of the two keys, depending on which helper was used.
     */
    public static void startHouseDetailsForNo(Activity that, String houseNo, String showName) {
        Intent intent = new Intent(that, HouseDetailsActivity.class);
        intent.putExtra("houseNo", houseNo);
        intent.putExtra("showName", showName);
        that.startActivity(intent);
    }

    public static void startSetNewPwdActivity(BaseActivity that) {
        Intent intent = new Intent(that, SetNewPwdActivity.class);
        that.startActivity(intent);
    }

    /**
     * Passes the token string under "oss_token" and the user id string under "userId".
     */
    public static void startRenzhengActivity(BaseActivity that, String ossToken, String userId) {
        Intent intent = new Intent(that, RenzhengActivity.class);
        intent.putExtra("oss_token", ossToken);
        intent.putExtra("userId", userId);
        that.startActivity(intent);
    }

    /**
     * Stores the entity under the same "oss_token" key the String overload uses, so the receiving
     * screen finds either a string or this entity there, depending on the caller.
     */
    public static void startRenzhengActivity(BaseActivity that, RealNameAuthenticationEntity authenticationEntity, String userId) {
        Intent intent = new Intent(that, RenzhengActivity.class);
        intent.putExtra("oss_token", authenticationEntity);
        intent.putExtra("userId", userId);
        that.startActivity(intent);
    }

    public static void startRenzhengingActivity(BaseActivity that) {
        Intent intent = new Intent(that, RenzhengingActivity.class);
        that.startActivity(intent);
    }

    /**
     * The user id is stored as an int extra under "user_id", so it must be read back with an int
     * getter.
     */
    public static void startSetting(Activity that, int id) {
        Intent intent = new Intent(that, SettingActivity.class);
        intent.putExtra("user_id", id);
        that.startActivity(intent);
    }

    /**
     * Here the id travels as an int under "housing_id", unlike startHouseDetails, which sends a
     * string "id".
     */
    public static void startChuZhuFangDetailsActivity(Activity that, int id, String showName) {
        Intent intent = new Intent(that, ChuZhuFangDetailsActivity.class);
        intent.putExtra("housing_id", id);
        intent.putExtra("showName", showName);
        that.startActivity(intent);
    }

    /**
     * Overload keyed by house number under "houseNo"; each launch sets only one of "housing_id" or
     * "houseNo".
     */
    public static void startChuZhuFangDetailsActivity(Activity that, String houseNo, String showName) {
        Intent intent = new Intent(that, ChuZhuFangDetailsActivity.class);
        intent.putExtra("houseNo", houseNo);
        intent.putExtra("showName", showName);
        that.startActivity(intent);
    }

    /**
     * Sends the customer id as an int under "customer_id"; the String overload below uses
     * "kehu_no" instead, so exactly one of the two keys is present.
     */
    public static void startKehuDetailsActivity(Activity that, int id) {
        Intent intent = new Intent(that, KehuDetailsActivity.class);
        intent.putExtra("customer_id", id);
        that.startActivity(intent);
    }

    public static void startKehuDetailsActivity(Activity that, String kehuNo) {
        Intent intent = new Intent(that, KehuDetailsActivity.class);
        intent.putExtra("kehu_no", kehuNo);
        that.startActivity(intent);
    }

    public static void startEditUserInfoActivity(Activity that) {
        Intent intent = new Intent(that, EditUserInfoActivity.class);
        that.startActivity(intent);
    }

    /**
     * Request code 19 sends the edited name back to the caller's onActivityResult; the current
     * name goes in under "userName".
     */
    public static void startEditNicknameActivity(BaseActivity that, String userName) {
        Intent intent = new Intent(that, EditNicknameActivity.class);
        intent.putExtra("userName", userName);
        that.startActivityForResult(intent, 19);
    }

    /**
     * The title is stored under the key "Type" and the id as an int under "id_kh".
     */
    public static void startHousing_CustomDetailUptActivity(Activity that, String title, int id_kh) {
        Intent intent = new Intent(that, Housing_CustomDetailUptActivity.class);
        intent.putExtra("Type", title);
        intent.putExtra("id_kh", id_kh);
        that.startActivity(intent);
    }

    /**
     * Adds "show_name" to the same extras as the three-argument overload.
     */
    public static void startHousing_CustomDetailUptActivity(Activity that, String title, int id_kh, String addType) {
        Intent intent = new Intent(that, Housing_CustomDetailUptActivity.class);
        intent.putExtra("Type", title);
        intent.putExtra("id_kh", id_kh);
        intent.putExtra("show_name", addType);
        that.startActivity(intent);
    }

    /**
     * The id_kh argument is stored under the key "id", not "id_kh", as an int.
     */
    public static void startHousing_CustomXiegenjinActivity(BaseActivity that, int id_kh) {
        Intent intent = new Intent(that, Housing_CustomXiegenjinActivity.class);
        intent.putExtra("id", id_kh);
        that.startActivity(intent);
    }

    public static void startHousing_SelectListActivity(BaseActivity that, String buildingName) {
        Intent intent = new Intent(that, Housing_SelectListActivity.class);
        intent.putExtra("building_name", buildingName);
        that.startActivity(intent);
    }

    public static void startHousing_SelectAddActivity(BaseActivity that) {
        Intent intent = new Intent(that, Housing_SelectAddActivity.class);
        that.startActivity(intent);
    }

    /**
     * Request code 153 is shared with startHousing_resourcesEditActivity and
     * startNewHousing_resourcesEditActivity, so a caller that uses more than one of them cannot
     * tell their results apart by request code alone.
     */
    public static void startHousing_ResourcesXiegenjinActivity(BaseActivity that, int id) {
        Intent intent = new Intent(that, Housing_ResourcesXiegenjinActivity.class);
        intent.putExtra("id", id);
        that.startActivityForResult(intent, 153);
    }

    public static void startHandhouse_list_Activity(Activity that) {
        Intent intent = new Intent(that, Handhouse_list_Activity.class);
        that.startActivity(intent);
    }

    public static void startRentalhousingActivity(Activity that) {
        Intent intent = new Intent(that, RentalhousingActivity.class);
        that.startActivity(intent);
    }

    public static void startHousing_resourcesEditActivity(Activity that, String title, int id) {
        Intent intent = new Intent(that, Housing_resourcesEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        that.startActivityForResult(intent, 153);
    }

    /**
     * 开始录入房源
     */
    public static void startHousing_resourcesAddActivity(BaseFragment that, String title, String addType) {
        // Only forwards to startNewHousing_resourcesAddActivity, so both names open
        // NewHousing_resourcesAddActivity with request code 152.
        startNewHousing_resourcesAddActivity(that, title, addType);

    }

    public static void startNewHousing_resourcesAddActivity(BaseFragment that, String title, String addType) {
        // The intent is built from the fragment's host activity because the fragment itself is not
        // a Context. Starting it through the fragment's own startActivityForResult lets a standard
        // fragment receive the result for request code 152.
        Intent intent = new Intent(that.getActivity(), NewHousing_resourcesAddActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("show_name", addType);
        that.startActivityForResult(intent, 152);
    }

    public static void startNewHousing_resourcesEditActivity(Activity that, String title, int id) {
        Intent intent = new Intent(that, NewHousing_resourcesEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        that.startActivityForResult(intent, 153);
    }

    /**
     * Unlike most helpers here, the id is a String under "id", and the second argument goes under
     * "showName".
     */
    public static void startHousinGenjinHistoryListActivity(BaseActivity that, String id, String addType) {
        Intent intent = new Intent(that, HousingFollowUpAndTakeLookHistoryListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showName", addType);
        that.startActivity(intent);
    }

    public static void startCustomerGenjinHistoryListActivity(BaseActivity that, String id, String addType) {
        Intent intent = new Intent(that, CustomerFollowUpAndTakeLookHistoryListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showName", addType);
        that.startActivity(intent);
    }

    /**
     * Passes only "showName", so the search screen starts with no query extra.
     */
    public static void startSearchActivity(Activity that, String addType) {
        Intent intent = new Intent(that, SearchActivity.class);
        intent.putExtra("showName", addType);
        that.startActivity(intent);
    }

    /**
     * 密码重设好成功
     */
    public static void startPwdResetSuccessActivity(BaseActivity that) {
        Intent intent = new Intent(that, PwdResetSuccessActivity.class);
        that.startActivity(intent);
    }


    public static void startPasswordActivity(BaseActivity that, int id) {
        Intent intent = new Intent(that, ModifyNewPwdActivity.class);
        // Uses the same "user_id" key and int type as startSetting.
        intent.putExtra("user_id", id);
        that.startActivity(intent);
    }

    public static void startSelectCityActivity(BaseFragment that) {
        // As with the add-listing helper, the intent is built from the host activity but started
        // through the fragment, with request code 18.
        Intent intent = new Intent(that.getActivity(), SelectCityActivity.class);
        that.startActivityForResult(intent, 18);
    }

    public static void startSearchHousingActivity(Activity that, SearchConditionBean conditionBean, String query, String addType) {
        Intent intent = new Intent(that, SearchHousingActivity.class);
        // Carries a condition object under "conditionBean" plus the text under "keywords"; the
        // other overloads leave "conditionBean" absent.
        intent.putExtra("conditionBean", conditionBean);
        intent.putExtra("keywords", query);
        intent.putExtra("showName", addType);
        that.startActivity(intent);
    }

    public static void startSearchHousingActivity(Activity that, String query, String addType) {
        Intent intent = new Intent(that, SearchHousingActivity.class);
        intent.putExtra("keywords", query);
        intent.putExtra("showName", addType);
        that.startActivity(intent);
    }

    public static void startSearchHousingActivity(Activity that, String query, String addType, int type) {
        Intent intent = new Intent(that, SearchHousingActivity.class);
        intent.putExtra("keywords", query);
        intent.putExtra("showName", addType);
        // Adds an int under "id_yh_wt"; the other overloads leave this extra absent, so the search
        // screen then gets whatever default it reads with.
        intent.putExtra("id_yh_wt", type);
        that.startActivity(intent);
    }

    public static void startTuiJianHousingActivity(Activity that, String addType) {
        Intent intent = new Intent(that, SearchHousingActivity.class);
        // Opens the same search screen with a fixed text under the key "query" rather than
        // "keywords", plus "showName".
        intent.putExtra("query", "推荐");
        intent.putExtra("showName", addType);
        that.startActivity(intent);
    }

    /**
     * 海外房
     */
    public static void startHaiWaiFangActivity(Activity that) {
        Intent intent = new Intent(that, HaiWaiActivity.class);
        that.startActivity(intent);
    }

    /**
     * 服务页面
     */
    public static void startServiceActvity(Activity that) {
        Intent intent = new Intent(that, ServiceActivity.class);
        that.startActivity(intent);
    }

    /**
     * 进入房源搜索
     */
    public static void startSearchHousesActivity(Activity that) {
        Intent intent = new Intent(that, SearchHousing_resourcesActivity.class);
        // Launched for a result with request code 20, which the caller's onActivityResult must
        // match.
        that.startActivityForResult(intent, 20);
    }
}
