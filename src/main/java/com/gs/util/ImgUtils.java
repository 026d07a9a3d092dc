/*
 * Two blocking helpers: getFile() reads a whole HTTP response into memory, and saveImage() writes
 * a bitmap as a JPEG under the public Pictures folder and has the media scanner index it. Neither
 * retries; getFile() reports failure by throwing and saveImage() by returning false.
 */
package com.gs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloading an image and saving a bitmap to the gallery. Both block, so callers run them off the
 * main thread.
 */
public class ImgUtils {

    /**
     * Applied separately to connecting and to each read, so a slow body can take longer than 10 s
     * in total.
     */
    private static final int TIMEOUT_MS = 10000;

    private ImgUtils() {
    }

    /**
     * The body of a GET request to url. Throws when the request fails or does not answer 200.
     */
    public static byte[] getFile(String url) throws IOException {
        // A malformed url throws here, before any timeout is set; MalformedURLException is an
        // IOException, so callers only need to catch one type.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        conn.setRequestMethod("GET");
        InputStream in = null;
        try {
            // Reading the response code sends the request; any code other than 200, e.g. 404 or
            // 304, throws.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            in = conn.getInputStream();
            // The whole body is held in memory, so a large file costs that much heap.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed and the connection released even when an exception leaves the
            // try block.
            if (in != null) {
                in.close();
            }
            conn.disconnect();
        }
    }

    /**
     * Writes bmp as a JPEG into the public Pictures folder and asks the media scanner to add it to
     * the gallery. false when the bitmap is null or the file cannot be written.
     */
    public static boolean saveImage(Context context, Bitmap bmp) {
        if (bmp == null) {
            return false;
        }
        // Images go to a folder named after the package inside the shared Pictures folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Called after the stream is closed, so the scanner reads the finished file; the scan runs
        // on its own, and true is returned without waiting for it.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
