/*
 * Covers the camera screens for text recognition, photo translation and plant identification. Each
 * test runs against the local cloud server, with the Album provider standing in for MediaStore and
 * the camera permission granted. point() draws the picture and saves its path in preferences, and
 * shoot() taps the shutter and waits until the screen either starts the next activity or shows the
 * failure tip. Results are then read from the started screens and from FileRecordStore.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import flc.ast.Album;
import flc.ast.Ui;
import flc.ast.utils.FileRecordStore;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobsTest {

    @Before
    public void cloudAndCamera() {
        // Started for each test, so recognition and identification requests have a server to
        // answer them.
        Ui.cloud();
        // Anything the app saves to the album under the MediaStore authority lands in Album's
        // lists.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // With the permission granted up front, the screens go straight to the camera without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Puts a picture in front of the camera: this colour, with these lines of text. */
    private static void point(int background, String... lines) throws IOException {
        // The height grows with the line count, so two lines give a 640×320 picture with baselines
        // at y=120 and y=220; with no lines it is a plain 640×120 block of colour.
        Bitmap picture = Bitmap.createBitmap(640, 120 + 100 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(background);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(64);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 40, 120 + 100 * i, paint);
        // Every call overwrites the same file, so the most recent point() decides what the next
        // shot sees.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is stored under the "camera_picture" preference key.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "camera_picture", file.getPath());
    }

    /** Takes the picture and waits for the next screen, or for the tip on this one. */
    private static Intent shoot(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        Ui.tap(activity.findViewById(R.id.ivTakePhoto));
        // A one-slot array, because the lambda can only capture effectively final locals but has
        // to hand the started intent back.
        Intent[] next = new Intent[1];
        TextView tip = activity.findViewById(R.id.tvRecTip);
        // getNextStartedActivity consumes the intent, so it is kept as soon as it appears; if the
        // failure tip shows instead, the result is null. Ui.until fails after 20 s if neither
        // happens.
        Ui.until(() -> (next[0] = shadow.getNextStartedActivity()) != null
                || tip.getText().toString().equals("识别失败，请重试"));
        return next[0];
    }

    @Test
    public void recognisedTextIsShownAndCopied() throws IOException {
        // Two text lines, which the result screen must join with a newline.
        point(Color.WHITE, "HELLO 2026", "GOOD DAY");
        Activity rec = Robolectric.buildActivity(TextRecActivity.class, Ui.openFromHome("文字识别")).setup().get();
        Intent next = shoot(rec);
        assertEquals(TextRecResActivity.class.getName(), next.getComponent().getClassName());
        Activity res = Robolectric.buildActivity(TextRecResActivity.class, next).setup().get();
        assertEquals("HELLO 2026\nGOOD DAY", ((TextView) res.findViewById(R.id.tvDesc)).getText().toString());
        Ui.tap(res.findViewById(R.id.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) res.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HELLO 2026\nGOOD DAY", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The back button on the recognition screen finishes it.
        Ui.tap(rec.findViewById(R.id.ivTextRecBack));
        assertTrue(rec.isFinishing());
    }

    @Test
    public void photoTranslateHandsTheTextToTranslation() throws IOException {
        point(Color.WHITE, "good morning");
        TranslateActivity translate = Robolectric.buildActivity(TranslateActivity.class).setup().get();
        Ui.tap(translate.findViewById(R.id.ivTakePicTrans));
        // The translate screen's tap starts the photo screen, which is built from that intent.
        Activity photo = Robolectric.buildActivity(TakePicTransActivity.class, shadowOf(translate).getNextStartedActivity()).setup().get();
        Intent next = shoot(photo);
        Activity trans = Robolectric.buildActivity(RecTransActivity.class, next).setup().get();
        // The recognised text arrives in the translation screen's input field.
        assertEquals("good morning", ((TextView) trans.findViewById(R.id.etContent)).getText().toString());
    }

    @Test
    public void unreadablePictureShowsTheFailureTip() throws IOException {
        // A blank white picture with no text, which recognition cannot read.
        point(Color.WHITE);
        Activity rec = Robolectric.buildActivity(TextRecActivity.class).setup().get();
        assertEquals(null, shoot(rec));
        // After 2.1 s the failure tip has been hidden again.
        Ui.pass(2100);
        assertEquals(View.GONE, rec.findViewById(R.id.tvRecTip).getVisibility());
    }

    @Test
    public void plantIsIdentifiedRecordedListedAndCleared() throws IOException {
        // A green picture is identified as 绿萝.
        point(Color.rgb(40, 160, 60));
        Activity plant = Robolectric.buildActivity(PlantRecActivity.class, Ui.openFromHome("植物识别")).setup().get();
        Activity res = Robolectric.buildActivity(PlantRecResActivity.class, shoot(plant)).setup().get();
        assertEquals("绿萝", ((TextView) res.findViewById(R.id.tvPlantName)).getText().toString());
        // A red picture gives a second record; its screen is only set up and not read.
        point(Color.rgb(200, 30, 40));
        Robolectric.buildActivity(PlantRecResActivity.class, shoot(plant)).setup();
        // A blue picture is not identified: shoot returns null and no record is added.
        point(Color.rgb(90, 90, 200));
        assertEquals(null, shoot(plant));

        Ui.tap(plant.findViewById(R.id.ivPlantRecRecord));
        Activity records = Robolectric.buildActivity(RecRecordActivity.class, shadowOf(plant).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rvRecord);
        // The two successful shots give two rows, in the order they were taken, so the red shot's
        // 月季 is row 1.
        Ui.until(() -> list.getChildCount() == 2);
        assertEquals("月季", ((TextView) list.getChildAt(1).findViewById(R.id.tvRecRecordItemName)).getText().toString());
        // The record keeps a copy of the shot image, which is not empty.
        assertTrue(new File(FileRecordStore.getRecRecordList().get(0).getImgPath()).length() > 0);
        assertEquals(View.GONE, records.findViewById(R.id.tvNoRecord).getVisibility());
        // Clearing hides the list, shows the no-record text and empties the store.
        Ui.tap(records.findViewById(R.id.tvRecRecordClear));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvNoRecord).getVisibility());
        assertEquals(0, FileRecordStore.getRecRecordList().size());
    }

    /** An album that has no room: it takes no picture. */
    public static class FullAlbum extends Album {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }

    @Test
    public void plantWithoutAnEntryIsShownAndRecordedWhenTheAlbumIsFull() throws IOException {
        // Takes the MediaStore authority for this test, in place of the Album that the @Before
        // registered.
        Robolectric.setupContentProvider(FullAlbum.class, MediaStore.AUTHORITY);
        point(Color.rgb(220, 200, 30));
        Activity plant = Robolectric.buildActivity(PlantRecActivity.class).setup().get();
        Activity res = Robolectric.buildActivity(PlantRecResActivity.class, shoot(plant)).setup().get();
        // The plant is still shown and recorded; with no entry for it the description is empty.
        assertEquals("向日葵", ((TextView) res.findViewById(R.id.tvPlantName)).getText().toString());
        assertEquals("", ((TextView) res.findViewById(R.id.tvPlantDesc)).getText().toString());
        assertEquals("向日葵", FileRecordStore.getRecRecordList().get(0).getName());
    }

    @Test
    public void refusedCameraPermissionToasts() {
        // Denied before the screen is built, so setup asks for the permission; the request is read
        // back and answered with a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity plant = Robolectric.buildActivity(PlantRecActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(plant).getLastRequestedPermission();
        plant.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the looper run so the toast is shown.
        Ui.pass(100);
        assertEquals("没有权限，无法使用", Ui.toast());
    }
}
