package com.ixvera.youxiaobao.common;

import com.ixvera.youxiaobao.bean.AdSwitchBean;

/**
 * Values shared by the whole app and its server.
 */
public class CommonConfig {

    /**
     * Base URL of the server, from the system property youxiaobao.host.
     */
    public static final String HOST_URL = System.getProperty("youxiaobao.host", "http://127.0.0.1:8080/api/");

    public static final long TIMEOUT_CONNECT = 15;
    public static final long TIMEOUT_READ = 15;

    public static final String APP_NAME = "youxiaobao";

    public static final int NET_SUCCESS = 1;
    public static final int PAGE_INIT = 1;
    public static final int INVALID_VALUE = -1;

    /**
     * content_type of a text article; any other value is a video.
     */
    public static final String ARTICLE_TEXT = "1";

    public static final String EXTRA_KEY_COMMON_VALUE = "extra_key_common_value";
    public static final String EXTRA_KEY_COMMON_VALUE_2 = "extra_key_common_value_2";
    public static final String EXTRA_KEY_NAME = "extra_key_name";
    public static final String EXTRA_KEY_SEARCH = "extra_key_search";
    public static final String EXTRA_KEY_FIRSTCID = "extra_key_firstcid";

    /**
     * Ad switches from the server; all closed until MainActivity has them.
     */
    public static AdSwitchBean ADSWITCHBEAN = new AdSwitchBean();
    public static final int ADOPEN = 1;
    public static final int ADCLOSE = 0;

    public static final String ADS_HOME_ID = "home_interaction";
    public static final String ADS_BANNER_ID = "tree_banner";
    public static final String ADS_FULLSCREEN_ID = "tree_reward_video";
}
