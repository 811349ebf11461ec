package flc.ast.utils;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces loaded from assets, by asset path. */
public class FontCache {
    /**
     * FontLoadTask.accept fills it. The map is not synchronized, so use it from one thread.
     */
    public static final Map<String, Typeface> typefaceMap = new HashMap<>();
}
