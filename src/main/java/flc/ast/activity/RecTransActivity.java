/*
 * Translates text between two languages. The text is prefilled from the static sResult, and the
 * languages default to Chinese and English. Tapping either language label opens
 * SelLanguageActivity with request code 1001, and the static type field set before launch tells
 * the result handler which side the chosen code replaces. A successful translation is displayed
 * and appended to the stored translation history. The two speaker buttons read text aloud only
 * when their side's language is English.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.endic.lib.model.Pronouncer;

import flc.ast.BaseAc;
import flc.ast.bean.MyTransRecordBean;
import flc.ast.databinding.ActivityRecTransBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.base.RetCallback;
import stark.common.other.LanCode;
import stark.common.other.TranslateHelper;
import stark.common.other.bean.TranslateRet;

public class RecTransActivity extends BaseAc<ActivityRecTransBinding> {

    /**
     * Must be assigned before this screen starts; initData copies it into the editable field once.
     */
    public static String sResult;
    private LanCode mCurSelLanCodeFrom;
    private LanCode mCurSelLanCodeTo;

    @Override
    public int onCreate() {
        return R.layout.activity_rec_trans;
    }

    @Override
    public void initView() {
        mDataBinding.ivTransBack.setOnClickListener(v -> onBackPressed());

        mDataBinding.tvFrom.setOnClickListener(this);
        mDataBinding.tvTo.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);

        mDataBinding.ivRead.setOnClickListener(this);
        mDataBinding.ivResRead.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.etContent.setText(sResult);

        mCurSelLanCodeFrom = LanCode.ZH;
        mCurSelLanCodeTo = LanCode.EN;
        mDataBinding.tvFrom.setText(mCurSelLanCodeFrom.getName());
        mDataBinding.tvTo.setText(mCurSelLanCodeTo.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Both language pickers share request code 1001, so SelLanguageActivity.type, set just
            // before launch, selects whether the source or the target is updated; with RESULT_OK,
            // data is assumed to carry a LanCode under "LAN_CODE".
            if (requestCode == 1001) {
                LanCode selLanCode = (LanCode) data.getSerializableExtra("LAN_CODE");
                if (SelLanguageActivity.type == 0) {
                    mCurSelLanCodeFrom = selLanCode;
                    mDataBinding.tvFrom.setText(selLanCode.getName());
                } else {
                    mCurSelLanCodeTo = selLanCode;
                    mDataBinding.tvTo.setText(selLanCode.getName());
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvFrom) {
            SelLanguageActivity.type = 0;
            // Both current codes are passed through the picker's static fields so it can show the
            // present selection.
            SelLanguageActivity.mCurSelLanCodeFrom = mCurSelLanCodeFrom;
            SelLanguageActivity.mCurSelLanCodeTo = mCurSelLanCodeTo;
            startActivityForResult(new Intent(this, SelLanguageActivity.class), 1001);
        } else if (id == R.id.tvTo) {
            SelLanguageActivity.type = 1;
            SelLanguageActivity.mCurSelLanCodeFrom = mCurSelLanCodeFrom;
            SelLanguageActivity.mCurSelLanCodeTo = mCurSelLanCodeTo;
            startActivityForResult(new Intent(this, SelLanguageActivity.class), 1001);
        } else if (id == R.id.tvStart) {
            startTranslate();
        } else if (id == R.id.ivRead) {
            // Playback is limited to English: any other source language shows a toast, and empty
            // text is silently ignored.
            if (mCurSelLanCodeFrom != LanCode.EN) {
                ToastUtils.showShort(R.string.not_support_chinese_playback);
                return;
            }

            String text = mDataBinding.etContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Pronouncer.getInstance().playByEn(text);
        } else if (id == R.id.ivResRead) {
            // The same English-only rule applies to the translated text, judged by the target
            // language.
            if (mCurSelLanCodeTo != LanCode.EN) {
                ToastUtils.showShort(R.string.not_support_chinese_playback);
                return;
            }

            String text = mDataBinding.tvResult.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Pronouncer.getInstance().playByEn(text);
        }
    }

    private void startTranslate() {
        // The progress dialog opened here is dismissed at the end of the callback, on both the
        // success and the failure branch.
        showDialog(getString(R.string.translation_loading));
        TranslateHelper.getInstance().translate(this, mDataBinding.etContent.getText().toString(), mCurSelLanCodeFrom,
            mCurSelLanCodeTo, new RetCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object userData) {
                // Success is judged by a non-null result object rather than the success flag; a
                // null result shows the callback's message as a toast.
                TranslateRet r = (TranslateRet) userData;
                if (r != null) {
                    mDataBinding.ivRead.setVisibility(View.VISIBLE);
                    mDataBinding.ivResRead.setVisibility(View.VISIBLE);
                    mDataBinding.llResult.setVisibility(View.VISIBLE);
                    mDataBinding.tvResult.setText(r.getResult());

                    List<MyTransRecordBean> listSp = FileRecordStore.getTransRecordList();
                    List<MyTransRecordBean> listAdd = new ArrayList<>();
                    // The source text is read from the field when the callback runs, so any edit
                    // made while waiting is what gets recorded.
                    listAdd.add(new MyTransRecordBean(mDataBinding.etContent.getText().toString(), r.getResult()));

                    // The new pair is appended to the end of the stored history; a null or empty
                    // store is replaced by the single new entry.
                    if (listSp != null && listSp.size() != 0) {
                        listSp.addAll(listAdd);
                        FileRecordStore.saveTransRecordList(listSp);
                    } else {
                        FileRecordStore.saveTransRecordList(listAdd);
                    }
                } else {
                    ToastUtils.showShort(msg);
                }
                dismissDialog();
            }
        });
    }
}
