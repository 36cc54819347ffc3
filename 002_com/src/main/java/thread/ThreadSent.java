/*
 * Thread event for a message that has been sent, carrying its id and a delivered flag; equality
 * and hashing both use the two fields.
 */
package thread;

public final class ThreadSent extends ThreadEvent {
    public final long messageID;
    public final boolean delivered;

    @Override
    public final String toString() {
        return "ThreadSent(messageID=" + this.messageID + ", delivered=" + this.delivered + ')';
    }

    public ThreadSent(long messageID, boolean delivered) {
        this.messageID = messageID;
        this.delivered = delivered;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThreadSent)) {
            return false;
        } else {
            ThreadSent that = (ThreadSent)other;
            if (this.messageID != that.messageID) {
                return false;
            } else {
                return this.delivered == that.delivered;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.messageID);
        // Example: messageID 5 with delivered true gives 5*31+1=156, and with delivered false
        // gives 155, so the flag changes the hash.
        return result * 31 + (this.delivered ? 1 : 0);
    }
}
