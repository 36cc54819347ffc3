/*
 * Turns ad lifecycle signals (show, interaction, dismiss) into listener callbacks and reported
 * analytics events, and runs them on the main thread. Each dispatch method builds a task and runs
 * it inline when already on the main thread; otherwise it posts the task to the main looper. The
 * three tasks share the handler's flags, listener and ad, and each flag lets its callback and
 * event happen at most once per handler. A task first calls the listener, then sets its flag, then
 * builds the event from its params plus the ad's fields and reports it.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

import com.zenralix.uniads.UniAds;
import ads.AdCallback2;

import java.util.Map;

public final class AdEventHandler extends Handler {
    public final UniAds ads;
    public final Thread mainThread;
    public AdCallback2 listener;

    /**
     * Read and written only inside tasks, which run on the main thread, so they need no locking.
     */
    public boolean shown = false,
            interacted = false,
            dismissed = false;

    public AdEventHandler(UniAds ads) {
        super(Looper.getMainLooper());
        this.ads = ads;
        mainThread = Looper.getMainLooper().getThread();
    }

    public final void dispatchEvent(Map<String, Object> params) {
        InteractionTask task = new InteractionTask(params);
        if (Thread.currentThread() == mainThread) task.run();
        else post(task);
    }

    public final void dispatchDismiss() {
        DismissTask task = new DismissTask();
        if (Thread.currentThread() == mainThread) task.run();
        else post(task);
    }

    public final void dispatchShow() {
        ShowTask task = new ShowTask();
        if (Thread.currentThread() == mainThread) task.run();
        else post(task);
    }

    public static abstract class EventTask implements Runnable {
        public final Map<String, Object> params;

        public EventTask(Map<String, Object> params) {
            this.params = params;
        }

        public final AdUtils.EventBuilder createEvent(String name) {
            AdUtils.EventBuilder event = AdUtils.newEvent(name);
            // Caller params go in before fillEventParams runs, so an ad field with the same key
            // replaces the caller's value while keeping its earlier position in the map.
            if (params != null)
                for (Map.Entry<String, Object> entry : params.entrySet())
                    event.put(entry.getKey(), entry.getValue());
            return event;
        }
    }

    public final class InteractionTask extends EventTask {
        public InteractionTask(Map<String, Object> params) {
            super(params);
        }

        @Override
        public final void run() {
            if (interacted) return;
            if (listener != null)
                listener.onInteraction(ads);
            // Set after the listener returns, so if onInteraction throws the flag stays false and
            // a later dispatch tries again.
            interacted = true;
            AdUtils.EventBuilder event = createEvent("event_ad_interaction");
            AdUtils.fillEventParams(ads, event);
            event.report();
        }
    }

    public final class ShowTask extends EventTask {
        public ShowTask() {
            super(null);
        }

        @Override
        public final void run() {
            if (shown) return;
            if (listener != null)
                listener.onShow(ads);
            shown = true;
            AdUtils.EventBuilder event = createEvent("event_ad_show");
            AdUtils.fillEventParams(ads, event);
            event.report();
        }
    }

    public final class DismissTask extends EventTask {
        public DismissTask() {
            super(null);
        }

        @Override
        public final void run() {
            if (dismissed) return;
            if (listener != null)
                listener.onDismiss(ads);
            dismissed = true;
            AdUtils.EventBuilder event = createEvent("event_ad_dismiss");
            AdUtils.fillEventParams(ads, event);
            event.report();
        }
    }
}
