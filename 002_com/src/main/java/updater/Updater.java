package updater;

/**
 * Updates of the app's state after the policy changed.
 */
public final class Updater {
    public interface UpdateCallback {
        void runUpdate();
    }
}
