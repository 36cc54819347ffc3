/*
 * Serialises an EventMessage into the emsg byte layout: the scheme URI and the value, each
 * followed by a zero byte, then the duration and id as 8-byte longs, then the raw message data.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
    /**
     * The stream pair is reused across calls, so one encoder must not be used by two threads at
     * once.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream dataStream = new DataOutputStream(buffer);

    public byte[] encodeEventMessage(EventMessage eventMessage) {
        // The reset discards output from the previous call, so each result holds only the current
        // message.
        buffer.reset();
        try {
            // writeBytes keeps only the low eight bits of each char.
            dataStream.writeBytes(eventMessage.schemeIdUri);
            dataStream.writeByte(0);
            String nonNullValue = eventMessage.value;
            if (nonNullValue == null) {
                // A null value is written as empty, so its terminator still lands and the
                // decoder's offsets stay aligned.
                nonNullValue = "";
            }
            dataStream.writeBytes(nonNullValue);
            dataStream.writeByte(0);

            dataStream.writeLong(eventMessage.durationMs);
            dataStream.writeLong(eventMessage.id);
            dataStream.write(eventMessage.messageData);

            dataStream.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return buffer.toByteArray();
    }
}
