/*
 * SQLiteOpenHelper for riddle.db at version 1. onCreate runs only when the database file does not
 * exist yet: it builds the three tables with the same columns and copies every item of the asset
 * into them, and RiddleDbHelper then queries them by kind.
 */
package com.valtaza.riddle.lib.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The riddle, saying and tongue-twister tables, filled on first use from the bundled asset
 * riddle.json ({"riddle": [{"kind", "des", "answer"}, ...], "saying": [...], "twister": [...]}).
 */
class RiddleDatabase extends SQLiteOpenHelper {

    /**
     * Used both as table names in the SQL and as keys in the JSON; the CREATE statement is built
     * from these fixed names only.
     */
    private static final String[] TABLES = {"riddle", "saying", "twister"};
    private final Context context;

    RiddleDatabase(Context context) {
        super(context, "riddle.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("riddle.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (String table : TABLES) {
                db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, des TEXT, answer TEXT)");
                JSONArray items = data.getJSONArray(table);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    ContentValues values = new ContentValues();
                    values.put("kind", item.getString("kind"));
                    values.put("des", item.getString("des"));
                    values.put("answer", item.getString("answer"));
                    db.insert(table, null, values);
                }
            }
        } catch (IOException | JSONException e) {
            // A missing asset, bad JSON or a missing key throws; SQLiteOpenHelper runs onCreate in
            // a transaction, so nothing is kept and the next open tries again.
            throw new IllegalStateException("riddle.json can't be read", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
