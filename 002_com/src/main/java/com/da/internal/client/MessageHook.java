/*
 * Intercepts messages on the ActivityThread's main handler by installing a callback in front of
 * any existing one. Before a message reaches the earlier callback, the component info it carries
 * goes to ComponentInfoFixer, and its intent is replaced with one the redirector resolves. This
 * covers activity launches and relaunches, service creation, receivers, provider installs and
 * backup agents. Message codes are read once by reflection in the static initializer, using the
 * transaction-based codes on API 28 and above.
 */
package com.da.internal.client;

import Reflection.android.app.ActivityThreadL;
import Reflection.android.app.ActivityThreadP;
import Reflection.android.app.ActivityThread_;
import Reflection.android.app.servertransaction.ClientTransaction;
import Reflection.android.app.servertransaction.LaunchActivityItem_;
import Reflection.android.os.Handler_;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.da.engine.internal.ComponentRedirector;
import com.da.internal.client.hook.ComponentInfoFixer;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public final class MessageHook {

    public static MessageHook instance;
    public static final int launchActivityWhat;
    public static final int relaunchActivityWhat;
    public static final int createServiceWhat;
    public static final int installProviderWhat;
    public static final int receiverWhat;
    public static final int createBackupAgentWhat;
    public final Application application;
    public final Object activityThread;

    public MessageHook(Application application) {
        this.application = application;
        this.activityThread = ActivityThread_.currentActivityThread.invoke();
        HandlerCallbackHook callbackHook = new HandlerCallbackHook();
        Handler mH = ActivityThread_.mH.get(activityThread);
        Handler.Callback oldCallback = Handler_.mCallback.get(mH);
        if (oldCallback != callbackHook) {
            // The previous callback is kept as the delegate so that messages still reach it after
            // this hook is installed.
            callbackHook.delegate = oldCallback;
            // Handler.dispatchMessage consults mCallback before handleMessage, so replacing it
            // lets this hook see messages first.
            Handler_.mCallback.set(mH, callbackHook);
        }
    }

    /**
     * Fixes component info and intents in ActivityThread messages, then passes
     * them on to the previous callback.
     */
    public final class HandlerCallbackHook implements Handler.Callback {
        public Handler.Callback delegate;
        // Guards against re-entrant dispatch.
        public boolean handling = false;

        @Override
        public final boolean handleMessage(Message msg) {
            // A nested call made while a message is being handled returns false without
            // delegating, which lets the handler's own handleMessage process that message.
            if (!handling) {
                handling = true;
                try {
                    int what = msg.what;
                    if (what == launchActivityWhat && msg.obj != null) {
                        // On API 28 and above the launch code is EXECUTE_TRANSACTION, whose obj is
                        // a ClientTransaction rather than an activity record, so it takes a
                        // separate path.
                        if (Build.VERSION.SDK_INT >= 28) {
                            handleExecuteTransaction(MessageHook.this, msg);
                        } else {
                            handleLaunchActivity(MessageHook.this, msg);
                        }
                    } else if (what == relaunchActivityWhat && msg.obj != null) {
                        handleLaunchActivity(MessageHook.this, msg);
                    } else if (what == createServiceWhat && msg.obj != null) {
                        handleCreateService(MessageHook.this, msg);
                    } else if (what == installProviderWhat && msg.obj != null) {
                        MessageHook.this.handleInstallProvider(msg);
                    } else if (what == receiverWhat && msg.obj != null) {
                        handleReceiver(MessageHook.this, msg);
                    } else if (what == createBackupAgentWhat && msg.obj != null) {
                        MessageHook.this.handleCreateBackupAgent(msg);
                    }
                    // Every message, rewritten or not, goes on to the earlier callback. With no
                    // earlier callback, returning false lets ActivityThread's handler process the
                    // message normally.
                    Handler.Callback master = delegate;
                    return master != null ? master.handleMessage(msg) : false;
                } finally {
                    handling = false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Examines only the first entry of the transaction's activity callbacks and treats it as the
     * launch item. Its mInfo is fixed in place, and its mIntent is replaced when the redirector
     * returns an intent. A missing or empty list leaves the transaction untouched.
     */
    public static void handleExecuteTransaction(MessageHook h, Message msg) {
        Object transaction = msg.obj;
        List callbacks = ClientTransaction.mActivityCallbacks.get(transaction);
        if (callbacks != null && callbacks.size() > 0) {
            Object item = callbacks.get(0);
            ActivityInfo ai;
            ai = launchItemInfo(item);
            if (ai != null) {
                ComponentInfoFixer.fix(h.application, ai);
            }
            Intent intent = LaunchActivityItem_.mIntent.get(item);
            Map<String, String> redirects = ComponentRedirector.activityRedirects;
            // A null result means there is no replacement, so the original intent stays in the
            // item.
            intent = ComponentRedirector.resolveIsolatedIntent(h.application, intent);
            if (intent != null) {
                LaunchActivityItem_.mIntent.set(item, intent);
            }
        }
    }

    /**
     * Reads mInfo by reflection on the item's runtime class. Returns null when the field is
     * missing, inaccessible or not an ActivityInfo, so items of other types skip the fix step.
     */
    private static ActivityInfo launchItemInfo(Object item) {
        try {
            Field f = item.getClass().getDeclaredField("mInfo");
            f.setAccessible(true);
            Object info = f.get(item);
            return info instanceof ActivityInfo ? (ActivityInfo) info : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Before API 28, and for relaunches, msg.obj is an ActivityClientRecord whose activityInfo and
     * intent are fixed and rewritten the same way as on the transaction path.
     */
    public static void handleLaunchActivity(MessageHook h, Message msg) {
        Object ac = msg.obj;
        ActivityInfo ai;
        ai = ActivityThread_.ActivityClientRecord.activityInfo.get(ac);
        if (ai != null) {
            ComponentInfoFixer.fix(h.application, ai);
        }
        Intent intent = ActivityThread_.ActivityClientRecord.intent.get(ac);
        Map<String, String> redirects = ComponentRedirector.activityRedirects;
        intent = ComponentRedirector.resolveIsolatedIntent(h.application, intent);
        if (intent != null) {
            ActivityThread_.ActivityClientRecord.intent.set(ac, intent);
        }
    }

    /**
     * Broadcast ReceiverData gets the same treatment: its ActivityInfo is fixed in place, and its
     * intent is replaced only if the redirector returns one.
     */
    public static void handleReceiver(MessageHook h, Message msg) {
        Object data = msg.obj;
        ActivityInfo ai;
        ai = ActivityThread_.ReceiverData.info.get(data);
        if (ai != null) {
            ComponentInfoFixer.fix(h.application, ai);
        }
        Intent intent = ActivityThread_.ReceiverData.intent.get(data);
        Map<String, String> redirects = ComponentRedirector.receiverRedirects;
        intent = ComponentRedirector.resolveIsolatedIntent(h.application, intent);
        if (intent != null) {
            ActivityThread_.ReceiverData.intent.set(data, intent);
        }
    }

    /**
     * CreateServiceData carries a ServiceInfo that is fixed in place; its intent is rewritten only
     * when one is resolved.
     */
    public static void handleCreateService(MessageHook h, Message msg) {
        Object data = msg.obj;
        ServiceInfo si;
        si = ActivityThread_.CreateServiceData.info.get(data);
        if (si != null) {
            ComponentInfoFixer.fix(h.application, si);
        }
        Intent intent = ActivityThread_.CreateServiceData.intent.get(data);
        Map<String, String> redirects = ComponentRedirector.serviceRedirects;
        intent = ComponentRedirector.resolveIsolatedIntent(h.application, intent);
        if (intent != null) {
            ActivityThread_.CreateServiceData.intent.set(data, intent);
        }
    }

    /**
     * The install-provider message object is cast directly to ProviderInfo and fixed in place; no
     * intent is involved here.
     */
    private final void handleInstallProvider(Message msg) {
        ProviderInfo info = (ProviderInfo)msg.obj;
        if (info != null) {
            ComponentInfoFixer.fix(application, info);
        }
    }

    /**
     * Only the backup agent class name is rewritten, and only when the redirector returns a
     * resolved name for it.
     */
    private final void handleCreateBackupAgent(Message msg) {
        Object data = msg.obj;
        ApplicationInfo ai;
        ai = ActivityThread_.CreateBackupAgentData.appInfo.get(data);
        if (ai != null) {
            String resolvedName = ComponentRedirector.resolveIfIsolated(ai.backupAgentName);
            if (resolvedName != null) {
                ai.backupAgentName = resolvedName;
            }
        }
    }

    static {
        // Values are read from the platform's handler constants through reflection wrappers, so
        // they match the running OS. Launch and relaunch use the API 28 holders on newer systems.
        launchActivityWhat = (Build.VERSION.SDK_INT >= 28 ? ActivityThreadP.H.EXECUTE_TRANSACTION : ActivityThreadL.H.LAUNCH_ACTIVITY).get();
        relaunchActivityWhat = (Build.VERSION.SDK_INT >= 28 ? ActivityThreadP.H.RELAUNCH_ACTIVITY : ActivityThreadL.H.RELAUNCH_ACTIVITY).get();
        createServiceWhat = ActivityThread_.H.CREATE_SERVICE.get();
        installProviderWhat = ActivityThread_.H.INSTALL_PROVIDER.get();
        receiverWhat = ActivityThread_.H.RECEIVER.get();
        createBackupAgentWhat = ActivityThread_.H.CREATE_BACKUP_AGENT.get();
    }
}
