/*
 * Builds the scrolling content feed shown by BaiduContentAd. It creates one ChannelPage per
 * configured channel; each page is a RecyclerView adapter with its own NativeCPUManager that
 * fetches pages of cards inside a pull-to-refresh layout. With more than one channel, the pages
 * sit in a ViewPager with tabs; otherwise the single page's view is the root. Every page starts
 * loading as soon as it is built, and results and errors go back to the owning ad, whose loader
 * handler accepts only the first. A preferences file holds a persistent user id sent with requests
 * and the last time each tab was opened.
 */
package com.zenralix.uniads.baidu;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import ads.core.AdEventHandler;
import ads.core.AdUtils;
import app.listener.Action;
import app.listener.RefreshListener;
import com.google.devrel.gmscore.tools.apk.arsc.internal.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class ContentExpressView {
    public final BaiduContentAd ad;
    /**
     * One ChannelPage per entry of params.channels, in the same order, so a tab position or pager
     * index maps straight to its page.
     */
    public final ArrayList channelPages;

    public final View rootView;
    public final long timeoutMillis;
    public final String slotId;
    public final UniAdsProto.BaiduContentParams params;
    public final AdEventHandler listener;
    public final ChannelTabsAdapter tabsAdapter;
    public final SharedPreferences prefs;
    public UniAdsExtensions.ScrollableViewListener scrollListener;

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public ExpressItemView card;

        public CardViewHolder(FrameLayout frameLayout, AdEventHandler adEventHandler) {
            super(frameLayout);
            ExpressItemView expressItemView = new ExpressItemView(frameLayout.getContext());
            this.card = expressItemView;
            expressItemView.setInteractionHandler(adEventHandler);
            frameLayout.addView(this.card);
        }
    }

    public ContentExpressView(BaiduContentAd baiduContentAd, String str, long j, UniAdsProto.BaiduContentParams contentParams, AdEventHandler adEventHandler) {
        this.ad = baiduContentAd;
        this.slotId = str;
        this.timeoutMillis = j;
        this.params = contentParams;
        this.listener = adEventHandler;
        // Mode 4 is MODE_MULTI_PROCESS.
        this.prefs = baiduContentAd.getContext().getSharedPreferences("uniads_baidu_cpu_access", 4);
        this.channelPages = new ArrayList();
        int i = 0;
        // Pages are created before the tab adapter because its instantiateItem reads them from
        // channelPages.
        while (true) {
            UniAdsProto.BaiduContentChannel[] channels = contentParams.channels;
            if (i >= channels.length) {
                break;
            }
            this.channelPages.add(new ChannelPage(channels[i].channelType));
            i++;
        }
        // Several channels are shown as tabs; a single channel is shown directly.
        if (contentParams.channels.length > 1) {
            ChannelTabsAdapter channelTabsAdapter = new ChannelTabsAdapter();
            this.tabsAdapter = channelTabsAdapter;
            this.rootView = channelTabsAdapter.root;
            return;
        }
        // With no channels at all, get(0) throws, so at least one channel is required.
        this.tabsAdapter = null;
        this.rootView = ((ChannelPage) this.channelPages.get(0)).view;
    }

    /**
     * Owns one channel's card list and its paging: load-more appends the next page, and refresh
     * replaces the list with page 1.
     */
    public final class ChannelPage extends RecyclerView.Adapter implements NativeCPUManager.CPUAdListener, RefreshListener, Action {
        public final RecyclerView container;
        public final int channelId;
        public final NativeCPUManager cpuManager;
        public final ArrayList items;
        public final SmartRefreshLayout refresher;
        /**
         * Next page number for load-more. A refresh always asks for page 1 and resets this to 2.
         */
        public int pageNo = 1;
        public final View view;

        @Override
        public final void onAdError(String str, int i) {
            stopRefreshing();
            BaiduContentAd baiduAd = ContentExpressView.this.ad;
            if (baiduAd.callback != null) {
                baiduAd.loadedTime = System.currentTimeMillis();
                baiduAd.callback.postFailure(baiduAd.slot, Helpers.toErrorCode(i), Helpers.toErrorMap(i, str));
                baiduAd.callback = null;
            }
            AdUtils.EventBuilder createRawEvent = baiduAd.createRawEvent("baidu_content_error");
            createRawEvent.put("code", i);
            createRawEvent.put("message", str);
            createRawEvent.report();
        }

        public ChannelPage(int i) {
            this.channelId = i;
            this.items = new ArrayList();
            View inflate = LayoutInflater.from(ContentExpressView.this.ad.getContext()).inflate(R.layout.baidu_content_express_channel_adapter, (ViewGroup) null, false);
            this.view = inflate;
            this.refresher = (SmartRefreshLayout) inflate.findViewById(R.id.baidu_content_express_refresher);
            this.container = (RecyclerView) inflate.findViewById(R.id.baidu_content_express_container);
            NativeCPUManager nativeCPUManager = new NativeCPUManager(ContentExpressView.this.ad.getContext(), ContentExpressView.this.slotId, this);
            this.cpuManager = nativeCPUManager;
            nativeCPUManager.setPageSize(ContentExpressView.this.params.count);
            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            builder.setDownloadAppConfirmPolicy(ContentExpressView.this.params.sortType);
            // A persistent random user id is created on first use.
            String string = ContentExpressView.this.prefs.getString("outer_id", (String) null);
            if (TextUtils.isEmpty(string)) {
                // Removing the dashes leaves 32 hex digits, of which the first 16 are kept.
                // apply() updates the in-memory preferences at once, so pages built later in the
                // same pass reuse this id.
                string = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                ContentExpressView.this.prefs.edit().putString("outer_id", string).apply();
            }
            builder.setCustomUserId(string);
            this.cpuManager.setRequestParameter(builder.build());
            long j = ContentExpressView.this.timeoutMillis;
            // The timeout is set only when positive; zero or a negative value leaves the manager's
            // own default.
            if (j > 0) {
                this.cpuManager.setRequestTimeoutMillis((int) j);
            }
            // Load-more fetches the next page, while pull-to-refresh starts over from page 1.
            this.refresher.setOnLoadMoreListener(layout -> execute());
            this.refresher.setOnRefreshListener(layout -> onRefresh());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ContentExpressView.this.ad.getContext());
            linearLayoutManager.setOrientation(1);
            this.container.setLayoutManager(linearLayoutManager);
            this.container.setAdapter(this);
            // Starts the first refresh at once, so every channel begins loading when the view is
            // built, not when its tab is first shown.
            this.refresher.autoRefresh();
        }

        @Override
        public final void onAdLoaded(List<IBasicCPUData> list) {
            // A page loaded while loading more is appended; otherwise the list is replaced.
            boolean z = this.refresher.getState() == RefreshState.Loading;
            if (!z) {
                this.items.clear();
            }
            this.items.addAll(list);
            notifyDataSetChanged();
            stopRefreshing();
            // Only the first delivered page reaches the loader; later calls find the handler
            // cleared.
            ContentExpressView.this.ad.deliverAd();
        }

        @Override
        public final void execute() {
            NativeCPUManager nativeCPUManager = this.cpuManager;
            // Uses pageNo and then advances it. After a refresh (pageNo 2), load-more asks for
            // page 2 and leaves pageNo at 3.
            int i = this.pageNo;
            this.pageNo = i + 1;
            nativeCPUManager.loadAd(i, this.channelId, true);
        }

        @Override
        public final void onRefresh() {
            NativeCPUManager nativeCPUManager = this.cpuManager;
            this.pageNo = 2;
            nativeCPUManager.loadAd(1, this.channelId, true);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((CardViewHolder) viewHolder).card.setItemData((IBasicCPUData) this.items.get(i));
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Every card uses the same holder, so viewType is ignored. The wrapper fills the
            // width, wraps its height and has a white background.
            FrameLayout frameLayout = new FrameLayout(ContentExpressView.this.ad.getContext());
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            frameLayout.setBackgroundColor(-1);
            return new CardViewHolder(frameLayout, ContentExpressView.this.listener);
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        public final void stopRefreshing() {
            // Ends whichever animation is running. Both states are checked because a result or an
            // error can end either a load-more or a refresh.
            boolean z = this.refresher.getState() == RefreshState.Loading;
            if (z) {
                this.refresher.finishLoadMore();
            }
            SmartRefreshLayout smartRefreshLayout = this.refresher;
            boolean z2 = smartRefreshLayout.getState() == RefreshState.Refreshing;
            if (z2) {
                smartRefreshLayout.finishRefresh();
            }
        }

        @Override
        public final void onExitLp() {
        }

        @Override
        public final void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
        }

        @Override
        public final void onVideoDownloadFailed() {
        }

        @Override
        public final void onVideoDownloadSuccess() {
        }

        @Override
        public final void onDisLikeAdClick(int i, String str) {
        }
    }

    /**
     * Used only with two or more channels: the pages are the ChannelPage views and the tab titles
     * are the channel names.
     */
    public final class ChannelTabsAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        public ViewPager pager;
        public TabLayout tabs;
        /**
         * Inflated with a Material light theme, so the TabLayout and its badges get that theme
         * whatever the host context uses. As a field initializer, it runs before the constructor
         * body, which looks up views in it.
         */
        public View root = LayoutInflater.from(new ContextThemeWrapper(ContentExpressView.this.ad.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(R.layout.baidu_content_express_adapter, (ViewGroup) null);

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == obj;
        }

        public ChannelTabsAdapter() {
            this.pager = (ViewPager) this.root.findViewById(R.id.baidu_content_express_pager);
            this.tabs = (TabLayout) this.root.findViewById(R.id.baidu_content_express_headers);
            this.pager.setAdapter(this);
            this.tabs.setupWithViewPager(this.pager);
            this.tabs.addOnTabSelectedListener(this);
            notifyDataSetChanged();
            // Channels not opened today get a badge.
            for (int i = 0; i < this.tabs.getTabCount(); i++) {
                TabLayout.Tab tab = this.tabs.getTabAt(i);
                UniAdsProto.BaiduContentChannel channel = ContentExpressView.this.params.channels[i];
                if (channel.enabled) {
                    int i2 = channel.channelType;
                    // The key is the slot id and channel type joined by a colon; for example, slot
                    // abc and type 7 give abc:7. A channel never opened reads 0, which is not
                    // today, so it gets the red badge.
                    if (!DateUtils.isToday(ContentExpressView.this.prefs.getLong(String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", new Object[]{ContentExpressView.this.slotId, Integer.valueOf(i2)}), 0))) {
                        com.google.android.material.badge.BadgeDrawable badge = tab.getOrCreateBadge();
                        badge.setBackgroundColor(-65536);
                        badge.setVisible(true);
                    }
                }
            }
        }

        @Override
        @Nullable
        public final CharSequence getPageTitle(int i) {
            return ContentExpressView.this.params.channels[i].channelName;
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            // Selecting an enabled channel stores the current time under the same key the
            // constructor reads, so its badge stays off until the next day. Disabled channels are
            // never recorded or badged.
            UniAdsProto.BaiduContentChannel channel = ContentExpressView.this.params.channels[tab.getPosition()];
            if (channel.enabled) {
                int i = channel.channelType;
                ContentExpressView.this.prefs.edit().putLong(String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", new Object[]{ContentExpressView.this.slotId, Integer.valueOf(i)}), System.currentTimeMillis()).apply();
                tab.removeBadge();
            }
            ContentExpressView contentExpressView = ContentExpressView.this;
            // Keeps the scroll listener pointed at the RecyclerView of the page now visible.
            if (contentExpressView.scrollListener != null) {
                contentExpressView.scrollListener.onViewCreated(((ChannelPage) contentExpressView.channelPages.get(tab.getPosition())).container);
            }
        }

        @Override
        public final int getCount() {
            return ContentExpressView.this.params.channels.length;
        }

        @Override
        @NonNull
        public final Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
            // The same page view is handed out each time. ChannelPage keeps the view and its
            // items, so a page that is removed and added back keeps its loaded cards.
            View view = ((ChannelPage) ContentExpressView.this.channelPages.get(i)).view;
            viewGroup.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
            viewGroup.removeView((View) obj);
        }
    }
}
