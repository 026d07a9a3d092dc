/*
 * Measures and empties the app's cache folders. Both public methods look at the internal cache dir
 * and, only while external storage is mounted, the external one. getTotalCacheSize() sums
 * getFolderSize() over them and formats the total with getFormatSize(); clearAllCache() runs
 * deleteDir() on each.
 */
package com.gs.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理: the size of the app's cache folders as readable text, and clearing them. The cache is the
 * internal cache dir plus, when external storage is mounted, the external cache dir.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Total size of the internal and external cache folders, e.g. "0K", "512.00KB", "1.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir() can return null; getFolderSize() turns that into 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes everything inside the internal cache folder and, when external storage is mounted,
     * inside the external cache folder. The folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Recursive: files are deleted, while directories at every depth are walked but kept, so empty
     * subfolders remain after clearing.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    deleteDir(new File(dir, child));
                }
            }
            // A cache folder itself is kept, only its content goes.
            return true;
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        // listFiles() returns null for a plain file or an unreadable folder; a plain file then
        // counts with its own length and the folder counts as 0.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * Byte count as text with two decimals in the largest fitting unit; under 1 KB gives "0K".
     */
    private static String getFormatSize(double size) {
        // Example: 1536 bytes is 1.5 KB, which is below 1 MB, so the result is "1.50KB"; 3000000
        // bytes is 2929.6875 KB, or about 2.861 MB, so the result is "2.86MB".
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, including an empty cache, reads "0K" rather than a byte
        // count.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal value, e.g. 1.005 becomes
            // 1.01, rather than the slightly smaller binary value of the double.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
