// Small replacement for the XXPermissions library over the Android permission API.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static boolean scopedStorage;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static void setScopedStorage(boolean scoped) {
        scopedStorage = scoped;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    /**
     * Asks for what is missing (all-files access through its settings screen on Android 11 and
     * later), then reports: onGranted with the granted ones and whether all were, onDenied with
     * the denied ones.
     */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            for (String runtime : runtime(permission)) {
                if (!isGranted(runtime)) missing.add(runtime);
            }
        }
        if (missing.isEmpty()) {
            report(callback);
        } else if (missing.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            launch(new ActivityResultContracts.StartActivityForResult(), callback).launch(new Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        } else {
            launch(new ActivityResultContracts.RequestMultiplePermissions(), callback).launch(missing.toArray(new String[0]));
        }
    }

    private <I, O> ActivityResultLauncher<I> launch(ActivityResultContract<I, O> contract, OnPermissionCallback callback) {
        return ((ComponentActivity) activity).getActivityResultRegistry()
                .register("XXPermissions" + System.nanoTime(), contract, result -> report(callback));
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            boolean all = true;
            for (String runtime : runtime(permission)) all &= isGranted(runtime);
            (all ? granted : denied).add(permission);
        }
        callback.onGranted(granted, denied.isEmpty());
        // Here never is always false, while the library passes true when a denial is permanent
        // ("don't ask again").
        if (!denied.isEmpty()) callback.onDenied(denied, false);
    }

    private boolean isGranted(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) return Environment.isExternalStorageManager();
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** All-files access stands for the two storage permissions before Android 11. */
    private static List<String> runtime(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Arrays.asList(permission);
    }
}
