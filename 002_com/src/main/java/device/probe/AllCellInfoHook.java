package device.probe;

/**
 * TelephonyManager.getAllCellInfo: the cells around the device.
 */
public final class AllCellInfoHook extends DeviceProbe {
    public AllCellInfoHook() {
        super("all_cell_info");
    }
}
