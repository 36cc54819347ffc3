package app.device.info;

/**
 * The device's MAC address, looked up once per process; empty until then.
 */
public final class MacAddressCache {
    public static String macAddress;
}
