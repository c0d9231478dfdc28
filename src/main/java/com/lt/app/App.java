/*
 * Holds the application singleton and a set of enabled option ids, kept as decimal strings, so
 * OPTION_FULL_SCREEN is stored as "1". The set is loaded from the "options" preferences in
 * onCreate and grows through applyOption.
 */
package com.lt.app;

import android.app.Application;
import io.gitee.mopanda.R;
import java.util.*;

public class App extends Application {
    public static final int OPTION_FULL_SCREEN = 1;
    private static App instance;
    private Set<String> options;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only the keys are read, so any saved key counts as enabled whatever its value.
        options = new HashSet<>(getSharedPreferences("options", MODE_PRIVATE).getAll().keySet());
    }
    public static App getInstance() {
        return instance;
    }
    public String getAppName() {
        return getString(R.string.app_name);
    }
    public String buildUrl(String path) {
        return getString(R.string.app_url) + path;
    }
    public boolean isFullScreen() {
        return options.contains("" + OPTION_FULL_SCREEN);
    }
    public static boolean applyOption(int optionId, boolean save) {
        instance.options.add("" + optionId);
        // The option is enabled in memory before saving, so it holds for this run even if commit
        // fails. When save is false the result is always true.
        return !save || instance.getSharedPreferences("options", MODE_PRIVATE).edit().putBoolean("" + optionId, true).commit();
    }
}
