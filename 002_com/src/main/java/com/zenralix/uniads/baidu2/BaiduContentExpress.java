/*
 * Builds a scrollable feed of content items with one list per configured channel. A single
 * channel's list is shown directly; several channels go behind a tab bar and view pager. Each list
 * pages data from its own CpuManager and reports an impression for a row when it is bound while
 * the screen is on, the view is attached and its channel is current. Attachment comes from view
 * attach callbacks, or in standalone mode from a caller that invokes startMonitoring; display
 * state comes from a DisplayListener registered while attached. Tabs show a red badge until the
 * channel is opened on the current day.
 */
package com.zenralix.uniads.baidu2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.text.format.DateUtils;
import android.view.ContextThemeWrapper;
import android.view.Display;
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

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.zenralix.uniads.R;
import com.zenralix.uniads.UniAdsExtensions;
import com.zenralix.uniads.proto.nano.UniAdsProto;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

import app.listener.Action;
import app.listener.RefreshListener;
import sky.CpuManager;
import sky.CpuResponse;

public final class BaiduContentExpress implements DisplayManager.DisplayListener, View.OnAttachStateChangeListener {
    public final SharedPreferences prefs;
    public final BaiduContentExpressAds host;
    public final TabPagerAdapter tabAdapter;
    public final ArrayList<ChannelAdapter> adapters;
    public final String channelKey;
    public final UniAdsProto.BaiduContentParams params;
    public final long timeout;
    public final View rootView;
    public final DisplayManager displayManager;
    public final boolean standalone;
    public final Display display;
    public boolean attached;
    public boolean displayOn;
    public UniAdsExtensions.ScrollableViewListener listener;

