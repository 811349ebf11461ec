package flc.ast.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/** Loads a font asset off the main thread, caches it in FontCache and applies it to the views. */
public class FontLoadTask implements RxUtil.Callback<Typeface> {

    private final TextView[] views;
    private final String path;

    public FontLoadTask(TextView[] views, String path) {
        this.views = views;
        this.path = path;
    }

    @Override
    public void doBackground(ObservableEmitter<Typeface> emitter) {
        // Runs off the main thread. If it throws, RxUtil prints the error and no view changes.
        emitter.onNext(Typeface.createFromAsset(Utils.getApp().getAssets(), path));
    }

    @Override
    public void accept(Typeface typeface) {
        // The asset path is the key, so loading the same path again replaces the cached typeface.
        FontCache.typefaceMap.put(path, typeface);
        for (TextView view : views) {
            view.setTypeface(typeface);
        }
    }
}
