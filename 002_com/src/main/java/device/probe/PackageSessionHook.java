package device.probe;

/**
 * PackageInstaller sessions: the packages being installed.
 */
public final class PackageSessionHook extends DeviceProbe {
    public PackageSessionHook() {
        super("package_session");
    }
}
