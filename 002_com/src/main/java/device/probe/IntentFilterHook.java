package device.probe;

/**
 * Receivers registered for package broadcasts: the installed packages.
 */
public final class IntentFilterHook extends DeviceProbe {
    public IntentFilterHook() {
        super("intent_filter");
    }
}
