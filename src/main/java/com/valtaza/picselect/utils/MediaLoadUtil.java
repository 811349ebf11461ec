/*
 * Lists the device's pictures or videos from MediaStore as SelectMediaEntity items, each with a
 * content uri, display name and size.
 */
package com.valtaza.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoadUtil {

    /** @param type 1 pictures, 2 videos; @return the device's media of that kind, newest first */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        // Any type other than 2 reads pictures.
        Uri collection = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor gives an empty list; try-with-resources does not close a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                // Columns are read by position in the projection: 0 id, 1 name, 2 size. The uri is
                // the collection uri with the id appended, e.g. id 42 gives the collection uri
                // plus "/42".
                Uri uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                list.add(new SelectMediaEntity(cursor.getString(1), uri.toString(), cursor.getLong(2)));
            }
        }
        return list;
    }
}
