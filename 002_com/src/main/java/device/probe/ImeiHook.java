package device.probe;

/**
 * TelephonyManager.getDeviceId / getImei: the IMEI.
 */
public final class ImeiHook extends DeviceProbe {
    public ImeiHook() {
        super("imei");
    }
}
