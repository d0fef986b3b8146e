/*
 * Result of an image upload: thumb_url is a list of URLs, the sample holding one; it stays null if
 * the key is absent.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 上传图片返回 (common/common/upload)
 */
public class UploadImageBean {

    /**
     * thumb_url : ["http://127.0.0.1:8080/uploads/a.png"]
     */

    private List<String> thumb_url;

    public List<String> getThumb_url() {
        return thumb_url;
    }
}
