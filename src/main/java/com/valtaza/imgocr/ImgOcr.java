package com.valtaza.imgocr;

import com.valtaza.imgocr.api.OcrApi;

/** Holds the OCR client that the screens set up and use. */
public class ImgOcr {
    /**
     * Null until set; getOcrApi returns whatever is here.
     */
    public static OcrApi sOcrApi;

    public static OcrApi getOcrApi() {
        return sOcrApi;
    }
}
