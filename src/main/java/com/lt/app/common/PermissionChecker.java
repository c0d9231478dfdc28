/*
 * Requests every permission listed in the app's manifest under request code 3. PluginActivity's
 * handler acts only on code 1, so the outcome is not reported.
 */
package com.lt.app.common;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionChecker {
    public static void check(Activity activity) {
        try {
            activity.requestPermissions(activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions, 3);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
