package com.valtaza.imgocr.api;

/** The OCR account: its type, key and secret. */
public class OcrConfig {
    /**
     * Sent as the type query parameter of each request.
     */
    public final int type;
    public final String apiKey;
    public final String secretKey;

    public OcrConfig(int type, String apiKey, String secretKey) {
        this.type = type;
        this.apiKey = apiKey;
        this.secretKey = secretKey;
    }
}
