package flc.ast.activity;

import android.app.Activity;
import android.widget.TextView;

import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;

/** The launcher: one entry for each screen of the app. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private static final int[] NAMES = {
            R.string.riddle_title, R.string.saying_title, R.string.twister_title, R.string.calculator_title,
    };
    private static final Class<?>[] SCREENS = {
            RiddleActivity.class, SayingActivity.class, TwisterActivity.class, CalculateActivity.class,
    };

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < SCREENS.length; i++) {
            Class<? extends Activity> screen = SCREENS[i].asSubclass(Activity.class);
            TextView entry = new TextView(this);
            entry.setText(NAMES[i]);
            entry.setTextSize(18);
            entry.setTextColor(0xFF313131);
            entry.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
            entry.setOnClickListener(v -> startActivity(screen));
            mDataBinding.llHomeEntries.addView(entry);
        }
    }

    @Override
    public void initData() {
    }
}
