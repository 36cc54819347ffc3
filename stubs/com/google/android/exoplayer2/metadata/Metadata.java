// Stand-in for ExoPlayer's Metadata (com.google.android.exoplayer2, not served): a list of entries.
package com.google.android.exoplayer2.metadata;

public final class Metadata {

    /** One piece of metadata. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
