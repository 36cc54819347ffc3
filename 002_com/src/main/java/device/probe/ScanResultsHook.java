package device.probe;

/**
 * WifiManager.getScanResults: the Wi-Fi networks around the device.
 */
public final class ScanResultsHook extends DeviceProbe {
    public ScanResultsHook() {
        super("scan_results");
    }
}
