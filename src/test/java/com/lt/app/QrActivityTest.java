/*
 * Robolectric tests that drive QrActivity and check its outcomes through started intents, toasts,
 * result intents and persisted options.
 */
package com.lt.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.content.Intent;
import io.gitee.mopanda.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class QrActivityTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh activity.
     */
    QrActivity a = Robolectric.setupActivity(QrActivity.class);
    Intent next() {
        // Pops from the shadow's queue of started intents, so each call consumes one intent.
        return shadowOf(a).getNextStartedActivity();
    }
    @Test
    public void permissions() {
        a.checkPermissions();
        assertNotNull(next());
        // -1 is PERMISSION_DENIED and 0 is PERMISSION_GRANTED. The denial should raise the
        // rationale toast, and the grant should start QrActivity.
        for (int answer : new int[]{-1, 0}) {
            QrActivity.startWithPermission(a);
            a.onRequestPermissionsResult(1, null, new int[]{answer});
        }
        assertTrue(showedToast("Allow permissions"));
        assertEquals("com.lt.app.QrActivity", next().getComponent().getClassName());
    }
    @Test
    public void fullScreenKeptWhenSaved() {
        a.applyOption(App.OPTION_FULL_SCREEN, true);
        // Running onCreate again reloads options from preferences, which proves the option was
        // written to them and not just held in memory.
        App.getInstance().onCreate();
        assertTrue(App.getInstance().isFullScreen());
    }
    @Test
    public void scannerReports() {
        a.onScanQRCodeOpenCameraError();
        assertTrue(showedToast("QR: no camera"));
        a.onScanQRCodeSuccess("a b");
        // The space in the scan text is expected to reach the query as "+".
        assertEquals("https://example.com/qr/?x=a+b", next().getDataString());
        // With k_needresult set, the scan text is expected to come back as the k_result extra
        // rather than as a URL to open.
        a = Robolectric.buildActivity(QrActivity.class, new Intent().putExtra("k_needresult", true)).setup().get();
        a.onScanQRCodeSuccess("a");
        assertEquals("a", shadowOf(a).getResultIntent().getStringExtra("k_result"));
    }
    @Test
    public void back() {
        a.findViewById(R.id.nav_back).performClick();
        assertTrue(a.isFinishing());
    }
    @Test
    public void album() {
        for (String png : new String[]{"blank", "qr"}) {
            assertFalse(a.isFinishing());
            a.findViewById(R.id.qr_album).performClick();
            // -1 is RESULT_OK. The blank image should give the "No QR code" toast and leave the
            // activity open, and the QR image should finish it.
            shadowOf(a).receiveResult(next(), -1, new Intent().setData(android.net.Uri.parse(getClass().getResource(png + ".png").toString())));
        }
        assertTrue(showedToast("No QR code"));
        assertTrue(a.isFinishing());
    }
}
