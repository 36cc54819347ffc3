/*
 * Persists event backlog entries as numbered files in a private app directory and reads them back.
 * enqueue hands an entry to a single-worker executor. Its WriteTask takes the shared FileLocker,
 * picks the next numeric file name, writes a length-and-flags header plus the payload, releases
 * the lock and then nudges flushCallback's handler. readEntry parses that same layout, so the two
 * must change together.
 */
package com.zenralix.tdsdk.impl;

import android.content.Context;
import android.text.TextUtils;

import app.selmerel.FileLocker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BacklogStore {
    public final ThreadPoolExecutor executor;
    public final File directory;
    public final FileLocker lock;
    public TTAdPlugin flushCallback;
    public HashSet pendingKeys;

    public BacklogStore(Context context, FileLocker lock) {
        this.lock = lock;
        this.directory = context.getDir("td_backlogs_v2", 0);
        // Core size 0, a maximum of 1 and an unbounded queue mean at most one worker thread, so
        // writes run one at a time in submission order; an idle worker exits after five seconds.
        this.executor = new ThreadPoolExecutor(0, 1, 5000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        this.pendingKeys = new HashSet();
    }

    // Entry file layout (little endian): payload length, flags, payload bytes
    public final EventReporter.BacklogEntry readEntry(File file) throws IOException {
        // Maps the whole file and reads two little-endian ints; a 13-byte file holding length 5
        // yields its flags and a 5-byte payload, while a length of 0 or less yields a null payload
        // and the entry has no tag.
        FileInputStream fileInputStream = new FileInputStream(file);
        FileChannel channel = fileInputStream.getChannel();
        try {
            MappedByteBuffer load = channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            load.load();
            load.order(ByteOrder.LITTLE_ENDIAN);
            int i = load.getInt();
            int flags = load.getInt();
            byte[] payload;
            if (i > 0) {
                payload = new byte[i];
                load.get(payload);
            } else {
                payload = null;
            }
            return new EventReporter.BacklogEntry(flags, payload);
        } finally {
            channel.close();
            fileInputStream.close();
        }
    }

    public final void enqueue(EventReporter.BacklogEntry backlogEntry) {
        // Entries with a null or empty tag are always queued; a tagged entry is dropped when its
        // tag is in pendingKeys.
        if (TextUtils.isEmpty(backlogEntry.tag) || !this.pendingKeys.contains(backlogEntry.tag)) {
            this.executor.submit(new WriteTask(backlogEntry));
        }
    }

    public final class WriteTask implements Runnable {
        public final EventReporter.BacklogEntry entry;

        public WriteTask(EventReporter.BacklogEntry backlogEntry) {
            this.entry = backlogEntry;
        }

        @Override
        public final void run() {
            File file;
            // The lock is held across choosing the name and writing, so another holder of the same
            // lock cannot pick the same number between the scan and the write.
            FileLocker.LockHolder acquireLock = BacklogStore.this.lock.acquireLock();
            BacklogStore backlogStore = BacklogStore.this;
            File[] listFiles = backlogStore.directory.listFiles();
            int i = 0;
            // new entry file is named after the highest numeric name plus one
            if (listFiles == null) {
                file = new File(backlogStore.directory, Integer.toString(0));
            } else {
                int maxIndex = -1;
                for (File file2 : listFiles) {
                    try {
                        // Non-numeric names throw here and are skipped; with no numeric names
                        // maxIndex stays -1 and the file is named 0.
                        maxIndex = Math.max(Integer.parseInt(file2.getName()), maxIndex);
                    } catch (Throwable th) {
                    }
                }
                file = new File(backlogStore.directory, Integer.toString(maxIndex + 1));
            }
            RandomAccessFile randomAccessFile = null;
            try {
                EventReporter.BacklogEntry backlogEntry = this.entry;
                if (backlogEntry.payload != null) {
                    i = backlogEntry.payload.length;
                }
                // Mode rws writes content synchronously, and setLength(0) clears anything already
                // stored under that name.
                randomAccessFile = new RandomAccessFile(file, "rws");
                randomAccessFile.setLength(0);
                // Eight header bytes plus the payload: a 5-byte payload gives 13 bytes (length 5,
                // flags, data), and a null payload writes length 0.
                ByteBuffer allocate = ByteBuffer.allocate(i + 8);
                allocate.order(ByteOrder.LITTLE_ENDIAN);
                allocate.putInt(i);
                allocate.putInt(backlogEntry.flags);
                if (i > 0) {
                    allocate.put(backlogEntry.payload);
                }
                randomAccessFile.write(allocate.array());
                randomAccessFile.close();
            } catch (Throwable th3) {
                th3.printStackTrace();
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                    }
                }
                // A failed write deletes the file so a truncated entry is not left for readEntry.
                file.delete();
            }
            acquireLock.release();
            backlogStore = BacklogStore.this;
            TTAdPlugin eventSyncer = backlogStore.flushCallback;
            // Schedules message 1 five seconds ahead unless one is already queued, so a burst of
            // writes leads to a single delayed callback.
            if (eventSyncer != null && !eventSyncer.handler.hasMessages(1)) {
                eventSyncer.handler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    }
}
