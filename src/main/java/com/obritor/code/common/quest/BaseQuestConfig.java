/*
 * Constants only, with no behaviour. The QUEST_* names are plain integers, some written in decimal
 * and some in hex, and several of them share a value. A few strings hold full endpoint addresses,
 * and two hold text delimiters. Because the class implements NetQuestConfig, the interface's host
 * strings can also be read through it. The address strings written here all point at the
 * production host, not the test host.
 */
package com.obritor.code.common.quest;

public class BaseQuestConfig implements NetQuestConfig {
    public static final int QUEST_TEST_CODE = 1;
    public static final int QUEST_TEST2_CODE = 2;
    public static final int QUEST_GONGGAO_CODE = 3;
    public static final int QUEST_CITY_CODE = 4;
    public static final int QUEST_HOME_CODE = 5;
    public static final int QUEST_MESSAGE_CODE = 6;
    // ------------- 广告广告 --------------/
    public static final int QUEST_BANNER_CODE = 18;
    // ------------- 首页广告 --------------/
    public static final int QUEST_HOME_ADV_CODE = 101;
    public static final int QUEST_HANDHOUSE_CODE = 19;
    public static final int QUEST_UPDATE_USER_CODE = 20;
    public static final int QUEST_REGISTER_CODE = 21;
    public static final int QUEST_REGISTERCODE_CODE = 22;
    public static final int QUEST_ADD_USER_CODE = 24;
    public static final int QUEST_GET_USER_CODE = 25;
    public static final int QUEST_APP_USERINFO_CODE = 102;
    /**
     * Same value, 21, as QUEST_REGISTER_CODE, so a switch over codes cannot list both as case
     * labels.
     */
    public static final int QUEST_RENZHEN_USER_CODE = 21;
    /**
     * 0x3024 is 12324 in decimal, far above the small numbers most other codes use.
     */
    public static final int QUEST_EDIT_PASS_CODE = 0x3024;
    /**
     * This is not final, so any code can reassign it at runtime. The host and port are written out
     * here rather than built from HTTP_SITE, so switching to TEST_HTTP_SITE does not change this
     * address.
     */
    public static String LOGIN = "https://www.prod-host.example:2929/RequestLogin/Login/login";
    public static final int QUEST_SET_PWD_CODE = 32;
    public static final int QUEST_FIND_PASSWORD_CODE = 33;
    /**
     * Same value, 33, as QUEST_FIND_PASSWORD_CODE.
     */
    public static final int QUEST_SERVICE_CODE = 33;
    public static final int QUEST_COLLECT_CODE = 34;
    public static final int QUEST_CALL_PHONE_CODE = 35;
    /**
     * 0x102 is 258.
     */
    public static final int QUEST_DISCONNECT_CODE = 0x102;

    // ------------- 房源相关 --------------/
    public static final int QUEST_LOGIN_CODE = 23;
    /**
     * Same value, 32, as QUEST_SET_PWD_CODE.
     */
    public static final int QUEST_HOUSE_DETAILS_CODE = 32;
    public static final int QUEST_GENJIN_CODE = 36;
    public static final int QUEST_REFRESH_HOUSE_CODE = 97;
    public static final int QUEST_SUBMIT_REPORT_CODE = 96;
    public static final int QUEST_SUBMIT_HOUSE_CODE = 39;
    public static final int QUEST_ADD_HOUSE_CODE = 37;
    public static final int QUEST_CANCEL_ATTENTION_CODE = 99;
    public static final int QUEST_LOUDONG_INFO_CODE = 40;
    public static final int QUEST_EDIT_HOUSE_CODE = 41;
    /**
     * 0x33 is 51.
     */
    public static final int QUEST_SUBMIT_EDIT_HOUSE_CODE = 0x33;
    public static final int QUEST_UPDATA_VERSION_CODE = 100;
    /**
     * 0x30 and 0x31 are 48 and 49, which no decimal code here uses.
     */
    public static final int QUEST_HOUSING_MANAGEMENT_LIST_CODE = 0x30;
    public static final int QUEST_CUSTOMER_MANAGEMENT_LIST_CODE = 0x31;
    public static final int QUEST_SUBMIT_MESSAGE_CODE = 0x43;
    /**
     * 0x9101 is 37121.
     */
    public static final int QUEST_USER_AGREEMENT_CODE = 0x9101;

    // ------------- 楼盘相关 --------------/
    public static final int QUEST_ADD_ATTENTION_CODE = 98;
    public static final int QUEST_LOUPAN_INFO_CODE = 38;

    public static final int QUEST_ADD_CUSTOMER_CODE = 56;
    public static final int QUEST_ADD_CUSTOMER_NEED_DATA_CODE = 55;

    // -------------客源管理 --------------/
    public static final int QUEST_CREATE_CUSTOMER_FOLLOWUP_CODE = 54;
    /**
     * 0x33 is 51, the same value as QUEST_SUBMIT_EDIT_HOUSE_CODE.
     */
    public static final int QUEST_CUSTOMER_MANAGEMENT_DETAILS_CODE = 0x33;
    public static final int QUEST_HOUSING_MANAGEMENT_DETAILS_CODE = 0x32;
    public static final int QUEST_HOUSING_STATE_CODE = 0x34;
    public static final int QUEST_CUSTOMER_STATE_CODE = 0x35;
    //  获取楼盘跟进与带看
    public static final int QUEST_GET_HOUSING_FOLLOWUP_AND_TOKELOOK_CODE = 0x41;
    // 获取顾客跟进与带看记录
    public static final int QUEST_GET_CUSTOMER_FOLLOWUP_AND_TOKELOOK_CODE = 0x40;
    public static final int QUEST_MODIFY_PASSWORD_CODE = 0x42;
    /**
     * 0x39 is 57, not 39; decimal 39 is QUEST_SUBMIT_HOUSE_CODE.
     */
    public static final int QUEST_GET_OSS_TOKEN = 0x39;
    public static final int QUEST_EDIT_CUSTOMER_CODE = 0x50;
    public static final int QUEST_UNBIND_CODE = 0x44;
    /**
     * It has no initial value, so it reads null until some code assigns it.
     */
    public static String ORTHER_LOGIN;

    // 如果有分割号，使用此分割号
    public static final String LABLES_SEPARATOR = "!";
    /**
     * A single-character delimiter for search strings, different from the '!' used for labels.
     */
    public static final String SEARCH_SEPARATOR = "&";
    public static final String GET_SIGN_URL = "";
    /**
     * Like LOGIN, this is mutable and holds the production host and port literally, so the
     * test-host constants never affect it.
     */
    public static String bannerURl = "https://www.prod-host.example:2929/RequestHome/Find/get_home_recommend";
    public static String USER_AGREEMENT = "https://www.prod-host.example/Documents/agreement.htm";
    /**
     * A key string whose value is its own name, not an address.
     */
    public static final String PUSH_BUNDLE = "PUSH_BUNDLE";
}
