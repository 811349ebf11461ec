/*
 * Each getByKind call runs one query on a shared single worker thread: it opens the database,
 * reads the page, closes it, then posts the list to the main thread.
 */
package com.valtaza.riddle.lib.model.db;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import stark.common.basic.inf.IRetCallback;

/** Reads the items of one table of the riddle database, off the main thread. */
public class RiddleDbHelper<T> {

    /**
     * Static, so the queries of all three helpers run one at a time in call order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final String table;
    private final BiFunction<String, String, T> creator;

    RiddleDbHelper(String table, BiFunction<String, String, T> creator) {
        this.table = table;
        this.creator = creator;
    }

    /** Answers on the main thread with at most count items of kind, from offset on. */
    public void getByKind(String kind, int offset, int count, IRetCallback<List<T>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            List<T> list = new ArrayList<>();
            // Resources close in reverse order, cursor before database, even when the query
            // throws. The limit "offset,count" pages rows by id, so offset 20 and count 10 give
            // the 21st to 30th matching rows.
            try (RiddleDatabase database = new RiddleDatabase(Utils.getApp());
                 Cursor cursor = database.getReadableDatabase().query(table, new String[]{"des", "answer"}, "kind = ?", new String[]{kind},
                    null, null, "id", offset + "," + count)) {
                while (cursor.moveToNext()) {
                    list.add(creator.apply(cursor.getString(0), cursor.getString(1)));
                }
            }
            main.post(() -> callback.onResult(list));
        });
    }
}
