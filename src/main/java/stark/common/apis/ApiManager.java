/*
 * Holds one ImgApi whose identifyPlant turns a bitmap into lossless PNG bytes and posts them to
 * the path "plant" through HttpApi.post. It parses the answer's "result" array into a list of
 * ImgPlantRet, which is handed to the callback on the main thread.
 */
package stark.common.apis;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.List;

import stark.common.apis.base.HttpApi;
import stark.common.apis.base.ImgPlantRet;
import stark.common.base.RetCallback;

/** The image services. */
public class ApiManager {

    private static final ImgApi IMG_API = new ImgApi();

    public static ImgApi imgApi() {
        return IMG_API;
    }

    public static class ImgApi {
        /** Answers with the List of ImgPlantRet that the service sees in the picture, best first. */
        public void identifyPlant(Context context, Bitmap bitmap, RetCallback callback) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The parser runs on HttpApi's worker thread; an answer without a result array throws
            // there and reaches the callback as the net_error failure.
            HttpApi.post("plant", png.toByteArray(), answer -> new Gson().<List<ImgPlantRet>>fromJson(
                    answer.getJSONArray("result").toString(), new TypeToken<List<ImgPlantRet>>() {}.getType()), callback);
        }
    }
}
