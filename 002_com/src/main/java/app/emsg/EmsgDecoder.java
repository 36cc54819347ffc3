/*
 * Decodes ExoPlayer emsg metadata from a raw buffer. The layout is a NUL-terminated scheme URI, a
 * NUL-terminated value, an 8-byte duration, an 8-byte id, and then the message body. decode wraps
 * the bytes and passes them to parseEventMessage, which returns a single EventMessage inside a
 * Metadata.
 */
package app.emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class EmsgDecoder extends SimpleMetadataDecoder {
    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        // Bytes are read from index 0 of the backing array up to limit, so the buffer must be
        // array-backed with its data starting at the front.
        return new Metadata(parseEventMessage(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit())));
    }

    public EventMessage parseEventMessage(ParsableByteArray data) {
        String schemeIdUri = data.readNullTerminatedString();
        // requireNonNull turns an absent string into a NullPointerException instead of building a
        // message with null fields.
        Objects.requireNonNull(schemeIdUri);
        String value = data.readNullTerminatedString();
        Objects.requireNonNull(value);
        long durationMs = data.readLong();
        long id = data.readLong();
        // The rest of the buffer is the message body.
        byte[] body = Arrays.copyOfRange(data.getData(), data.getPosition(), data.limit());
        return new EventMessage(schemeIdUri, value, durationMs, id, body);
    }
}
