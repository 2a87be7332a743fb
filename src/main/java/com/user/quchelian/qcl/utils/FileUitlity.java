/*
 * Picks a cache root folder the first time getInstance runs and creates it. The root is on
 * external storage when it is mounted, and otherwise in the app's internal files directory.
 * makeDir then creates subfolders under that root. getInstance must run first, because makeDir
 * builds its path from the root it sets.
 */
package com.user.quchelian.qcl.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUitlity {
    /**
     * This value is read only during the first getInstance call, so changing it later does not
     * move the root.
     */
    public static String ROOT_DIR = "com.com.com.zyj.user";
    private static FileUitlity instance;
    private static String ROOT_CACHE;

    public static FileUitlity getInstance(Context context) {
        if (instance == null) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                ROOT_CACHE = Environment.getExternalStorageDirectory() + "/" + ROOT_DIR + "/";
            else
                ROOT_CACHE = context.getFilesDir().getAbsolutePath() + "/" + ROOT_DIR + "/";

            File rootFile = new File(ROOT_CACHE);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }
            instance = new FileUitlity();
        }
        return instance;
    }

    /**
     * 在缓存根目录下创建子目录
     * @param dir 子目录名
     * @return 返回结果： File
     */
    public File makeDir(String dir){
        // dir is joined straight after the root's trailing slash, so "img" becomes ROOT_CACHE +
        // "img".
        File file = new File(ROOT_CACHE + dir);
        if (!file.exists()){
            file.mkdirs();
            return file;
        }else {
            return file;
        }
    }
}
