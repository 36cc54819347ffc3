/*
 * Builds the view set for a Baidu content (CPU) ad with one or more news channels. The constructor
 * turns the configured layout type into a landing-page font size and gets or creates a custom user
 * id kept in shared preferences. It then creates one CpuAdView per channel and picks the root
 * view: the single channel view itself, or a tabbed pager when there are several channels. Only
 * the first channel's data is requested up front; other pages request theirs when the pager
 * instantiates them. Per-channel "last opened" timestamps in the same preferences drive red tab
 * badges, and tab selection hands the channel's WebView to contentListener.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.internal.at;
import com.baidu.mobads.sdk.internal.ce;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import ads.core.AdEventHandler;
import ads.core.AdUtils;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

public final class BaiduContentAd2 {
    public final View rootView;

    /**
     * Read only once, in the constructor, when the request params are built, so setting it later
     * does not change those params.
     */
    public boolean darkMode;

    public final String appSid;
    public final SharedPreferences prefs;
    public final BaiduContentExpressAdsImpl container;
    public final UniAdsProto.BaiduContentParams contentParams;

    public final ArrayList<CpuAdView> adViews;
    public final ContentPagerAdapter pagerAdapter;

    public UniAdsExtensions.ScrollableViewListener contentListener;

    public BaiduContentAd2(BaiduContentExpressAdsImpl container,
                    String appSid,
                    UniAdsProto.BaiduContentParams contentParams,
                    AdEventHandler handler, boolean lockNews) {
        this.container = container;
        this.appSid = appSid;
        this.contentParams = contentParams;
        // One preference file, opened in multi-process mode, holds both the persisted "outer_id"
        // and the per-channel timestamps keyed "appSid:channelType".
        prefs = container.getContext().getSharedPreferences("uniads_baidu_cpu_access", Context.MODE_MULTI_PROCESS);

        CpuLpFontSize fontSize;
        // layoutType 1, 3, 4 and 5 map to small, large, extra large and XX large; 2 and every
        // other value, for example 0 or 9, fall back to regular.
        switch (contentParams.layoutType) {
            case 1:
                fontSize = CpuLpFontSize.SMALL;
                break;
            case 3:
                fontSize = CpuLpFontSize.LARGE;
                break;
            case 4:
                fontSize = CpuLpFontSize.EXTRA_LARGE;
                break;
            case 5:
                fontSize = CpuLpFontSize.XX_LARGE;
                break;
            case 2:
            default:
                fontSize = CpuLpFontSize.REGULAR;
                break;
        }

        // The lock flag travels to the SDK as the string extra "locknews", "1" when locked and "0"
        // otherwise.
        String newsLockInput = lockNews ? "1" : "0";
        CPUWebAdRequestParam.Builder requestParamsBuilder = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(fontSize)
                .setLpDarkMode(darkMode);
        String outerId = prefs.getString("outer_id", null);
        // A missing or empty id gets a new one: a random UUID with its dashes removed is 32 hex
        // characters, and the first 16 are kept and stored so later instances reuse it.
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("outer_id", outerId).apply();
        }

        CPUWebAdRequestParam requestParam = requestParamsBuilder.setCustomUserId(outerId)
                .addExtra("locknews", newsLockInput)
                .build();

        // Views are created in channel order, so an index into adViews matches both the channels
        // array and the pager position; at least one channel is needed, since adViews.get(0) is
        // read below.
        adViews = new ArrayList<>();
        for (int i = 0; i < contentParams.channels.length; i++)
            adViews.add(new CpuAdView(container.getContext(), appSid,
                    contentParams.channels[i].channelType, requestParam, new BaiduCpuAdListener(handler)));

        // With two or more channels the pager's inflated layout becomes the root; with exactly
        // one, that channel's CpuAdView is shown directly.
        if (contentParams.channels.length > 1) {
            pagerAdapter = new ContentPagerAdapter();
            rootView = pagerAdapter.inflatedView;
        } else {
            pagerAdapter = null;
            rootView = adViews.get(0);
        }

        // Starts loading the first channel right away; in pager mode the other channels are
        // requested only when instantiateItem creates their pages.
        adViews.get(0).requestData();
    }

    /**
     * Reads the SDK's internal "mAdProd" field reflectively and returns its content view when that
     * is a WebView; returns null when the field is absent or holds another kind of view.
     */
    public final WebView findWebView(CpuAdView adView) {
        // The SDK keeps the content view inside its internal ad product object
        at iView = (ce) AdUtils.ofObject(adView).getField("mAdProd").castTo(ce.class);
        if (iView == null) return null;

        View content = iView.v();
        if (content instanceof WebView) {
            return (WebView) content;
        } else return null;
    }

    /**
     * Supplies the channel pages to the ViewPager and also listens for tab selection, so one
     * object keeps pages, titles and badges in step.
     */
    public final class ContentPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        public final View inflatedView;
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        public ContentPagerAdapter() {
            // TabLayout and BadgeDrawable need a Material Components theme, so inflation goes
            // through this wrapper rather than the host context's own theme.
            Context themedContext = new ContextThemeWrapper(container.getContext(),
                    com.google.android.material.R.style.Theme_MaterialComponents_Light);
            inflatedView = LayoutInflater.from(themedContext).inflate(R.layout.baidu_content_express_adapter, null);
            viewPager = inflatedView.findViewById(R.id.baidu_content_express_pager);
            tabLayout = inflatedView.findViewById(R.id.baidu_content_express_headers);

            viewPager.setAdapter(this);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(this);
            // The badge loop below indexes channels by tab position, so tabs must already be built
            // from getCount and getPageTitle when it runs.
            notifyDataSetChanged();

            // Mark channels that have not been opened today
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                UniAdsProto.BaiduContentChannel channel = contentParams.channels[i];
                if (channel.enabled) {
                    // For example appSid "abc" and channelType 1022 give the key "abc:1022", the
                    // same key onTabSelected writes.
                    String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", appSid, channel.channelType);
                    long ts = prefs.getLong(key, 0);
                    // A missing key reads as 0, which is never today, so a channel that has never
                    // been opened also gets a badge; disabled channels get none.
                    if (!DateUtils.isToday(ts)) {
                        BadgeDrawable badge = tab.getOrCreateBadge();
                        badge.setBackgroundColor(Color.RED);
                        badge.setVisible(true);
                    }
                }
            }
        }

        @Override
        public final int getCount() {
            return contentParams.channels.length;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The removed view stays in adViews, so a later instantiateItem re-adds the same
            // CpuAdView and calls requestData on it again.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            CpuAdView adView = adViews.get(position);
            container.addView(adView);
            adView.requestData();
            return adView;
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return contentParams.channels[position].channelName;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            // Only enabled channels record an open time and drop their badge; the listener is told
            // for every selected tab and may receive null from findWebView.
            UniAdsProto.BaiduContentChannel channel = contentParams.channels[tab.getPosition()];
            if (channel.enabled) {
                String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", appSid, channel.channelType);
                prefs.edit().putLong(key, System.currentTimeMillis()).apply();
                tab.removeBadge();
            }

            if (contentListener != null) {
                contentListener.onViewCreated(findWebView(adViews.get(tab.getPosition())));
            }
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {

        }
    }
}
