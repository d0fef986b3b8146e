// Stand-in for Banner 1.x (com.youth.banner): only the 2.x API is served.
package com.youth.banner;

/**
 * Banner styles for Banner.setBannerStyle.
 */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}
