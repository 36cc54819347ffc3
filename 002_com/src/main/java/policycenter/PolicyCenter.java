package policycenter;

import java.util.Map;

import app.core.AppContextHolder;
import app.selmerel.ProtoPreferences;
import prefs.PrefsManager;

/**
 * The app's side of the policy: the version of the policy in force (the revision of the stored
 * policy items) and the attributes the policy is chosen by, kept in the "policy_attributes" page.
 */
public final class PolicyCenter {
    private static final PolicyCenter instance = new PolicyCenter();

    public static PolicyCenter get() {
        return instance;
    }

    public long policyVersion() {
        return PrefsManager.get(AppContextHolder.context).getVersion();
    }

    public void report(Map<String, ?> attributes) {
        ProtoPreferences.Editor editor = (ProtoPreferences.Editor)
                PrefsManager.get(AppContextHolder.context).getEditor("policy_attributes").edit();
        for (Map.Entry<String, ?> attribute : attributes.entrySet()) {
            editor.putStringItem(attribute.getKey(), String.valueOf(attribute.getValue()));
        }
        editor.commitChanges();
    }
}
