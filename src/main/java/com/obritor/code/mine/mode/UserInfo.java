/*
 * Serializable Gson model of one user record, with each field read from the JSON key named in its
 * annotation. The static get method picks the first record out of a result list.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {

	@SerializedName("id")
	public int id;
	@SerializedName("id_yh_tj")
	public String id_yh_tj;
	@SerializedName("卡号")
	public String 卡号;
	@SerializedName("实名认证状态")
	public String 实名认证状态;
	@SerializedName("银行")
	public String 银行;
	@SerializedName("反面")
	public String 反面;
	@SerializedName("账号")
	public String 账号;
	@SerializedName("用户状态")
	public String 用户状态;
	@SerializedName("开户行")
	public String 开户行;
	@SerializedName("角色")
	public String 角色;
	@SerializedName("头像")
	public String 头像;
	@SerializedName("正面")
	public String 正面;
	@SerializedName("自拍")
	public String 自拍;
	@SerializedName("部门")
	public String 部门;
	@SerializedName("用户姓名")
	public String 用户姓名;
	@SerializedName("电话")
	public String 电话;
	@SerializedName("用户性别")
	public String 用户性别;
	@SerializedName("用户证件号码")
	public String 用户证件号码;
	@SerializedName("区域")
	public String 区域;
	@SerializedName("关注")
	public AttentitionBean 关注;

	/**
	 * Returns the 头像 field unchanged, which may be null.
	 */
	public String getHead() {
		return 头像;
	}

	/**
	 * Returns null for a null or empty list and element 0 otherwise. Any further records are
	 * ignored; for example, a list of three users yields the first.
	 */
	public static UserInfo get(List<UserInfo> result) {
		return result == null || result.size() == 0 ? null : result.get(0);
	}

}
