package device.probe;

/**
 * WifiInfo.getSSID: the Wi-Fi network's name.
 */
public final class SsidHook extends DeviceProbe {
    public SsidHook() {
        super("ssid");
    }
}
