/*
 * Resolves two directories under the external storage root, creating each one when it is missing,
 * and returns its absolute path: one for downloaded skins and one for skin_packs under
 * games/com.mojang; it also holds a shared bitmap.
 */
package com.norsaro.tuberskins.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Constant {

    /**
     * Static, so a single Bitmap is visible to any class that sets or reads it.
     */
    public static Bitmap bitmap;

    /**
     * Both fields are overwritten on every call, so they hold the last directory resolved by
     * either method.
     */
    static File filepath;

    static File dir ;

    public static String getFilePath(Context application) {

        filepath  = Environment.getExternalStorageDirectory();

        dir = new File(filepath.getAbsolutePath() + "/Download/Skins/");
        if (!dir.exists()) {
            dir.mkdirs();
        }


        return dir.getAbsolutePath();
    }

    public static String getPathSkinCraft(Context application) {

        filepath  = Environment.getExternalStorageDirectory();
        dir = new File(filepath.getAbsolutePath() + "/games/com.mojang/skin_packs/");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }
}
