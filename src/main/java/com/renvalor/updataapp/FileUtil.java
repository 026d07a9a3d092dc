/*
 * Static helpers only; the private constructor prevents instances. from(String) parses the text
 * and hands off to from(Uri), which opens the source, picks a name, creates a unique file in the
 * cache folder and copies the bytes into it. Each call makes a new file, and nothing here deletes
 * one. getReadableFileSize formats byte counts for display.
 */
package com.renvalor.updataapp;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * Turns a picked or captured image URI into a real file the uploaders and the compressor can read:
 * the content is copied through the ContentResolver into the app's cache folder.
 */
public class FileUtil {

    /**
     * InputStream.read returns -1 at the end of the stream.
     */
    private static final int EOF = -1;
    /**
     * Bytes copied per read, 4 KiB.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    private FileUtil() {
    }

    /**
     * The text form of a URI, as given by ImgUtil.file2Content (a content:// URI, or the file://
     * URI itself when the media store had no entry).
     */
    public static File from(Context context, String uri) throws IOException {
        // A null or empty string fails here, before Uri.parse sees it.
        if (TextUtils.isEmpty(uri)) {
            throw new FileNotFoundException("no uri");
        }
        return from(context, Uri.parse(uri));
    }

    /**
     * Copies what the ContentResolver opens for uri into a new file in the cache folder, named
     * after the source's display name (or its last path segment). Throws when it cannot be read.
     */
    public static File from(Context context, Uri uri) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("no uri");
        }
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null as well as throw, so null is turned into the same
        // exception type.
        if (inputStream == null) {
            throw new FileNotFoundException("cannot open " + uri);
        }
        String fileName = getFileName(context, uri);
        String[] splitName = splitFileName(fileName);
        File dir = context.getCacheDir();
        // createTempFile puts random characters between prefix and suffix, so equal source names
        // never overwrite each other, e.g. "photo.jpg" becomes "photo_" + digits + ".jpg".
        File tempFile = File.createTempFile(splitName[0] + "_", splitName[1], dir);
        OutputStream out = null;
        // finally closes the input even when creating or writing the output fails.
        try {
            out = new FileOutputStream(tempFile);
            copy(inputStream, out);
        } finally {
            inputStream.close();
            if (out != null) {
                out.close();
            }
        }
        return tempFile;
    }

    /**
     * A byte count as text in the largest fitting unit, e.g. 1536 gives "1.5 KB".
     */
    public static String getReadableFileSize(long size) {
        // Zero and negative sizes give "0" with no unit; this also keeps log10 away from 0 and
        // negative values.
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Picks the unit from the power of 1024. Example: 5,000,000 gives 6.699 / 3.010 = 2.22,
        // cast to 2, so MB, and 5,000,000 / 1,048,576 = 4.77, shown as "4.8 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // Values of 1024^5 and above stay in TB, which keeps the index inside the units array.
        if (digitGroups >= units.length) {
            digitGroups = units.length - 1;
        }
        // The pattern gives grouping separators and at most one decimal. DecimalFormat uses the
        // default locale, so the separator characters can vary.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Takes the name from the provider's display name when the scheme is content, then the last
     * path segment, then "file". Anything up to the last '/' is then dropped, so the result is a
     * bare name for createTempFile.
     */
    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    // getColumnIndex returns -1 when the provider has no display-name column.
                    if (index >= 0) {
                        result = cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(result)) {
            result = "file";
        }
        int cut = result.lastIndexOf('/');
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }

    /**
     * Name and extension (with its dot, "" when none). createTempFile needs a prefix of at least
     * three characters; the "_" added by the caller and this padding see to that.
     */
    private static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        int i = fileName.lastIndexOf('.');
        // i > 0 keeps a name that only starts with a dot, such as ".nomedia", whole with no
        // extension. "a.tar.gz" splits into "a.tar" and ".gz".
        if (i > 0) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }
        // Example: "x.png" gives "x0", and the caller's "_" makes "x0_", three characters.
        while (name.length() < 2) {
            name = name + "0";
        }
        return new String[]{name, extension};
    }

    private static long copy(InputStream input, OutputStream output) throws IOException {
        long count = 0;
        int n;
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        // Copies until read reports the end and returns the number of bytes written.
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
