/*
 * Checks for and requests the RECORD_AUDIO runtime permission. The single permission comes from
 * getRequiredPermissions, and both the request and the check use it. Below Android M the check
 * reports the permission as granted, because those versions have no runtime permission checks.
 */
package net.evlaren.soundtonumber;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public abstract class PermissionUtils {

    public static void requestAudioPermission(Activity activity, int requestId) {
        // The outcome goes to the activity's permission result callback, tagged with requestId.
        ActivityCompat.requestPermissions(activity, getRequiredPermissions(), requestId);
    }

    private static String[] getRequiredPermissions() {
        return new String[]{
                android.Manifest.permission.RECORD_AUDIO
        };
    }

    public static boolean hasAudioPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasAllPermissions(context, getRequiredPermissions());
    }

    private static boolean hasAllPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        // A null context or a null array counts as granted, and so does an empty array, because
        // result starts true.
        if (context == null) return true;

        if (permissions == null) return true;

        boolean result = true;
        for (String permission : permissions) {
            // The AND means a single denied permission makes the result false.
            result &= ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

}
