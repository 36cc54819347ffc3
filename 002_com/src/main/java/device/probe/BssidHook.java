package device.probe;

/**
 * WifiInfo.getBSSID: the access point's MAC address.
 */
public final class BssidHook extends DeviceProbe {
    public BssidHook() {
        super("bssid");
    }
}
