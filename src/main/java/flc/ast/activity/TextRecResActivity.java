/*
 * Shows the recognized text and captured picture that TextRecActivity stores in static fields
 * before starting this screen, and copies the text to the clipboard when the copy button is
 * tapped.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTextRecResBinding;

public class TextRecResActivity extends BaseAc<ActivityTextRecResBinding> {
    /**
     * Both fields are set by TextRecActivity before launch and are read in initData; sResult is
     * read again on copy.
     */
    public static String sResult;
    public static Bitmap sBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_text_rec_res;
    }

    @Override
    public void initView() {
        mDataBinding.ivTextRecResBack.setOnClickListener(this::onBackClick);
        mDataBinding.ivCopy.setOnClickListener(this);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivCopy) {
            // Copies the static text as it stands, without reading it back from the view.
            ClipboardUtils.copyText(sResult);
            ToastUtils.showShort(R.string.have_copy);
        }
    }

    @Override
    public void initData() {
        // Reads the static fields once at setup, so later changes to them do not update this
        // screen.
        mDataBinding.tvDesc.setText(sResult);
        mDataBinding.ivTextRecResImg.setImageBitmap(sBitmap);
    }
}
