/*
 * Holds one native ad request's slot settings together with the timestamps recorded during its
 * life. The nested Builder fills only the placement id, ad type, requested width and height, and
 * skip time. App key, scene ad id, material image size, display delay, the sen value and the load,
 * load-success, show and click times stay null or zero until their setters are called on the built
 * slot. Deep link support is fixed to true, and neither class can change it.
 */
package com.jd.ad.sdk.model;

public class JadNativeSlot {
    private String placementId;//广告位id

    private String appKey;//广告位所属的AppKey
    private String sceneAdId;
    /**
     * Requested display size, set through Builder.setImageSize; separate from adImageWidth and
     * adImageHeight, which describe the image in the returned material.
     */
    private float width;
    private float height;
    private float adImageWidth;//广告物料中图片宽高
    private float adImageHeight;
    private int adType;
    private int skipTime;//跳过倒计时
    /**
     * Stored and returned as given; the Builder never sets it and toString does not print it.
     */
    private long delayShowTime;
    private long loadTime;//创建NativeSlot时的逻辑时间
    private long loadSucTime;//广告加载成功时的逻辑时间
    private long showTime;
    private long clickTime;

    private int sen;
    /**
     * Final and always true; Builder.setSupportDeepLink discards its argument, so every slot
     * reports deep link support.
     */
    private final boolean isSupportDeepLink = true;

    public boolean isSupportDeepLink() {
        return isSupportDeepLink;
    }

    public float getAdImageHeight() {
        return adImageHeight;
    }

    public void setAdImageHeight(float adImageHeight) {
        this.adImageHeight = adImageHeight;
    }

    public float getAdImageWidth() {
        return adImageWidth;
    }

    public void setAdImageWidth(float adImageWidth) {
        this.adImageWidth = adImageWidth;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Reads sceneAdId, the value toString prints under "sa"; the Builder never sets it, so it is
     * null until setSa is called.
     */
    public String getSa() {
        return sceneAdId;
    }

    public void setSa(String sceneAdId) {
        this.sceneAdId = sceneAdId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Reads appKey; the Builder leaves it null, so it is only present after setAk is called on the
     * built slot.
     */
    public String getAk() {
        return appKey;
    }

    public void setAk(String appKey) {
        this.appKey = appKey;
    }

    public int getSkipTime() {
        return skipTime;
    }


    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    /**
     * sen is stored and returned unchanged; neither the Builder nor toString touches it.
     */
    public int getSen() {
        return sen;
    }

    public void setSen(int sen) {
        this.sen = sen;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getLoadSucTime() {
        return loadSucTime;
    }

    public void setLoadSucTime(long loadSucTime) {
        this.loadSucTime = loadSucTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public long getDelayShowTime() {
        return delayShowTime;
    }

    public void setDelayShowTime(long delayShowTime) {
        this.delayShowTime = delayShowTime;
    }

    /**
     * Collects settings and copies them into a new slot on build; unset fields keep Java defaults,
     * so building with no setter calls gives a null placement id and zero size, type and skip
     * time.
     */
    public static class Builder {
        private String placementId;// 广告位id
        private float width;
        private float height;
        private int adType;
        private int skipTime;

        /**
         * 设置广告位id
         *
         * @param placementId 广告位id
         */
        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        /**
         * 设置广告 (期望)展示宽高
         */
        public Builder setImageSize(float width, float height) {
            // Both values go to the slot's width and height, not to adImageWidth and
            // adImageHeight.
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder setSkipTime(int skipTime) {
            this.skipTime = skipTime;
            return this;
        }

        @Deprecated
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            // The argument is discarded and nothing is stored; the slot's deep link flag stays
            // true.
            return this;
        }

        /**
         * Each call creates a fresh slot, so one Builder can produce several independent slots;
         * Builder changes made afterwards do not reach slots already built.
         */
        public JadNativeSlot build() {
            JadNativeSlot slot = new JadNativeSlot();
            slot.setPlacementId(placementId);
            slot.setAdType(adType);
            slot.setWidth(width);
            slot.setHeight(height);
            slot.setSkipTime(skipTime);

            return slot;
        }
    }


    @Override
    public String toString() {
        // Prints one field per line after the opening brace; sen and delayShowTime are left out.
        final StringBuilder sb = new StringBuilder("JadNativeSlot{");
        sb.append("\nplacementId='").append(placementId).append('\'');
        sb.append("\nisSupportDeepLink=").append(isSupportDeepLink);
        sb.append("\nadType=").append(adType);
        sb.append("\nak='").append(appKey).append('\'');
        sb.append("\nsa='").append(sceneAdId).append('\'');
        sb.append("\nwidth=").append(width);
        sb.append("\nheight=").append(height);
        sb.append("\nadImageWidth=").append(adImageWidth);
        sb.append("\nadImageHeight=").append(adImageHeight);
        sb.append("\nskipTime=").append(skipTime);
        sb.append("\nloadTime=").append(loadTime);
        sb.append("\nloadSucTime=").append(loadSucTime);
        sb.append("\nshowTime=").append(showTime);
        sb.append("\nclickTime=").append(clickTime);
        sb.append('}');
        return sb.toString();
    }

}
