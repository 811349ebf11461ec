// Stand-in for the obfuscated string accessor that the OCR screens call: e(1) is the OCR app
// code, which this build takes from the app's settings ("ocr_app_code", by default the app's
// string ocr_app_code) rather than from a hidden string.
package com.contrarywind.view;

import com.blankj.utilcode.util.Utils;
import com.jjzsbk.fulls.R;

import stark.common.basic.utils.SPUtil;

public class b {
    public static String e(int index) {
        return index == 1 ? SPUtil.getString(Utils.getApp(), "ocr_app_code", Utils.getApp().getString(R.string.ocr_app_code)) : null;
    }
}
