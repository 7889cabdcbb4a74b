/*
 * Gson target for a customer response: the top-level Data object wraps a list of CustomerInfo
 * records, read from Chinese JSON keys into English-named fields. Demand ranges arrive as int
 * minimum and maximum pairs for area, floors, age, price and rooms. Dates and follow-up times are
 * kept as plain strings.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateCustomerEntity {

	/**
	 * Has no SerializedName, so Gson matches it to a JSON key spelled exactly Data. It stays null
	 * when that key is absent.
	 */
	public DataBean Data;

	public DataBean getData() {
		return Data;
	}

	public void setData(DataBean Data) {
		this.Data = Data;
	}

	/**
	 * Holds only the customer list; if the key is absent the list is left null rather than empty.
	 */
	public static class DataBean {
		@SerializedName("客户")
		public List<CustomerInfo>customerInfos;

		/**
		 * Each range is split into separate minimum and maximum fields. Missing numbers read as 0,
		 * so a real 0 cannot be told apart from an unset value.
		 */
		public static class CustomerInfo{
			/**
			 * Has no annotation, so it binds to the JSON key id.
			 */
			public int id;
			/**
			 * 客户老自己想要的客户姓名
			 */
			@SerializedName("客户姓名")
			public String customerName;
			/**
			 *客户等级
			 *（老自己想要的等级）
			 */
			@SerializedName("客户等级")
			public String customerLevel;
			/**
			 *性别（老自己想要的性别）
			 */
			@SerializedName("性别")
			public String gender;
			/**
			 * 带看次数（老自己想要的带看次数）
			 */
			@SerializedName("带看次数")
			public int seeTheNumberTimes;
			/**
			 * 需求类型（老自己想要的需求类型）
			 */
			@SerializedName("需求类型")
			public String demandType;
			/**
			 * 需求楼盘（老自己想要的需求楼盘）
			 */
			@SerializedName("楼盘")
			public String building;
			/**
			 * 需求用途（老自己想要的需求用途）
			 */
			@SerializedName("需求用途")
			public String demandUse;
			/**
			 * 需求装修（老自己想要的需求装修）
			 */
			@SerializedName("需求装修")
			public String demandDecoration;
			/**
			 * 需求面积（老自己想要的需求面积）
			 */
			@SerializedName("需求面积最大值")
			public int maximumAreaDemand;
			/**
			 * 需求层数（老自己想要的需求层数）
			 */
			@SerializedName("需求层数最大值")
			public int maximumNumberRequirements;
			/**
			 * 需求年代（老自己想要的需求年代）
			 */
			@SerializedName("需求年代最大值")
			public int maximumAgeDemand;
			/**
			 * 需求面积（老自己想要的需求面积）
			 */
			@SerializedName("需求面积最小值")
			public int minimumAreaDemand;
			/**
			 * 需求层数（老自己想要的需求层数）
			 */
			@SerializedName("需求层数最小值")
			public int minimumNumberRequirements;
			/**
			 * 需求年代（老自己想要的需求年代）
			 */
			@SerializedName("需求年代最小值")
			public int minimumAgeDemand;
			/**
			 *需求楼盘价格（老自己想要的需求楼盘价格 ）
			 */
			@SerializedName("需求价格最小值")
			public int minimumDemandPrice;
			/**
			 *需求楼盘价格（老自己想要的需求楼盘价格 ）
			 */
			@SerializedName("需求价格最大值")
			public int maximumDemandPrice;
			/**
			 * 区域（老自己想要的区域）
			 */
			@SerializedName("区域")
			public String area;
			/**
			 * 需求朝向（老自己想要的需求朝向）
			 */
			@SerializedName("需求朝向")
			public String demandOrientation;
			/**
			 * 需求室数最大值（老自己想要的需求室数最大值）
			 */
			@SerializedName("需求室数最大值")
			public int maximumNumberRoomsRequired;
			/**
			 * 需求室数最小值（老自己想要的需求室数最小值）
			 */
			@SerializedName("需求室数最小值")
			public int minimumNumberRoomsRequired;
			/**
			 *委托人最后跟进时间
			 */
			@SerializedName("委托人最后跟进时间")
			public String clientFinallyFollowedTime;
			/**
			 * 	客户备注时间
			 */
			@SerializedName("客户备注时间")
			public String customerNoteTime;
			/**
			 * 客户状态（老自己想要的客户状态）
			 */
			@SerializedName("客户状态")
			public String customerStatus;
			/**
			 * 客户备注（老自己想要的客户备注）
			 */
			@SerializedName("客户备注")
			public String customerNotes;
			/**
			 * 客户委托日期（老自己想要的委托日期）
			 */
			@SerializedName("客户委托日期")
			public String customerCommissionDate;
		}
	}
}
