/*
 * A ContentProvider that keeps two lists in step by position, one holding a file and one its
 * collection name. An entry's position is its id, so every uri that ends in an id leads back to
 * the same entry. add and insert both append to the two lists together. query answers either a
 * collection listing or an item's single path.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests: each picture or video is a file, listed by its collection
 * ("images" or "video") and found again by its uri.
 */
public class Album extends ContentProvider {

    /**
     * Indexed together with kinds; nothing is ever removed, so ids stay valid for the whole test.
     */
    private final List<File> files = new ArrayList<>();
    private final List<String> kinds = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Puts a file of this kind ("images" or "video") with these bytes in the store. */
    public void add(String kind, String name, byte[] bytes) throws IOException {
        // The position prefix keeps the files apart when two entries share a name, for example
        // "0_a.png" and "1_a.png".
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), files.size() + "_" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        files.add(file);
        kinds.add(kind);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only a path is recorded here; the file itself comes into being when the app opens the
        // entry to write it.
        files.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "album" + files.size() + ".png"));
        kinds.add(uri.getPathSegments().get(1));
        // The new entry's id is its position, so the third entry inserted after two others gets id
        // 2.
        return ContentUris.withAppendedId(uri, files.size() - 1);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get((int) ContentUris.parseId(uri));
        // MODE_CREATE is added because an entry made by insert has no file on disk until this
        // first open.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getPathSegments().size() > 3) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{files.get((int) ContentUris.parseId(uri)).getPath()});
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < files.size(); i++) {
            // A collection query lists only entries of the kind its uri names.
            if (!kinds.get(i).equals(uri.getPathSegments().get(1))) continue;
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    // The row id is the list position, so appending it to the collection uri gives
                    // back a uri that openFile and the item query accept.
                    case MediaStore.MediaColumns._ID: row[c] = i; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = files.get(i).getName(); break;
                    case MediaStore.MediaColumns.SIZE: row[c] = files.get(i).length(); break;
                    // Any other requested column, DATA included, gets the file path.
                    default: row[c] = files.get(i).getPath();
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Stores none of the values and always reports one changed row.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri, video entries included, reports this one type.
        return "image/png";
    }
}
