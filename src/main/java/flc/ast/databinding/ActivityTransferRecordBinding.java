/*
 * Keeps ten views for a record screen: a back image, three StkRecycleView lists and six texts.
 * Being abstract, it does no lookup: a subclass supplies every view through the constructor, which
 * only stores them in final fields. The local field count goes straight to ViewDataBinding, which
 * uses it to size its tracking of observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the transfer records, its fields named as the screen reads them: the back
 * button (ivTransferRecordBack), the three lists (rvPictureList, rvVideoList, rvContactsList) and
 * the empty text (tvFileNoData).
 */
public abstract class ActivityTransferRecordBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkRecycleView rvContacts;
    @NonNull
    public final StkRecycleView rvPicture;
    @NonNull
    public final StkRecycleView rvVideo;
    @NonNull
    public final TextView tvAllSel;
    @NonNull
    public final TextView tvContacts;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPicture;
    @NonNull
    public final TextView tvVideo;

    /**
     * Parameters are in alphabetical order of the field names. The three list arguments and the
     * six text arguments each form runs of the same type, so a swap inside a run compiles and
     * silently puts a view in the wrong field.
     */
    public ActivityTransferRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , StkRecycleView rvContacts
        , StkRecycleView rvPicture
        , StkRecycleView rvVideo
        , TextView tvAllSel
        , TextView tvContacts
        , TextView tvDelete
        , TextView tvNoData
        , TextView tvPicture
        , TextView tvVideo
        ) {
        // Nothing here checks the arguments for null, so a null view from the subclass ends up in
        // its @NonNull field unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvContacts = rvContacts;
        this.rvPicture = rvPicture;
        this.rvVideo = rvVideo;
        this.tvAllSel = tvAllSel;
        this.tvContacts = tvContacts;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
    }
}
