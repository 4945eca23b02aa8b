package com.torreren.metrotvnetwork.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Turns a picked or taken photo into a small JPEG file kept on external storage for upload. */
public class ImageUtils {

    private static final int MAX_SIZE = 1024;

    /**
     * The file path behind a gallery pick: a file Uri's own path, or the media store's DATA column.
     */
    public static String getFileUriFromContentUri(Context context, Uri uri) {
        // A file Uri already holds the path, so no media store query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Returns null when the resolver gives no cursor or the cursor has no rows.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes a JPEG copy whose longer side is at most MAX_SIZE pixels into the temporary folder and
     * returns its path.
     */
    public static String compressImage(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. For example, 4000x3000 tries 1, 2,
        // then 4, and 4000 / 4 = 1000 ≤ 1024, giving 1000x750. If path is not an image, outWidth
        // and outHeight are -1, so the loop stops at 1 and the null bitmap below throws.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + path);
        }
        // A new file in the default temporary folder on every call; this method never deletes it.
        File out = File.createTempFile("compressed_", ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            // JPEG quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out.getAbsolutePath();
    }

    /** Copies the file into folder on external storage and returns the copy's path. */
    public static String storeImageStream(String path, String folder) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // An existing folder is fine. If the folder is missing, failing to create it is an error.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can't make " + dir);
        }
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = new FileInputStream(path); OutputStream stream = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the copy.
            while ((n = in.read(buffer)) > 0) {
                stream.write(buffer, 0, n);
            }
        }
        return out.getAbsolutePath();
    }
}
