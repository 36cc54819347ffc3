// Stand-in for ExoPlayer's ParsableByteArray (com.google.android.exoplayer2, not served): reads big-endian values and
// zero-terminated strings from a byte array up to its limit.
package com.google.android.exoplayer2.util;

import java.nio.charset.StandardCharsets;

public final class ParsableByteArray {
    private final byte[] data;
    private final int limit;
    private int position;

    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public int limit() {
        return limit;
    }

    /** Returns null when no bytes are left. */
    public String readNullTerminatedString() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String s = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return s;
    }

    public long readLong() {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (data[position++] & 0xFFL);
        }
        return v;
    }
}
