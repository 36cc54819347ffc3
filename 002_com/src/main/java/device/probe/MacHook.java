package device.probe;

/**
 * WifiInfo.getMacAddress / NetworkInterface.getHardwareAddress: the device's MAC address.
 */
public final class MacHook extends DeviceProbe {
    public MacHook() {
        super("mac");
    }
}
