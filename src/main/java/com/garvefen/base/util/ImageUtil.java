/*
 * Converts Android bitmaps to and from JPEG/PNG bytes and Base64 text, shrinks images to size
 * limits, and writes images to the shared Pictures collection or to a file. Byte-size shrinking in
 * compress first runs Luban on a temp copy. If the result is still too large,
 * createScaledBitmapWithRatio reduces the pixel dimensions and encodes through the suffix-taking
 * bmpToByteArray. The album and file writers report through a Kotlin callback of success flag and
 * path or message; compress2Album and compress2File do so asynchronously through Luban listener
 * classes. Decoded Base64 bitmaps are kept in a lazily created static LruCache shared by all
 * callers.
 */
package com.garvefen.base.util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.LruCache;

import top.zibin.luban.Luban;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.Locale;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUtil {
    public static final ImageUtil INSTANCE = new ImageUtil();
    /**
     * Cache capacity in kilobytes; zero means it is not yet computed and is set on the first
     * base64ToCompressBitmap call.
     */
    private static int cacheSize = 0;
    /**
     * Keyed by the full Base64 string; created lazily and not cleared anywhere in this class.
     */
    private static LruCache<String, Bitmap> mMemoryCache;

    private ImageUtil() {
    }

    /**
     * Re-encodes at quality 100, then 95, 90 and so on until the JPEG is at most maxKb kilobytes.
     * Size is compared in whole kilobytes by integer division, so up to 1023 extra bytes pass. The
     * first loop pass repeats quality 100, and the lowest quality tried is 5; if the output is
     * still too large then, it is returned anyway.
     */
    public static byte[] compressImage(Bitmap image, int maxKb) {
        Intrinsics.checkNotNullParameter(image, "image");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        int quality = 100;
        while (byteArrayOutputStream.toByteArray().length / 1024 > maxKb && quality > 0) {
            byteArrayOutputStream.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            quality -= 5;
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "outputStream.toByteArray()");
        return byteArray;
    }

    public final String bitmapToBase64(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        String result = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            // Flag 0 is Base64.DEFAULT, which wraps lines. Closing a ByteArrayOutputStream has no
            // effect, so toByteArray still works after close.
            result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
            Intrinsics.checkNotNullExpressionValue(result, "Base64.encodeToString(bitmapBytes, Base64.DEFAULT)");
        } catch (IOException ex) {
            ex.printStackTrace();
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
            // An IOException yields an empty string instead of propagating.
            return "";
        } catch (Throwable throwable) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
            }
            // Other throwables still propagate, after the attempt to close the stream.
            throw throwable;
        }
        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public final byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        Intrinsics.checkNotNullParameter(bmp, "bmp");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality is fixed at 10, so this overload favours small size over fidelity; it is
        // unrelated to the suffix-taking overload below.
        bmp.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
        if (needRecycle) {
            // Recycling happens after encoding, so when needRecycle is true the caller must not
            // use the bitmap afterwards.
            bmp.recycle();
        }
        byte[] result = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Intrinsics.checkNotNullExpressionValue(result, "result");
        return result;
    }

    public final Bitmap base64ToCompressBitmap(String base64Data) {
        Intrinsics.checkNotNullParameter(base64Data, "base64Data");
        if (cacheSize == 0) {
            // Sets the cache to one eighth of the heap limit, in KB; for example, a 256 MB
            // maxMemory gives 262144 / 8 = 32768 KB.
            cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
        if (mMemoryCache == null) {
            mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
                @Override
                public int sizeOf(String key, Bitmap bitmap) {
                    Intrinsics.checkNotNull(bitmap);
                    // Entries are weighed in KB to match the unit of cacheSize.
                    return bitmap.getByteCount() / 1024;
                }
            };
        }
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            LruCache<String, Bitmap> lruCache = mMemoryCache;
            if (lruCache != null) {
                // A hit returns the bitmap decoded earlier for the identical Base64 string,
                // without decoding again.
                bitmap = lruCache.get(base64Data);
            }
            if (bitmap == null) {
                byte[] decode = Base64.decode(base64Data, 0);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 halves width and height, so the bitmap holds about a quarter of
                // the original pixels.
                options.inSampleSize = 2;
                options.inTempStorage = new byte[5242880];
                inputStream = new ByteArrayInputStream(decode);
                // The SoftReference is read back and cleared at once, so from here on the bitmap
                // is held by a strong reference.
                SoftReference<Bitmap> softReference = new SoftReference<>(BitmapFactory.decodeStream(inputStream, null, options));
                bitmap = softReference.get();
                softReference.clear();
                LruCache<String, Bitmap> lruCache2 = mMemoryCache;
                if (lruCache2 != null) {
                    // If decoding failed, bitmap is null; LruCache.put throws NullPointerException
                    // on a null value, and the catch below absorbs it, so null is returned.
                    lruCache2.put(base64Data, bitmap);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                // Requests a garbage collection on every call, whether the cache hit or missed.
                System.gc();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    public final Bitmap base64ToOriginalBitmap(String base64Data) {
        Intrinsics.checkNotNullParameter(base64Data, "base64Data");
        try {
            byte[] decode = Base64.decode(base64Data, 0);
            Intrinsics.checkNotNullExpressionValue(decode, "imgByte");
            // An empty decode result returns null. So do malformed Base64, whose exception is
            // caught, and bytes BitmapFactory cannot decode.
            if (!(decode.length == 0)) {
                return BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private final File inputStreamToFile(InputStream inputStream) throws IOException {
        // The temp file goes in the default temp directory, and its suffix has no leading dot; the
        // caller is responsible for deleting it.
        File createTempFile = File.createTempFile(UUID.randomUUID().toString(), "png");
        BufferedSink realSink = Okio.buffer(Okio.sink(new FileOutputStream(createTempFile)));
        Source source = Okio.source(inputStream);
        // Copies the whole stream, and source.close() also closes the caller's input stream.
        realSink.writeAll(source);
        source.close();
        realSink.close();
        Intrinsics.checkNotNullExpressionValue(createTempFile, "file");
        return createTempFile;
    }

    /**
     * $this$compress holds the image bytes and maxSize is in bytes. Empty input is returned as the
     * same array without touching disk.
     */
    public final byte[] compress(byte[] $this$compress, Context context, int maxSize) throws IOException {
        byte[] result;
        Intrinsics.checkNotNullParameter($this$compress, "$this$compress");
        Intrinsics.checkNotNullParameter(context, "context");
        if (!($this$compress.length == 0)) {
            File inputStreamToFile = inputStreamToFile(new ByteArrayInputStream($this$compress));
            File cacheDir = context.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
            String absolutePath = inputStreamToFile.getAbsolutePath();
            // ignoreBy takes KB, so for example a maxSize of 204800 bytes gives 200, and Luban
            // leaves smaller files uncompressed. get() runs synchronously on this thread and may
            // throw IOException.
            File compressedFile = Luban.with(context).ignoreBy(maxSize / 1024).setTargetDir(cacheDir.getAbsolutePath()).get(absolutePath);
            // Output strictly under maxSize bytes is returned as is; otherwise it is decoded and
            // shrunk by pixel dimensions.
            if (compressedFile.length() < ((long) maxSize)) {
                Intrinsics.checkNotNullExpressionValue(compressedFile, "compressedFile");
                Source source = Okio.source(compressedFile);
                BufferedSource realSource = Okio.buffer(source);
                result = realSource.readByteArray();
                source.close();
                realSource.close();
            } else {
                Intrinsics.checkNotNullExpressionValue(compressedFile, "compressedFile");
                result = createScaledBitmapWithRatio(compressedFile, maxSize);
            }
            // Both the Luban output and the temp input are deleted before returning, so the result
            // exists only in memory.
            compressedFile.delete();
            inputStreamToFile.delete();
            return result;
        }
        return $this$compress;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into a new Pictures entry and calls cb synchronously
     * on the calling thread.
     */
    public static void bitmap2Album(Context context, Bitmap bitmap, String desFileName, Function2<? super Boolean, ? super String, Unit> cb) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(desFileName, "desFileName");
        Intrinsics.checkNotNullParameter(cb, "cb");
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", "Pictures");
        contentValues.put("_display_name", desFileName);
        contentValues.put("description", desFileName);
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
        contentValues.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
        // is_pending 1 keeps the entry hidden from other apps until the update below clears it,
        // after the bytes are written.
        contentValues.put("is_pending", 1);
        Uri insert = contentResolver.insert(uri, contentValues);
        if (insert == null) {
            // The callback reports false with a fixed message when the media store refuses the
            // row.
            cb.invoke(false, "resolver create error");
            return;
        }
        try {
            try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
            }
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("is_pending", 0);
            // Pending is cleared only after try-with-resources has closed the stream, so the entry
            // becomes visible fully written.
            contentResolver.update(insert, contentValues2, null, null);
            cb.invoke(true, insert.getPath());
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                // Removes the partial entry; a failed delete is only logged, so cb still runs.
                contentResolver.delete(insert, null, null);
            } catch (Exception deleteEx) {
                deleteEx.printStackTrace();
            }
            cb.invoke(false, ex.getMessage());
        }
    }

    public final void compress2Album(Context context, File src, String desFileName, Function2<? super Boolean, ? super String, Unit> cb) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(desFileName, "desFileName");
        Intrinsics.checkNotNullParameter(cb, "cb");
        // Uses a 256 KB threshold, and GifSkipFilter makes Luban pass GIF and empty paths through
        // uncompressed. launch works asynchronously, so results arrive only through the listener.
        Luban.with(context).load(src).ignoreBy(256).filter(GifSkipFilter.INSTANCE)
                .setCompressListener(new ImageUtil$compress2Album$2(context, desFileName, cb)).launch();
    }

    public final void compress2File(Context context, Bitmap bitmap, String desFilePath, String desFileName, Function2<? super Boolean, ? super String, Unit> cb) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(desFilePath, "desFilePath");
        Intrinsics.checkNotNullParameter(desFileName, "desFileName");
        Intrinsics.checkNotNullParameter(cb, "cb");
        File file = new File(desFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // desFilePath is joined directly to desFileName, so it must end with a separator; for
        // example "dir/" + "a.jpg" gives "dir/a.jpg".
        String filePath = desFilePath + desFileName;
        File file2 = new File(filePath);
        if (file2.exists()) {
            // Any existing file with that name is replaced.
            file2.delete();
        }
        file2.createNewFile();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file2, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Luban compresses the JPEG just written, with a 100 KB threshold; the listener
            // reports its output path, or filePath when no output file is given.
            Luban.with(context).load(file2).ignoreBy(100).filter(GifSkipFilterAlt.INSTANCE)
                    .setCompressListener(new ImageUtil$compress2File$2(cb, filePath)).launch();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Only failures before launch reach here; compression errors come through the
            // listener's onError.
            cb.invoke(false, null);
        }
    }

    private final byte[] createScaledBitmapWithRatio(File file, int maxSize) {
        Bitmap originBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile returns null for an unreadable file, which makes this Kotlin check throw
        // NullPointerException out of compress.
        Intrinsics.checkNotNullExpressionValue(originBitmap, "originBitmap");
        Bitmap scaledBitmap = createScaledBitmapWithRatio(originBitmap, maxSize, true);
        if (scaledBitmap != null) {
            // Encodes as PNG because "png" is neither ".jpg" nor ".jpeg"; that overload also
            // recycles the scaled bitmap.
            byte[] bmpToByteArray = INSTANCE.bmpToByteArray(scaledBitmap, "png");
            return bmpToByteArray == null ? new byte[0] : bmpToByteArray;
        }
        return new byte[0];
    }

    // Repeatedly scales down by the square root of the size ratio until the pixel data fits below maxSize bytes.
    private final Bitmap createScaledBitmapWithRatio(Bitmap bitmap, int maxSize, boolean recycleOrigin) {
        Bitmap current = bitmap;
        Bitmap scaled;
        do {
            // Scaling both sides by sqrt(ratio) scales the byte count by about ratio. Example: a
            // 2000x1000 ARGB bitmap is 8,000,000 bytes; maxSize 2,500,000 gives ratio 0.3125 and
            // factor 0.559, so the result is 1118x559, or 2,499,848 bytes, which ends the loop
            // after one pass.
            double ratio = ((double) maxSize) / ((double) current.getByteCount());
            scaled = Bitmap.createScaledBitmap(current, (int) (((double) current.getWidth()) * Math.sqrt(ratio)), (int) (((double) current.getHeight()) * Math.sqrt(ratio)), true);
            // Each intermediate bitmap is recycled once the next one exists; the original is
            // recycled only if recycleOrigin is set.
            if (!Intrinsics.areEqual(current, bitmap)) {
                current.recycle();
            }
            Intrinsics.checkNotNullExpressionValue(scaled, "tmp");
            current = scaled;
        } while (current.getByteCount() >= maxSize);
        if (recycleOrigin) {
            bitmap.recycle();
        }
        // The loop exits only once the byte count is below maxSize.
        return scaled;
    }

    /**
     * The suffix match ignores case and expects the dot: ".jpg" or ".jpeg" gives JPEG and anything
     * else gives PNG. The input bitmap is recycled after encoding, and null is returned if reading
     * the bytes back fails.
     */
    public final byte[] bmpToByteArray(Bitmap bitmap, String suffix) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String lowerCase = suffix.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
        if (!Intrinsics.areEqual(lowerCase, ".jpg")) {
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            String lowerCase2 = suffix.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(lowerCase2, ".jpeg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            }
        } else {
            compressFormat = Bitmap.CompressFormat.JPEG;
        }
        // Quality 100 is ignored for PNG, which is lossless.
        bitmap.compress(compressFormat, 100, byteArrayOutputStream);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        byte[] result = null;
        bitmap.recycle();
        Source source = Okio.source(byteArrayInputStream);
        BufferedSource bufferedSource = Okio.buffer(source);
        try {
            BufferedSource realSource = bufferedSource;
            result = realSource.readByteArray();
            source.close();
            realSource.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
