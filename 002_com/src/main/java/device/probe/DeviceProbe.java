package device.probe;

import com.zenralix.matrix.ComplianceConfiguration;

import prefs.PreferenceStore;

/**
 * The compliance hook over one Android API that reads device data. It keeps the policy
 * configured for that data, the compliance value handed out in place of the real one
 * (preference "compliance_<item>" of the "compliance" page) and whether the real value may be
 * handed out all the same ("is_real_<item>").
 */
public abstract class DeviceProbe {
    /** The item this hook is registered under. */
    public final String item;
    public volatile ComplianceConfiguration.ACTION policy = ComplianceConfiguration.ACTION.PASS;
    public volatile String complianceValue;
    public volatile boolean isReal;
    /** The "compliance" page the values are read from. */
    public PreferenceStore prefs;

    protected DeviceProbe(String item) {
        this.item = item;
    }

    /**
     * Reads this hook's values from the page.
     */
    public void load(PreferenceStore prefs) {
        this.prefs = prefs;
        complianceValue = readComplianceValue(prefs, "compliance_" + item);
        isReal = prefs.getBoolean("is_real_" + item, false);
    }

    public void applyConfig(ComplianceConfiguration.ACTION policy) {
        this.policy = policy;
    }

    public String readComplianceValue(PreferenceStore prefs, String key) {
        return prefs.getString(key, null);
    }
}
