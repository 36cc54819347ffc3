package device.probe;

/**
 * TelephonyManager.getCellLocation: the serving cell.
 */
public final class CellLocationHook extends DeviceProbe {
    public CellLocationHook() {
        super("cell_location");
    }
}
