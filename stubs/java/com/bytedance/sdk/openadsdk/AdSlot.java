// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served by any registry here):
// the request settings; the stand-in uses the ad count, express size and reward.
package com.bytedance.sdk.openadsdk;

/**
 * Builder keeps every setting, but build copies only the ad count, express size and reward into
 * the slot; the code ID, user ID, image size, deep link, download type, orientation and splash
 * button type are stored and then dropped, unlike the SDK, which sends the code ID with the
 * request.
 */
public final class AdSlot {
    final int adCount;
    final float expressWidth;
    final float expressHeight;
    final String rewardName;
    final int rewardAmount;

    AdSlot(Builder b) {
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;
        private String rewardName = "";
        private int rewardAmount;
        private String userId;
        private boolean supportDeepLink;
        private int imageWidth;
        private int imageHeight;
        private int downloadType;
        private int orientation;
        private int splashButtonType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setSplashButtonType(int splashButtonType) {
            this.splashButtonType = splashButtonType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
