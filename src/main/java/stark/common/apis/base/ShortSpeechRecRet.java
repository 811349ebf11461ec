package stark.common.apis.base;

import java.util.List;

/** The speech service's answer: the recognised text, in pieces. */
public class ShortSpeechRecRet {
    /**
     * The field name is the answer's JSON key, so renaming it leaves it empty.
     */
    public List<String> result;
}
