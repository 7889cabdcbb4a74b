/*
 * Serializable holder for version-update data: a new version, a low version, an update log and an
 * update URL. Each is a plain String with a getter and setter and stays null until set. Because
 * the class is Serializable, it can be put into an Intent or Bundle as a Serializable extra.
 */
package com.obritor.code.main.mode;

import java.io.Serializable;

/**
 * 版本更新信息
 */

public class VersionUpdataBean implements Serializable {

    private String newVersion;
    private String lowVersion;
    private String updataLog;
    private String updataUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getLowVersion() {
        return lowVersion;
    }

    public void setLowVersion(String lowVersion) {
        this.lowVersion = lowVersion;
    }

    public String getUpdataLog() {
        return updataLog;
    }

    public void setUpdataLog(String updataLog) {
        this.updataLog = updataLog;
    }

    public String getUpdataUrl() {
        return updataUrl;
    }

    public void setUpdataUrl(String updataUrl) {
        this.updataUrl = updataUrl;
    }
}
