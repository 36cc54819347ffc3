// Stand-in for the keep-alive/push host's Application base class ("lazarus"), which is not to be had.
// It only forwards the Application callbacks to the hooks that the app overrides; the host's own
// keep-alive and push services are not rebuilt, so commands are accepted and nothing else happens.
package lazarus;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public abstract class AppContext extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        onAttachBaseContext(base, getClass().getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        onCreateApplication(getClass().getName());
    }

    public abstract void onAttachBaseContext(Context base, String jAppClassName);

    public abstract void onCreateApplication(String jAppClassName);

    public abstract void onJPushRegistered(String registrationId, long cost);

    public abstract void onEventOccurred(int eventCode, Map<String, String> values, long time);

    public abstract void onJPushProcessStarted(boolean success, int intentFlags, long cost);

    public abstract void onJActivityLaunched(boolean success, String activityName, int intentFlags, long cost);

    /** Commands to the host (3 pause keep-alive, 4 resume, 6 disable push, 7 bind widget); no host here. */
    public void sendCommand(int command) {
    }

    public void enableJPushService() {
    }
}
