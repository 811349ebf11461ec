/*
 * Stores fifteen views for a translation screen: an input field, two event containers, six images,
 * a result container, a sliding record list and four texts. Being abstract, it performs no id
 * lookup. A subclass finds the views and passes them in, and the constructor assigns each to a
 * final field in the order given. The local field count is forwarded to ViewDataBinding without
 * change.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base binding for the translate screen, its fields named as the screen reads them: the input
 * (etInput), the result row (llRes, tvRes), hold-to-talk (ivSpeechTrans), the microphone state
 * (ivImage) and the record list (rvRecordList).
 */
public abstract class ActivityTranslateBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    /**
     * The two containers have different types, StkEvent1Container and StkEvent5Container, so their
     * arguments cannot be exchanged without a compile error.
     */
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivMicState;
    @NonNull
    public final ImageView ivRead;
    @NonNull
    public final ImageView ivResRead;
    @NonNull
    public final ImageView ivSpeak;
    @NonNull
    public final ImageView ivTakePicTrans;
    @NonNull
    public final ImageView ivTranslateBack;
    @NonNull
    public final StkLinearLayout llResult;
    /**
     * rvRecord is typed as SlideRecyclerView, so the subclass must pass that class or a subclass,
     * not a plain RecyclerView.
     */
    @NonNull
    public final SlideRecyclerView rvRecord;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTo;

    /**
     * Parameters follow the alphabetical order of the field names. The six ImageView arguments,
     * from ivMicState to ivTranslateBack, and the four TextView arguments, from tvFrom to tvTo,
     * each sit in a run. Swapping two inside a run compiles but binds the wrong views.
     */
    public ActivityTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etContent
        , StkEvent1Container event1Container
        , StkEvent5Container event5Container
        , ImageView ivMicState
        , ImageView ivRead
        , ImageView ivResRead
        , ImageView ivSpeak
        , ImageView ivTakePicTrans
        , ImageView ivTranslateBack
        , StkLinearLayout llResult
        , SlideRecyclerView rvRecord
        , TextView tvFrom
        , TextView tvResult
        , TextView tvStart
        , TextView tvTo
        ) {
        // The superclass receives the root and field count before any field here is set, since
        // Java requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivMicState = ivMicState;
        this.ivRead = ivRead;
        this.ivResRead = ivResRead;
        this.ivSpeak = ivSpeak;
        this.ivTakePicTrans = ivTakePicTrans;
        this.ivTranslateBack = ivTranslateBack;
        this.llResult = llResult;
        this.rvRecord = rvRecord;
        this.tvFrom = tvFrom;
        this.tvResult = tvResult;
        this.tvStart = tvStart;
        this.tvTo = tvTo;
    }
}
