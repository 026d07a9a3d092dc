/*
 * Produces upload batch numbers and converts file paths into MediaStore image URIs. file2Content
 * calls getImageContentUri, which first queries the media store by path, then inserts a row for a
 * file that exists but is not yet listed, and returns null otherwise. The only shared state is a
 * Random used for the four-digit suffix.
 */
package com.renvalor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class ImgUtil {

    private static final Random RANDOM = new Random();

    private ImgUtil() {
    }

    /**
     * Number under which one page's uploads are grouped on the server: the current time to the
     * millisecond plus four random digits, e.g. "202401311530124561234".
     */
    public static String getProductNo() {
        // A new SimpleDateFormat is built on each call because sharing one across threads is not
        // safe. The time is in the device time zone.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        // %04d pads with zeros, so 37 becomes "0037", and the result always has 21 characters: 17
        // for the time and 4 for the suffix.
        return time + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /**
     * Turns a file:// URI (as handed over by some gallery and crop apps) into the text of the
     * matching MediaStore content:// URI. When the media store has no entry and none can be added,
     * the file URI itself is returned as text.
     */
    public static String file2Content(Uri uri, Context context) {
        String path = uri.getPath();
        if (path != null) {
            Uri contentUri = getImageContentUri(context, new File(path));
            if (contentUri != null) {
                return contentUri.toString();
            }
        }
        return uri.toString();
    }

    /**
     * The MediaStore images URI of file: looked up by its path, or added when the file exists but
     * is not yet in the media store. null when the file does not exist or the media store cannot
     * be reached.
     */
    public static Uri getImageContentUri(Context context, File file) {
        String filePath = file.getAbsolutePath();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // _ID is in the projection, so getColumnIndex finds it.
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } catch (RuntimeException e) {
            // A SecurityException, for example one thrown without storage permission, is logged
            // here, and the method goes on to the existence check and the insert.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A missing file never gets a row; the null makes file2Content return the original URI.
        if (!file.exists()) {
            return null;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            // Only the DATA column is set. insert returns the URI of the new row, or null if the
            // provider adds nothing.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
