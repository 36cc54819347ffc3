// Stand-in for ExoPlayer's MetadataInputBuffer (com.google.android.exoplayer2, not served): holds the bytes to decode.
package com.google.android.exoplayer2.metadata;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
    public ByteBuffer data;
}
