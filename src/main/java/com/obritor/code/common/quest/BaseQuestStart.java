/*
 * Builds requests to the app's server and hands each one off, without waiting for the reply. Most
 * methods create an NAction for the shared endpoint and fill in its parameters. opid picks the
 * operation and dtid the data set, and sValue carries a JSON query or payload. Each method then
 * sets a request code and, for many reads, a tag path and a result type, and passes the action to
 * the caller's NetRequestHandler through requestAsynGet. The handler gets the reply later and
 * tells replies apart by request code, and several methods share a code. Query bodies come from
 * QuerySet.toString() or from hand-written JSON with the same keys (排序, 升序, 显示模式, Page, Colume,
 * 条件); putArgment can instead set those keys as separate parameters.
 */
package com.obritor.code.common.quest;

import android.util.Log;
import android.widget.EditText;

import com.obritor.code.common.mode.CityAreaBean;
import com.obritor.code.common.mode.GongGao;
import com.obritor.code.common.mode.HouseEntity;
import com.obritor.code.common.mode.LoginInfo;
import com.obritor.code.common.mode.Query;
import com.obritor.code.common.mode.QuerySet;
import com.obritor.code.handhouse.mode.HandhouseEntity;
import com.obritor.code.handhouse.mode.HousePhone;
import com.obritor.code.handhouse.mode.RentalhousingEntity;
import com.obritor.code.handhouse.mode.SearchhouseEntity;
import com.obritor.code.main.mode.HomeEntity;
import com.obritor.code.message.mode.MessageEntity;
import com.obritor.code.mine.mode.AddCustomerNeedDataEntity;
import com.obritor.code.mine.mode.AddHouseInfo;
import com.obritor.code.mine.mode.CustomerDetailsEntity;
import com.obritor.code.mine.mode.CustomerFollowUpAndTakeLookEntity;
import com.obritor.code.mine.mode.CustomerManagementListEntity;
import com.obritor.code.mine.mode.HousesSearchBean;
import com.obritor.code.mine.mode.HousingDetailsEntity;
import com.obritor.code.mine.mode.HousingFollowUpAndTakeLookEntity;
import com.obritor.code.mine.mode.HousingManagementListEntity;
import com.obritor.code.mine.mode.LouPanInfo;
import com.obritor.code.mine.mode.RealNameAuthenticationEntity;
import com.obritor.code.mine.mode.SubmitHouseInfo;
import com.obritor.code.mine.mode.UserInfo;
import com.obritor.code.service.mode.ServiceEntiry;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.http.NAction;
import com.brirevel.sunrunframwork.http.NetRequestHandler;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.uibase.BaseActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Holds only static request builders and declares no fields; device and login data come from
 * Config.
 */
public class BaseQuestStart extends BaseQuestConfig {

