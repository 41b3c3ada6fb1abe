// Stand-in for BGA QRCode (not served): the frame drawn over the camera picture.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    public ScanBoxView(Context context) {
        super(context);
    }
}
