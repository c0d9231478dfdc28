/*
 * Lets the user pick an image through a content chooser and decodes a barcode from it with ZXing's
 * MultiFormatReader. Either the decoded text or null goes to the callback, which PluginActivity
 * calls once the picker returns.
 */
package com.lt.app;

import android.content.Intent;
import android.graphics.*;
import com.google.zxing.*;
import com.google.zxing.common.*;
import com.lt.plugin.*;

public class AlbumQrDecoder {
    public static void decode(PluginActivity activity, Callback<String> callback) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), data -> {
            // A cancelled pick arrives as null data, so data.getData() throws and is caught here.
            // Any image without a readable code is caught the same way. In both cases the callback
            // gets null.
            String text = null;
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(data.getData()));
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                // One ARGB int per pixel, row by row, with a stride equal to the width.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
            } catch (Exception e) {
            }
            callback.onResult(text);
        });
    }
}
