/*
 * Keeps the running Application instance in a static field during onCreate so it can be reached
 * from anywhere, and sets up the permission, swipe-back, HTTP, LitePal database and MagicParams
 * libraries. Also builds storage paths. getCacheTempPath and getDatabasePath go under the cache
 * directory, and the media and download getters go under the public shared directories. Each path
 * getter calls FileUtils.createFolder on every call, so callers get a path whose folder creation
 * has just been attempted.
 */
package com.camera.two.xiangji;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.camera.two.xiangji.util.FileUtils;
import com.camera.two.xiangji.util.RxHttpManager;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.zero.magicshow.common.utils.MagicParams;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Stays null until onCreate runs, so getContext returns null if it is called before that.
     */
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any library setup, so getContext returns this instance for the rest of
        // startup.
        context = this;
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        LitePal.initialize(this);
        MagicParams.context = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate, so classes in secondary dex
        // files can load before any library initialisation.
        MultiDex.install(this);
    }

    /**
     * Prefers the external cache directory when it exists and otherwise falls back to internal
     * storage. If getExternalCacheDir returns null, the result is getCacheDir's path.
     */
    public String getCachePath() {
        File file = getExternalCacheDir();
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }
        return getCacheDir().getAbsolutePath();
    }

    public String getCacheTempPath() {
        // Appends "/temp" to whichever cache root getCachePath picked.
        String path = getCachePath() + "/temp";
        FileUtils.createFolder(path);
        return path;
    }

    public String getDatabasePath() {
        String path = getCachePath() + "/databases";
        // The createFolder result is only printed to stdout, and the path is returned whether or
        // not creation succeeded.
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getImgPath() {
        // Builds the public Pictures directory plus the app_name string, so images go to
        // Pictures/<app name>. The video, audio and download getters repeat this with their own
        // public directory.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getAudioPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(FileUtils.createFolder(path));
        return path;
    }

}
