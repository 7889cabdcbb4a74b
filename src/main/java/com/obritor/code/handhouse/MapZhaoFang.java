/*
 * Passes calls from page script to app code. Both methods marked @JavascriptInterface store their
 * arguments in fields, then forward them to the CallBack when one is set.
 */
package com.obritor.code.handhouse;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class MapZhaoFang {
	private Context mContext;
	private String map;
	private String area;// 区域
	private String lpId;// 楼盘id
	private String converType;
	private String longitude1;
	private String longitude2;
	private String latitude1;
	private String latitude2;
	CallBack listener;

	public MapZhaoFang(Context mContext) {
		this.mContext = mContext;
	}

	public void setListener(CallBack listener) {
		this.listener = listener;
	}

	/**
	 * WebView runs these methods on its own background thread, so CallBack implementations must
	 * post any UI work to the main thread themselves. Calls made before setListener are stored but
	 * not forwarded.
	 */
	@JavascriptInterface
	public void callServer(String map, String area, String converType, String longitude1, String longitude2, String latitude1, String latitude2) {
		this.map = map;
		this.area = area;
		this.converType = converType;
		this.longitude1 = longitude1;
		this.longitude2 = longitude2;
		this.latitude1 = latitude1;
		this.latitude2 = latitude2;
		if (listener != null) {
			listener.zhaofang(map, area, converType, longitude1, longitude2, latitude1, latitude2);
		}
	}

	@JavascriptInterface
	public void getLp(String id) {
		lpId = id;
		if (listener != null) {
			listener.getLpId(id);
		}
	}

	public interface CallBack {
		public void zhaofang(String map, String area, String converType, String longitude1, String longitude2, String latitude1, String latitude2);

		public void getLpId(String id);
	}
}
