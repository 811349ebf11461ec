/*
 * Steps through tongue twisters loaded from the riddle database, one per level, with a counter,
 * the text, and an answer that stays hidden until the tip button is pressed. level is a zero-based
 * index into listAll. The highest unlocked level is stored one-based under "Level_Twister" and
 * restored on start. Once the list arrives, setData shows the item at level, and moving forward
 * from the highest unlocked level raises the stored value by one.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.riddle.lib.model.bean.Twister;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTwisterBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.SPUtil;

public class TwisterActivity extends BaseAc<ActivityTwisterBinding> {

    private String rightProblem, rightAnswer;
    /**
     * Zero-based: a stored value of 3 gives level 2 and the counter "3/80".
     */
    private int level = 0; //记录当前关卡;
    private List<Twister> listAll = new ArrayList<>();

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivTwisterBack.setOnClickListener(this::goBack);
        mDataBinding.rlTwisterLast.setOnClickListener(this);
        mDataBinding.ivTwisterTip.setOnClickListener(this);
        mDataBinding.rlTwisterNext.setOnClickListener(this);
    }

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void initData() {
        // The stored value defaults to 1, so a first run starts at index 0.
        level = SPUtil.getInt(mContext, "Level_Twister", 1) - 1;
        getLevel();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_twister;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.rlTwisterLast:
                // Nothing to step back to until the list has loaded.
                if (listAll.isEmpty()) {
                    return;
                }
                if (level == 0) {
                    ToastUtils.showShort(R.string.it_is_already_the_first_level);
                    return;
                }
                level = level - 1;
                setData();
                break;
            case R.id.rlTwisterNext:
                // Stops at the last loaded item, and at once while the list has not loaded.
                if (level >= listAll.size() - 1) {
                    ToastUtils.showShort(R.string.it_is_already_the_last_level);
                    return;
                }
                // Unlocks only when moving on from the highest unlocked level. With a stored 3 and
                // level 2, it stores 4 before showing index 3; stepping forward from index 0
                // leaves it at 3.
                int lastLevel = SPUtil.getInt(mContext, "Level_Twister", 1);
                if (level == lastLevel - 1) { //当前是已解锁的最后一关时才解锁下一关;
                    SPUtil.putInt(mContext, "Level_Twister", lastLevel + 1);
                }
                ++level;
                setData();
                break;

            // Reveals the answer row; setData hides it again on every level change.
            case R.id.ivTwisterTip:
                mDataBinding.llTwisterAnswer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getLevel() {
        // Items arrive asynchronously. They are added to listAll only when non-empty; otherwise
        // nothing is shown and both buttons refuse to move.
        RiddleDaoHelperManager.getTwisterDbHelper().getByKind("经典", 0, 80, new IRetCallback() {
            @Override
            public void onResult(Object o) {
                List<Twister> list = (List<Twister>) o;
                if (list != null && list.size() > 0) {
                    listAll.addAll(list);
                    setData();
                }
            }
        });
    }

    /**
     * level must be a valid index into listAll. The counter's "/80" is fixed text, whatever number
     * of items was loaded.
     */
    private void setData() {
        mDataBinding.llTwisterAnswer.setVisibility(View.INVISIBLE);
        mDataBinding.tvTwisterLevel.setText(level + 1 + "/80");
        rightProblem = listAll.get(level).getTwisterDes();
        rightAnswer = listAll.get(level).getTwisterKey();
        mDataBinding.tvTwisterProblem.setText(rightProblem);
        mDataBinding.tvTwisterAnswer.setText(rightAnswer);
    }

}
