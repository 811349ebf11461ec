package androidx.camera.core.impl.utils.futures;

import android.content.Context;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.util.Size;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.o;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.blankj.utilcode.util.a0;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.zxing.n;
import com.king.zxing.f;
import com.valtaza.calculator.mortgage.BaseMortFragment;
import com.valtaza.calculator.tax.TaxCalFragment;
import com.valtaza.camera.kit.BaseCameraActivity;
import com.valtaza.camera.kit.filter.CameraActivity;
import com.valtaza.camera.kit.filter.CameraFilterFragment;
import com.valtaza.camera.kit.height.AltimeterHelpDialog;
import com.valtaza.endic.lib.model.EnAudioPlayer;
import com.valtaza.endic.lib.model.bean.Letter;
import com.valtaza.translator.TranslateFragment;

import java.nio.ByteBuffer;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.PermissionUtil;
import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

/**
 * This class uses the same pattern: `a` is the tag chosen by the constructor and `b_3` is the
 * target. Every callback casts `b_3`, so it must match the constructor used.
 */
public final class a implements CallbackToFutureAdapter.Resolver, Function, ImageAnalysis.Analyzer, TextSwitch.IListener, InputUnitView.IListener, PermissionUtil.ISimpleCallback, CameraFilterFragment.Listener, OnItemChildClickListener, SimpleAudioPlayer.ISourceLoader, a0.a, AudioPlayerImpl.ISourceLoader {
    public final int a;
    public final Object b_3;

    public a(Letter letter) {
        this.a = 9;
        this.b_3 = letter;
    }

    public a(TaxCalFragment taxCalFragment) {
        this.a = 5;
        this.b_3 = taxCalFragment;
    }

    public a(BaseMortFragment baseMortFragment) {
        this.a = 3;
        this.b_3 = baseMortFragment;
    }

    public a(f scanner) {
        this.a = 2;
        this.b_3 = scanner;
    }

    public a(TranslateFragment translateFragment) {
        this.a = 10;
        this.b_3 = translateFragment;
    }

    public a(Context context) {
        this.a = 1;
        this.b_3 = context;
    }

    public a(AltimeterHelpDialog altimeterHelpDialog) {
        this.a = 8;
        this.b_3 = altimeterHelpDialog;
    }

    public a(BaseCameraActivity baseCameraActivity) {
        this.a = 6;
        this.b_3 = baseCameraActivity;
    }

    public a(String str) {
        this.a = 11;
        this.b_3 = str;
    }

    public a(CameraActivity cameraActivity) {
        this.a = 7;
        this.b_3 = cameraActivity;
    }

    public a(InputUnitView inputUnitView) {
        this.a = 4;
        this.b_3 = inputUnitView;
    }

    public a(com.google.common.util.concurrent.a future) {
        this.a = 0;
        this.b_3 = future;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Requires the Context constructor (tag 1), and the input must be a CameraX instance.
        return ProcessCameraProvider.d((Context) this.b_3, (CameraX) obj);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Requires the future constructor (tag 0).
        return Futures.a((com.google.common.util.concurrent.a) this.b_3, completer);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        // Requires the scanner constructor (tag 2).
        f scanner = (f) this.b_3;
        // Frames are analysed only while `i` is set and `j` is clear. Otherwise the frame is just
        // closed below.
        if (scanner.i && !scanner.j) {
            com.king.zxing.analyze.a analyzer = scanner.h;
            if (analyzer != null) {
                int orientation = scanner.o;
                com.king.zxing.analyze.b byteAnalyzer = (com.king.zxing.analyze.b) analyzer;
                n result = null;
                // 35 is ImageFormat.YUV_420_888
                if (imageProxy.getFormat() == 35) {
                    // Only plane 0, the Y plane of YUV_420_888, is copied, and the chroma planes
                    // are ignored. The indexing below treats it as width bytes per row.
                    ByteBuffer buffer = imageProxy.getPlanes()[0].getBuffer();
                    byte[] data = new byte[buffer.remaining()];
                    buffer.get(data);
                    int width = imageProxy.getWidth();
                    int height = imageProxy.getHeight();
                    // Orientation 1 rotates the frame 90 degrees clockwise: (row, col) becomes
                    // (col, height-1-row) in a height-wide image. For example, with width 4 and
                    // height 2, pixel (0,1) lands at index 1*2+2-0-1 = 3, which is the new row 1,
                    // column 1.
                    if (orientation == 1) {
                        byte[] rotated = new byte[data.length];
                        for (int row = 0; row < height; row++) {
                            for (int col = 0; col < width; col++) {
                                rotated[(((col * height) + height) - row) - 1] = data[(row * width) + col];
                            }
                        }
                        // The rotated buffer is height wide and width tall, so the dimensions are
                        // swapped.
                        result = byteAnalyzer.a(rotated, height, width);
                    } else {
                        result = byteAnalyzer.a(data, width, height);
                    }
                } else {
                    // Frames in other formats are only logged, and result stays null.
                    StringBuilder builder = androidx.activity.b.a("imageFormat: ");
                    builder.append(imageProxy.getFormat());
                    com.king.zxing.util.b.d(builder.toString());
                }
                // The result is posted for every analysed frame, null included, so observers also
                // see frames that did not decode.
                scanner.k.postValue(result);
            }
        }
        // This runs on every path, including skipped frames. Without it the frame is never
        // released back to the analysis pipeline.
        imageProxy.close();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final int getTargetCoordinateSystem() {
        return o.a(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final Size getTargetResolutionOverride() {
        return o.b(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void updateTransform(Matrix matrix) {
        o.c(this, matrix);
    }

    @Override // stark.common.basic.utils.PermissionUtil.ISimpleCallback
    public final void onGranted(boolean granted) {
        BaseCameraActivity.onPermissionResult((BaseCameraActivity) this.b_3, granted);
    }

    @Override // stark.common.basic.sound.SimpleAudioPlayer.ISourceLoader
    public final void onLoadSource(MediaPlayer mediaPlayer) {
        // Tag 9 reads a Letter. Every other tag treats `b_3` as a String, which matches only the
        // String constructor (tag 11).
        switch (this.a) {
            case 9:
                EnAudioPlayer.loadLetterSource((Letter) this.b_3, mediaPlayer);
                return;
            default:
                AudioPlayerImpl.loadSource((String) this.b_3, mediaPlayer);
                return;
        }
    }

    @Override // stark.common.basic.view.TextSwitch.IListener
    public final void onSelectedItem(int i) {
        // Tag 3 goes to BaseMortFragment. Any other tag assumes the TaxCalFragment constructor
        // (tag 5).
        switch (this.a) {
            case 3:
                BaseMortFragment.onSwitchSelected((BaseMortFragment) this.b_3, i);
                return;
            default:
                TaxCalFragment.onSwitchSelected((TaxCalFragment) this.b_3, i);
                return;
        }
    }

    @Override // stark.common.basic.view.InputUnitView.IListener
    public final void onInputChange(String str) {
        BaseMortFragment.onInputUnitChange((InputUnitView) this.b_3, str);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Valid only for the AltimeterHelpDialog constructor (tag 8).
        AltimeterHelpDialog.onItemChildClick((AltimeterHelpDialog) this.b_3, baseQuickAdapter, view, i);
    }
}
