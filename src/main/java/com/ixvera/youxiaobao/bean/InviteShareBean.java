/*
 * Invite data: a single share link and a list of poster images, so several posters can be offered
 * for the same link.
 */
package com.ixvera.youxiaobao.bean;

import java.util.List;

/**
 * 邀请海报 (user/user/getUserInviteImgList)
 */
public class InviteShareBean {

    /**
     * share_url : http://127.0.0.1:8080/share/invite?code=12
     * share_poster : ["http://127.0.0.1:8080/uploads/poster1.png"]
     */

    private String share_url;
    private List<String> share_poster;

    public String getShare_url() {
        return share_url;
    }

    public List<String> getShare_poster() {
        return share_poster;
    }
}
