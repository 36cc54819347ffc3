package com.zenralix.uniads;

import android.content.Context;

import com.zenralix.uniads.rtb.BiddingSupport;

import java.util.UUID;

import ads.AdCallback2;

/**
 * One ad delivered by a network through the mediation layer. The view, fragment or show call comes
 * from the style interface the ad also implements (express, fragment, standalone).
 */
public interface UniAds {
    /**
     * Whether the ad needs an activity to be requested (ACTIVITY) or lives on the application.
     */
    enum AdsScope {
        ACTIVITY,
        APPLICATION
    }

    /**
     * How an ad is used: shown by itself, or put into the screen as a view or fragment.
     */
    enum AdsApiStyle {
        STANDALONE_ADS,
        EXPRESS_ADS,
        NATIVE_ADS
    }

    /**
     * value is the page layout and cache type code of the configuration; 8 is not used here.
     */
    enum AdsType {
        SPLASH(0, AdsScope.ACTIVITY, AdsApiStyle.EXPRESS_ADS),
        REWARD_VIDEO(1, AdsScope.ACTIVITY, AdsApiStyle.STANDALONE_ADS),
        FULLSCREEN_VIDEO(2, AdsScope.ACTIVITY, AdsApiStyle.STANDALONE_ADS),
        NATIVE_EXPRESS(3, AdsScope.ACTIVITY, AdsApiStyle.EXPRESS_ADS),
        DRAW_EXPRESS(4, AdsScope.ACTIVITY, AdsApiStyle.EXPRESS_ADS),
        INTERSTITIAL_EXPRESS(5, AdsScope.ACTIVITY, AdsApiStyle.STANDALONE_ADS),
        EXT_INTERSTITIAL_EXPRESS(6, AdsScope.ACTIVITY, AdsApiStyle.STANDALONE_ADS),
        BANNER_EXPRESS(7, AdsScope.ACTIVITY, AdsApiStyle.EXPRESS_ADS),
        CONTENT_EXPRESS(9, AdsScope.ACTIVITY, AdsApiStyle.EXPRESS_ADS),
        PUSH_NOTIFICATION(10, AdsScope.APPLICATION, AdsApiStyle.EXPRESS_ADS);

        public final int value;
        public final AdsScope scope;
        public final AdsApiStyle apiStyle;

        AdsType(int value, AdsScope scope, AdsApiStyle apiStyle) {
            this.value = value;
            this.scope = scope;
            this.apiStyle = apiStyle;
        }

        /**
         * Returns null for a code no type has.
         */
        public static AdsType valueOf(int value) {
            for (AdsType type : values())
                if (type.value == value) return type;
            return null;
        }
    }

    /**
     * value is the provider code of the configuration (AdsProviderParams.mode, BaseAdsPlacement.provider);
     * name prefixes the provider's keys in events.
     */
    enum AdsProvider {
        TT(0, "tt"),
        GDT(1, "gdt"),
        BAIDU(2, "baidu"),
        MOBRAIN(3, "mobrain"),
        KS(4, "ks"),
        DP(5, "dp"),
        SIGMOB(6, "sigmob"),
        KS_CONTENT(7, "ks_content"),
        KLEVIN(8, "klevin"),
        MTG(9, "mtg"),
        JD(10, "jd"),
        UMENG(11, "umeng"),
        RTB(12, "rtb");

        public final int value;
        public final String name;

        AdsProvider(int value, String name) {
            this.value = value;
            this.name = name;
        }

        /**
         * Returns null for a code no provider has.
         */
        public static AdsProvider valueOf(int value) {
            for (AdsProvider provider : values())
                if (provider.value == value) return provider;
            return null;
        }
    }

    UUID getUuid();

    AdsType getAdsType();

    AdsProvider getProvider();

    String getPageName();

    String getPlacementId();

    /**
     * The ecpm the ad is worth.
     */
    int getPrice();

    boolean isExpired();

    /**
     * elapsedRealtime after which the ad may no longer be shown.
     */
    long getExpireTime();

    long getLoadStartTime();

    /**
     * When the load ended.
     */
    long getLoadTime();

    /**
     * Called on the ad that won its page.
     */
    void load();

    /**
     * Tells the ad the bidding result against the winner (null when there is none). Returns
     * whether the ad may still be used, and so cached.
     */
    boolean isBiddingWinner(BiddingSupport.BiddingResult result, UniAds winner);

    Context getContext();

    boolean isStale();

    void recycle();

    void setCallback(AdCallback2 callback);
}
