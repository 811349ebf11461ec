package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetUtil {

    /** @return the asset's text, or null when there is no such asset */
    public static String readFile2Str(String assetName) {
        // The name is relative to the assets folder. Any read error also gives null.
        try (InputStream in = Utils.getApp().getAssets().open(assetName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
