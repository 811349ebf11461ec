/*
 * Sends text to the translation endpoint with the source and target codes as query parameters, and
 * turns the answer into a TranslateRet.
 */
package stark.common.other;

import android.content.Context;
import android.net.Uri;

import java.nio.charset.StandardCharsets;

import stark.common.apis.base.HttpApi;
import stark.common.base.RetCallback;
import stark.common.other.bean.TranslateRet;

/** Asks the translation service; the answer comes as a TranslateRet, or an error message. */
public class TranslateHelper {

    /**
     * Eagerly created and holds no state, so every caller shares it.
     */
    private static final TranslateHelper INSTANCE = new TranslateHelper();

    public static TranslateHelper getInstance() {
        return INSTANCE;
    }

    public void translate(Context context, String text, LanCode from, LanCode to, RetCallback callback) {
        // Codes are URI-encoded into the query, the text goes as a UTF-8 body, and the parser
        // lambda reads the answer's "result" field.
        HttpApi.post("translate?from=" + Uri.encode(from.getCode()) + "&to=" + Uri.encode(to.getCode()),
                text.getBytes(StandardCharsets.UTF_8), answer -> new TranslateRet(answer.getString("result")), callback);
    }
}
