/*
 * Builds a user update payload from an id, a name sent under 用户姓名, and an optional details map.
 */
package com.obritor.code.mine.mode;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserInfo {

	@SerializedName("用户姓名")
	private String userNmae;
	private int id;
	@SerializedName("用户详细信息")
	private Map<String, String> userDetails;


	public UpdateUserInfo(int id, String userNmae) {
		this.id = id;
		this.userNmae = userNmae;
	}

	/**
	 * Each call replaces the details map, so it ends up holding only the 头像 entry. Before any call
	 * the map is null.
	 */
	public void setHeadImage(String head) {
		userDetails = new HashMap<>();
		userDetails.put("头像", head);
	}

	public UpdateUserInfo() {
	}

	public String getUserNmae() {
		return userNmae;
	}

	public void setUserNmae(String userNmae) {
		this.userNmae = userNmae;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
