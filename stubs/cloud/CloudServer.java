// Stand-in for the cloud services that the maker's clients call over HTTP (translation, speech
// recognition, OCR and plant identification), as one small HTTP server on 127.0.0.1. Each answer
// is JSON: the result, or {"error": "..."}.
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CloudServer {

    public static final int PORT = 18766;
    private static HttpServer sServer;

    /** Starts the server on 127.0.0.1:PORT, unless one already serves there. */
    public static synchronized void start() throws IOException {
        if (sServer != null) return;
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            return;
        }
        server.createContext("/translate", exchange -> answer(exchange, Translator::translate));
        server.createContext("/speech", exchange -> answer(exchange, CloudServer::recognizeSpeech));
        server.createContext("/ocr", exchange -> answer(exchange, ImageServices::ocr));
        server.createContext("/plant", exchange -> answer(exchange, ImageServices::identifyPlant));
        server.start();
        sServer = server;
    }

    interface Service {
        JSONObject handle(Map<String, String> query, byte[] body) throws Exception;
    }

    private static void answer(HttpExchange exchange, Service service) throws IOException {
        JSONObject result;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            result = service.handle(query(exchange.getRequestURI().getRawQuery()), body);
        } catch (Exception e) {
            result = error(String.valueOf(e.getMessage()));
        }
        byte[] bytes = result.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** 16-bit little-endian PCM: a fixed phrase when it holds sound, an error when it is silent. */
    private static JSONObject recognizeSpeech(Map<String, String> query, byte[] pcm) throws JSONException {
        ByteBuffer samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN);
        double sum = 0;
        int count = pcm.length / 2;
        for (int i = 0; i < count; i++) {
            short s = samples.getShort();
            sum += (double) s * s;
        }
        // Silence means a root-mean-square amplitude below 500: for example, samples all at ±400
        // give 400 and the error. Any louder audio gets the same two words whatever was said.
        if (count == 0 || Math.sqrt(sum / count) < 500) return error("未识别到语音");
        return new JSONObject().put("result", new JSONArray().put("你好").put("世界"));
    }
}
