/*
 * recognize encodes the bitmap as PNG, posts it to the service path with the account type, and
 * turns the answer's words_result array into Word objects. HttpApi's outcome is passed on with
 * code "0" on success and "-1" otherwise.
 */
package com.valtaza.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.apis.base.HttpApi;

/** Sends a picture to the OCR service; the answer is the list of word groups read, one a line. */
public class OcrApi {

    private final OcrConfig config;

    public OcrApi(OcrConfig config) {
        this.config = config;
    }

    public void recognize(Context context, Bitmap bitmap, OcrCallback callback) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpApi.post("ocr?type=" + config.type, png.toByteArray(), answer -> {
            // The "words" string of each entry becomes one Word, in the order given.
            JSONArray lines = answer.getJSONArray("words_result");
            List<OcrRetBean.Word> words = new ArrayList<>();
            for (int i = 0; i < lines.length(); i++) {
                words.add(new OcrRetBean.Word(lines.getJSONObject(i).getString("words")));
            }
            return words;
        }, (success, msg, data) -> callback.onResult(success ? "0" : "-1", msg, data));
    }
}
