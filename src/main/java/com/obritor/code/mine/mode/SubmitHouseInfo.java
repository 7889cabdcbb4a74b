/*
 * Holds one property listing as public Gson fields, most read from a JSON key equal to the field
 * name, and is Serializable. setImages writes a photo path list into the 房源相关文件 map, and
 * getFilePathList and getFileNameList read that map back as strings. toString renders the whole
 * object as JSON through JsonDeal.object2Json. VaildData checks the fields in a fixed order and
 * stops at the first failure by throwing a FormatException that carries that check's message.
 */
package com.obritor.code.mine.mode;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.brirevel.sunrunframwork.http.utils.JsonDeal;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;
import com.brirevel.sunrunframwork.utils.formVerify.FormatException;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyUtil;
import com.brirevel.sunrunframwork.utils.formVerify.VerifyerSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitHouseInfo implements Serializable {

	@SerializedName("建筑面积")
	public float 建筑面积;
	@SerializedName("业主姓名")
	public String 业主姓名;
	@SerializedName("业主电话")
	public String 业主电话;
	/**
	 * 备用电话
	 */
	@SerializedName("业主备用电话")
	public String 业主备用电话 = "";
	@SerializedName("业主性别")
	public String 业主性别;
	@SerializedName("室数")
	public int 室数;
	@SerializedName("厅数")
	public int 厅数;
	@SerializedName("卫数")
	public int 卫数;
	@SerializedName("厨房")
	public int 厨房;
	@SerializedName("阳台")
	public int 阳台;
	@SerializedName("楼型")
	public String 楼型;
	@SerializedName("座栋号")
	public String 座栋号;

	@SerializedName("楼层")
	public String 楼层;

	@SerializedName("电梯")
	public String 电梯;

	@SerializedName("有匙")
	public int 有匙;
	@SerializedName("房屋用途")
	public String 房屋用途;
	@SerializedName("装修")
	public String 装修;
	@SerializedName("两证情况")
	public String 两证情况;
	@SerializedName("年代")
	public int 年代;
	@SerializedName("朝向")
	public String 朝向;
	@SerializedName("租价")
	public long 租价;
	@SerializedName("售价")
	public long 售价;
	@SerializedName("房源备注")
	public String 房源备注;
	@SerializedName("房源状态")
	public String 房源状态;
	@SerializedName("推荐")
	public int 推荐;
	@SerializedName("出售")
	public int 出售;
	@SerializedName("出租")
	public int 出租;
	@SerializedName("限时")
	public int 限时;
	@SerializedName("独家")
	public int 独家;
	@SerializedName("收藏")
	public int 收藏;
	@SerializedName("楼盘名称")
	public String 楼盘名称;
	@SerializedName("特色标签")
	public String[] 特色标签;
	@SerializedName("房源相关文件")
	public Map<String, Object> 房源相关文件;
	@SerializedName("委托日期")
	public String 委托日期;
	@SerializedName("盘")
	public String 盘;

	@SerializedName("id")
	public int id;
	@SerializedName("区域")
	public String 区域;
	@SerializedName("id_lp")
	public int idLp;
	@SerializedName("单元号")
	public String 单元号;
	@SerializedName("房源全员最后跟进时间")
	public String 房源全员最后跟进时间;
	@SerializedName("建筑类型")
	public String 建筑类型;
	@SerializedName("总楼层")
	public int 总楼层;
	@SerializedName("房号")
	public String 房号;
	@SerializedName("id_bm")
	public int idBm;
	@SerializedName("id_qy")
	public int idQy;
	@SerializedName("楼盘")
	public String 楼盘;
	@SerializedName("钥匙店")
	public String 钥匙店;
	@SerializedName("带看次数")
	public int 带看次数;


	/**
	 * A null or empty list returns early and leaves any existing map as it was. Otherwise the map
	 * is replaced by a new one that holds only this list under the key 照片, so any earlier entries
	 * are dropped.
	 */
	public void setImages(List<String>filePath){
		if (filePath==null||filePath.size()==0){
			return;
		}
		房源相关文件=new HashMap<>();
		房源相关文件.put("照片",filePath);
	}
	/**
	 * Each map value, whatever its type, is turned into one string with String.valueOf. A null map
	 * gives an empty list.
	 */
	public List<String> getFilePathList(){
		List<String> filePaths=new ArrayList<>();
		if (房源相关文件!=null){
			Collection<Object> values=房源相关文件.values();
			for (Object value:values
			     ) {
				filePaths.add(String.valueOf(value));
			}
		}
		return filePaths;
	}
	/**
	 * Wraps a path list in a field named 照片, the same key that setImages uses in the map.
	 */
	public static class Photos{
		public List<String> 照片;

		public Photos(List<String> 照片) {
			this.照片 = 照片;
		}
		public Photos() {
		}
	}
	/**
	 * Keys come back in HashMap iteration order, which is unspecified. A null map gives an empty
	 * list.
	 */
	public List<String> getFileNameList(){
		List<String> fileNames=new ArrayList<>();
		if (房源相关文件!=null){
			Collection<String> values=房源相关文件.keySet();
			for (String value:values
			     ) {
				fileNames.add(String.valueOf(value));
			}
		}
		return fileNames;
	}

	@Override
	public String toString() {
		return  JsonDeal.object2Json(this);
	}

	public void VaildData() throws FormatException {
		// A building counts as chosen if either idLp is nonzero or 楼盘名称 is non-empty. The check
		// fails only when both are missing.
		if (idLp==0&&TextUtils.isEmpty(楼盘名称)) {
			throw new FormatException("请选择楼盘信息");
		}
		// 出租 and 出售 act as flags, and at least one of them must be nonzero.
		if (出租==0&&出售==0){
			throw new FormatException("请选择类型");
		}
		VerifyUtil.verify(房屋用途,VerifyerSet.nullVerify("请选择房屋用途"));
		VerifyUtil.verify(装修,VerifyerSet.nullVerify("请选择装修情况"));

		// Numeric fields default to 0, so here and below a 0 is treated as not entered.
		if (年代==0) {
			throw new FormatException("请选择建筑年代");
		}

		VerifyUtil.verify(朝向,VerifyerSet.nullVerify("请选择朝向"));

		if (出租!=0&&租价==0){
			throw new FormatException("请输入租价");
		}
		if (出售!=0&&售价==0){
			throw new FormatException("请输入售价");
		}
		// This runs after the zero check, so 售价 0 reports the missing-price message while 售价 9999
		// reports the below-10000 message. Rent-only listings skip both checks.
		if (出售!=0&&售价<10000){
			throw new FormatException("您填写的房屋售价低于10000，请重新填写");
		}
		// 建筑面积 is a float compared exactly with 0, so any nonzero area such as 0.5 passes.
		if (建筑面积==0){
			throw new FormatException("请输入建筑面积");
		}
		// The layout fails only if all five counts are zero; a single nonzero count is enough.
		if (室数==0&&厅数==0&&厨房==0&&卫数==0&&阳台==0) {
			throw new FormatException("请选择户型");
		}
		VerifyUtil.verify(座栋号,VerifyerSet.nullVerify("请选择楼层"));
		if (EmptyDeal.empty(电梯)){
			throw new FormatException("请选择电梯");
		}

		// This applies only when 出租 is 0, that is, for listings marked for sale only.
		if (出租==0){
			VerifyUtil.verify(两证情况,VerifyerSet.nullVerify("请选择两证情况"));
		}
		if (EmptyDeal.empty(盘)){
			throw new FormatException("请选择公/私盘");
		}
		/**
		 *房源状态
		 */
		VerifyUtil.verify(房源状态,VerifyerSet.nullVerify("请选择房源状态"));

		VerifyUtil.verify(业主姓名,VerifyerSet.nullVerify("请输入业主姓名"));

		VerifyUtil.verify(业主电话,VerifyerSet.nullVerify("请输入业主电话"));

		if (!Utils.isPhoneNumber(String.valueOf(业主电话))) {
			throw new FormatException("业主电话格式不正确");
		}
		// The backup phone starts as an empty string. It is format-checked only when EmptyDeal
		// reports it as non-empty, so leaving it blank passes.
		if (!EmptyDeal.empty(业主备用电话)&&!Utils.isPhoneNumber(String.valueOf(业主备用电话))) {
			throw new FormatException("业主备用电话格式不正确");
		}

		VerifyUtil.verify(业主性别,VerifyerSet.nullVerify("请选择业主性别"));
		VerifyUtil.verify(房源备注,VerifyerSet.nullVerify("请输入备注"));
		// The same remark field is checked twice: first by nullVerify, then by a LengthVerifyer
		// given bounds 5 and 141.
		VerifyUtil.verify(房源备注,new VerifyerSet.LengthVerifyer("备注不能小于5个字",5,141));
	}

}
