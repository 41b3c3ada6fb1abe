/*
 * Takes the result of a Luban compression and publishes the compressed image into the shared image
 * collection under Pictures, then reports back through the two-argument callback. The constructor
 * captures the context, the display name and the callback. onSuccess inserts a media store row,
 * streams the file into it and deletes the local file. Each path through onError and onSuccess
 * ends in one call to cb with a Boolean flag and a message, a path, or null.
 */
package com.garvefen.base.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUtil$compress2Album$2 implements OnCompressListener {
    public final Context $context;
    public final String $desFileName;
    public final Function2 $cb;

    public ImageUtil$compress2Album$2(Context context, String desFileName, Function2 cb) {
        this.$context = context;
        this.$desFileName = desFileName;
        this.$cb = cb;
    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // The second callback argument is the throwable's message, or null when no throwable was
        // given.
        this.$cb.invoke(Boolean.FALSE, e != null ? e.getMessage() : null);
    }

    @Override
    public void onSuccess(File file) {
        // If the file is null or missing, or insert returns null, cb gets false.
        if (file != null && file.exists()) {
            // Logging only; it writes the absolute path of the compressed file.
            Log.i("123", new StringBuilder("file=").append(file.getAbsolutePath()).append("  ").toString());
            ContentResolver contentResolver = this.$context.getContentResolver();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            // relative_path puts the item under Pictures, and mime_type is always JPEG, whatever
            // format the compressed file has.
            contentValues.put("relative_path", "Pictures");
            contentValues.put("_display_name", this.$desFileName);
            contentValues.put("description", this.$desFileName);
            contentValues.put("mime_type", "image/jpeg");
            // Media store dates are in seconds, so the millisecond clock is divided by 1000.
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            contentValues.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
            Uri insert = contentResolver.insert(uri, contentValues);
            if (insert != null) {
                // Kotlin null check; insert is already known to be non-null here, so this cannot
                // throw.
                Intrinsics.checkNotNullExpressionValue(insert, "resolver.insert(\n       \u2026                )?:return");
                try (OutputStream outputStream = contentResolver.openOutputStream(insert);
                     FileInputStream fileInputStream = new FileInputStream(file)) {
                    // Copies the compressed file into the new media store entry.
                    byte[] buffer = new byte[2048];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        // read returns -1 at end of stream, and a zero-length read also ends the
                        // loop.
                        if (read <= 0) {
                            break;
                        }
                        // openOutputStream may return null; the file is then still read through,
                        // nothing is written, and success is reported.
                        if (outputStream != null) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                    fileInputStream.close();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Deletes the half-written media row so no broken entry is left, before cb
                    // reports false with the exception message.
                    contentResolver.delete(insert, null, null);
                    this.$cb.invoke(Boolean.FALSE, e.getMessage());
                    return;
                }
                // On a copy failure the entry is removed, the compressed file is kept and cb
                // reports false.
                if (file.exists()) {
                    // After a successful copy the local compressed file is removed, so only the
                    // media store copy remains.
                    file.delete();
                }
                // Reports the path part of the content URI, not a file system path.
                this.$cb.invoke(Boolean.TRUE, insert.getPath());
            } else {
                this.$cb.invoke(Boolean.FALSE, null);
            }
        } else {
            this.$cb.invoke(Boolean.FALSE, null);
        }
    }

    /**
     * The Luban start notification needs no action here.
     */
    @Override
    public void onStart() {
    }
}
