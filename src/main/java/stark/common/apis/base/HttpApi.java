/*
 * Each post runs on a worker from a shared pool. It opens a POST to baseUrl() plus pathAndQuery,
 * writes the body and reads the whole reply as UTF-8 JSON. It then either takes the reply's
 * "error" text as the message or hands the JSON to the Parser. Any exception along the way, from
 * connecting to parsing, becomes the app's net_error string.
 */
package stark.common.apis.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.jjzsbk.fulls.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stark.common.base.RetCallback;
import stark.common.basic.utils.SPUtil;

/**
 * The client of the cloud services: posts a request off the main thread and answers on the main
 * thread with the JSON answer, or with the error message that it or the service gives.
 */
public class HttpApi {

    /**
     * A cached pool starts a thread when none is idle, so requests run side by side rather than in
     * a queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Parser {
        Object parse(JSONObject answer) throws Exception;
    }

    /** The services' address: the setting "api_url", by default the app's string api_url. */
    public static String baseUrl() {
        Context app = Utils.getApp();
        // Read on every post, so a changed setting applies to the next request; pathAndQuery is
        // appended with no separator added.
        return SPUtil.getString(app, "api_url", app.getString(R.string.api_url));
    }

    public static void post(String pathAndQuery, byte[] body, Parser parser, RetCallback callback) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // called post.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = null;
            String msg;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + pathAndQuery).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(30000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                JSONObject answer;
                // HttpURLConnection throws here on an HTTP error status, so such replies take the
                // net_error path too.
                try (InputStream in = conn.getInputStream()) {
                    answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                msg = answer.optString("error", null);
                if (msg == null) {
                    result = parser.parse(answer);
                    msg = "";
                }
            } catch (Exception e) {
                msg = Utils.getApp().getString(R.string.net_error);
            }
            // Success means a non-null parsed result. A service error is reported as a failure,
            // and so is a parser that returns null, in which case msg is empty.
            boolean success = result != null;
            Object ret = result;
            String message = msg;
            main.post(() -> callback.onResult(success, message, ret));
        });
    }
}
