package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jjzsbk.fulls.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import flc.ast.Album;
import flc.ast.Ui;
import flc.ast.bean.SelectFileBean;
import flc.ast.utils.FileRecordStore;

@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    /**
     * PICTURE_A is 15 bytes and PICTURE_B is 32 bytes, so the two pictures total the 47 B that the
     * screens report.
     */
    private static final byte[] PICTURE_A = "picture A bytes".getBytes();
    private static final byte[] PICTURE_B = "picture B, somewhat longer bytes".getBytes();

    /** The device's contacts: two people. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Each row holds two values, name then number, so the screen must ask for exactly two
            // columns in that order; MatrixCursor throws on a row whose length differs from the
            // projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"张三", "13800000000"});
            cursor.addRow(new Object[]{"李四", "13900000000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void device() throws IOException {
        // Registering under the MediaStore authority sends the picker's media queries to this
        // album, which holds two pictures and one 11-byte video.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        album.add("images", "a.png", PICTURE_A);
        album.add("images", "b.png", PICTURE_B);
        album.add("video", "c.mp4", "video bytes".getBytes());
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        // Waits for exactly this many bound children, so no row is tapped or read before the list
        // has them.
        Ui.until(() -> list.getChildCount() == rows);
        return list;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void sendTwoPicturesAndAContactToAReceiver() throws IOException {
        SelFileActivity sel = Robolectric.buildActivity(SelFileActivity.class, Ui.openFromHome("发送文件")).setup().get();
        RecyclerView pictures = list(sel, R.id.rvPicture, 2);
        Ui.tap(pictures.getChildAt(0));
        Ui.tap(pictures.getChildAt(1));
        Ui.tap(sel.findViewById(R.id.tvContacts));
        Ui.tap(list(sel, R.id.rvContacts, 2).getChildAt(0));
        Ui.tap(list(sel, R.id.rvContacts, 2).getChildAt(1));
        assertEquals(View.VISIBLE, list(sel, R.id.rvContacts, 2).getChildAt(0).findViewById(R.id.ivContactsItemSel).getVisibility());
        // The 4 items are the two pictures (15 + 32 = 47 B) plus two contacts, each counted by its
        // 11-digit number, giving 47 + 22 = 69 B.
        assertEquals("已选4项，共69B", text(sel, R.id.tvSelNum));
        Ui.tap(sel.findViewById(R.id.ivStart));
        // The send screen is built from the intent the picker started, as a real launch would be.
        Activity send = Robolectric.buildActivity(FileSendShowQrActivity.class, shadowOf(sel).getNextStartedActivity()).setup().get();
        assertEquals("图片2张，47B", text(send, R.id.tvPicSize));

        // The static address must be set before the receive screen is built; it points back at the
        // sender running in this same process.
        ReceiveActivity.serverIp = "127.0.0.1";
        Activity receive = Robolectric.buildActivity(ReceiveActivity.class).setup().get();

        // Both sides must reach 100% before the record store is read.
        Ui.until(() -> text(receive, R.id.tvReceiveProgress).equals("100%") && text(send, R.id.tvProgress).equals("100%"));
        assertEquals(View.VISIBLE, receive.findViewById(R.id.tvConfirm).getVisibility());
        assertEquals(View.VISIBLE, send.findViewById(R.id.tvConfirm).getVisibility());
        // The received list keeps the selection order: pictures first, then contacts, whose path
        // field holds the phone number rather than a file path.
        List<SelectFileBean> received = FileRecordStore.getList();
        assertEquals(4, received.size());
        assertArrayEquals(PICTURE_A, Files.readAllBytes(new File(received.get(0).getPath()).toPath()));
        assertArrayEquals(PICTURE_B, Files.readAllBytes(new File(received.get(1).getPath()).toPath()));
        assertEquals("13800000000", received.get(2).getPath());
        assertEquals("13900000000", received.get(3).getPath());
        assertEquals(4, FileRecordStore.getSendList().size());

        // Selecting all on the picture tab and deleting empties that list, while the contacts tab
        // still shows both entries, and two records remain in the store.
        TransferRecordActivity records = Robolectric.buildActivity(TransferRecordActivity.class, Ui.openFromHome("传输记录")).setup().get();
        list(records, R.id.rvPictureList, 2);
        Ui.tap(records.findViewById(R.id.tvAllSel));
        assertEquals("取消全选", text(records, R.id.tvAllSel));
        Ui.tap(records.findViewById(R.id.tvDelete));
        list(records, R.id.rvPictureList, 0);
        Ui.tap(records.findViewById(R.id.tvContacts));
        assertEquals("张三", ((TextView) list(records, R.id.rvContactsList, 2).getChildAt(0).findViewById(R.id.tvContactsItemName)).getText().toString());
        assertEquals(2, FileRecordStore.getRecordList().size());
    }

    @Test
    public void startWithNothingChosenToasts() {
        SelFileActivity sel = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        Ui.tap(sel.findViewById(R.id.ivStart));
        // With nothing selected, the start button only toasts and launches no activity.
        assertEquals("请先选择要传输的文件", Ui.toast());
        assertNull(shadowOf(sel).getNextStartedActivity());
    }

    @Test
    public void selectAllAndCancelWorkPerTab() {
        SelFileActivity sel = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        list(sel, R.id.rvPicture, 2);
        Ui.tap(sel.findViewById(R.id.tvAllSel));
        // Select-all acts on the visible tab only, so the two pictures give 15 + 32 = 47 B.
        assertEquals("已选2项，共47B", text(sel, R.id.tvSelNum));
        Ui.tap(sel.findViewById(R.id.tvVideo));
        assertEquals("全选", text(sel, R.id.tvAllSel));
        list(sel, R.id.rvVideo, 1);
        Ui.tap(sel.findViewById(R.id.tvAllSel));
        // Switching tabs resets the label, and adding the 11-byte video gives 3 items and 47 + 11
        // = 58 B.
        assertEquals("已选3项，共58B", text(sel, R.id.tvSelNum));
        Ui.tap(sel.findViewById(R.id.tvPicture));
        assertEquals("取消全选", text(sel, R.id.tvAllSel));
        Ui.tap(sel.findViewById(R.id.tvAllSel));
        // Back on the picture tab, cancelling drops the pictures' 47 B and leaves only the video's
        // 11 B.
        assertEquals("已选1项，共11B", text(sel, R.id.tvSelNum));
    }
}
