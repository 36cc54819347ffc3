/*
 * Thread event for a message that is being sent, named by its id; two instances are equal exactly
 * when their messageId values match.
 */
package thread;

public final class ThreadSending extends ThreadEvent {
    public final long messageId;

    @Override
    public final String toString() {
        return "ThreadSending(messageId=" + messageId + ')';
    }

    public ThreadSending(long messageId) {
        this.messageId = messageId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ThreadSending)) {
            return false;
        } else {
            ThreadSending that = (ThreadSending)other;
            return messageId == that.messageId;
        }
    }

    @Override
    public final int hashCode() {
        // Depends on messageId alone, the same field equals compares, so equal instances hash
        // alike.
        return Long.hashCode(messageId);
    }
}
