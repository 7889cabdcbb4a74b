package com.obritor.fangjunzhi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obritor.fangjunzhi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.1.7";

  //接口编号
	public static final String CONNECT_CODE = "10400";
 public static final boolean isRelease = true;

	public static final String API_ADDRESS = "https://www.portal.example:2929/Request";

	public static final String SERVER_ADDRESS = "https://www.portal.example:2929/Request";
    public static final String WEB_SITE = "https://www.portal.example/";

}
