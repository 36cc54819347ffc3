// Stand-in for ExoPlayer's SimpleMetadataDecoder (com.google.android.exoplayer2, not served): hands the buffer's bytes to the subclass.
package com.google.android.exoplayer2.metadata;

import java.nio.ByteBuffer;

public abstract class SimpleMetadataDecoder {

    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        return decode(inputBuffer, inputBuffer.data);
    }

    protected abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