    public BaiduContentExpress(BaiduContentExpressAds host, String channelKey, long timeout, UniAdsProto.BaiduContentParams params, boolean standalone) {
        this.host = host;
        this.channelKey = channelKey;
        this.timeout = timeout;
        this.params = params;
        // Holds, per channel key and type, the last time that channel's tab was opened.
        prefs = host.getContext().getSharedPreferences("uniads_baidu_cpu_access", Context.MODE_MULTI_PROCESS);
        displayManager = (DisplayManager) host.getContext().getSystemService(Context.DISPLAY_SERVICE);
        display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        this.standalone = standalone;
        this.adapters = new ArrayList<>();
        // Adapter i serves channel i, so list indexes match pager positions.
        for (int i=0;i<params.channels.length;i++) {
            adapters.add(new ChannelAdapter(i, params.channels[i].channelType));
        }
        View pageRoot;
        // At least one channel is required, since the single-channel branch reads adapters.get(0).
        if (params.channels.length > 1) {
            tabAdapter = new TabPagerAdapter();
            pageRoot = tabAdapter.pageRoot;
        } else {
            tabAdapter = null;
            pageRoot = adapters.get(0).view;
        }
        rootView = pageRoot;
        // Seeds the screen state; later changes arrive through onDisplayChanged only while the
        // listener is registered.
        displayOn = display.getState() == Display.STATE_ON;
        // In standalone mode no attach listener is added, so the owner must call startMonitoring,
        // as BaiduContentFragment does in onResume.
        if (standalone) {
            attached = false;
        } else {
            // Attach callbacks report only later changes, so the current attachment is read once
            // here.
            attached = rootView.isAttachedToWindow();
            rootView.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        attached = false;
        // Display events are not needed while detached, because no impressions can be sent then.
        displayManager.unregisterDisplayListener(this);
    }

    @Override
    public final void onDisplayAdded(int displayId) {}

    public final void refreshCurrent() {
        // With no tab adapter the single list is always position 0.
        int position = tabAdapter == null ? 0 : tabAdapter.viewPager.getCurrentItem();
        ChannelAdapter.refreshVisibleItems(adapters.get(position));
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        // Only the default display is watched, matching the display captured in the constructor.
        if (displayId == Display.DEFAULT_DISPLAY) {
            displayOn = display.getState() == Display.STATE_ON;
            // Turning the screen back on re-binds visible rows so their impressions are sent.
            if (displayOn && attached) {
                refreshCurrent();
            }
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {}

    @Override
    public final void onViewAttachedToWindow(View v) {
        startMonitoring();
    }

    public final void startMonitoring() {
        attached = true;
        // A null handler delivers display callbacks on the calling thread's looper.
        displayManager.registerDisplayListener(this, null);
        // The state is re-read because it may have changed while no listener was registered.
        displayOn = display.getState() == Display.STATE_ON;
        if (displayOn) {
            refreshCurrent();
        }
    }

    /**
     * One channel list: an inflated pull-to-refresh layout around a vertical RecyclerView, backed
     * by items, with its own CpuManager that receives this adapter as its event listener.
     */
    public final class ChannelAdapter extends RecyclerView.Adapter<ChannelViewHolder> implements CpuManager.CpuEventListener, RefreshListener, Action {
        public final View view;
        public final int channelIndex;
        public final int channelId;
        public final CpuManager cpuManager;
        public final SmartRefreshLayout refresher;
        public final RecyclerView recycler;
        public final LinearLayoutManager layoutManager;
        public final ArrayList<CpuResponse> items;
        /**
         * Page number that the next load-more request will fetch.
         */
        public int pageIndex = 1;

        public ChannelAdapter(int channelIndex, int channelId) {
            this.channelIndex = channelIndex;
            this.channelId = channelId;
            items = new ArrayList<>();
            view = LayoutInflater.from(host.getContext()).inflate(R.layout.baidu_content_express_channel_adapter, null, false);
            refresher = view.findViewById(R.id.baidu_content_express_refresher);
            recycler = view.findViewById(R.id.baidu_content_express_container);
            cpuManager = new CpuManager(host.getContext(), channelKey, this);
            cpuManager.setLpFontSize(params.layoutType);
            cpuManager.setPageSize(params.count);
            cpuManager.setRequestParameter(params.sortType);
            // A request timeout is applied only when positive and is narrowed to int.
            if (timeout > 0) {
                cpuManager.setRequestTimeoutMillis((int) timeout);
            }
            // Pulling up loads the next page; pulling down restarts from page 1.
            refresher.setOnLoadMoreListener(layout -> execute());
            refresher.setOnRefreshListener(layout -> onRefresh());
            layoutManager = new LinearLayoutManager(host.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler.setLayoutManager(layoutManager);
            recycler.setAdapter(this);
            // Starts an initial refresh as soon as the channel is built.
            refresher.autoRefresh();
        }

        @NonNull
        @Override
        public final ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a white, full-width frame whose height follows the card inside it.
            FrameLayout frameLayout = new FrameLayout(host.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setBackgroundColor(Color.WHITE);
            frameLayout.setLayoutParams(layoutParams);
            return new ChannelViewHolder(frameLayout);
        }

        @Override
        public final void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
            CpuResponse response = items.get(position);
            holder.card.setItemData(response);
            holder.itemView.setOnClickListener((v) -> handleItemClick(response, v));
            // Example: with two tabs and the pager on item 1, rows bound in channel 0 send no
            // impression even with the screen on and the view attached.
            boolean visible = displayOn && attached && channelIndex == (tabAdapter == null ? 0 : tabAdapter.viewPager.getCurrentItem());
            if (visible) {
                response.onImpression(holder.itemView);
            }
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        /**
         * Re-binds the rows now on screen, which reruns the impression check in onBindViewHolder.
         * Example: first 3 and last 7 notify 5 items; -1 from either (nothing laid out or an empty
         * list) skips the update.
         */
        public static void refreshVisibleItems(@NonNull ChannelAdapter adapter) {
            final int firstVisibleItem = adapter.layoutManager.findFirstVisibleItemPosition(),
                    lastVisibleItem = adapter.layoutManager.findLastVisibleItemPosition();
            if (firstVisibleItem >= 0 && lastVisibleItem >= 0) {
                adapter.notifyItemRangeChanged(firstVisibleItem, lastVisibleItem - firstVisibleItem + 1);
            }
        }

        public static void handleItemClick(CpuResponse response, View view) {
            response.handleClick(view);
        }

        @Override
        public final void onRefresh() {
            // A refresh reloads page 1, so the next load-more must fetch page 2.
            pageIndex = 2;
            cpuManager.load(1, channelId, true);
        }

        @Override
        public final void execute() {
            // Post-increment fetches the current page and then advances. Example: after a refresh
            // this loads page 2 and leaves 3; before any refresh it loads page 1.
            cpuManager.load(pageIndex++, channelId, true);
        }
    }

    /**
     * Pager and tab bar over the channel views, also handling per-day badges and impressions when
     * the tab changes.
     */
    public final class TabPagerAdapter extends PagerAdapter implements TabLayout.OnTabSelectedListener {
        public View pageRoot;
        public ViewPager viewPager;
        public TabLayout tabLayout;

        public TabPagerAdapter() {
            // Inflated under a Material Components theme, which the tab layout and its badges
            // depend on.
            pageRoot = LayoutInflater.from(new ContextThemeWrapper(host.getContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light))
                    .inflate(R.layout.baidu_content_express_adapter, null);
            viewPager = pageRoot.findViewById(R.id.baidu_content_express_pager);
            tabLayout = pageRoot.findViewById(R.id.baidu_content_express_headers);
            // Setup pager
            viewPager.setAdapter(this);
            // Tabs are created from the pager, taking their titles from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener(this);
            notifyDataSetChanged();
            // show red dot
            for (int i=0;i<tabLayout.getTabCount();i++) {
                final TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Tab i and channel i share an index because getCount is the channel count.
                final UniAdsProto.BaiduContentChannel channel = params.channels[i];
                // Disabled channels never get a badge and, in onTabSelected, never record access.
                if (!channel.enabled) {
                    continue;
                }
                // Key format is "channelKey:channelType", e.g. key "k" with type 7 gives "k:7";
                // the fixed locale keeps the digits, and so the key, stable.
                final String codeKey = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", channelKey, channel.channelType);
                // Show red dot only if never been accessed today
                if (!DateUtils.isToday(prefs.getLong(codeKey, 0))) {
                    final BadgeDrawable badge = tab.getOrCreateBadge();
                    badge.setBackgroundColor(Color.RED);
                    badge.setVisible(true);
                }
            }
        }

        @Override
        public final int getCount() {
            return params.channels.length;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the channel view itself, as returned from instantiateItem.
            return view == object;
        }

        @SuppressWarnings("NullableProblems")
        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return params.channels[position].channelName;
        }

        @SuppressWarnings("NullableProblems")
        @NonNull
        @Override
        public final Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Views are owned by the ChannelAdapters and reused; the pager only adds and removes
            // them.
            final View view = adapters.get(position).view;
            container.addView(view);
            return view;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view; the adapter and its loaded items survive.
            container.removeView((View) object);
        }

        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            final UniAdsProto.BaiduContentChannel channel = params.channels[tab.getPosition()];
            // clear red dot
            if (channel.enabled) {
                final String key = String.format(Locale.SIMPLIFIED_CHINESE, "%1$s:%2$d", channelKey, channel.channelType);
                // Recording the open time under the same key format used by the constructor
                // suppresses the badge for the rest of the day.
                prefs.edit().putLong(key, System.currentTimeMillis()).apply();
                tab.removeBadge();
            }
            // hand the selected channel's list to the listener
            if (listener != null) {
                // The listener receives the RecyclerView of the newly selected channel.
                listener.onViewCreated(adapters.get(tab.getPosition()).recycler);
            }
            // send impression
            if (displayOn && attached) {
                // Rows bound while this channel was off-screen skipped their impressions, so the
                // visible ones are re-bound now.
                ChannelAdapter.refreshVisibleItems(adapters.get(tab.getPosition()));
            }
        }
    }

    /**
     * Wraps each row's frame and the express card placed inside it.
     */
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ExpressItemView card;

        public ChannelViewHolder(@NonNull FrameLayout itemView) {
            super(itemView);
            itemView.addView(card = new ExpressItemView(itemView.getContext()));
        }
    }
}
