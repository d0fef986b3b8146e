package com.ixvera.youxiaobao.utils;

import com.ixvera.youxiaobao.common.CommonConfig;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Fixed image lists for rows that carry no images of their own.
 */
public class DataList {

    /**
     * n placeholder images for the ad slot, served by the host at files/ad_1.png, ad_2.png ….
     */
    public static List<String> getDefList(int n) {
        URI host = URI.create(CommonConfig.HOST_URL);
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            list.add(host.resolve("/files/ad_" + i + ".png").toString());
        }
        return list;
    }
}
