package device.probe;

/**
 * LocationManager.getLastKnownLocation.
 */
public final class LastKnownLocationHook extends DeviceProbe {
    public LastKnownLocationHook() {
        super("last_known_location");
    }
}
