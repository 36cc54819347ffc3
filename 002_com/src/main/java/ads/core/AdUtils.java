/*
 * Helpers shared by the ad classes: unit and screen conversions, view tree lookups, reflective
 * field access and analytics event building. newEvent starts an EventBuilder, and fillEventParams
 * copies an ad's identity, pricing and timing into it. report then sends the event to the
 * AdManager event sink; for show, interaction and reward-verified events it also queues a report
 * task on the AdManager executor. The shared date format stamps load times in the device's default
 * time zone.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zenralix.uniads.UniAds;
import ads.AdManager;
import eventreport.ReportListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class AdUtils {
    public static int dpToPx(Context context, int dp) {
        // Truncates rather than rounds: 10 dp at density 2.75 gives 27.5, stored as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getApplicationContext().getResources().getDisplayMetrics());
    }

    public static int pxToDp(Context context, int px) {
        // Adds 0.5 before the int cast to round to nearest: 301 px at density 2.0 gives 150.5 +
        // 0.5 = 151.
        return (int) ((float) px / context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Size sizeToDp(Context context, Size size) {
        return new Size(pxToDp(context, size.getWidth()),
                pxToDp(context, size.getHeight()));
    }

    public static Size getScreenSize(Context context) {
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Walks up from the view and returns the first context that is an Activity. It returns null
     * for a null view, or when no view up to the root has an Activity context.
     */
    public static Activity findActivity(View view) {
        if (view != null)
            do {
                if (view.getContext() instanceof Activity)
                    return (Activity) view.getContext();
                // The root view's parent is not a View
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            } while (view != null);
        return null;
    }

    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // A view whose parent is not a ViewGroup, or that has no parent, is left as it is.
        if (parent instanceof ViewGroup)
            ((ViewGroup) parent).removeView(view);
    }

    /**
     * Chains reflective reads: each getField returns a new FieldRef holding the value read, so
     * ofObject(x).getField("a").getField("b") reads x.a.b. A null target is carried through
     * unchanged, and a failed lookup or read yields an empty reference instead of throwing.
     */
    @SuppressWarnings("deprecation")
    public static final class FieldRef {
        public final Object target;
        public final Field field;

        public FieldRef(Field field, Object target) {
            this.field = field;
            this.target = target;
        }

        // Looks the field up in the target's class and its superclasses
        public final FieldRef getField(String name) {
            if (target == null)
                return this;
            Field field = null;
            // Searches from the runtime class upward and stops at the first declaration, so a
            // subclass field hides a same-named superclass field.
            for (Class<?> cls = target.getClass(); field == null && cls != null; cls = cls.getSuperclass())
                try {
                    field = cls.getDeclaredField(name);
                } catch (Throwable ignored) {
                }
            try {
                field.setAccessible(true);
                // Static fields are read with a null receiver.
                if ((field.getModifiers() & Modifier.STATIC) != 0)
                    return new FieldRef(field, field.get(null));
                return new FieldRef(field, field.get(target));
            } catch (Throwable ignored) {
            }
            return new FieldRef(null, null);
        }

        /**
         * Returns null instead of throwing when the held value is null or not an instance of cls.
         */
        @SuppressWarnings("unchecked")
        public final <T> T castTo(Class<T> cls) {
            if (target == null)
                return null;
            try {
                return cls.cast(target);
            } catch (ClassCastException e) {
                return null;
            }
        }

        public final String asString() {
            return castTo(String.class);
        }

        @Override
        public final void finalize() throws Throwable {
            if (field != null)
                field.setAccessible(false);
            super.finalize();
        }
    }

    public static FieldRef ofObject(Object object) {
        return new FieldRef(null, object);
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);

    static {
        dateFormat.setTimeZone(TimeZone.getDefault());
    }

    public static String formatTime(long time) {
        return dateFormat.format(new Date(time));
    }

    public static void fillEventParams(UniAds ads, AdUtils.EventBuilder event) {
        event.ads = ads;
        event.put("id", ads.getUuid());
        event.put("ad_type", ads.getAdsType());
        event.put("ad_provider", ads.getProvider());
        event.put("page_name", ads.getPageName());
        event.put("placement", ads.getPlacementId());
        event.put("ecpm", ads.getPrice());
        event.put("load_start", formatTime(ads.getLoadStartTime()));
        event.put("load_end", formatTime(ads.getLoadTime()));
        // Time left before expiry in whole seconds, never negative: 90,500 ms left gives 90, and
        // an expired ad gives 0.
        event.put("ttl_sec", (int) (Math.max(0L, ads.getExpireTime() - SystemClock.elapsedRealtime()) / 1000L));
        // Runs last, so a subclass can add keys or overwrite keys after the common fields.
        if (ads instanceof BaseAd)
            ((BaseAd) ads).decorateEvent(event);
    }

    public static AdUtils.EventBuilder newEvent(String name) {
        return new AdUtils.EventBuilder(name);
    }

    /**
     * Collects named params for one analytics event. Every key passed to put is prefixed by the
     * pushed prefixes joined in push order: after pushPrefix("a_") and pushPrefix("b_"), put("x",
     * v) stores key "a_b_x".
     */
    public static final class EventBuilder {
        public String name;
        public LinkedHashMap<String, Object> params;
        public String prefix;
        public ArrayList<String> prefixes;
        /**
         * The ad the event is about, when fillEventParams put its fields in.
         */
        public UniAds ads;

        public EventBuilder(String name) {
            this.name = name;
            this.params = new LinkedHashMap<>();
            this.prefixes = new ArrayList<>();
            this.prefix = buildPrefix();
        }

        /**
         * Copies the params map and prefix stack into new collections, so the copy can be changed
         * without touching the source builder.
         */
        public EventBuilder(EventBuilder builder) {
            this.name = builder.name;
            this.params = new LinkedHashMap<>(builder.params);
            this.prefixes = new ArrayList<>(builder.prefixes);
            this.ads = builder.ads;
            this.prefix = buildPrefix();
        }

        public final EventBuilder rename(String name) {
            // Returns a renamed copy, leaving this builder's name and params unchanged.
            EventBuilder builder = new EventBuilder(this);
            builder.name = name;
            return builder;
        }

        public final EventBuilder put(String name, Object value) {
            params.put(prefix + name, value);
            return this;
        }

        public final void pushPrefix(String prefix) {
            prefixes.add(prefix);
            this.prefix = buildPrefix();
        }

        public final void popPrefix() {
            // Popping with no prefixes pushed does nothing.
            if (prefixes.isEmpty())
                return;
            prefixes.remove(prefixes.size() - 1);
            this.prefix = buildPrefix();
        }

        public final String buildPrefix() {
            StringBuilder builder = new StringBuilder();
            for (String prefix : prefixes)
                builder.append(prefix);
            return builder.toString();
        }

        public final void report() {
            ReportListener sink = AdManager.eventSink;
            // The sink receives every event, whatever its name, before the type filter below.
            if (sink != null)
                sink.reportEvent(name, params);
            // Report type: 1 show, 2 interaction, 3 reward verified, 0 not reported
            int type;
            switch (name) {
                case "event_ad_show":
                    type = 1;
                    break;
                case "event_ad_interaction":
                    type = 2;
                    break;
                case "event_ad_raw":
                    Object rawName = params.get("raw_event_name");
                    type = TextUtils.equals("reward_verify", (String) (rawName == null ? "" : rawName)) ? 3 : 0;
                    break;
                default:
                    type = 0;
                    break;
            }
            if (type == 0)
                return;
            // Looks up the unprefixed keys written by fillEventParams. A missing key falls back to
            // an empty string, TT or 0, and params put under a pushed prefix are not found.
            Object pageValue = params.get("page_name");
            String pageName = (String) (pageValue == null ? "" : pageValue);
            Object placementValue = params.get("placement");
            String placement = (String) (placementValue == null ? "" : placementValue);
            Object providerValue = params.get("ad_provider");
            UniAds.AdsProvider provider = (UniAds.AdsProvider) (providerValue == null ? UniAds.AdsProvider.TT : providerValue);
            Object ecpmValue = params.get("ecpm");
            int ecpm = (Integer) (ecpmValue == null ? 0 : ecpmValue);
            int providerCode;
            switch (provider) {
                case TT:
                    providerCode = 0;
                    break;
                case GDT:
                    providerCode = 1;
                    break;
                case BAIDU:
                    providerCode = 2;
                    break;
                case MOBRAIN:
                    providerCode = 3;
                    break;
                case KS:
                    providerCode = 4;
                    break;
                case DP:
                    providerCode = 5;
                    break;
                case SIGMOB:
                    providerCode = 6;
                    break;
                case KS_CONTENT:
                    providerCode = 7;
                    break;
                case KLEVIN:
                    providerCode = 8;
                    break;
                case MTG:
                    providerCode = 9;
                    break;
                // Providers outside the cases above end the report here, so no task is queued for
                // them.
                default:
                    return;
            }
            AdManager.executor.execute(new AdManager.ReportTask(ads, type, placement));
        }
    }
}
