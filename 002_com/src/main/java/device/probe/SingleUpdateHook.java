package device.probe;

/**
 * LocationManager.requestSingleUpdate.
 */
public final class SingleUpdateHook extends DeviceProbe {
    public SingleUpdateHook() {
        super("single_update");
    }
}
