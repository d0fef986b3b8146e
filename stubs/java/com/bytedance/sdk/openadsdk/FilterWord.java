// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

/**
 * A reason the user can give for not wanting an ad.
 */
public class FilterWord {
    private final String mName;

    public FilterWord(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
