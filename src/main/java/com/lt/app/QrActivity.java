/*
 * Full-screen QR scanning screen. startWithPermission opens it only after both the camera and
 * storage permissions are granted. Codes arrive either from the scanner view's delegate callbacks
 * or from an image picked from the album. Each decoded value goes through handleResult, which
 * vibrates and then does one of two things: it opens a server page carrying the URL-encoded text,
 * or, when the k_needresult extra is true, it returns the raw text to the caller under k_result.
 * Both paths finish the activity.
 */
package com.lt.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.lt.app.common.PageOptions;
import com.lt.plugin.Callback;

import io.gitee.mopanda.R;

import java.net.URLEncoder;

/**
 * 二维码页面
 */
public class QrActivity extends BaseActivity implements View.OnClickListener, QRCodeView.Delegate {
    /**
     * 所需权限
     */
    private static String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Read once in onCreate from the k_needresult extra. It is false when the extra is absent, so
     * a plain launch opens a page instead of returning a result.
     */
    private boolean needResult;
    private QRCodeView zxingView;

    public static void startWithPermission(final BaseActivity activity) {
        activity.runWithPermissions(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean allGranted) {
                // When any requested permission is denied, the callback gets false and nothing is
                // started.
                if (allGranted) {
                    Intent intent = new Intent(activity, QrActivity.class);
                    activity.startActivity(intent);
                }
            }
        }, R.string.rationale_ask_again, permissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen theme regardless of the app setting. It comes before
        // setContentView so the layout is inflated with this theme.
        setTheme(R.style.AppTheme_FullScreen); // 全屏Activity
        setContentView(R.layout.activity_qr);

        needResult = getIntent().getBooleanExtra("k_needresult", false);
        zxingView = findViewById(R.id.zxingview);
        zxingView.setDelegate(this);

        findViewById(R.id.nav_back).setOnClickListener(this);
        findViewById(R.id.qr_album).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingView.ʼ();
        zxingView.ʾ();
    }

    @Override
    protected void onStop() {
        zxingView.ʽ();
        zxingView.ʿ();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingView.ˈ();

        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Fixed 200 ms vibration. It is skipped when no vibrator service is returned.
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // 用自己的震动规则
        handleResult(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The qr_error format string is filled with the app name.
        Toast.makeText(this, getString(R.string.qr_error, App.getInstance().getAppName()), Toast.LENGTH_LONG).show();
    }

    private void handleResult(String result) {
        vibrate();

        if (!needResult) {
            // 不需要返回结果
            try {
                // 对扫描结果进行UTF-8编码
                String encode = URLEncoder.encode(result, "UTF-8");
                // For example, a result of "a b&c" is encoded as "a+b%26c", giving
                // buildUrl("qr/?x=a+b%26c").
                String uri = App.getInstance().buildUrl("qr/?x=" + encode);
                PageOptions option = new PageOptions();
                option.showTitle = 11;
                UiHelper.openUrl(this, uri, option);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Returns the raw, unencoded text to the caller with RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("k_result", result);
            setResult(RESULT_OK, intent);
        }
        // Reached on both branches, so a single handled scan always closes this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.qr_album:
                // 从相册选择图片识别二维码
                AlbumQrDecoder.decode(this, new Callback<String>() {
                    @Override
                    public void onResult(String value) {
                        // A null or empty value means the album image yielded no code. The screen
                        // stays open so the user can scan again.
                        if (TextUtils.isEmpty(value)) {
                            UiHelper.showMessage(QrActivity.this, R.string.long_click_qr_failed);
                        } else {
                            handleResult(value);
                        }
                    }
                });
                break;
        }
    }
}
