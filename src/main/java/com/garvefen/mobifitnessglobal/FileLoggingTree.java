/*
 * Timber tree that appends every log call, whatever its priority, to Timber.log in the app's
 * external cache directory as a "[tag]: message" line. When a throwable is passed, its message
 * follows on its own line. Only INSTANCE exists, and loading the class deletes the file left by an
 * earlier run, so the file holds only this run's entries. Each call opens, flushes and closes the
 * file itself and keeps no writer between calls.
 */
package com.garvefen.mobifitnessglobal;

import android.app.Application;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.blankj.utilcode.util.Utils;

import timber.log.Timber;

public final class FileLoggingTree extends Timber.Tree {
    public static final FileLoggingTree INSTANCE;

    static {
        // The static block runs once, when the class is first loaded, so the old file is removed
        // before the first entry can be appended.
        FileLoggingTree instance = new FileLoggingTree();
        INSTANCE = instance;

        // Remove the log file left from an earlier run
        Application application = Utils.getApp();
        File externalCacheDir = application.getExternalCacheDir();
        String path = (externalCacheDir == null ? null : externalCacheDir.getAbsolutePath()) + "/Timber.log";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private FileLoggingTree() {
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        Application application = Utils.getApp();
        File externalCacheDir = application.getExternalCacheDir();
        BufferedWriter writer = null;
        String path = (externalCacheDir == null ? null : externalCacheDir.getAbsolutePath()) + "/Timber.log";
        File file = new File(path);
        try {
            // Passing true opens the file in append mode, so entries from earlier calls in this
            // run are kept.
            writer = new BufferedWriter(new FileWriter(file, true));
            writer.write("[" + tag + "]: " + message);
            writer.newLine();
            if (t != null) {
                // String.valueOf writes "null" for a throwable with no message, where passing the
                // null straight to write would throw.
                writer.write(String.valueOf(t.getMessage()));
                writer.newLine();
            }
            writer.flush();
        } catch (Exception ignored) {
            // Failures while writing the entry are ignored
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException closeError) {
                    // Write failures are swallowed above. A close failure is ignored as well.
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
