/*
 * Keeps the process-wide ad setup: it parses a protobuf AdsConfiguration and builds one AdSession
 * per provider that the configuration enables for this process and whose SDK classes are present.
 * The configuration comes from the stored "config" bytes or, failing that, from a file read under
 * a lock; later updates arrive through postConfiguration (handler message 1) or through changes to
 * the "config" key. Both update paths end in applyConfiguration under the manager's lock.
 * applyConfiguration compares old and new provider params and pages: it resets, stops or creates
 * sessions and tells AdsCache which ads to drop. While activityAds is non-empty, lifecycle
 * callbacks and an Instrumentation monitor let each provider's session claim starting intents and
 * new activities for a waiting holder. Handler message 3 drops a holder whose activity never came.
 */
package ads.core;

import Reflection.android.app.ActivityThread3;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.MatrixPrefs;
import com.zenralix.uniads.UniAds;
import com.zenralix.uniads.internal.PlaceholderActivity;
import com.zenralix.uniads.loader.WaterfallAdsLoader;
import com.zenralix.uniads.proto.nano.UniAdsProto;

import app.selmerel.ProtoPreferences;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import adapter.pangle.PangleAdapter;
import ads.jd.JdAdsProvider;
import com.zenralix.uniads.dp.DpProvider;
import com.zenralix.uniads.gdt.GdtProvider;
import com.zenralix.uniads.klevin.KlevinAdsProvider;
import com.zenralix.uniads.kuaishou.AdsContextHolder;
import com.zenralix.uniads.kuaishou.KsContentExpressLoader;
import com.zenralix.uniads.mtg.MtgSdkProvider;
import com.zenralix.uniads.rtb.RtbProvider;
import com.zenralix.uniads.sigmob.SigmobAdsProvider;
import umeng.ads.UMengProvider;
import adsapi.ActivityAdsHolder;
import ads.AdHolder;
import callback.AdCallback;
import ads.AdLoader;
import callback.AdResultListener;
import app.registry.AdsMarker;
import prefs.PrefsManager;
import prefs.PreferenceStore;

/**
 * Also acts as the key listener for "config", so any write of the stored configuration leads to
 * reloadConfiguration.
 */
