// Stand-in for com.hjq.permissions.XXPermissions (XXPermissions library): a small requester over the Android permission API.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests the missing runtime permissions, then opens the all-files-access settings screen when
 * MANAGE_EXTERNAL_STORAGE is still missing on API 30+, then reports the requested permissions:
 * onGranted with the granted ones and whether all were granted, onDenied for the denied ones (if
 * any). The activity
 * must be a ComponentActivity (AppCompatActivity/FragmentActivity).
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static boolean scopedStorage;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Only stored; this stand-in does not change behaviour on it. */
    public static void setScopedStorage(boolean scopedStorage) {
        XXPermissions.scopedStorage = scopedStorage;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            for (String runtime : runtimePermissions(permission)) {
                if (!isGranted(runtime) && !missing.contains(runtime)) {
                    missing.add(runtime);
                }
            }
        }
        Runnable next = () -> requestManageStorage(callback);
        if (missing.isEmpty()) {
            next.run();
        } else {
            launch(new ActivityResultContracts.RequestMultiplePermissions(), missing.toArray(new String[0]), next);
        }
    }

    private void requestManageStorage(OnPermissionCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            launch(new ActivityResultContracts.StartActivityForResult(), intent, () -> report(callback));
        } else {
            report(callback);
        }
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(permission) ? granted : denied).add(permission);
        }
        callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            callback.onDenied(denied, false);
        }
    }

    /** Launches through the activity's result registry and runs then once the result is back. */
    private <I> void launch(ActivityResultContract<I, ?> contract, I input, Runnable then) {
        AtomicReference<ActivityResultLauncher<I>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.getAndIncrement(), contract, result -> {
                    launcher.get().unregister();
                    then.run();
                }));
        try {
            launcher.get().launch(input);
        } catch (ActivityNotFoundException e) {
            launcher.get().unregister();
            then.run();
        }
    }

    private boolean isGranted(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        for (String runtime : runtimePermissions(permission)) {
            if (ContextCompat.checkSelfPermission(activity, runtime) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The runtime permissions behind a name; MANAGE_EXTERNAL_STORAGE maps to none on API 30+. */
    private static List<String> runtimePermissions(String permission) {
        if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Collections.singletonList(permission);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Collections.emptyList();
        }
        return Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
