/*
 * Declares the app's custom permission names as strings, each prefixed with the application
 * package.
 */
package com.obritor.fangjunzhi;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.obritor.fangjunzhi.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE="com.obritor.fangjunzhi.permission.MIPUSH_RECEIVE";
  }
}
