/*
 * Runs a four-choice saying quiz that resumes from the level saved under "Level_Saying". initData
 * converts the saved one-based level into an index and getLevel loads sayings asynchronously; when
 * they arrive, setData shows the current saying, puts candidate keys into the four options and
 * stores in rightNum the slot holding the correct one. Option and tip taps reach isRight through
 * onClickCallback, which flashes a right or wrong background for 500 ms and, when right, advances,
 * saves progress and redraws through setData.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.jjzsbk.fulls.R;
import com.valtaza.riddle.lib.model.bean.Saying;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivitySayingBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * 俗语页面
 */
public class SayingActivity extends BaseAc<ActivitySayingBinding> {

    /**
     * Zero-based index into listAll of the saying on screen; setData requires it to be a valid
     * index.
     */
    private int level = 0;

    private List<Saying> listAll = new ArrayList<>();
    /**
     * One-based slot (1 to 4) of the correct option; it is 0 before the first setData, so the tip
     * button has no effect until data loads.
     */
    private int rightNum;

    private boolean checkAnswer(String answer, String key) {
        return answer.equals(key) ? true : false;
    }

    private void getLevel() {
        // Uses a fixed kind with arguments 0 and 80, consistent with the "/80" total shown in
        // levelText; nothing is displayed if the result is null or empty.
        RiddleDaoHelperManager.getSayingDbHelper().getByKind("经典", 0, 80, new IRetCallback() {
            @Override
            public void onResult(Object o) {
                List<Saying> list = (List<Saying>) o;
                if (list != null && list.size() > 0) {
                    listAll.addAll(list);
                    setData();
                }
            }
        });
    }

    private void isRight(int clickNum, StkRelativeLayout optionA, TextView textA) {
        if (clickNum == rightNum) {
            optionA.setBackgroundResource(R.drawable.dui1);
            // The no-argument Handler uses the current thread's looper, the UI thread for click
            // handling, so the delayed reset and redraw stay on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    optionA.setBackgroundResource(R.drawable.shape_option);
                    // At the last saying the index does not move, and setData shows the same
                    // saying again.
                    if (level < listAll.size() - 1) {
                        int l = SPUtil.getInt(mContext, "Level_Saying", 1);
                        // Progress is saved only from the furthest unlocked level: saved 3 and
                        // index 2 stores 4, whereas a right answer at index 0 leaves the saved
                        // value at 3.
                        if (level == l - 1) {
                            SPUtil.putInt(mContext, "Level_Saying", l + 1);
                        }
                        level++;
                    }
                    setData();
                }
            }, 500);
        } else {
            optionA.setBackgroundResource(R.drawable.cuo1);
            textA.setTextColor(Color.parseColor("#FFFFFF"));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    optionA.setBackgroundResource(R.drawable.shape_option);
                    textA.setTextColor(Color.parseColor("#313131"));
                }
            }, 500);
        }
    }

    private void setData() {
        mDataBinding.levelText.setText(level + 1 + "/80");
        mDataBinding.questionText.setText(listAll.get(level).getSayingDes());
        // All four returned items are read, so the result is expected to hold the current saying
        // plus three others in some order.
        List<Saying> items = RandomUtil.randomGetItems(listAll, listAll.get(level), 3);
        mDataBinding.textA.setText(items.get(0).getSayingKey());
        mDataBinding.textB.setText(items.get(1).getSayingKey());
        mDataBinding.textC.setText(items.get(2).getSayingKey());
        mDataBinding.textD.setText(items.get(3).getSayingKey());
        boolean boolA = checkAnswer(items.get(0).getSayingKey(), listAll.get(level).getSayingKey());
        boolean boolB = checkAnswer(items.get(1).getSayingKey(), listAll.get(level).getSayingKey());
        boolean boolC = checkAnswer(items.get(2).getSayingKey(), listAll.get(level).getSayingKey());
        boolean boolD = checkAnswer(items.get(3).getSayingKey(), listAll.get(level).getSayingKey());
        // Each slot is tested independently, so with duplicate answer texts the last matching slot
        // is kept, e.g. A and C both matching gives 3; with no match the old rightNum remains.
        if (boolA) {
            rightNum = 1;
        }
        if (boolB) {
            rightNum = 2;
        }
        if (boolC) {
            rightNum = 3;
        }
        if (boolD) {
            rightNum = 4;
        }
    }

    private void tip() {
        // Feeding rightNum back as the clicked slot guarantees the correct branch, so a tip both
        // reveals the answer and moves to the next saying.
        switch (rightNum) {
            case 1:
                isRight(rightNum, mDataBinding.optionA, mDataBinding.textA);
                break;
            case 2:
                isRight(rightNum, mDataBinding.optionB, mDataBinding.textB);
                break;
            case 3:
                isRight(rightNum, mDataBinding.optionC, mDataBinding.textC);
                break;
            case 4:
                isRight(rightNum, mDataBinding.optionD, mDataBinding.textD);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_saying;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(view -> onBackPressed());
        mDataBinding.optionA.setOnClickListener(this);
        mDataBinding.optionB.setOnClickListener(this);
        mDataBinding.optionC.setOnClickListener(this);
        mDataBinding.optionD.setOnClickListener(this);
        mDataBinding.tipImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Stored level is one-based with default 1, giving index 0 on first use.
        level = SPUtil.getInt(mContext, "Level_Saying", 1) - 1;
        getLevel();
    }

    @Override
    public void onClickCallback(View view) {
        // Taps arriving too quickly after the previous one are ignored before any option is
        // checked.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.rlSayingOptionA:
                isRight(1, mDataBinding.optionA, mDataBinding.textA);
                break;
            case R.id.rlSayingOptionB:
                isRight(2, mDataBinding.optionB, mDataBinding.textB);
                break;
            case R.id.rlSayingOptionC:
                isRight(3, mDataBinding.optionC, mDataBinding.textC);
                break;
            case R.id.rlSayingOptionD:
                isRight(4, mDataBinding.optionD, mDataBinding.textD);
                break;
            case R.id.ivSayingTip:
                tip();
                break;
        }
    }
}
