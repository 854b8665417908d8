/*
 * Combines a lock inside the process, shared by name, with an optional lock across processes on a
 * file. Every instance built with the same name gets the same ReentrantLock from a static map, so
 * threads using that name take turns. lock(true) also takes an exclusive FileChannel lock on
 * name.lck in the given directory. unlock closes that channel, which releases the file lock, and
 * then releases the thread lock. lock and unlock must be called in pairs on the same thread.
 */
package file.lock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ProcessFileLock {
    /**
     * The map goes from lock name to a shared ReentrantLock. All access to it synchronizes on the
     * map itself.
     */
    public static final HashMap locks = new HashMap();
    public FileChannel channel;
    public final Lock threadLock;
    public final File lockFile;

    public ProcessFileLock(File lockDir, String lockName) {
        // With a null directory, lockFile stays null. lock(true) then holds only the thread lock.
        lockFile = lockDir != null ? new File(lockDir, lockName.concat(".lck")) : null;
        Lock lock;
        synchronized (locks) {
            Object existing = locks.get(lockName);
            if (existing == null) {
                existing = new ReentrantLock();
                locks.put(lockName, existing);
            }
            lock = (Lock) existing;
        }
        threadLock = lock;
    }

    public final void lock(boolean useFileLock) {
        // The thread lock is taken first and stays held even when the file lock fails.
        threadLock.lock();
        if (useFileLock) {
            File file = lockFile;
            try {
                if (file != null) {
                    File parent = file.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    // Opening the stream creates the file if needed and truncates it.
                    FileOutputStream fos = new FileOutputStream(file);
                    FileChannel fc = fos.getChannel();
                    // Blocks until any other process holding this file lock releases it. A failure
                    // closes the stream before the catch below.
                    try {
                        fc.lock();
                    } catch (IOException e) {
                        fos.close();
                        throw e;
                    }
                    this.channel = fc;
                } else {
                    throw new IOException("No lock directory was provided.");
                }
            } catch (IOException e) {
                // Any I/O failure is swallowed and leaves channel null. The caller proceeds
                // holding only the thread lock.
                this.channel = null;
            }
        }
    }

    public final void unlock() {
        try {
            AbstractInterruptibleChannel fc = this.channel;
            // Closing the channel releases the file lock on it.
            if (fc != null) fc.close();
        } catch (IOException ignored) {}
        // The thread lock is released even when closing fails. Calling unlock from a thread that
        // does not hold the lock throws IllegalMonitorStateException.
        threadLock.unlock();
    }
}
