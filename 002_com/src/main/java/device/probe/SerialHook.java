package device.probe;

/**
 * Build.getSerial: the serial number.
 */
public final class SerialHook extends DeviceProbe {
    public SerialHook() {
        super("serial");
    }
}
