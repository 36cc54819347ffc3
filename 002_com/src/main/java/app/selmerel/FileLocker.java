/*
 * Opens a file read-write and hands out LockHolders that lock it on construction and unlock on
 * release or garbage collection; all errors are swallowed, leaving channel or lock null.
 */
package app.selmerel;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class FileLocker {

    public FileChannel channel;

    public FileLocker(final File file) {
        // If opening fails, channel stays null and every later lock attempt fails silently.
        try {
            channel = new RandomAccessFile(file, "rw").getChannel();
        } catch (final Throwable tr) {
        }
    }

    // Takes an exclusive lock on the file.
    public final LockHolder acquireLock() {
        return new LockHolder(false);
    }

    public final class LockHolder {
        public FileLock lock;

        public LockHolder(final boolean shared) {
            try {
                // Blocks until the region [0, Integer.MAX_VALUE) is locked; failures are ignored.
                lock = channel.lock(0, Integer.MAX_VALUE, shared);
            } catch (final Throwable tr) {
            }
        }

        @Override
        public final void finalize() {
            release();
        }

        public final void release() {
            try {
                lock.release();
            } catch (final Throwable tr) {
            }
        }
    }
}
