package device.probe;

import app.selmerel.ProtoPreferences;

/**
 * Settings.Secure.getString(ANDROID_ID): the Android ID. Its compliance value is the compliance
 * ID that ComplianceIdTask obtains.
 */
public final class AndroidIdHook extends DeviceProbe {
    public AndroidIdHook() {
        super("android_id");
    }

    /**
     * Keeps the value and stores it for every process.
     */
    public void saveComplianceValue(String value) {
        complianceValue = value;
        ((ProtoPreferences.Editor) prefs.edit()).putStringItem("compliance_" + item, value).commitChanges();
    }
}
