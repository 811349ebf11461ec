/*
 * Supplies the beat-training item lists for three levels from encrypted JSON asset files. On its
 * first call, each getter reads its asset as text, decrypts it with AESUtil and parses it with
 * Gson into BeatTrainBean objects. The getter then keeps the list in a static field and returns
 * that same list on later calls.
 */
package com.valtaza.beat.lib.core;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.utils.AESUtil;
import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.FileUtil;

@Keep
public class BeatTrainDataProvider {
    public static final String simpleDataFilePath = "beat_train_simple.json";
    public static final String middleDataFilePath = "beat_train_middle.json";
    public static final String hardDataFilePath = "beat_train_hard.json";

    private static List<BeatTrainBean> sSimpleDatas;
    private static List<BeatTrainBean> sMiddleDatas;
    private static List<BeatTrainBean> sHardDatas;

    private static String decode(String encrypted) {
        return AESUtil.decrypt(encrypted);
    }

    /**
     * 编码数据文件使用
     */
    private static void encodeJson(String assetsFileName) {
        // Writes the encrypted text to a file whose path FileUtil builds from "tmp" and the asset
        // name. This is the form that getDataFromAsset reads back and decrypts.
        String content = AssetUtil.readFile2Str(assetsFileName);
        String encrypted = AESUtil.encrypt(content);
        String filePath = FileUtil.generateFilePathByName("tmp", assetsFileName);
        FileIOUtils.writeFileFromString(filePath, encrypted, false);
    }

    /**
     * The TypeToken keeps the generic list type, which Gson needs to build BeatTrainBean elements
     * rather than plain maps.
     */
    private static List<BeatTrainBean> getDataFromAsset(String assetsFileName) {
        String decodeStr = AssetUtil.readFile2Str(assetsFileName);
        String json = decode(decodeStr);
        Type type = new TypeToken<List<BeatTrainBean>>() {
        }.getType();
        List<BeatTrainBean> beatTrainBeans = GsonUtils.fromJson(json, type);
        return beatTrainBeans;
    }

    /**
     * The cache test is on null, so a parse that returns null is tried again on the next call. The
     * middle and hard getters work the same way.
     */
    public static List<BeatTrainBean> getSimple() {
        if (sSimpleDatas != null) {
            return sSimpleDatas;
        }
        sSimpleDatas = getDataFromAsset(simpleDataFilePath);
        return sSimpleDatas;
    }

    public static List<BeatTrainBean> getMiddle() {
        if (sMiddleDatas != null) {
            return sMiddleDatas;
        }
        sMiddleDatas = getDataFromAsset(middleDataFilePath);
        return sMiddleDatas;
    }

    public static List<BeatTrainBean> getHard() {
        if (sHardDatas != null) {
            return sHardDatas;
        }
        sHardDatas = getDataFromAsset(hardDataFilePath);
        return sHardDatas;
    }


}
