/*
 * Shows the first exercise of the simple set on a BeatTrainView and can show a dialog with a
 * score. onCreate returns the layout id instead of building views; initView and initData then work
 * on mDataBinding. initView wires the back button and gives the pattern view a listener that holds
 * this activity. initData either hands over an exercise or shows the empty-state text.
 */
package com.valtaza.beat.lib.ui;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.BeatTrainBean;
import com.valtaza.beat.lib.core.BeatTrainDataProvider;
import com.valtaza.beat.lib.core.BeatTrainView;
import com.valtaza.beat.lib.databinding.ActivityBeatDefTrainBindingImpl;
import com.valtaza.beat.lib.databinding.DialogBeatTrainRetBindingImpl;

import java.util.List;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.base.BaseSmartDialog;

/**
 * Rhythm training: the first exercise of the simple level plays, then the user taps it back and
 * gets a score. Without exercise data the screen says so.
 */
public class DefBeatTrainActivity extends BaseActivity<ViewModel, ActivityBeatDefTrainBindingImpl> {

    @Override
    public int onCreate() {
        // Must be the layout that ActivityBeatDefTrainBindingImpl binds, matching the class's type
        // argument.
        return R.layout.activity_beat_def_train;
    }

    @Override
    public void initView() {
        mDataBinding.ivBeatTrainBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.beatTrainView.setListener(new BeatTrainRetListener(this));
    }

    @Override
    public void initData() {
        List<BeatTrainBean> exercises = BeatTrainDataProvider.getSimple();
        // A null list and an empty one both swap the pattern view for the empty-state text; from a
        // non-empty list only the first exercise is used.
        if (exercises == null || exercises.isEmpty()) {
            mDataBinding.beatTrainView.setVisibility(View.GONE);
            mDataBinding.tvBeatTrainEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.beatTrainView.setBeatTrainBean(exercises.get(0));
        }
    }

    /** Shows the score of a finished run. */
    public void showBeatTrainRetDialog(int score) {
        // The anonymous dialog has its own mDataBinding, of the dialog binding type, separate from
        // the activity's.
        new BaseSmartDialog<DialogBeatTrainRetBindingImpl>(this) {
            @Override
            public int getLayoutId() {
                return R.layout.dialog_beat_train_ret;
            }

            @Override
            public void initView(View view) {
                // getString puts score into the format placeholder of the beat_train_score
                // resource.
                mDataBinding.tvBeatTrainScore.setText(getContext().getString(R.string.beat_train_score, score));
                // Confirm only dismisses the dialog; nothing else changes.
                mDataBinding.tvBeatTrainRetConfirm.setOnClickListener(v -> dismiss());
            }
        }.show();
    }

    /**
     * Static, so it holds no hidden reference to an outer instance; the activity is passed in and
     * kept in a public field.
     */
    public static class BeatTrainRetListener implements BeatTrainView.BeatTrainListener {
        public final DefBeatTrainActivity activity;

        public BeatTrainRetListener(DefBeatTrainActivity activity) {
            this.activity = activity;
        }
    }
}
