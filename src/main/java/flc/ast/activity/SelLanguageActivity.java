/*
 * Lets the user pick a source or target language from a frequent list or a full list, and returns
 * the pick to the caller. The static type (0 for source, 1 for target) and both static current
 * codes must be set before launch, since initView reads both codes' names without a null check.
 * The tvFrom and tvTo buttons switch type and move the highlight in both lists to that side's
 * current code. Tapping a row returns its LanCode under the extra LAN_CODE with RESULT_OK and
 * closes the screen. A row from the full list is first added to the frequent list and saved.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjzsbk.fulls.R;
import com.valtaza.translator.util.LanCodeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.LanguageAdapter;
import flc.ast.databinding.ActivitySelLanguageBinding;

import stark.common.other.LanCode;

public class SelLanguageActivity extends BaseAc<ActivitySelLanguageBinding> {
    /**
     * Static, so the caller sets it before starting this screen, and it keeps its value across
     * launches. 0 means source, 1 means target.
     */
    public static int type = 0;
    public static LanCode mCurSelLanCodeFrom;
    public static LanCode mCurSelLanCodeTo;
    private LanguageAdapter generalLanAdapter;
    private LanguageAdapter allLanAdapter;
    @Override
    public int onCreate() {
        return R.layout.activity_sel_language;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(view -> onBackPressed());
        mDataBinding.tvFrom.setOnClickListener(this);
        mDataBinding.tvTo.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mDataBinding.generalLanguageList.setLayoutManager(manager);
        generalLanAdapter = new LanguageAdapter();
        generalLanAdapter.setOnItemClickListener(this);
        generalLanAdapter.setNewInstance(LanCodeUtil.getGeneralLanCodes());
        // Highlights the current code of the side that type selects.
        generalLanAdapter.selectLanguage(type == 0 ? mCurSelLanCodeFrom : mCurSelLanCodeTo);
        mDataBinding.generalLanguageList.setAdapter(generalLanAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        mDataBinding.allLanguageList.setLayoutManager(manager1);
        allLanAdapter = new LanguageAdapter();
        allLanAdapter.setOnItemClickListener(this);
        allLanAdapter.selectLanguage(type == 0 ? mCurSelLanCodeFrom : mCurSelLanCodeTo);
        // The full list comes from getAllLanCodes, while the frequent list above comes from
        // getGeneralLanCodes.
        allLanAdapter.setNewInstance(LanCodeUtil.getAllLanCodes());
        mDataBinding.allLanguageList.setAdapter(allLanAdapter);
        mDataBinding.tvFrom.setText(mCurSelLanCodeFrom.getName());
        mDataBinding.tvTo.setText(mCurSelLanCodeTo.getName());
    }

    @Override
    public void initData() {
        // Highlights the tab that matches type.
        if (type == 0) {
            mDataBinding.tvFrom.setTextColor(Color.parseColor("#FFFFFF"));
            mDataBinding.tvFrom.setBackgroundResource(R.drawable.shape_language_sel);
        } else {
            mDataBinding.tvTo.setTextColor(Color.parseColor("#FFFFFF"));
            mDataBinding.tvTo.setBackgroundResource(R.drawable.shape_language_sel);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvFrom:
                clearSelection();
                mDataBinding.tvFrom.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvFrom.setBackgroundResource(R.drawable.shape_language_sel);
                type = 0;
                generalLanAdapter.selectLanguage(mCurSelLanCodeFrom);
                // type was just set to 0, so this selects the source code, matching the frequent
                // list.
                allLanAdapter.selectLanguage(type == 0 ? mCurSelLanCodeFrom : mCurSelLanCodeTo);
                break;

            case R.id.tvTo:
                clearSelection();
                mDataBinding.tvTo.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvTo.setBackgroundResource(R.drawable.shape_language_sel);
                type = 1;
                generalLanAdapter.selectLanguage(mCurSelLanCodeTo);
                // type was just set to 1, so this selects the target code.
                allLanAdapter.selectLanguage(type == 0 ? mCurSelLanCodeFrom : mCurSelLanCodeTo);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == generalLanAdapter) {
            LanCode lanCode = generalLanAdapter.getItem(position);
            generalLanAdapter.selectLanguage(lanCode);
            generalLanAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            // The result holds only the code, so the caller must track which side it applies to.
            intent.putExtra("LAN_CODE", lanCode);

            setResult(RESULT_OK, intent);
            finish();
        } else if (adapter == allLanAdapter) {
            LanCode lanCode = allLanAdapter.getItem(position);
            // Adding and then saving makes this choice appear in the frequent list on later
            // launches.
            LanCodeUtil.addGeneralLanCode(lanCode);
            LanCodeUtil.saveGeneralLanCodes();
            allLanAdapter.selectLanguage(lanCode);
            allLanAdapter.notifyDataSetChanged();

            Intent intent = new Intent();
            intent.putExtra("LAN_CODE", lanCode);

            setResult(RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Returns both side buttons to the unselected look before one is highlighted again.
     */
    private void clearSelection() {
        mDataBinding.tvFrom.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.tvFrom.setBackgroundResource(0);
        mDataBinding.tvTo.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.tvTo.setBackgroundResource(0);
    }
}
