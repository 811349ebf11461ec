/*
 * Six fixed language constants, each pairing the code sent to the translation service with a
 * display name, and a lookup from a code back to its constant.
 */
package stark.common.other;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/** A language the translation service knows. One instance per language, also after deserializing. */
public class LanCode implements Serializable {

    public static final LanCode ZH = new LanCode("zh", "中文");
    public static final LanCode EN = new LanCode("en", "英语");
    public static final LanCode JP = new LanCode("jp", "日语");
    public static final LanCode KOR = new LanCode("kor", "韩语");
    public static final LanCode FRA = new LanCode("fra", "法语");
    public static final LanCode DE = new LanCode("de", "德语");
    /**
     * The search order of of(), and the full set of languages; the private constructor keeps it
     * closed.
     */
    public static final List<LanCode> ALL = Arrays.asList(ZH, EN, JP, KOR, FRA, DE);

    private final String code;
    private final String name;

    private LanCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** @return the language of this code, or null */
    public static LanCode of(String code) {
        // Matching is exact and case-sensitive, so a null or unknown code finds nothing.
        for (LanCode lanCode : ALL) {
            if (lanCode.code.equals(code)) return lanCode;
        }
        return null;
    }

    /**
     * Swaps a deserialized copy for the matching constant, so == comparisons keep working; an
     * unknown code resolves to null.
     */
    private Object readResolve() {
        return of(code);
    }
}
