/*
 * Base activity that turns permission requests and activity results into callbacks. Each starter
 * method stores one callback in a field, and the matching Activity override invokes it. Only one
 * request of each kind can be pending at a time, because a second call replaces the stored
 * callback.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;
import java.util.Arrays;

public abstract class PluginActivity extends Activity {
    private PermissionCallback permissionCallback;
    private int rationaleId;
    private Callback<Intent> resultCallback;
    public abstract boolean applyOption(int optionId, boolean save);
    public void runWithPermissions(PermissionCallback callback, int rationaleId, String... permissions) {
        permissionCallback = callback;
        this.rationaleId = rationaleId;
        requestPermissions(permissions, 1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty grantResults counts as denied. For example, {0} is granted, while {0, -1}
            // shows the rationale toast and reports false.
            boolean allGranted = grantResults.length > 0 && Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED);
            if (!allGranted) {
                Toast.makeText(this, rationaleId, Toast.LENGTH_LONG).show();
            }
            permissionCallback.onPermissionResult(allGranted);
        }
    }
    public void startActivityForResult(Intent intent, Callback<Intent> callback) {
        resultCallback = callback;
        startActivityForResult(intent, 2);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the last stored callback, whatever its request code. A result that
        // is not OK, such as a cancel, is passed as null.
        resultCallback.onResult(resultCode == RESULT_OK ? data : null);
    }
    public interface PermissionCallback {
        void onPermissionResult(boolean allGranted);
    }
}
