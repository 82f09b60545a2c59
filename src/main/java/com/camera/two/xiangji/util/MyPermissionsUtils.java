/*
 * Wraps an XXPermissions request so callers pass one no-argument listener that runs when every
 * requested permission is granted.
 */
package com.camera.two.xiangji.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Asks for the permissions and calls the listener once all of them are granted.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                // A partial grant or a denial never calls the listener, and no denial callback is
                // overridden, so the caller hears nothing in that case.
                if (allGranted) listener.havePermission();
            }
        });
    }
}
