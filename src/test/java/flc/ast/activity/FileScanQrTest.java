/*
 * Drives the QR scan screen end to end. Each test renders a QR code of some text to a PNG in the
 * cache directory, points the "camera_picture" preference at that file, and opens the scan screen
 * through the home entry. A code holding a loopback address must start ReceiveActivity and leave
 * that address in its static serverIp. Plain text must start nothing, and the back button must
 * still finish the screen.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.jjzsbk.fulls.R;
import com.king.zxing.util.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import flc.ast.Ui;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FileScanQrTest {

    /** Puts a QR code of this text in front of the camera and opens the scan screen from home. */
    private static Activity scan(String text) throws IOException {
        // The 400 is the side of the square bitmap in pixels; PNG is lossless, so the quality
        // argument of 100 does not change the pixels.
        Bitmap code = CodeUtils.createQRCode(text, 400);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is stored before the activity is built, so it is already in place when setup()
        // runs the screen's creation.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "camera_picture", file.getPath());
        return Robolectric.buildActivity(FileScanQrActivity.class, Ui.openFromHome("接收文件")).setup().get();
    }

    @Test
    public void theSendersCodeOpensTheReceiveScreen() throws IOException {
        Activity scan = scan("127.0.0.1");
        // A one-slot array is used because the lambda may only capture effectively final locals.
        // getNextStartedActivity removes the intent it returns, so the intent is kept from the
        // polling call rather than asked for a second time.
        Intent[] next = new Intent[1];
        Ui.until(() -> (next[0] = shadowOf(scan).getNextStartedActivity()) != null);
        assertEquals(ReceiveActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("127.0.0.1", ReceiveActivity.serverIp);
    }

    @Test
    public void aCodeWithoutAnAddressOpensNothing() throws IOException {
        Activity scan = scan("hello");
        Ui.pass(1000);
        assertNull(shadowOf(scan).getNextStartedActivity());
        Ui.tap(scan.findViewById(R.id.ivFileScanBack));
        assertTrue(scan.isFinishing());
    }
}
