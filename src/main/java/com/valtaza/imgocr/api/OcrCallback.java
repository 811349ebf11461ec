package com.valtaza.imgocr.api;

import androidx.annotation.Nullable;

/**
 * code is "0" on success and "-1" on failure, as OcrApi reports it.
 */
public interface OcrCallback {
    /** @param data the List of OcrRetBean.Word read, or null when nothing could be read */
    void onResult(String code, String msg, @Nullable Object data);
}
