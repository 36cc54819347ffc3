package device.probe;

/**
 * LocationManager.requestLocationUpdates.
 */
public final class LocationUpdateHook extends DeviceProbe {
    public LocationUpdateHook() {
        super("location_update");
    }
}
