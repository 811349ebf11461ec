package androidx.camera.camera2.internal.compat.workaround;

import android.media.MediaPlayer;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.king.zxing.f;
import com.king.zxing.manager.a;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.calculator.ci.CiCalActivity;
import com.valtaza.calculator.mortgage.BaseMortFragment;
import com.valtaza.calculator.tax.SelectCityActivity;
import com.valtaza.calculator.tax.SelectCityFragment;
import com.valtaza.calculator.tax.TaxCalActivity;
import com.valtaza.endic.lib.model.EnAudioPlayer;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.riddle.lib.ui.RiddleKindFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import stark.common.api.StkResFileGetter;
import stark.common.base.ResultCallback;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.view.InputUnitView;

/**
 * One adapter object stands in for many callback interfaces. The constructor used fixes the tag
 * `a` and the target `b`. Each callback casts `b` to the type it expects, so calling a callback
 * that does not match that constructor throws ClassCastException.
 */
public final class b implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener, a.a_2, OnSelectListener, InputUnitView.IListener, SelectCityFragment.Listener, TabLayoutMediator.TabConfigurationStrategy, SimpleAudioPlayer.ISourceLoader, ObservableOnSubscribe, IRetCallback, ResultCallback {
    /**
     * Tags run from 0 to 15, one per constructor, and no two constructors share a value. Only
     * attachCompleter reads the tag.
     */
    public final int a;
    public final Object b;

    public b(WaitForRepeatingRequestStart waitForRepeatingRequestStart) {
        this.a = 0;
        this.b = waitForRepeatingRequestStart;
    }

    public b(InputUnitView inputUnitView) {
        this.a = 9;
        this.b = inputUnitView;
    }

    public b(TaxCalActivity taxCalActivity) {
        this.a = 11;
        this.b = taxCalActivity;
    }

    public b(ResultCallback callback) {
        this.a = 15;
        this.b = callback;
    }

    public b(CameraRepository cameraRepository) {
        this.a = 2;
        this.b = cameraRepository;
    }

    public b(Camera2CameraControl camera2CameraControl) {
        this.a = 1;
        this.b = camera2CameraControl;
    }

    public b(RiddleKindFragment riddleKindFragment) {
        this.a = 14;
        this.b = riddleKindFragment;
    }

    public b(CiCalActivity ciCalActivity) {
        this.a = 8;
        this.b = ciCalActivity;
    }

    public b(String str) {
        this.a = 12;
        this.b = str;
    }

    public b(LiveDataObservable liveDataObservable) {
        this.a = 4;
        this.b = liveDataObservable;
    }

    public b(PictureSelectActivity pictureSelectActivity) {
        this.a = 13;
        this.b = pictureSelectActivity;
    }

    public b(CameraController cameraController) {
        this.a = 6;
        this.b = cameraController;
    }

    public b(SelectCityActivity selectCityActivity) {
        this.a = 10;
        this.b = selectCityActivity;
    }

    public b(f scanner) {
        this.a = 7;
        this.b = scanner;
    }

    public b(YuvToJpegProcessor yuvToJpegProcessor) {
        this.a = 5;
        this.b = yuvToJpegProcessor;
    }

    public b(DeferrableSurface deferrableSurface) {
        this.a = 3;
        this.b = deferrableSurface;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Tags 0 to 4 go to their own owners. Every other tag falls through to YuvToJpegProcessor,
        // so only tag 5 is valid in the default branch.
        switch (this.a) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.b, completer);
            case 1:
                return Camera2CameraControl.h((Camera2CameraControl) this.b, completer);
            case 2:
                return CameraRepository.a((CameraRepository) this.b, completer);
            case 3:
                return DeferrableSurface.b((DeferrableSurface) this.b, completer);
            case 4:
                return LiveDataObservable.d((LiveDataObservable) this.b, completer);
            default:
                return YuvToJpegProcessor.a((YuvToJpegProcessor) this.b, completer);
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Valid only for the TaxCalActivity constructor (tag 11). The tab position is passed on
        // unchanged.
        TaxCalActivity.configureTab((TaxCalActivity) this.b, tab, i);
    }

    @Override // stark.common.basic.view.InputUnitView.IListener
    public final void onInputChange(String str) {
        // Valid only for the InputUnitView constructor (tag 9). The view itself is passed along
        // with the new text.
        BaseMortFragment.onInputViewChange((InputUnitView) this.b, str);
    }

    @Override // stark.common.basic.sound.SimpleAudioPlayer.ISourceLoader
    public final void onLoadSource(MediaPlayer mediaPlayer) {
        // Valid only for the String constructor (tag 12). The stored string is handed over as the
        // source.
        EnAudioPlayer.loadPathSource((String) this.b, mediaPlayer);
    }

    @Override
    public final void onResult(Object obj) {
        // The one-argument result must be a List. The instance must come from the
        // RiddleKindFragment constructor (tag 14).
        RiddleKindFragment.onKindsLoaded((RiddleKindFragment) this.b, (List) obj);
    }

    @Override // stark.common.basic.inf.IRetCallback
    public final void onResult(boolean z, String str, Object obj) {
        // The three-argument result must be a String. The callback comes from the ResultCallback
        // constructor (tag 15).
        StkResFileGetter.onFileResult((ResultCallback) this.b, z, str, (String) obj);
    }

    @Override // androidx.camera.view.RotationProvider.Listener
    public final void onRotationChanged(int i) {
        // The rotation value is forwarded as received. This is valid only for tag 6.
        CameraController.a((CameraController) this.b, i);
    }

    @Override // com.lxj.xpopup.interfaces.OnSelectListener
    public final void onSelect(int i, String str) {
        CiCalActivity.onOptionSelected((CiCalActivity) this.b, i, str);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter observableEmitter) {
        // Each subscription hands its own emitter to the activity (tag 13).
        PictureSelectActivity.subscribeEmitter((PictureSelectActivity) this.b, observableEmitter);
    }
}
