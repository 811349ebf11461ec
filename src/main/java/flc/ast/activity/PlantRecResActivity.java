/*
 * Shows the top identification result, with its name, a description (empty when there is no
 * encyclopedia info) and the captured bitmap. All three come from static fields that
 * PlantRecActivity fills before starting this screen, and only the first list entry is read.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlantRecResBinding;

import java.util.List;

import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.event.EventStatProxy;

public class PlantRecResActivity extends BaseAc<ActivityPlantRecResBinding> {

    public static Bitmap sBitmap;
    public static List<ImgPlantRet> sPlantRets;

    @Override
    public int onCreate() {
        return R.layout.activity_plant_rec_res;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        // The first entry is read without a size check, so the caller must supply a non-empty
        // list.
        mDataBinding.tvPlantName.setText(sPlantRets.get(0).name);
        mDataBinding.tvPlantDesc.setText(sPlantRets.get(0).baike_info == null ? "" : sPlantRets.get(0).baike_info.description);
        mDataBinding.ivPlantImage.setImageBitmap(sBitmap);
    }
}
