package device.probe;

/**
 * WifiInfo.getRssi: the Wi-Fi signal strength.
 */
public final class RssiHook extends DeviceProbe {
    public RssiHook() {
        super("rssi");
    }
}
