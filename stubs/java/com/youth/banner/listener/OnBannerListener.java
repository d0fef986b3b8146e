// Stand-in for Banner 1.x (com.youth.banner): only the 2.x API is served.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
