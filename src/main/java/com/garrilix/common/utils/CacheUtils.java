/*
 * Measures and deletes the app's internal cache directory, plus its external cache directory when
 * external storage is mounted. deleteRecursive removes the children depth-first and then the
 * directory itself, so the cache directory is deleted too. getFolderSize sums file lengths
 * recursively, and getCacheSizeMb adds both directories and converts the total to whole megabytes.
 */
package com.garrilix.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 获取或者清理缓存的工具类
 */
public class CacheUtils {
    // 递归删除文件或目录
    private static boolean deleteRecursive(File dirFile) {
        // Deletion stops at the first child that fails and returns false, which leaves the
        // remaining entries in place.
        if (dirFile != null && dirFile.isDirectory()) {
            String[] children = dirFile.list();
            for (String child : children) {
                boolean success = deleteRecursive(new File(dirFile, child));
                if (!success) {
                    return false;
                }
            }
        }
        if (dirFile == null) {
            return false;
        }
        // For a plain file this is the only step. For a directory, it runs only after every child
        // was deleted.
        return dirFile.delete();
    }

    /**
     * 清空内部储存缓存(/data/data/[packageName]/cache)与外部存储缓存(/storage/emulated/0/Android/data/[packageName]/cache)
     */
    public static void clearCache(Context context) {
        // 清空内部储存缓存(/data/data/[packageName]/cache)
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 清空外部存储缓存(/storage/emulated/0/Android/data/[packageName]/cache)
            deleteRecursive(context.getExternalCacheDir());
        }
    }

    // 获取缓存大小
    public static long getFolderSize(File file) throws Exception {
        // Any exception inside the loop is caught and the sum so far is returned. That includes
        // listFiles returning null for a file that is not a directory or cannot be read.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static int getCacheSizeMb(Context context) throws Exception {
        // 内部存储缓存大小(/data/data/[packageName]/cache)
        long internalSize = getFolderSize(context.getCacheDir());
        // 外部存储缓存大小(/storage/emulated/0/Android/data/[packageName]/cache)
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            long externalSize = getFolderSize(context.getExternalCacheDir());
            return bytesToMb(internalSize + externalSize);
        }
        return bytesToMb(internalSize);
    }

    public static int bytesToMb(long bytes) {
        // Integer division truncates: 1,572,864 bytes (1.5 MB) gives 1, and anything under
        // 1,048,576 bytes gives 0.
        return (int) (bytes / 1024 / 1024);
    }

}
