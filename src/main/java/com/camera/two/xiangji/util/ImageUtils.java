package com.camera.two.xiangji.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.camera.two.xiangji.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap as a JPG into the app's Pictures folder and returns its path, or null when
     * writing fails.
     */
    public static String saveBitmapJPG(Context context, Bitmap bitmap) {
        return saveBitmapJPG(bitmap, App.getContext().getImgPath());
    }

    /**
     * Writes the bitmap as a JPG into the folder and returns its path, or null when writing fails.
     */
    public static String saveBitmapJPG(Bitmap bitmap, String folder) {
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
