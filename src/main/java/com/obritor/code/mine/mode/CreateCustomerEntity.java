/*
 * Gson-mapped wrapper for creating a customer: Data holds a list of CustomerBean. Each
 * CustomerBean carries contact details, status fields and min/max ranges for the wanted property.
 * VaildData checks one customer in a fixed order and stops at the first failed rule by throwing a
 * FormatException. Its message is the text shown to the user, so when several fields are wrong,
 * the order of checks decides which message appears.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyUtil;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyerSet;

import java.util.List;

public class CreateCustomerEntity {


    /**
     * Without SerializedName, Gson reads this from the JSON key "Data" as spelled.
     */
    public DataBean Data;

    public static class DataBean {

        @SerializedName("客户")
        public List<CustomerBean> customers;

        public static class CustomerBean {

            public int id;
            @SerializedName("客户姓名")
            public String 客户姓名;
            @SerializedName("客户电话")
            public String 客户电话;
            @SerializedName("备份电话")
            public String 备份电话;
            @SerializedName("客户状态")
            public String 客户状态;
            @SerializedName("客户等级")
            public String 客户等级;
            @SerializedName("性别")
            public String 性别;
            public int id_qy;
            public int id_lp;
            @SerializedName("客户备注")
            public String 客户备注;
            /**
             * The Java name differs from the JSON key 需求区域; VaildData checks this field as the
             * area choice.
             */
            @SerializedName("需求区域")
            public String 区域;
            @SerializedName("需求类型")
            public String 需求类型;
            @SerializedName("需求朝向")
            public String 需求朝向;
            @SerializedName("需求用途")
            public String 需求用途;
            @SerializedName("需求装修")
            public String 需求装修;
            @SerializedName("需求价格最小值")
            public int 需求价格最小值;
            @SerializedName("需求价格最大值")
            public int 需求价格最大值;
            @SerializedName("需求年代最小值")
            public int 需求年代最小值;
            @SerializedName("需求年代最大值")
            public int 需求年代最大值;
            @SerializedName("需求层数最小值")
            public int 需求层数最小值;
            @SerializedName("需求层数最大值")
            public int 需求层数最大值;
            @SerializedName("需求室数最小值")
            public int 需求室数最小值;
            @SerializedName("需求室数最大值")
            public int 需求室数最大值;
            @SerializedName("需求面积最小值")
            public int 需求面积最小值;
            @SerializedName("需求面积最大值")
            public int 需求面积最大值;

            /**
             * Range checks treat 0 as unset: a pair fails when both ends are 0 or when max is
             * below min. For example, price 0..500 passes, 800..500 fails and 0..0 fails.
             */
            public void VaildData() throws FormatException {
                VerifyUtil.verify(客户姓名, VerifyerSet.nullVerify("请输入客户姓名"));
                VerifyUtil.verify(性别, VerifyerSet.nullVerify("请选择客户性别"));

                VerifyUtil.verify(性别, VerifyerSet.nullVerify("请选择客户性别"));
                // String.valueOf turns a null phone into the text "null", so the check runs on
                // that text instead of throwing NullPointerException.
                if (!Utils.isPhoneNumber(String.valueOf(客户电话))) {
                    throw new FormatException("客户电话格式不正确");
                }
                // The backup phone is optional; its format is checked only when it is not empty.
                if (!EmptyDeal.empty(备份电话) && !Utils.isPhoneNumber(String.valueOf(备份电话))) {
                    throw new FormatException("备用电话格式不正确");
                }
                VerifyUtil.verify(客户等级, VerifyerSet.nullVerify("请选择客户客户等级"));
                VerifyUtil.verify(区域, VerifyerSet.nullVerify("请选择区域"));

                VerifyUtil.verify(需求用途, VerifyerSet.nullVerify("请选择需求用途"));

                if ((需求价格最小值 == 0 && 需求价格最大值 == 0) || 需求价格最大值 < 需求价格最小值) {
                    throw new FormatException("请输入正确的需求价格");
                }
                if ((需求面积最小值 == 0 && 需求面积最大值 == 0) || 需求面积最大值 < 需求面积最小值) {
                    throw new FormatException("请输入正确的需求面积");
                }
                // Rooms must start at 1 or more and end at 10 or less before the ordering check
                // below runs. For example, 3..2 passes this rule and then fails the next one.
                if (需求室数最小值 < 1 || 需求室数最大值 > 10) {
                    throw new FormatException("请输入正确的需求室数");
                }

                if ((需求室数最小值 == 0 && 需求室数最大值 == 0) || 需求室数最大值 < 需求室数最小值) {
                    throw new FormatException("请输入正确的需求房型室数");
                }

                if ((需求层数最小值 == 0 && 需求层数最大值 == 0) || 需求层数最大值 < 需求层数最小值) {
                    throw new FormatException("请输入正确的需求层数");
                }

                VerifyUtil.verify(客户状态, VerifyerSet.nullVerify("请选择当前状态"));
                VerifyUtil.verify(客户备注, VerifyerSet.nullVerify("请输入备注"));
                // Reached only after the null check above; the length rule takes bounds 5 and 141,
                // and its message names 5 as the minimum.
                VerifyUtil.verify(客户备注, new VerifyerSet.LengthVerifyer("备注不能少于5个字", 5, 141));
            }
        }
    }
}
