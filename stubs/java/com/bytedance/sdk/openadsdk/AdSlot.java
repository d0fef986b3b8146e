// Stand-in for the ByteDance ad SDK (com.bytedance.sdk.openadsdk), a service not available here.
package com.bytedance.sdk.openadsdk;

/**
 * What an ad request asks for: the slot's code id, how many ads, and the size of an express ad
 * view in dp (a height of 0 lets the ad choose its height).
 */
public class AdSlot {
    private final String mCodeId;
    private final int mAdCount;
    private final float mExpressViewAcceptedWidth;
    private final float mExpressViewAcceptedHeight;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mAdCount = builder.mAdCount;
        mExpressViewAcceptedWidth = builder.mExpressViewAcceptedWidth;
        mExpressViewAcceptedHeight = builder.mExpressViewAcceptedHeight;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public float getExpressViewAcceptedWidth() {
        return mExpressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return mExpressViewAcceptedHeight;
    }

    /**
     * Deep links, video orientation and the user id only matter to real ads, so those setters
     * keep nothing.
     */
    public static class Builder {
        private String mCodeId;
        private int mAdCount = 1;
        private float mExpressViewAcceptedWidth;
        private float mExpressViewAcceptedHeight;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mExpressViewAcceptedWidth = width;
            mExpressViewAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