    /**
     * Sends a bare opid 1 with no other parameters; the reply comes back under request code 1,
     * which selectHouse also uses.
     */
    public static void testQuest(NetRequestHandler baseActivity) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request")
                .put("opid", 1)
                .setRequestCode(1);
        baseActivity.requestAsynGet(action);
    }

    /**
     * Opens a session with the device identity and opid 1, dtid 0. AK is sent empty, the device
     * number fills both SK and DeviceID, and the reply arrives as request code 2.
     */
    public static void createConnect(NetRequestHandler baseActivity) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String diviceNo = Config.getDeviceNo();
        String[] keys = {"DeviceCode", "VersionCode", "AK", "SK", "DeviceID",};
        // putArgment pairs these values with the keys by position, so reordering either array
        // attaches values to the wrong keys.
        Object[] vals = {"3", "10400", "", diviceNo, diviceNo};
        putArgment(action, keys, vals);
        action.put("opid", 1);
        action.put("dtid", 0);
        baseActivity.requestAsynGet(action.setRequestCode(2));
    }

    /**
     * Sends the same five identity values as createConnect but with opid 2 and dtid 1; the reply
     * uses request code 258.
     */
    public static void disconnect(NetRequestHandler baseActivity) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String diviceNo = Config.getDeviceNo();
        String[] keys = {"DeviceCode", "VersionCode", "AK", "SK", "DeviceID",};
        String[] vals = {"3", "10400", "", diviceNo, diviceNo};
        putArgment(action, keys, vals);
        action.put("opid", 2);//断开连接
        action.put("dtid", 1);
        baseActivity.requestAsynGet(action.setRequestCode(258));
    }

    /**
     * Sends the caller's QuerySet text as sValue to data set 1001, with tag Data and result type
     * HomeEntity, under request code 5.
     */
    public static void getHome(NetRequestHandler baseActivity, QuerySet querySet) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request")
        .put("sValue" , querySet.toString())
                .put("opid", 300)
                .put("dtid", 1001)
                .setTag("Data")
                .setRequestCode(5)
                .setTypeToken(HomeEntity.class);
        baseActivity.requestAsynGet(action);
    }

    /**
     * Page is the page number and Colume the page size, set through QuerySet.Colume. dtid comes
     * from the caller, so the same notice query can run against different data sets. Replies use
     * request code 6 and MessageEntity.
     */
    public static void getMessage(NetRequestHandler baseActivity, int dtid, int Page, int Colume){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // The query filters 类型 for 系统公告 on the requested page and page size with an empty
        // display mode.
        QuerySet querySet = new QuerySet(Page, "", Query.EqQuery("类型", "系统公告")).Colume(Colume);
        String whileStr = String.format("[{\"field\":\"\",\"table\":\"\",\"name\":\"城市\",\"method\":\"等于\",\"content\":[\"%s\"]}]",
                "系统公告");

        action.put("sValue",querySet.toString())
        .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data")
                .setRequestCode(6)
                .setTypeToken(MessageEntity.class);
        baseActivity.requestAsynGet(action);
    }

    /**
     * Both getMessage overloads reply under request code 6, so the code alone does not show which
     * overload was sent.
     */
    public static void getMessage(NetRequestHandler baseActivity, int dtid){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // This builds the same request as the paging overload for page 1, with request code 6.
        QuerySet querySet = new QuerySet(1, "", Query.EqQuery("类型", "系统公告"));
        String whileStr = String.format("[{\"field\":\"\",\"table\":\"\",\"name\":\"城市\",\"method\":\"等于\",\"content\":[\"%s\"]}]",
                "系统公告");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data")
                .setRequestCode(6)
                .setTypeToken(MessageEntity.class);
        baseActivity.requestAsynGet(action);
    }

    /**
     * Maps the varargs onto the six query keys by position through putArgment. Fewer values leave
     * out the later keys: getGonggao(h, "", 0, "展示", 1) sends 排序, 升序, 显示模式 and Page but no Colume
     * or 条件. Values past the sixth are dropped. The reply is read from tag Data.公告 as a list of
     * GongGao under code 3.
     */
    public static void getGonggao(NetRequestHandler baseActivity, Object... vals) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String[] keys = {"排序", "升序", "显示模式", "Page", "Colume", "条件",};
        putArgment(action, keys, vals);
        action.put("opid", 300);
        action.put("dtid", 1);
        action.setTag("Data.公告");
        baseActivity.requestAsynGet(action.setRequestCode(3).setTypeToken(new TypeToken<List<GongGao>>() {
        }));
    }

    /**
     * Asks data set 23 for rows whose 城市 field in table 区域 equals cityName.
     */
    public static void getAreaList(NetRequestHandler baseActivity, String cityName) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String[] keys = {"排序", "升序", "显示模式", "Page", "Colume", "条件",};
        String whileStr = String.format("[{\"name\":\"城市\",\"table\":\"区域\",\"field\":\"\",\"method\":\"等于\",\"content\":[\"%s\"]}]",
                cityName);
        // The condition is written as JSON text and parsed into a List; that List is what goes in
        // as the 条件 value.
        List list = JsonDeal.json2Object(whileStr, new TypeToken<List>() {
        });

        // In key order: no sort field, 升序 0, display mode 展示, page 1, five rows, then the
        // condition list.
        putArgment(action, keys, new Object[]{"", 0, "展示", 1, 5, list});
        action.put("opid", 300);
        action.put("dtid", 23);
        action.setTag("Data.区域");
        // Shares request code 4 and the CityAreaBean list type with getCityList; only the tag
        // (Data.区域 versus Data.城市) differs.
        baseActivity.requestAsynGet(action.setRequestCode(4).setTypeToken(new TypeToken<List<CityAreaBean>>() {
        }));
    }

    /**
     * Requests data set 3 with the same paging and display mode as getAreaList, but with an empty
     * condition array.
     */
    public static void getCityList(NetRequestHandler baseActivity, String cityName) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String[] keys = {"排序", "升序", "显示模式", "Page", "Colume", "条件",};

        putArgment(action, keys, new Object[]{"", 0, "展示", 1, 5, new String[0]});
        action.put("opid", 300);
        action.put("dtid", 3);
        action.setTag("Data.城市");
        baseActivity.requestAsynGet(action.setRequestCode(4).setTypeToken(new TypeToken<List<CityAreaBean>>() {
        }));
    }

    /**
     * Builds a for-sale list query from separate parameters. order and isAsc become 排序 and 升序, the
     * display mode is fixed to 出售, and Page and Colume set the paging. 条件 holds the city condition
     * first, then each Query in the order given.
     */
    public static void getHandhouseList(NetRequestHandler baseActivity, String screen, int Page, int Colume, String order, int isAsc, Query... query) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String[] keys = {"排序", "升序", "显示模式", "Page", "Colume", "条件",};
        String whileStr = String.format("[{\"field\":\"\",\"table\":\"\",\"name\":\"城市\",\"method\":\"等于\",\"content\":[\"%s\"]}]",
                screen);
        // The parsed city condition is the list's first entry; with two queries passed, 条件 carries
        // three conditions.
        List list = JsonDeal.json2Object(whileStr, new TypeToken<List>() {
        });
        // The chosen filters follow the city; one left empty matches every house.
        list.addAll(Arrays.asList(query));
        putArgment(action, keys, new Object[]{order, isAsc, "出售", Page, Colume, list});
        action.put("opid", 300);
        action.put("dtid", 1002);
        action.setTag("Data");
        action.cachePriority(true);

        // Replies use request code 19, the same code as the rental, search and collection lists,
        // so the handler has to know which of these it issued.
        baseActivity.requestAsynGet(action.setRequestCode(19).setTypeToken(HandhouseEntity.class));
    }

    /**
     * Builds the same request as getHandhouseList, except that the display mode is 出租 and the
     * result type is RentalhousingEntity; both go to data set 1002.
     */
    public static void getRentalhousing(NetRequestHandler baseActivity, String screen, int Page, int Colume, String order, int isAsc, Query... query){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String[] keys = {"排序", "升序", "显示模式", "Page", "Colume", "条件",};
        String whileStr = String.format("[{\"field\":\"\",\"table\":\"\",\"name\":\"城市\",\"method\":\"等于\",\"content\":[\"%s\"]}]",
                screen);
        List list = JsonDeal.json2Object(whileStr, new TypeToken<List>() {
        });
        // The chosen filters follow the city; one left empty matches every house.
        list.addAll(Arrays.asList(query));
        putArgment(action, keys, new Object[]{order, isAsc, "出租", Page, Colume, list});
        action.put("opid", 300);
        action.put("dtid", 1002);
        action.setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(19).setTypeToken(RentalhousingEntity.class));
    }

    /**
     * Sends a caller-built QuerySet to the caller's data set and reads the reply as
     * SearchhouseEntity under code 19.
     */
    public static void getSearchhousing(NetRequestHandler baseActivity,int dtid,QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(19).setTypeToken(SearchhouseEntity.class));
    }

    /**
     * Builds the same request as getSearchhousing, but logs the query text and sets no result type
     * on the action.
     */
    public static void getSearchhousing2(NetRequestHandler baseActivity,int dtid,QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",querySet.toString());
        Log.i("BaseQuestStart",querySet.toString());
        action.put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(19));
    }

    /**
     * Reads the 楼盘搜索 entry under Data as a list of HousesSearchBean, again under code 19.
     */
    public static void getHousesSearch(NetRequestHandler baseActivity,int dtid,QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data.楼盘搜索");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(19).setTypeToken(new TypeToken<List<HousesSearchBean>>(){}));
    }

    /**
     * Fixed to data set 1002, the one the sale and rental lists use; the caller's QuerySet decides
     * which rows come back.
     */
    public static void getCollectedList(NetRequestHandler baseActivity,QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", 1002)
        .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(19).setTypeToken(SearchhouseEntity.class));
    }

    /**
     * Sends the caller's ready-made sValue text unchanged with opid 100 to data set 1433; the
     * reply uses request code 2, the code createConnect also uses.
     */
    public static void getXiegenjinSub(NetRequestHandler baseActivity,QuerySet querySet,String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",sValue)
                .put("opid", 100)
                .put("dtid", 1433)
                .setRequestCode(2);
        baseActivity.requestAsynGet(action);
    }

    /**
     * An empty QuerySet queries data set 1301 with no conditions. The reply is read from Data.用户详情
     * as a list of UserInfo under code 25.
     */
    public static void getUserInfo(NetRequestHandler baseActivity){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request")
                .put("sValue", new QuerySet().toString())
                .put("opid", 300)
                .put("dtid", 1301)
                .setTag("Data.用户详情");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(25).setTypeToken(new TypeToken<List<UserInfo>>(){}));
    }

    /**
     * Queries data set 1003 by 房源编号 and, when id parses as an integer, also by id, in display mode
     * showName. The tag Data.房源.[0] points at the first 房源 element, which is read as HouseEntity
     * under code 32.
     */
    public static void getHouseDetails(NetRequestHandler baseActivity, String id, String showName, String houseNo){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        QuerySet querySet=new QuerySet(1,showName);
        querySet.addQuery(Query.EqQuery("房源编号",houseNo));
        // A null or non-numeric id makes parseInt throw, the exception is ignored, and the query
        // keeps only the house-number condition. An id of "12" adds the condition id = 12 as a
        // number, not a string.
        try{querySet.addQuery(Query.EqQuery("id",Integer.parseInt(id)));}catch (Exception e){}

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", 1003)
                .setTag("Data.房源.[0]");
        action.cachePriority(true);

        baseActivity.requestAsynGet(action.setRequestCode(32).setTypeToken(HouseEntity.class));
    }



    /**
     * Places houseInfo.toString() as the only element of the 房源 array, so the body is valid JSON
     * only when that string is a JSON object. It uses opid 100 on data set 1431, which
     * getAddHouseInfo reads with opid 300, and request code 39.
     */
    public static void addHouse(NetRequestHandler baseActivity, SubmitHouseInfo houseInfo){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String sValue = String.format("{\"Data\":{\"房源\":[%s]}}",
                houseInfo.toString());

        action.put("sValue", sValue)
                .put("opid", 100)
                .put("dtid", 1431);
        baseActivity.requestAsynGet(action.setRequestCode(39));
    }



    /**
     * Fetches the row with the given numeric id from data set 1432 in display mode 展示, as
     * AddHouseInfo under code 41. Unlike most methods here, it passes the QuerySet object itself
     * as sValue, not its toString().
     */
    public static void getEditHouse(NetRequestHandler baseActivity,int id){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",new QuerySet(1,"展示",Query.EqQuery("id",id)))
                .put("opid", 300)
                .put("dtid", 1432)
                .setTag("Data");
        baseActivity.requestAsynGet(action.setRequestCode(41).setTypeToken(AddHouseInfo.class));
    }


    /**
     * Uses the same envelope as addHouse but with opid 200 on data set 1432, the set getEditHouse
     * reads. Its code 51 is shared with getCustomerManagementDetails.
     */
    public static void editHouse(NetRequestHandler baseActivity, SubmitHouseInfo houseInfo){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        String sValue = String.format("{\"Data\":{\"房源\":[%s]}}",
                houseInfo.toString());

        action.put("sValue", sValue)
                .put("opid", 200)
                .put("dtid", 1432);
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(51).setTypeToken(AddHouseInfo.class));
    }

    /**
     * Queries page 1 with an empty display mode from data set 1431, read as AddHouseInfo under
     * code 37.
     */
    public static void getAddHouseInfo(NetRequestHandler baseActivity){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",new QuerySet(1,"").toString())
                .put("opid", 300)
                .put("dtid", 1431)
                .setTag("Data");
        baseActivity.requestAsynGet(action.setRequestCode(37).setTypeToken(AddHouseInfo.class));
    }

    /**
     * Queries page 1 in display mode 展示 from data set 1201, read as ServiceEntiry under code 33, a
     * code captchaForfoundPwd also uses.
     */
    public static void getServiceInfo(NetRequestHandler baseActivity){

        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",new QuerySet(1,"展示").toString())
                .put("opid", 300)
                .put("dtid", 1201)
                .setTag("Data");

        baseActivity.requestAsynGet(action.setRequestCode(33).setTypeToken(ServiceEntiry.class));
    }

    /**
     * Sends the caller's dtid and QuerySet and reads HousingManagementListEntity under code 48.
     * Unlike getHousingManagementDetails, it does not set cachePriority.
     */
    public static void getHousingManagementList(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");

        baseActivity.requestAsynGet(action.setRequestCode(48).setTypeToken(HousingManagementListEntity.class));
    }

    /**
     * Sends the caller's dtid and QuerySet and reads HousingDetailsEntity under code 50.
     */
    public static void getHousingManagementDetails(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");

        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(50).setTypeToken(HousingDetailsEntity.class));
    }

    /**
     * Sends the caller's dtid and QuerySet and reads CustomerManagementListEntity under code 49.
     */
    public static void getCustomerManagementList(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(49).setTypeToken(CustomerManagementListEntity.class));
    }

    /**
     * Sends the caller's dtid and QuerySet and reads CustomerDetailsEntity under code 51, which
     * editHouse also uses.
     */
    public static void getCustomerManagementDetails(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(51).setTypeToken(CustomerDetailsEntity.class));
    }

    /**
     * Sends the same request as getCustomerManagementDetails, result type included; only request
     * code 80 lets the handler treat this reply on its own.
     */
    public static void getEditCustomerManagementDetails(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(80).setTypeToken(CustomerDetailsEntity.class));
    }

    /**
     * Sends the caller's sValue unchecked, with opid 200, to the caller's data set; the reply uses
     * code 52.
     */
    public static void updateHousingState(NetRequestHandler baseActivity,int dtid, String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", 200)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(52));
    }


    /**
     * Sends the same kind of request as updateHousingState, answered under code 53.
     */
    public static void updateCustomerState(NetRequestHandler baseActivity,int dtid, String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", 200)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(53));
    }

    /**
     * userName is placed as the only element of the 用户 array, so it must already be JSON object
     * text. The request uses opid 200 on the caller's dtid, with code 20.
     */
    public static void updateUserInfo(NetRequestHandler baseActivity,int dtid, String userName){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", String.format("{\"Data\":{\"用户\":[%s]}}",userName))
                .put("opid", 200)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(20));
    }

    public static void uploadRenZhen(NetRequestHandler baseActivity, String userId,String img1,String img2,String img3,
                                     String bankName,String bankOfDeposit,String creditCardNum){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        //ID，正面，反面，自拍，银行，开户行，卡号
        String content = "{\"Data\":{\"用户\":[{\"id\":%s,\"用户详细信息\":" +
                "{\"正面\":\"%s\",\"反面\":\"%s\",\"自拍\":\"%s\",\"银行\":\"%s\",\"开户行\":\"%s\",\"卡号\":\"%s\"}}]}}";
        // userId is inserted unquoted, so it must be numeric text, while the six other values go
        // inside quotes exactly as given. The request uses opid 200 on data set 1302 and code 21,
        // which register also uses.
        action.put("sValue", String.format(content,userId,img1,img2,img3,bankName,bankOfDeposit,creditCardNum))
                .put("opid", 200)
                .put("dtid", 1302);
        baseActivity.requestAsynGet(action.setRequestCode(21));
    }

    /**
     * Sends the caller's sValue with opid 200 to the caller's data set; the reply uses code 66.
     */
    public static void updatePassword(NetRequestHandler baseActivity,int dtid, String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", 200)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(66));
    }

    /**
     * Sends the caller's sValue with opid 100 to the caller's dtid. createCustomerFollowUpTakeLook
     * builds the identical request, so both replies arrive as code 54.
     */
    public static void createCustomerFollowUpTelephonePaysVisit(NetRequestHandler baseActivity,int dtid, String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", 100)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(54));
    }

    /**
     * Identical to createCustomerFollowUpTelephonePaysVisit, code 54 included.
     */
    public static void createCustomerFollowUpTakeLook(NetRequestHandler baseActivity,int dtid, String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", 100)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(54));
    }

    /**
     * Uses the same query shape as getEditHouse but on data set 1433, read as AddHouseInfo under
     * request code 1, the code testQuest uses.
     */
    public static void selectHouse(NetRequestHandler baseActivity,int id){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",new QuerySet(1,"展示",Query.EqQuery("id",id)))
                .put("opid", 300)
                .put("dtid", 1433)
                .setTag("Data");
        baseActivity.requestAsynGet(action.setRequestCode(1).setTypeToken(AddHouseInfo.class));
    }

    /**
     * Sends the caller's dtid and QuerySet and reads AddCustomerNeedDataEntity under code 55.
     */
    public static void getAddCustomerNeedData(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");

        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(55).setTypeToken(AddCustomerNeedDataEntity.class));
    }


    /**
     * Both opid and dtid come from the caller, so this method can send any operation on any data
     * set; the reply uses code 56.
     */
    public static void addCustomer(NetRequestHandler baseActivity,int opid, int dtid, String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", opid)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);

        baseActivity.requestAsynGet(action.setRequestCode(56));
    }

    /**
     * Sends the caller's dtid and QuerySet and reads RealNameAuthenticationEntity under code 57.
     */
    public static void getOssToken(NetRequestHandler baseActivity,int dtid, QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue",querySet.toString())
                .put("opid", 300)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);

        baseActivity.requestAsynGet(action.setRequestCode(57).setTypeToken(RealNameAuthenticationEntity.class));
    }

    /**
     * Sends the caller's sValue with opid 100 to the caller's dtid under code 67.
     */
    public static void submitMessage(NetRequestHandler baseActivity,int dtid,String sValue){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        action.put("sValue", sValue)
                .put("opid", 100)
                .put("dtid", dtid)
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(67));
    }

    public static void putBaseArgumes(NetRequestHandler baseActivity) {
    }

    /**
     * Starts from Config.getUidNAction() instead of a new NAction and sends to bannerURl instead
     * of the shared endpoint, under code 18.
     */
    public static void bannerQuest(NetRequestHandler baseActivity) {
        NAction homeAction = Config.getUidNAction().setRequestCode(18)
                .setUrl(bannerURl);
        baseActivity.requestAsynGet(homeAction);
    }

    /**
     * Sends the credentials as separate parameters with opid 11. YHID and JSID are sent as 0 and
     * Tel as empty, alongside the device number and JpushId. The reply is mapped to LoginInfo
     * under code 23.
     */
    public static void login(NetRequestHandler netrequest, Object account, Object pwd, String registrationID) {
        NAction action = new NAction()
                .setRequestCode(23)
                .setResultDataType(LoginInfo.class)
                .setUrl("https://www.home-service.example:2929/Request");

        String diviceNo = Config.getDeviceNo();

        action.put("opid", 11);
        action.put("YHID", 0);
        action.put("JSID", 0);
        action.put("Tel", "");
        action.put("DeviceID", diviceNo);
        action.put("UserName", account);
        action.put("Password", pwd);
        action.put("JpushId", registrationID);
        netrequest.requestAsynGet(action);
    }

    /**
     * Sends phone, user name and name with opid 17; the reply uses code 22.
     */
    public static void captcha(NetRequestHandler netrequest, Object account, Object userName, Object name) {//获取验证码
        NAction action = new NAction()
                .setRequestCode(22)
                .setUrl("https://www.home-service.example:2929/Request");
        action.put("Tel", account)
                .put("UserName",userName)
                .put("Name",name)
                .put("opid", 17);
        netrequest.requestAsynGet(action);
    }

    /**
     * Sends phone, user name, name, password, device number, VerifyCode and KeyCode as given, with
     * opid 18; the reply maps to LoginInfo under code 21.
     */
    public static void register(NetRequestHandler netrequest, Object account,Object userName,Object name, Object pwd,Object VerifyCode ,Object KeyCode) {
        NAction action = new NAction()
                .setRequestCode(21)
                .setResultDataType(LoginInfo.class)
                .setUrl("https://www.home-service.example:2929/Request");

        String diviceNo = Config.getDeviceNo();
        action.put("Tel", account)
                .put("UserName",userName)
                .put("Name",name)
                .put("Password", pwd)
                .put("DeviceID", diviceNo)
                .put("VerifyCode",VerifyCode)
                .put("KeyCode",KeyCode)
                .put("opid", 18);
        netrequest.requestAsynGet(action);
    }

    /**
     * Sends UserName, VerifyCode and Password with opid 14 and dtid 0. The reply maps to LoginInfo
     * under code 32, a code getHouseDetails also uses.
     */
    public static void setPassword(NetRequestHandler netrequest, Object account, Object pwd, Object captcaCode) {
        NAction action = new NAction()
                .setRequestCode(32)
                .setResultDataType(LoginInfo.class)
                .setUrl("https://www.home-service.example:2929/Request");
        action.put("UserName", account)
                .put("VerifyCode", captcaCode)
                .put("Password", pwd)
                .put("opid", 14)
                .put("dtid", 0);
        netrequest.requestAsynGet(action);
    }

    public static void captchaForfoundPwd(NetRequestHandler netrequest, Object account) {//获取验证码
        NAction action = new NAction()
                .setRequestCode(33)
                .setUrl("https://www.home-service.example:2929/Request");
        // The single account value goes out as both UserName and Tel, with opid 13 and reply code
        // 33.
        action.put("UserName", account)
                .put("Tel",account)
                .put("opid", 13)
                .put("dtid", 0);
        netrequest.requestAsynGet(action);
    }

    /**
     * Like bannerQuest, starts from Config.getUidNAction(), but targets the caller's url under
     * code 37121.
     */
    public static void getAboutInfo(NetRequestHandler netrequest, String url) {
        NAction action = Config.getUidNAction()
                .setUrl(url)
                .cachePriority(true)
                .setRequestCode(37121);
        netrequest.requestAsynGet(action);
    }

    /**
     * Sets keys[i] to vals[i] for each index that both arrays cover, using String.valueOf for the
     * key, and returns the same action. With six keys and four values only the first four keys are
     * set; values past the last key are ignored, and an empty vals sets nothing.
     */
    static NAction putArgment(NAction action, Object[] keys, Object[] vals) {
        int len = keys.length;
        for (int i = 0; i < len; i++) {
            if (i < vals.length) {
                action.put(String.valueOf(keys[i]), vals[i]);
            }
        }
        return action;
    }

    /**
     * Sets the logged-in user's password to editNewPwd's text through the user table, as
     * updatePassword does; the reply comes under request code 12324. The old and repeated
     * passwords are the caller's to check.
     */
    public static void editPwd(NetRequestHandler modifyPwdActivity, EditText editOldPwd, EditText editNewPwd, EditText editConfimPwd) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        String content = "{\"Data\":{\"用户\":[{\"id\":%s,\"密码\":%s}]}}";
        // The new password goes through object2Json, so it is written as a quoted, escaped JSON
        // string, while the id from Config.getLoginInfo().getYHID() is inserted raw. This needs a
        // login to be stored in Config.
        action.put("sValue", String.format(content, Config.getLoginInfo().getYHID(), JsonDeal.object2Json(editNewPwd.getText().toString())))
                .put("opid", 200)
                .put("dtid", 1301);
        modifyPwdActivity.requestAsynGet(action.setRequestCode(12324));
    }

    /**
     * Uses opid 100 when isCollect is true and 400 otherwise, on data set 1411, with code 34.
     */
    public static void collectHouse(NetRequestHandler baseActivity, boolean isSell, boolean isCollect, String ids){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // %1$s takes the key 出售 or 出租 and %2$s the ids, which sit inside [] unquoted. With isSell
        // true and ids "3,5" the body is {"Data":{"房源":{"id":[3,5],"出售":"1"}}}.
        String  content= "{\"Data\":{\"房源\":{\"id\":[%2$s],\"%1$s\":\"1\"}}}";
        content= String.format(content,isSell?"出售":"出租",ids);

        action.put("sValue", content)
                .put("opid", isCollect ? 100 : 400)
                .put("dtid", 1411);
        baseActivity.requestAsynGet(action.setRequestCode(34));
    }

    public static void getPhoneNumber(NetRequestHandler baseActivity, int id){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // Reads the first element of Data.房源电话 for the given id from data set 1401, as HousePhone
        // under code 35.
        action.put("sValue",new QuerySet(1,"",Query.EqQuery("id",id)).toString())
                .put("opid",300)
                .put("dtid",1401)
                .setTag("Data.房源电话.[0]")
                .setRequestCode(35)
                .setTypeToken(HousePhone.class);
        baseActivity.requestAsynGet(action);
    }

    /**
     * Builds the same request as getPhoneNumber for data set 1402 and the 客户电话 key; both share
     * code 35 and HousePhone.
     */
    public static void getKeHuPhoneNumber(NetRequestHandler baseActivity, int id){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",new QuerySet(1,"",Query.EqQuery("id",id)).toString())
                .put("opid",300)
                .put("dtid",1402)
                .setTag("Data.客户电话.[0]")
                .setRequestCode(35)
                .setTypeToken(HousePhone.class);
        baseActivity.requestAsynGet(action);
    }

    /**
     * Reads a list of strings under code 40 from the caller's data set.
     */
    public static void getLouDongInfo(NetRequestHandler baseActivity,int dtid,QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",querySet.toString())
                .put("opid",300)
                .put("dtid",dtid);
        String tag[] = {"座栋", "单元", "楼层", "房号"};
        // The tag is chosen by offset from 1434: 1434 gives Data.座栋, 1435 Data.单元, 1436 Data.楼层
        // and 1437 Data.房号. Any other dtid leaves the tag unset.
        int position=dtid-1434;
        if(position>=0&&position<tag.length){
            action.setTag("Data."+tag[position]);
        }
        baseActivity.requestAsynGet(action.setRequestCode(40).setTypeToken(new TypeToken<List<String>>(){}));
    }

    /**
     * Reads the nested path Data.楼盘详情.[0].楼盘详情 from data set 51 as a list of LouPanInfo under code
     * 38.
     */
    public static void getLouPanInfo(NetRequestHandler baseActivity,QuerySet querySet){
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",querySet.toString())
                .put("opid",300)
                .put("dtid",51)
                .setTag("Data.楼盘详情.[0].楼盘详情");
        baseActivity.requestAsynGet(action.setRequestCode(38).setTypeToken(new TypeToken<List<LouPanInfo>>(){}));
    }

    /**
     * showName is used twice, as the QuerySet display mode and as the key after Data in the tag,
     * so the two always match. Page and id come from the caller; the request goes to data set 1310
     * with code 64.
     */
    public static void getCustomerFollowUpAndTakeLookHistory(NetRequestHandler baseActivity, String showName, int page, int id) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",new QuerySet(page,showName, Query.EqQuery("id",id)).toString())
                .put("opid",300)
                .put("dtid",1310)
                .setTag("Data."+showName)
                .cachePriority(true)
                .setRequestCode(64).setTypeToken(new TypeToken<List<CustomerFollowUpAndTakeLookEntity>>(){});
        baseActivity.requestAsynGet(action);
    }

    /**
     * Same shape as the customer history, for data set 1306, read as a list of
     * HousingFollowUpAndTakeLookEntity under code 65.
     */
    public static void getHousingFollowUpAndTakeLookHistory(NetRequestHandler baseActivity, String showName, int page, int id) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("sValue",new QuerySet(page,showName, Query.EqQuery("id",id)).toString())
                .put("opid",300)
                .put("dtid",1306)
                .setTag("Data."+showName)
                .cachePriority(true)
                .setRequestCode(65).setTypeToken(new TypeToken<List<HousingFollowUpAndTakeLookEntity>>(){});
        baseActivity.requestAsynGet(action);
    }

    /**
     * Uses the identity keys of createConnect, but AK carries the logged-in UserName, so
     * Config.getLoginInfo() must return a login. The request uses opid 9 and code 68, and it takes
     * a BaseActivity rather than a NetRequestHandler.
     */
    public static void unBindDivice(BaseActivity that) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");

        String diviceNo = Config.getDeviceNo();
        String[] keys = {"DeviceCode", "VersionCode", "AK", "SK", "DeviceID",};
        String[] vals = {"3", "10400", Config.getLoginInfo().UserName, diviceNo, diviceNo};
        putArgment(action, keys, vals);

        action.put("opid", 9);

        that.requestAsynGet(action.setRequestCode(68));
    }

    public static void reportHouse(NetRequestHandler baseActivity, String id_fy, String reportContent) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // Uses opid 100 on data set 1005 with code 96; 信息类型 is always 举报.
        action.put("opid",100)
                .put("dtid",1005);
        // id_fy is inserted unquoted as a number. reportContent is encoded as a JSON string
        // value, quotes included.
        String content="{\"Data\":{\"信息\":[{\"id_fy\":%s,\"信息类型\":\"举报\",\"信息内容\":%s}]}}";
        action.put("sValue",String.format(content,id_fy,JsonDeal.object2Json(reportContent)));
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(96));
    }

    public static void refreshHouse(NetRequestHandler baseActivity) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("opid",200)
                .put("dtid",1451);
        // The body holds an empty 刷新 array, sent with opid 200 to data set 1451; the reply uses
        // code 97.
        String content="{\"Data\":{\"刷新\":[]}}";
        action.put("sValue",content);
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(97));
    }

    public static void addAttention(NetRequestHandler baseActivity, String showContent, String attentionContent, String jsonBase64) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("opid",100)
                .put("dtid",1004);
        // showContent, attentionContent and jsonBase64 become the three quoted strings of one
        // inner array under 关注.Android; the request uses opid 100 on data set 1004 and code 98.
        String content="{\"Data\":{\"关注\":{\"Android\":[[\"%s\",\"%s\",\"%s\"]]}}}";
        action.put("sValue",String.format(content,showContent,attentionContent,jsonBase64));
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(98));
    }

    public static void cancelAttention(NetRequestHandler baseActivity, String showContent, String attentionContent, String jsonBase64) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("opid",400)
                .put("dtid",1004);
        // Builds exactly the body of addAttention, but sends it with opid 400 and code 99.
        String content="{\"Data\":{\"关注\":{\"Android\":[[\"%s\",\"%s\",\"%s\"]]}}}";
        action.put("sValue",String.format(content,showContent,attentionContent,jsonBase64));
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(99));
    }

    public static void updataVersion(NetRequestHandler baseActivity) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // Uses a fixed query of page 1, one row, no conditions, with empty sort and display mode,
        // on data set 1462 under code 100.
        action.put("opid", 300)
                .put("dtid", 1462)
                .put("sValue","{\"排序\":\"\",\"升序\":0,\"显示模式\":\"\",\"Page\":1,\"Colume\":1,\"条件\":[]}")
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(100));
    }

    public static void homeAdv(NetRequestHandler baseActivity) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        // Sends the same fixed query as updataVersion, to data set 1461 under code 101.
        action.put("opid", 300)
                .put("dtid", 1461)
                .put("sValue","{\"排序\":\"\",\"升序\":0,\"显示模式\":\"\",\"Page\":1,\"Colume\":1,\"条件\":[]}")
                .setTag("Data");
        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(101));
    }

    public static void getAppUserInfo(NetRequestHandler baseActivity, String userId) {
        NAction action = new NAction();
        action.setUrl("https://www.home-service.example:2929/Request");
        action.put("opid", 300)
                .put("dtid", 1104);
        // Colume is 0 here, unlike the one-row queries above. userId goes unquoted into the
        // content array, so it must be numeric text; the request goes to data set 1104 with code
        // 102.
        String content="{\"排序\":\"\",\"升序\":0,\"显示模式\":\"\",\"Page\":1,\"Colume\":0,\"条件\":[{\"name\":\"id\",\"method\":\"等于\",\"content\":[%s]}]}";
        action.put("sValue", String.format(content,userId));
        action.setTag("Data");

        action.cachePriority(true);
        baseActivity.requestAsynGet(action.setRequestCode(102));
    }
}
