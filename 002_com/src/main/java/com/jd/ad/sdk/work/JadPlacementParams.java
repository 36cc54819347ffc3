/*
 * Describes an ad placement's request settings, built through the nested Builder and passed
 * between components as a Parcelable. The Builder validates only the tolerate time, and the
 * constructor that takes a Builder copies its values once. The placement type and the load,
 * load-success, show and click times are set afterwards through setters. Parceling carries the
 * settings and the type but not the four times, so a copy read back from a Parcel has them at
 * zero.
 */
package com.jd.ad.sdk.work;

import android.os.Parcel;
import android.os.Parcelable;

public class JadPlacementParams implements Parcelable {

    /**
     * 广告位信息配置
     */
    private String placementId;//广告位id
    private float width;
    private float height;
    private int skipTime;
    private boolean hideClose;//展示时是否隐藏关闭按钮
    /**
     * Stays at 3.0 unless the Builder was given a larger value; see Builder.setTolerateTime.
     */
    private float tolerateTime;
    /**
     * 点击区域样式类型
     * = 0 由服务端确定
     * = 1 显示行动号召文字视觉强引导，仅点击行动号召文字进行点击跳转
     * = 2 显示行动号召文字视觉强引导，点击全屏进行点击跳转
     * = 3 点击全屏进行点击跳转
     */
    private int clickAreaType;


    /**
     * Not copied from the Builder, so it is 0 until setType is called; unlike the times, it is
     * written to and read from the Parcel.
     */
    private int type; //广告位类型

    /**
     * 创建PlacementParams时的逻辑时间
     */
    private long loadTime;
    private long loadSucTime;
    private long showTime;
    private long clickTime;


    public float getHeight() {
        return height;
    }

    public float getTolerateTime() {
        return tolerateTime;
    }

    public float getWidth() {
        return width;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public boolean isHideClose() {
        return hideClose;
    }

    public int getClickAreaType() {
        return clickAreaType;
    }

    public void setClickAreaType(int clickAreaType) {
        this.clickAreaType = clickAreaType;
    }

    public String getPlacementId() {
        return placementId;
    }

    /**
     * Copies the Builder's current values; the Builder stays usable and can build further params.
     */
    public JadPlacementParams(Builder builder) {
        this.placementId = builder.placementId;
        this.width = builder.width;
        this.height = builder.height;
        this.skipTime = builder.skipTime;
        this.hideClose = builder.hideClose;
        this.tolerateTime = builder.tolerateTime;
        this.clickAreaType = builder.clickAreaType;
    }

    public static class Builder {
        private String placementId;
        private float width;
        private float height;
        private int skipTime;
        private boolean hideClose;//展示时是否隐藏关闭按钮
        /**
         * The default of 3.0 is also the lower bound that setTolerateTime enforces.
         */
        private float tolerateTime = 3.0f; //仅接受大于默认值的容忍时长
        private int clickAreaType = 0;


        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSkipTime(int skipTime) {
            this.skipTime = skipTime;
            return this;
        }

        public Builder setCloseHide(boolean hideClose) {
            this.hideClose = hideClose;
            return this;
        }

        public Builder setTolerateTime(float tolerateTime) {
            // The check is strictly greater than: 2.5 or 3.0 leave 3.0 in place, while 5.0
            // replaces it; NaN also fails the comparison and is ignored.
            if (tolerateTime > 3.0f) {
                this.tolerateTime = tolerateTime;
            }
            return this;
        }


        @Deprecated
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            // The flag is discarded; nothing in these params records deep link support.
            return this;
        }

        /**
         * 开屏广告点击区域样式
         *
         * @param splashAdClickAreaType {@link ClickStyle}
         */
        public Builder setSplashAdClickAreaType(int splashAdClickAreaType) {
            // Stored without a range check, so a value outside ClickStyle passes through
            // unchanged.
            this.clickAreaType = splashAdClickAreaType;
            return this;
        }

        public JadPlacementParams build() {
            JadPlacementParams slot = new JadPlacementParams(this);
            return slot;
        }
    }


    /**
     * 开屏广告点击区域样式
     */
    public interface ClickStyle {
        /**
         * 由服务端确定
         */
        int SERVER = 0;
        /**
         * 点击（只显示行动号召文字）文字区域跳转
         */
        int ONLY_TEXT = 1;
        /**
         * 点击（视觉强调文字行动号召）全屏跳转
         */
        int ONLY_TEXT_CLICK = 2;
        /**
         * 点击（无视觉强引导）全屏跳转
         */
        int NORMAL = 3;


        /**
         * Not listed in the clickAreaType field comment; setSplashAdClickAreaType accepts it like
         * any other int.
         */
        int SHOW_TEXT_MASK = 4;
    }


    /**
     * Lets Android recreate params from a Parcel through the Parcel constructor; newArray returns
     * an array of nulls of the requested size.
     */
    public static final Creator<JadPlacementParams> CREATOR = new Creator<JadPlacementParams>() {
        @Override
        public JadPlacementParams createFromParcel(Parcel in) {
            return new JadPlacementParams(in);
        }

        @Override
        public JadPlacementParams[] newArray(int size) {
            return new JadPlacementParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }


    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format; the Parcel constructor must read the same types in
        // the same order, or every field after a mismatch is misread.
        dest.writeString(placementId);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeInt(type);
        dest.writeInt(skipTime);
        // hideClose is written as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(hideClose ? (byte) 1 : (byte) 0);
        dest.writeFloat(tolerateTime);
        dest.writeInt(clickAreaType);
    }


    /**
     * Reads back in the order writeToParcel wrote; the four times are not in the Parcel and start
     * at 0.
     */
    public JadPlacementParams(Parcel in) {
        placementId = in.readString();
        width = in.readFloat();
        height = in.readFloat();
        type = in.readInt();
        skipTime = in.readInt();
        hideClose = in.readByte() != 0;
        tolerateTime = in.readFloat();
        clickAreaType = in.readInt();
    }


    /**
     * 创建PlacementParams时的逻辑时间
     */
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

    @Override
    public String toString() {
        // Writes a single line, unlike JadNativeSlot's one field per line; includes the type and
        // the four times.
        final StringBuilder sb = new StringBuilder("JadPlacementParams{");
        sb.append("placementId='").append(placementId).append('\'');
        sb.append(", width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", type=").append(type);
        sb.append(", skipTime=").append(skipTime);
        sb.append(", hideClose=").append(hideClose);
        sb.append(", tolerateTime=").append(tolerateTime);
        sb.append(", loadTime=").append(loadTime);
        sb.append(", loadSucTime=").append(loadSucTime);
        sb.append(", showTime=").append(showTime);
        sb.append(", clickTime=").append(clickTime);
        sb.append(", clickAreaType=").append(clickAreaType);
        sb.append('}');
        return sb.toString();
    }
}
