/*
 * The common list is kept in preferences as comma-joined codes, and in sGeneral while it is
 * edited: getGeneralLanCodes reloads it, addGeneralLanCode adds to it and saveGeneralLanCodes
 * writes it back.
 */
package com.valtaza.translator.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.SPUtil;
import stark.common.other.LanCode;

/** The common languages (Chinese and English at first, then those picked from the full list) and all languages. */
public class LanCodeUtil {

    private static final String KEY_GENERAL = "general_lan_codes";
    private static List<LanCode> sGeneral;

    public static List<LanCode> getGeneralLanCodes() {
        // Rebuilt from preferences on each call, so adds not yet saved are dropped.
        sGeneral = new ArrayList<>();
        // With nothing saved, the default "zh,en" gives Chinese and English; codes that LanCode.of
        // does not know are skipped.
        for (String code : TextUtils.split(SPUtil.getString(Utils.getApp(), KEY_GENERAL, "zh,en"), ",")) {
            LanCode lanCode = LanCode.of(code);
            if (lanCode != null) sGeneral.add(lanCode);
        }
        // A copy, so callers can't change sGeneral.
        return new ArrayList<>(sGeneral);
    }

    public static List<LanCode> getAllLanCodes() {
        return new ArrayList<>(LanCode.ALL);
    }

    public static void addGeneralLanCode(LanCode lanCode) {
        if (sGeneral == null) getGeneralLanCodes();
        // contains keeps each language in the list once.
        if (!sGeneral.contains(lanCode)) sGeneral.add(lanCode);
    }

    public static void saveGeneralLanCodes() {
        List<String> codes = new ArrayList<>();
        // Needs sGeneral loaded by a get or an add first; e.g. zh, en and fr are saved as
        // "zh,en,fr".
        for (LanCode lanCode : sGeneral) codes.add(lanCode.getCode());
        SPUtil.putString(Utils.getApp(), KEY_GENERAL, TextUtils.join(",", codes));
    }
}
