/*
 * Keeps app lists across runs. Each public getter and saver pair goes through the private get and
 * save, which turn a whole list into one JSON string under a fixed key in SPUtil's settings. A
 * save always replaces the whole stored list, so callers read, change and save the full list. The
 * record pair and the received pair share one key, so they are one stored list under two names.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import flc.ast.bean.MyRecRecordBean;
import flc.ast.bean.MyTransRecordBean;
import flc.ast.bean.SelectFileBean;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

/** The app's saved lists, each stored as JSON in the settings. A list never saved reads as null. */
public class FileRecordStore {

    /**
     * One Gson instance is shared by every read and write.
     */
    private static final Gson GSON = new Gson();
    private static final String KEY_COLLECT = "collect_list";
    private static final String KEY_SEND = "send_list";
    private static final String KEY_RECEIVE = "receive_list";
    private static final String KEY_REC_RECORD = "rec_record_list";
    private static final String KEY_TRANS_RECORD = "trans_record_list";

    /**
     * T is taken from the caller's return type and is not checked against type, so each key must
     * be read with the element type it was saved with.
     */
    private static <T> List<T> get(String key, Type type) {
        String json = SPUtil.getString(Utils.getApp(), key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static void save(String key, List<?> list) {
        // Gson writes a null list as the text null, which get turns back into null.
        SPUtil.putString(Utils.getApp(), key, GSON.toJson(list));
    }

    public static List<StkResBean> getCollectList() {
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds StkResBean objects rather than plain maps.
        return get(KEY_COLLECT, new TypeToken<List<StkResBean>>() {}.getType());
    }

    public static void saveCollectList(List<StkResBean> list) {
        save(KEY_COLLECT, list);
    }

    /** The items sent. */
    public static List<SelectFileBean> getSendList() {
        return get(KEY_SEND, new TypeToken<List<SelectFileBean>>() {}.getType());
    }

    public static void saveSendList(List<SelectFileBean> list) {
        save(KEY_SEND, list);
    }

    /** The items received. */
    public static List<SelectFileBean> getList() {
        return get(KEY_RECEIVE, new TypeToken<List<SelectFileBean>>() {}.getType());
    }

    public static void saveList(List<SelectFileBean> list) {
        save(KEY_RECEIVE, list);
    }

    /** The transfer records: the items received, as getList. */
    public static List<SelectFileBean> getRecordList() {
        // Same key as getList: a save through saveList shows here, and a save through
        // saveRecordList shows there.
        return getList();
    }

    public static void saveRecordList(List<SelectFileBean> list) {
        saveList(list);
    }

    public static List<MyRecRecordBean> getRecRecordList() {
        return get(KEY_REC_RECORD, new TypeToken<List<MyRecRecordBean>>() {}.getType());
    }

    public static void saveRecRecordList(List<MyRecRecordBean> list) {
        save(KEY_REC_RECORD, list);
    }

    public static List<MyTransRecordBean> getTransRecordList() {
        return get(KEY_TRANS_RECORD, new TypeToken<List<MyTransRecordBean>>() {}.getType());
    }

    public static void saveTransRecordList(List<MyTransRecordBean> list) {
        save(KEY_TRANS_RECORD, list);
    }
}
