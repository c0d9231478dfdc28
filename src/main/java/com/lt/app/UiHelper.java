/*
 * Static helpers that open a URL through an ACTION_VIEW intent carrying the showTitle flag as an
 * extra, and show a short toast from a string resource.
 */
package com.lt.app;

import android.content.*;
import android.net.Uri;
import android.widget.Toast;
import com.lt.app.common.PageOptions;

public class UiHelper {
    public static void openUrl(Context context, String url, PageOptions options) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra("showTitle", options.showTitle));
    }
    public static void showMessage(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }
}
