package com.ixvera.youxiaobao.bean;

/**
 * The newest app version and where to download it (common/common/getAppDownloadLink).
 */
public class MianBean {

    /**
     * version : 1.0.0
     * download_url : http://.../youxiaobao.apk
     */
    private String version;
    private String download_url;

    public String getVersion() {
        return version;
    }

    public String getDownload_url() {
        return download_url;
    }
}
