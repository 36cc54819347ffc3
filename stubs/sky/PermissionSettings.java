// Stand-in for the repackaged Baidu ad SDK's permission switch.
package sky;

public final class PermissionSettings {
    private static volatile boolean granted;

    private PermissionSettings() {
    }

    public static void setPermission() {
        granted = true;
    }
}
