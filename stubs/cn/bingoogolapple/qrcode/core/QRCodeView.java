// Stand-in for BGAQRCode-Android's camera view: the host reports scans to the Delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Ignores the delegate; the library's view reports scans to it.
     */
    public void setDelegate(Delegate delegate) {}
    public void ʼ() {}
    public void ʾ() {}
    public void ʽ() {}
    public void ʿ() {}
    public void ˈ() {}
    public interface Delegate {
        void onScanQRCodeSuccess(String result);
        void onScanQRCodeOpenCameraError();
    }
}
