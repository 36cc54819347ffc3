package device.probe;

/**
 * TelephonyManager.getSubscriberId: the IMSI.
 */
public final class ImsiHook extends DeviceProbe {
    public ImsiHook() {
        super("imsi");
    }
}