public final class UniAdsManager implements AdsMarker, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The one manager of the process, made by the app at start.
     */
    public static UniAdsManager instance;
    /**
     * Store named "page_uniads"; it holds the "config" bytes and the personal-ad flag.
     */
    public final PreferenceStore prefs;
    /**
     * Keyed by params.mode. applyConfiguration swaps in a new array so it can compare it with the
     * old one.
     */
    public SparseArray<UniAdsProto.AdsProviderParams> providerParams = new SparseArray<>();
    /**
     * Keyed by pageId and replaced by a new map on each apply; getAdsType and createLoader read it
     * under synchronized(this).
     */
    public HashMap<String, UniAdsProto.AdsPage> pages = new HashMap<>();
    /**
     * Outer key is the provider mode and inner key the ad type value; the value is a limit in
     * seconds, which getCacheTimeout turns into milliseconds.
     */
    public final SparseArray<SparseIntArray> cacheParams = new SparseArray<>();
    /**
     * platforms holds live sessions. stoppedPlatforms keeps sessions whose provider left the
     * configuration, so they can be reused (and reset) if that provider comes back.
     */
    public final HashMap<UniAds.AdsProvider, AdSession> platforms = new HashMap<>(), stoppedPlatforms = new HashMap<>();
    /**
     * The upper 32 bits are the policy group (getPolicyGroup) and the lower 32 bits are reported
     * as the version; 0 means no usable configuration.
     */
    public long policyVersion;
    public boolean policyFlag;
    /**
     * The part of the process name after the package name, e.g. package "com.x" in process
     * "com.x:push" gives ":push"; the main process gives "". It is matched against each
     * params.scope entry.
     */
    public final String processSuffix;
    public final Application application;
    /**
     * Set only by the placeholder creation in the constructor; hasActivity reports whether that
     * worked.
     */
    public Activity currentActivity;
    /**
     * True when the target SDK is below 26 or strict verify mode is off. The shown code only ever
     * switches it from false to true, and when it does, all sessions are reset.
     */
    public boolean strictVerify;
    /**
     * activityAds maps each waiting or bound holder to its ads; activityOwners maps an activity to
     * the holder that claimed it. Both are raw maps cast at their use sites.
     */
    public final HashMap activityAds, activityOwners;
    /**
     * Read by reflection from the current ActivityThread and null when none is found; here it is
     * only used to remove activityMonitor.
     */
    public final Instrumentation instrumentation;

    /**
     * Stays useful only while activityAds has entries; it is unregistered here and in handler
     * message 3 as soon as the map empties.
     */
    public final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // onActivityPreCreated is only dispatched by the framework from API 29
            if (Build.VERSION.SDK_INT < 29)
                try {
                    onActivityPreCreated(activity, savedInstanceState);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            // Only activities claimed in onActivityPreCreated are in activityOwners, so every
            // other activity passes through untouched.
            final ActivityAdsHolder activityAdsHolder = (ActivityAdsHolder) activityOwners.get(activity);
            if (activityAdsHolder != null) {
                final UniAds ads = (UniAds) activityAds.get(activityAdsHolder);
                try {
                    activityAdsHolder.bindActivity(activity);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // The activity's mapping is removed in both directions, so a destroyed activity leaves
            // no reference behind.
            final ActivityAdsHolder activityAdsHolder = (ActivityAdsHolder) activityOwners.remove(activity);
            if (activityAdsHolder != null) {
                final UniAds ads = (UniAds) activityAds.remove(activityAdsHolder);
                // The ads != null check makes the unregister happen only when this call actually
                // removed an entry, so a holder already dropped by message 3 does not detach
                // everything a second time.
                if (activityAds.isEmpty() && ads != null) {
                    application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
                    if (instrumentation != null) instrumentation.removeMonitor(activityMonitor);
                }
                try {
                    activityAdsHolder.release();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // The first holder whose provider session accepts the activity takes it, and the loop
            // breaks. Claiming also cancels that holder's pending message 3, so it is no longer
            // dropped on timeout; holders whose provider has no session are skipped.
            for (Map.Entry<ActivityAdsHolder, UniAds> entry : ((Map<ActivityAdsHolder, UniAds>) activityAds).entrySet()) {
                final AdSession adsPlatform = platforms.get(entry.getValue().getProvider());
                if (adsPlatform == null) continue;
                if (!adsPlatform.handleActivity(activity))
                    continue;
                activityOwners.put(activity, entry.getKey());
                try {
                    entry.getKey().attachActivity(activity);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                handler.removeMessages(3, entry.getKey());
                break;
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {//do nothing
        }
    };
    /**
     * onStartActivity always returns null, so every start proceeds as normal; the monitor only
     * lets the matching holder see the intent.
     */
    public final Instrumentation.ActivityMonitor activityMonitor = new Instrumentation.ActivityMonitor() {

        @Override
        public Instrumentation.ActivityResult onStartActivity(Intent intent) {
            // Uses the same first-match rule as onActivityPreCreated, but asks each session
            // through handleIntent.
            for (Map.Entry<ActivityAdsHolder, UniAds> entry : ((Map<ActivityAdsHolder, UniAds>) activityAds).entrySet()) {
                final AdSession adsPlatform = platforms.get(entry.getValue().getProvider());
                if (adsPlatform == null) continue;
                if (!adsPlatform.handleIntent(intent))
                    continue;
                try {
                    entry.getKey().handleIntent(intent);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                break;
            }
            return null;
        }
    };

    /**
     * True while agreementListener is registered and waiting for consent;
     * unregisterAgreementListener clears it.
     */
    public boolean userAgreementPending;
    // 1: apply policy bytes, 2: personal ad switch, 3: drop the ads waiting for their activity
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so messages 1 to 3 are handled one at a time and in the
            // order they were sent.
            switch (msg.what) {
                case 1:
                    upgradePolicy((byte[]) msg.obj);
                    break;
                case 2:
                    // A non-zero arg1 means disable. Only a real change is saved and resets every
                    // session, so repeating the same value does nothing.
                    boolean disable = msg.arg1 != 0;
                    if (personalAdDisabled != disable) {
                        personalAdDisabled = disable;
                        ((ProtoPreferences.Editor) prefs.edit()).putBooleanItem(PREF_KEY_DISABLE_PERSONAL_AD, personalAdDisabled).commitChanges();
                        for (AdSession platform : platforms.values()) platform.reset();
                    }
                    break;
                case 3:
                    // The holder's activity never appeared in time. If this removal empties the
                    // map, the callbacks and monitor are detached, as in onActivityDestroyed.
                    final UniAds cancelled = (UniAds) activityAds.remove((ActivityAdsHolder) msg.obj);
                    if (activityAds.isEmpty() && cancelled != null) {
                        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
                        if (instrumentation != null) instrumentation.removeMonitor(activityMonitor);
                    }
                    break;
            }
        }
    };
    /**
     * Loaded in the constructor from the new store, or from the older "UniAds" preferences the
     * first time.
     */
    public boolean personalAdDisabled;

    /**
     * Receives handler messages from this class: 1 drops a removed provider, 2 drops a provider
     * placement, and 3 is the delayed sweep scheduled by cacheAds.
     */
    public final AdsCache adsCache;

    /**
     * Watches "user_server_agreement_allowed" while a test-mode configuration waits. Once consent
     * is reported, the stored configuration is reloaded, and it is applied only if its version
     * differs from the current one.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener agreementListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences p, String k) {
            if (MatrixPrefs.isUserAgreementAllowed(application))
                reloadConfiguration();
        }
    };

    public UniAdsManager(final Application ctx) {
        // Published before anything else in the constructor runs.
        instance = this;
        adsCache = new AdsCache(this.application = ctx);
        final ComponentName component = new ComponentName(ctx, PlaceholderActivity.class);
        ActivityInfo ai = null;
        try {
            // If the lookup fails, ai stays null and no placeholder activity is made.
            ai = ctx.getPackageManager().getActivityInfo(component, 0);
        } catch (Throwable ignored) {
        }
        if (ai != null) {
            // Instantiate a placeholder activity outside of the framework's lifecycle
            final Intent intent = new Intent();
            intent.setComponent(component);
            final String title = ai.name;
            Instrumentation instrumentation = new Instrumentation();
            try {
                // newActivity only creates the instance and never starts it; on failure
                // currentActivity stays null and hasActivity returns false.
                currentActivity = instrumentation.newActivity(PlaceholderActivity.class, ctx.getApplicationContext(), null, ctx, intent, ai, ai.loadLabel(ctx.getPackageManager()), null, null, null);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        prefs = PrefsManager.get(ctx).getEditor("page_uniads");
        String procName = null;
        // API 28 and up return the name directly. Older versions scan running processes for this
        // pid; if that finds nothing, the package name is used, which gives an empty suffix.
        if (Build.VERSION.SDK_INT >= 28) procName = Application.getProcessName();
        else {
            try {
                for (ActivityManager.RunningAppProcessInfo processInfo : ((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses())
                    if (processInfo.pid == android.os.Process.myPid()) {
                        procName = processInfo.processName;
                        break;
                    }
            } catch (Throwable ignored) {
            }
            if (procName == null) procName = ctx.getPackageName();
        }
        // For example, "com.x:push" against package "com.x" cuts at length 5, giving ":push"; a
        // name that is not longer than the package name gives "".
        this.processSuffix = procName.length() > ctx.getPackageName().length() ? procName.substring(ctx.getPackageName().length()) : "";
        this.activityAds = new HashMap();
        this.activityOwners = new HashMap();
        Object activityThread = ActivityThread3.currentActivityThread.invoke();
        // Without an ActivityThread there is no instrumentation, and every removeMonitor call is
        // skipped.
        this.instrumentation = activityThread == null ? null : ActivityThread3.mInstrumentation.get(activityThread);
        strictVerify = ctx.getApplicationInfo().targetSdkVersion < 26 || !MatrixPrefs.isStrictVerifyMode(ctx);

        // The personal-ad flag is moved once: if it is missing from the new store, it is read from
        // the older "UniAds" preferences and written in, so later starts read only the new store.
        if (prefs.contains(PREF_KEY_DISABLE_PERSONAL_AD))
            personalAdDisabled = prefs.getBoolean(PREF_KEY_DISABLE_PERSONAL_AD, false);
        else {
            personalAdDisabled = ctx.getSharedPreferences("UniAds", Context.MODE_MULTI_PROCESS).getBoolean(PREF_KEY_DISABLE_PERSONAL_AD, false);
            ((ProtoPreferences.Editor) prefs.edit()).putBooleanItem(PREF_KEY_DISABLE_PERSONAL_AD, personalAdDisabled).commitChanges();
        }

        UniAdsProto.AdsConfiguration configuration = null;
        // The stored bytes come first; if parsing fails, configuration stays null and ads stay
        // unavailable. Without stored bytes, the file in the app's files directory is read under
        // an exclusive lock.
        if (prefs.contains("config")) try {
            configuration = UniAdsProto.AdsConfiguration.parseFrom(prefs.getBytes("config", null));
        } catch (Throwable ignored) {
        }
        else {
            final File configFile = ctx.getFileStreamPath(UNIADS_BIN);
            try {
                final RandomAccessFile raf = new RandomAccessFile(configFile, "rw");
                try {
                final FileChannel channel = raf.getChannel();
                // Blocks until no other process holds the lock, so a writer elsewhere cannot
                // change the file halfway through this read.
                final FileLock lock = channel.lock();
                // The buffer is sized from the current file length; an empty or new file gives
                // zero bytes, which parse to a configuration with version 0.
                final byte[] buffer = new byte[(int) raf.length()];
                raf.seek(0);
                //noinspection ResultOfMethodCallIgnored
                raf.read(buffer);
                configuration = UniAdsProto.AdsConfiguration.parseFrom(buffer);
                lock.close();
                channel.close();
                } finally {
                    raf.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A missing or unreadable file ends in an empty configuration, which the version check
            // below treats as no configuration.
            if (configuration == null) configuration = new UniAdsProto.AdsConfiguration();
        }
        // Version 0 means nothing is applied: no sessions are made, and createLoader fails because
        // pages is empty.
        if (configuration == null || configuration.version == 0) {
            policyVersion = 0;
            Log.d("UniAds", "AdsConfiguration not found, Ads unavailable");
        } else applyConfiguration(configuration);

        // From now on, any write of "config" reaches onSharedPreferenceChanged and then
        // reloadConfiguration.
        prefs.registerKeyListener("config", this);
        // The strict-mode listener is only needed while strictVerify is false; it unregisters
        // itself once it has switched the flag.
        if (!strictVerify)
            PrefsManager.get(ctx).getEditor("matrix").registerKeyListener("strict_verify_mode", new SharedPreferences.OnSharedPreferenceChangeListener() {
                                                                                 @Override
                                                                                 public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                                                                                     // Acts when the preference no longer reports strict
                                                                                     // verify mode. strictVerify is checked again so the
                                                                                     // reset runs only once.
                                                                                     if (!strictVerify && !MatrixPrefs.isStrictVerifyMode(ctx)) {
                                                                                         PrefsManager.get(ctx).getEditor("matrix").unregisterOnSharedPreferenceChangeListener(this);
                                                                                         if (!strictVerify) {
                                                                                             strictVerify = true;
                                                                                             for (AdSession platform : platforms.values()) platform.reset();
                                                                                         }
                                                                                     }
                                                                                 }
                                                                             }
        );
    }

    /**
     * Skips expired ads, and ads whose activity is finishing unless that activity is the
     * placeholder; canCache has the final say. Activity ads are grouped per activity and the rest
     * go to detachedAds. A sweep (message 3) is scheduled 60 seconds later only if none is
     * pending, so at most one is queued.
     */
    public final void cacheAds(UniAds ads) {
        final AdsCache cache = adsCache;
        ads.getProvider();
        ads.getAdsType();
        final Context context = ads.getContext();
        if (!ads.isExpired()) {
            final boolean isActivity = context instanceof Activity;
            if ((!isActivity || context instanceof PlaceholderActivity || !((Activity) context).isFinishing()) && cache.canCache(ads)) {
                if (isActivity) {
                    final Activity activity = (Activity) context;
                    Set<UniAds> activityCache = (Set<UniAds>) cache.adsByActivity.get(activity);
                    if (activityCache == null) {
                        activityCache = new HashSet<>();
                        cache.adsByActivity.put(activity, activityCache);
                    }
                    activityCache.add(ads);
                } else cache.detachedAds.add(ads);
                if (!cache.handler.hasMessages(3)) cache.handler.sendEmptyMessageDelayed(3, 60000L);
            }
        }
    }

    public final boolean hasActivity() {
        return currentActivity != null;
    }

    /**
     * Either way upgradePolicy runs on the main looper thread: it is called directly when already
     * there, and otherwise queued as message 1.
     */
    public final void postConfiguration(byte[] message) {
        if (Thread.currentThread() == handler.getLooper().getThread()) upgradePolicy(message);
        else handler.obtainMessage(1, message).sendToTarget();
    }

    /**
     * Called under the manager's lock by upgradePolicy and reloadConfiguration, and without it
     * from the constructor.
     */
    public final void applyConfiguration(UniAdsProto.AdsConfiguration configuration) {
        // A test-mode configuration waits for user consent. It registers agreementListener once
        // and returns before changing any state, so the previous configuration stays in force.
        if (configuration.testMode) {
            if (!MatrixPrefs.isUserAgreementAllowed(application)) {
                if (!userAgreementPending) {
                    userAgreementPending = true;
                    PrefsManager.get(application).getEditor("matrix").registerKeyListener("user_server_agreement_allowed", agreementListener);
                }
                return;
            }
        }
        unregisterAgreementListener();
        final SparseArray<Set<String>> pageByProvider = new SparseArray<>();
        final HashSet<AdSession> reset = new HashSet<>();
        policyVersion = configuration.version;
        policyFlag = configuration.enabled;
        final SparseArray<UniAdsProto.AdsProviderParams> oldParams = providerParams;
        providerParams = new SparseArray<>();
        cacheParams.clear();
        if (configuration.providerParams != null) for (UniAdsProto.AdsProviderParams params : configuration.providerParams) {
            // Scope is "*" or a comma list of process suffixes. For example, ",:push" splits into
            // "" and ":push", matching both the main process and the ":push" process.
            boolean process = TextUtils.equals(params.scope, "*");
            if (!process) for (String scope : params.scope.split(",")) if (TextUtils.equals(scope, processSuffix)) {
                process = true;
                break;
            }
            if (process) {
                // A provider that is in both the old and the new params gets its session queued
                // for reset and is taken out of oldParams. Whatever is left in oldParams
                // afterwards is a provider that was dropped.
                final int index = oldParams.indexOfKey(params.mode);
                if (index >= 0) {
                    final AdSession instance = platforms.get(UniAds.AdsProvider.valueOf(params.mode));
                    if (instance != null) reset.add(instance);
                    oldParams.removeAt(index);
                }
                providerParams.put(params.mode, params);
                // If a type appears more than once, the last limit wins.
                if (params.cacheParams != null) {
                    final SparseIntArray cacheParams = new SparseIntArray();
                    for (UniAdsProto.AdsCacheParams cp : params.cacheParams)
                        cacheParams.put(cp.type, cp.limit);
                    this.cacheParams.put(params.mode, cacheParams);
                }
            }
        }
        // Collect the placements of the previous pages, those still in use are dropped below
        for (UniAdsProto.AdsPage page : pages.values()) {
            // This collects the placement IDs of the previous pages per provider value.
            if (page.placements == null) continue;
            for (UniAdsProto.AdsPlacement placement : page.placements) {
                Set<String> pages = pageByProvider.get(placement.base.provider);
                if (pages == null) {
                    pages = new HashSet<>();
                    pageByProvider.put(placement.base.provider, pages);
                }
                pages.add(placement.base.placementId);
            }
        }
        // The old pages were read above; the new configuration's pages replace the map entirely.
        pages = new HashMap<>();
        if (configuration.pages != null) for (UniAdsProto.AdsPage page : configuration.pages) {
            // A non-negative sortOrder overrides layout, and layout later decides the AdsType in
            // getAdsType and createLoader.
            if (page.sortOrder >= 0) page.layout = page.sortOrder;
            pages.put(page.pageId, page);
            if (page.placements != null) for (UniAdsProto.AdsPlacement placement : page.placements) {
                // A non-negative legacyProvider replaces provider before matching. Stored pages
                // were already rewritten when first applied, so old and new sets compare the same
                // values.
                if (placement.base.legacyProvider >= 0)
                    placement.base.provider = placement.base.legacyProvider;
                // Placements still in use are removed from the set, and an emptied set is removed
                // too; what stays are the placements that no longer appear.
                final Set<String> pp = pageByProvider.get(placement.base.provider);
                if (pp != null) {
                    pp.remove(placement.base.placementId);
                    if (pp.isEmpty()) pageByProvider.remove(placement.base.provider);
                }
            }
        }
        // Each provider left in oldParams is no longer configured for this process: the cache
        // drops its ads (message 1) and its session is moved to stoppedPlatforms.
        for (int i = 0; i < oldParams.size(); i++) {
            final UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(oldParams.keyAt(i));
            // Mode values for which valueOf gives null are skipped here and in the loops below.
            if (provider == null) continue;
            adsCache.handler.obtainMessage(1, provider).sendToTarget();
            final AdSession removed = platforms.remove(provider);
            if (removed != null) stoppedPlatforms.put(provider, removed);
        }
        // Message 2 goes to the cache once for each leftover placement ID of each provider.
        for (int i = 0; i < pageByProvider.size(); i++) {
            final UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(pageByProvider.keyAt(i));
            if (provider == null) continue;
            for (String pageId : pageByProvider.valueAt(i))
                adsCache.handler.obtainMessage(2, new AdsCache.ProviderPage(provider, pageId)).sendToTarget();
        }
        // Repeat while platforms get added, as some of them depend on others
        boolean added;
        // A dependent provider can be visited before the one it needs, so passes repeat until one
        // adds nothing. For example, pass 1 adds KS, pass 2 adds KS_CONTENT, and pass 3 adds
        // nothing and ends the loop.
        do {
            added = false;
            for (int i = 0; i < providerParams.size(); i++) {
                final UniAds.AdsProvider provider = UniAds.AdsProvider.valueOf(providerParams.keyAt(i));
                if (provider == null) continue;
                if (!platforms.containsKey(provider)) {
                    // A stopped session is reused when its provider comes back, and it is reset
                    // rather than rebuilt.
                    AdSession instance = stoppedPlatforms.remove(provider);
                    // When the needed SDK classes are missing, instance stays null and no session
                    // is made; each later pass checks again.
                    if (instance == null) switch (provider) {
                        case GDT:
                            if (isClassAvailable("com.qq.e.comm.GDTFileProvider")) {
                                instance = new GdtProvider(this);
                            }
                            break;
                        case TT:
                            // Checked in order, so the first set of classes found decides which
                            // adapter class is used.
                            if (isClassAvailable("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity") && isClassAvailable("com.bytedance.sdk.openadsdk.TTFileProvider")) instance = new ads.tt2.TTAdPlugin(this);
                            else if (isClassAvailable("com.bytedance.sdk.openadsdk.TTFileProvider"))
                                instance = new app.ads.tt.TtAdsProvider(this);
                            else if (isClassAvailable("com.bykv.vk.openvk.TTFileProvider"))
                                instance = new ads.tt.TtAdsProvider(this);
                            break;
                        case MOBRAIN:
                            if (isClassAvailable("com.bytedance.msdk.api.TTMediationAdSdk") && isClassAvailable("com.bytedance.sdk.openadsdk.TTFileProvider")) {
                                instance = new PangleAdapter(this);
                            }
                            break;
                        case BAIDU:
                            if (isClassAvailable("com.baidu.mobads.sdk.api.BdFileProvider"))
                                instance = new com.zenralix.uniads.baidu.BaiduAdsProvider(this);
                            else if (isClassAvailable(application.getPackageName() + ".FileProvider") || isClassAvailable(application.getPackageName() + ".api.BdFileProvider"))
                                instance = new com.zenralix.uniads.baidu2.BaiduAdsProvider(this);
                            break;
                        case UMENG:
                            if (isClassAvailable("com.umeng.message.provider.MessageProvider"))
                                instance = new UMengProvider(this);
                            break;
                        case MTG:
                            if (isClassAvailable("com.mbridge.msdk.foundation.tools.MBFileProvider"))
                                instance = new MtgSdkProvider(this);
                            break;
                        case JD:
                            if (isClassAvailable("com.jd.ad.sdk.activity.JadWebviewActivity"))
                                instance = new JdAdsProvider(this);
                            break;
                        case KS:
                            if (isClassAvailable("com.kwad.sdk.api.proxy.app.AdSdkFileProvider"))
                                instance = new AdsContextHolder(this);
                            break;
                        case KS_CONTENT:
                            if (isClassAvailable("com.kwad.sdk.api.proxy.app.AdSdkFileProvider") && platforms.containsKey(UniAds.AdsProvider.KS))
                                instance = new KsContentExpressLoader(this);
                            break;
                        case DP:
                            if (isClassAvailable("com.bytedance.applog.AppLog") && isClassAvailable("com.bytedance.sdk.dp.act.DPProvider") && isClassAvailable("com.bytedance.sdk.openadsdk.TTFileProvider") && platforms.containsKey(UniAds.AdsProvider.TT))
                                instance = new DpProvider(this);
                            break;
                        case RTB:
                            // The only case that needs no class check.
                            instance = new RtbProvider(this);
                            break;
                        case KLEVIN:
                            if (isClassAvailable("com.zenralix.external.klevin.KlevinFileProvider"))
                                instance = new KlevinAdsProvider(this);
                            break;
                        case SIGMOB:
                            if (isClassAvailable("com.sigmob.sdk.SigmobXFileProvider"))
                                instance = new SigmobAdsProvider(this);
                            break;
                    } else reset.add(instance);
                    if (instance != null) {
                        platforms.put(provider, instance);
                        added = true;
                    }
                }
            }
        } while (added);
        // Resets run only after every session is in place, so a reset session can already see the
        // others in platforms.
        for (AdSession platform : reset) platform.reset();
        if (platforms.isEmpty()) Log.d("UniAds", "No AdsPlatform initialized");
        else Log.d("UniAds", "Initialized AdsPlatform " + Arrays.toString(platforms.keySet().toArray()));
    }

    /**
     * A missing provider gives 0, and so does a missing type, since SparseIntArray.get returns 0.
     * For example, a limit of 30 gives 30000 ms.
     */
    public final long getCacheTimeout(UniAds.AdsProvider provider, UniAds.AdsType type) {
        final SparseIntArray timeouts = cacheParams.get(provider.value);
        if (timeouts == null) return 0;
        return timeouts.get(type.value) * 1000L;
    }

    /**
     * Class.forName also initializes the class; any Throwable, not only a missing class, counts as
     * unavailable.
     */
    public static boolean isClassAvailable(String classes) {
        try {
            Class.forName(classes);
            return true;
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Returns null when the page is missing or when its layout maps to no AdsType.
     */
    @Nullable
    public final UniAds.AdsType getAdsType(String pageId) {
        UniAdsProto.AdsPage page;
        synchronized (this) {
            page = pages.get(pageId);
        }
        return page == null ? null : UniAds.AdsType.valueOf(page.layout);
    }

    /**
     * For example, version 0x0000000300000007 gives group 3; the events cast the same value to
     * int, which reports 7.
     */
    public final int getPolicyGroup() {
        return (int) (policyVersion >> 32);
    }

    @Nullable
    public final AdLoader<AdCallback> createExpressLoader(String pageName) {
        return (AdLoader<AdCallback>) createLoader(pageName, UniAds.AdsApiStyle.EXPRESS_ADS);
    }

    @Nullable
    public final AdLoader<AdHolder> createStandaloneLoader(String pageName) {
        return (AdLoader<AdHolder>) createLoader(pageName, UniAds.AdsApiStyle.STANDALONE_ADS);
    }

    @Nullable
    public final AdLoader<AdResultListener> createFragmentLoader(String pageName) {
        // Uses the express style and sets "fragment" only if loading has not started yet; a
        // missing page returns null.
        final WaterfallAdsLoader loader = (WaterfallAdsLoader) createLoader(pageName, UniAds.AdsApiStyle.EXPRESS_ADS);
        if (loader != null && !loader.loadStarted) loader.params.params.put("fragment", true);
        return loader;
    }

    @Nullable
    public final AdLoader<? extends UniAds> createLoader(String pageId, UniAds.AdsApiStyle apiStyle) {
        final UniAdsProto.AdsPage page;
        synchronized (this) {
            page = pages.get(pageId);
        }
        if (page == null) {
            AdUtils.newEvent("event_ad_page_start_failed").put("page_name", pageId).put("extra_info", "page not found").put("policy_group", getPolicyGroup()).put("policy_ver", (int) policyVersion).report();
            return null;
        }
        final UniAds.AdsType adsType = UniAds.AdsType.valueOf(page.layout);
        if (adsType == null) {
            AdUtils.newEvent("event_ad_page_start_failed").put("page_name", pageId).put("extra_info", "unsupported adsType " + page.layout).put("policy_group", getPolicyGroup()).put("policy_ver", (int) policyVersion).report();
            return null;
        }
        if (apiStyle != null && adsType.apiStyle != apiStyle) {
            Log.e("UniAds", "AdsPage " + pageId + " has wrong ApiStyle. Expected: " + apiStyle + " Actual: " + adsType.apiStyle);
            AdUtils.newEvent("event_ad_page_start_failed").put("page_name", pageId).put("extra_info", "ApiStyle error: expected " + apiStyle + " actual " + adsType.apiStyle).put("policy_group", getPolicyGroup()).put("policy_ver", (int) policyVersion).report();
            return null;
        }
        // All three styles share the waterfall loader; any other style falls through to the
        // failure report.
        switch (adsType.apiStyle) {
            case STANDALONE_ADS:
            case EXPRESS_ADS:
            case NATIVE_ADS:
                return new WaterfallAdsLoader<>(this, adsType, page);
        }
        Log.e("UniAds", "Unsupported ApiStyle: " + adsType.apiStyle);
        AdUtils.newEvent("event_ad_page_start_failed").put("page_name", pageId).put("extra_info", "Unsupported ApiStyle " + adsType.apiStyle).put("policy_group", getPolicyGroup()).put("policy_ver", (int) policyVersion).report();
        return null;
    }

    public final AdSession getPlatform(UniAds.AdsProvider provider) {
        return platforms.get(provider);
    }

    public final void unregisterAgreementListener() {
        // Does nothing unless a listener was registered, so calling it from every
        // applyConfiguration is harmless.
        if (userAgreementPending) {
            userAgreementPending = false;
            PrefsManager.get(application).getEditor("matrix").unregisterOnSharedPreferenceChangeListener(agreementListener);
        }
    }

    private static final String UNIADS_BIN = "uniads.bin";
    private static final String PREF_KEY_DISABLE_PERSONAL_AD = "disable_personal_ad";

    /**
     * Bytes that fail to parse are reported as Base64 in "event_ad_policy_upgrade_failed". A
     * configuration with the current version is neither applied nor saved.
     */
    public final void upgradePolicy(final byte[] message) {
        UniAdsProto.AdsConfiguration configuration = null;
        try {
            configuration = UniAdsProto.AdsConfiguration.parseFrom(message);
        } catch (Throwable ignore) {
        }
        if (configuration == null) {
            final AdUtils.EventBuilder builder = AdUtils.newEvent("event_ad_policy_upgrade_failed");
            try {
                builder.put("policy", Base64.encodeToString(message, Base64.DEFAULT));
            } catch (Throwable ignored) {
            }
            builder.report();
        } else synchronized (this) {
            // The group is bits 32 and up and the version is the lower bits, in both the old and
            // the new values.
            final long oldVersion = policyVersion;
            if (configuration.version != oldVersion) {
                applyConfiguration(configuration);
                AdUtils.newEvent("event_ad_policy_upgrade").put("old_version", (int) oldVersion).put("old_group", (int) (oldVersion >> 32)).put("new_version", (int) configuration.version).put("new_group", (int) (configuration.version >> 32)).report();
                ((ProtoPreferences.Editor) prefs.edit()).putBytesItem("config", MessageNano.toByteArray(configuration)).commitChanges();
            }
        }
    }

    /**
     * Missing or invalid stored bytes leave configuration null and nothing changes; applying an
     * equal version is skipped.
     */
    public final void reloadConfiguration() {
        UniAdsProto.AdsConfiguration configuration = null;
        try {
            configuration = UniAdsProto.AdsConfiguration.parseFrom(prefs.getBytes("config", null));
        } catch (Throwable ignore) {
        }
        synchronized (this) {
            if (configuration != null && configuration.version != policyVersion)
                applyConfiguration(configuration);
        }
    }

    /**
     * Fires for the "config" key, including this class's own write in upgradePolicy, after which
     * the versions normally already match.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        reloadConfiguration();
    }
}
