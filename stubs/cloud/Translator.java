// Stand-in for the cloud translation service: a small word table; unknown words stay unchanged.
package cloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Translator {

    private static final String[] LANGS = {"en", "zh", "jp", "kor", "fra", "de"};
    private static final String[][] WORDS = {
            {"hello", "你好", "こんにちは", "안녕하세요", "bonjour", "hallo"},
            {"world", "世界", "世界", "세계", "monde", "welt"},
            {"good morning", "早上好", "おはよう", "좋은 아침", "bonjour", "guten morgen"},
            {"thank you", "谢谢", "ありがとう", "감사합니다", "merci", "danke"},
            {"good", "好", "良い", "좋은", "bon", "gut"},
            {"morning", "早上", "朝", "아침", "matin", "morgen"},
            {"book", "书", "本", "책", "livre", "buch"},
            {"apple", "苹果", "りんご", "사과", "pomme", "apfel"},
    };

    static JSONObject translate(Map<String, String> query, byte[] body) throws JSONException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        int from = index(query.get("from"));
        int to = index(query.get("to"));
        if (text.isEmpty()) return CloudServer.error("翻译内容不能为空");
        if (from < 0 || to < 0) return CloudServer.error("不支持的语言");
        boolean spaced = !query.get("to").equals("zh") && !query.get("to").equals("jp");
        List<String> out = new ArrayList<>();
        String rest = text.toLowerCase();
        while (!rest.isEmpty()) {
            if (rest.charAt(0) == ' ') {
                rest = rest.substring(1);
                continue;
            }
            String[] match = null;
            for (String[] word : WORDS) {
                String w = word[from];
                // The longest entry that starts the remaining text wins, so "good morning" becomes
                // one entry rather than "good" followed by "morning".
                if (rest.startsWith(w) && (match == null || w.length() > match[from].length())) match = word;
            }
            if (match != null) {
                out.add(match[to]);
                rest = rest.substring(match[from].length());
            } else {
                int end = rest.indexOf(' ');
                if (end < 0) end = rest.length();
                // Chinese and Japanese sources have no spaces between words, so unknown text is
                // passed through one character at a time.
                if (from == 1 || from == 2) end = 1;
                out.add(rest.substring(0, end));
                rest = rest.substring(end);
            }
        }
        return new JSONObject().put("result", String.join(spaced ? " " : "", out));
    }

    private static int index(String lang) {
        for (int i = 0; i < LANGS.length; i++) {
            if (LANGS[i].equals(lang)) return i;
        }
        return -1;
    }
}
