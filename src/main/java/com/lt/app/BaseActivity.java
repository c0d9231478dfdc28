/*
 * Base activity that switches to the full-screen theme when the app reports full-screen mode, runs
 * the permission check at most once per instance, and passes option changes on to App.applyOption.
 */
package com.lt.app;

import android.os.Bundle;

import com.lt.app.common.PermissionChecker;
import com.lt.plugin.PluginActivity;

import io.gitee.mopanda.R;

/**
 * 应用基类
 */
public class BaseActivity extends PluginActivity {
    /**
     * Set on the first checkPermissions call, so later calls on the same instance skip
     * PermissionChecker.check.
     */
    private boolean permissionChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (App.getInstance().isFullScreen()) {
            setTheme(R.style.AppTheme_FullScreen); // 全屏Activity
        }
    }

    protected void checkPermissions() {
        if (!permissionChecked) {
            PermissionChecker.check(this);
            permissionChecked = true;
        }
    }

    @Override
    public boolean applyOption(int optionId, boolean save) {
        return App.applyOption(optionId, save);
    }

}
