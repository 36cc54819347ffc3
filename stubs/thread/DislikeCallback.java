// Stand-in for SMS Messenger's SIM card entry (not served): its number and label.
package thread;

public class DislikeCallback {
    public final int id;
    public final String label;

    public DislikeCallback(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
