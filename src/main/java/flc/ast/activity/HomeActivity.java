/*
 * Builds the launcher list at runtime. initView adds one text entry per screen from the paired
 * NAMES and SCREENS arrays and sets up two two-column grids, initData fills the grids from a
 * bundled JSON asset, and onResume marks collected rows. Tapping a row hands its bean to
 * RecDetailActivity through a static field.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jjzsbk.fulls.R;

import com.valtaza.beat.lib.ui.DefBeatTrainActivity;

import flc.ast.BaseAc;
import flc.ast.adapter.RecommendAdapter;
import flc.ast.adapter.UpdateAdapter;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.utils.FileRecordStore;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

/** The launcher: one entry for each screen of the app, then the resource lists. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Paired by index with SCREENS; both hold 13 entries and have to stay in the same order.
     */
    private static final int[] NAMES = {
            R.string.riddle_title, R.string.saying_title, R.string.twister_title, R.string.calculator_title,
            R.string.collect_title, R.string.translate_title, R.string.text_rec_title, R.string.plant_rec_title,
            R.string.metronome_title, R.string.beat_train_title,
            R.string.send_title, R.string.receive_title, R.string.transfer_record_title,
    };
    private static final Class<?>[] SCREENS = {
            RiddleActivity.class, SayingActivity.class, TwisterActivity.class, CalculateActivity.class,
            CollectActivity.class, TranslateActivity.class, TextRecActivity.class, PlantRecActivity.class,
            MetronomeActivity.class, DefBeatTrainActivity.class,
            SelFileActivity.class, FileScanQrActivity.class, TransferRecordActivity.class,
    };
    private final RecommendAdapter recommendAdapter = new RecommendAdapter();
    private final UpdateAdapter updateAdapter = new UpdateAdapter();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < SCREENS.length; i++) {
            // asSubclass throws ClassCastException at once if an entry is not an Activity.
            Class<? extends Activity> screen = SCREENS[i].asSubclass(Activity.class);
            TextView entry = new TextView(this);
            entry.setText(NAMES[i]);
            entry.setTextSize(18);
            entry.setTextColor(0xFF313131);
            // 12 dp above and below, e.g. 36 px at density 3.
            entry.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            // screen is a fresh local on each loop pass, so each entry opens its own screen.
            entry.setOnClickListener(v -> startActivity(screen));
            // Index i + 1 puts the entries after the layout's first child, in array order.
            mDataBinding.llHomeEntries.addView(entry, i + 1);
        }
        mDataBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this);
        mDataBinding.rvUpdate.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvUpdate.setAdapter(updateAdapter);
        updateAdapter.setOnItemClickListener(this);
    }

    /** Reads the resource lists from the bundled home_res.json. */
    @Override
    public void initData() {
        try (Reader reader = new InputStreamReader(getAssets().open("home_res.json"), StandardCharsets.UTF_8)) {
            // The TypeToken subclass keeps the generic Map type, which a plain class literal would
            // lose to erasure; the keys "recommend" and "update" each hold one list.
            Map<String, List<StkResBean>> lists = new Gson().fromJson(reader,
                    new TypeToken<Map<String, List<StkResBean>>>() {}.getType());
            recommendAdapter.setList(lists.get("recommend"));
            updateAdapter.setList(lists.get("update"));
        } catch (IOException e) {
            // A missing or unreadable asset shows the message and leaves the grids unfilled.
            showError(e.getMessage());
        }
    }

    /** Marks the rows that the collection holds, after the lists load and each time the screen shows again. */
    @Override
    protected void onResume() {
        super.onResume();
        List<StkResBean> collected = FileRecordStore.getCollectList();
        for (StkProviderMultiAdapter<StkResBean> adapter : Arrays.asList(recommendAdapter, updateAdapter)) {
            // contains uses StkResBean's equals; a null collection clears every mark.
            for (StkResBean bean : adapter.getData()) bean.setSelected(collected != null && collected.contains(bean));
            // Redraws each grid so marks changed on other screens show.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Set before startActivity so the bean is in place when the detail screen starts.
        RecDetailActivity.detail = (StkResBean) adapter.getItem(position);
        startActivity(RecDetailActivity.class);
    }
}
