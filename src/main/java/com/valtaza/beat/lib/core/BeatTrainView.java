/*
 * Plays a demo of a beat pattern across a row of coloured slots, then scores the user's attempt to
 * tap the same pattern back. setBeatTrainBean resets all state and flags a rebuild. The next
 * onDraw lays out one slot per key entry and posts beatTask. beatTask flashes the slot named by
 * each data entry in turn, one beat period apart, and clears playing after the last one. Touches
 * are refused while playing. After that, each tap is recorded, and once the number of taps equals
 * the pattern length a 0–100 score goes to the listener's activity.
 */
package com.valtaza.beat.lib.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.ui.DefBeatTrainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟着节拍训练View
 */
public class BeatTrainView extends View {

    /**
     * One Paint shared by every slot; its colour is set per slot just before each drawRect.
     */
    private Paint paint;

    /**
     * Main-looper handler that runs beatTask and the 100 ms colour-reset runnables, so slot
     * colours are only changed on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Built in onDraw from trainBean.key; slot i corresponds to key entry i, and the values in
     * trainBean.data are indexes into this list.
     */
    private List<BeatSlot> blocks = new ArrayList<>();

    /**
     * Colour a slot takes while flashed by the demo or by a tap; read from styleable index 1.
     */
    @ColorInt
    private int normalColor;

    /**
     * Palette indexed by the values in trainBean.key; each key value must be a valid index here.
     */
    private List<Integer> colors = new ArrayList<>();

    /**
     * Set by setBeatTrainBean, and by detach during a demo. Slot layout waits for onDraw because
     * the view's width is known there.
     */
    private boolean needsInit = false;

    private float touchDownX;
    private float touchDownY;

    /**
     * Largest movement in pixels between down and up that still counts as a tap.
     */
    private float touchSlop;

    /**
     * True from setBeatTrainBean until beatTask passes the last data entry; while true,
     * onTouchEvent refuses gestures.
     */
    private boolean playing = false;

    private BeatTrainBean trainBean;

    /**
     * Position in trainBean.data of the next beat the demo will flash.
     */
    private int currentIndex = 0;

    /**
     * The user's taps since the last scoring; cleared when a score is produced or a new bean is
     * set.
     */
    private List<TapRecord> taps = new ArrayList<>();

    /**
     * tapTime is wall-clock milliseconds. beatIndex is the tapped slot's index, compared with the
     * data entry at the same position.
     */
    private class TapRecord {
        long tapTime;
        int beatIndex;
    }

    public BeatTrainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        // Styleable index 0 holds colour strings for the palette, and index 1 the flash colour.
        TypedArray array = context.obtainStyledAttributes(attrs, com.valtaza.beat.lib.R.styleable.ComponentFirst);
        normalColor = array.getColor(1, Color.parseColor("#242625"));
        CharSequence[] cs = array.getTextArray(0);
        if (cs != null) {
            for (CharSequence c : cs) {
                colors.add(Color.parseColor(c.toString()));
            }
        }

        array.recycle();
        // An empty or missing palette attribute falls back to the resource palette.
        if (colors.size() == 0) {
            cs = getResources().getTextArray(R.array.BeatDefColors);
            for (CharSequence c : cs) {
                colors.add(Color.parseColor(c.toString()));
            }
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * One demo step, rescheduled every beat period. Example: at bpm 120 with data [0, 2, 1], slots
     * 0, 2 and 1 flash 500 ms apart, then playing turns false.
     */
    private Runnable beatTask = new Runnable() {
        @Override
        public void run() {
            int beatIndex = trainBean.data.get(currentIndex);
            BeatSlot beatSlot = blocks.get(beatIndex);
            beatSlot.color = normalColor;
            invalidate();
            // The slot index captured here restores that slot to its palette colour 100 ms later,
            // which produces the flash.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    blocks.get(beatIndex).color = blocks.get(beatIndex).baseColor;
                    invalidate();
                }
            }, 100);
            BeatSounder.getInstance().playBeatTrainSound();
            currentIndex++;
            // Past the last entry, the task stops reposting itself, and currentIndex rewinds so a
            // later demo starts from the beginning.
            if (currentIndex >= trainBean.data.size()) {
                playing = false;
                currentIndex = 0;
            } else {
                handler.postDelayed(this, getBeatDelayTime());
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending beat and reset tasks so nothing touches the view after detach; a demo
        // that was playing starts again from its first beat at the next draw.
        handler.removeCallbacksAndMessages(null);
        if (playing) {
            needsInit = true;
            currentIndex = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: width 900 with three keys gives blockWidth 300 and lefts of 0, 300 and 600 plus
        // left padding. The last slot stretches to the right padding edge, which absorbs the
        // remainder of the integer division.
        if (needsInit) {
            needsInit = false;
            blocks.clear();
            if (trainBean != null && trainBean.key != null) {
                if (trainBean.key.size() != 0) {
                    int blockWidth = getWidth() / trainBean.key.size();
                    int blockCount = trainBean.key.size();
                    for (int i = 0; i < blockCount; i++) {
                        Rect rect = new Rect();
                        rect.left = i * blockWidth + getPaddingLeft();
                        if (i == blockCount - 1) {
                            rect.right = getWidth() - getPaddingRight();
                        } else {
                            rect.right = rect.left + blockWidth;
                        }
                        rect.top = getPaddingTop();
                        rect.bottom = getHeight() - getPaddingBottom();
                        BeatSlot beatSlot = new BeatSlot(rect);
                        // The key value picks the palette colour; baseColor keeps it so flashes
                        // can restore it.
                        int colorIdx = trainBean.key.get(i);
                        int rawColor = colors.get(colorIdx);
                        beatSlot.color = rawColor;
                        beatSlot.baseColor = rawColor;
                        blocks.add(beatSlot);
                    }
                    // The first demo beat comes one period after layout, not at once.
                    handler.postDelayed(beatTask, getBeatDelayTime());
                }
            }
        }

        // Every slot is redrawn each frame in its current colour, flashed or base.
        if (blocks.size() != 0) {
            for (BeatSlot blockBean : blocks) {
                paint.setColor(blockBean.color);
                canvas.drawRect(blockBean.bounds, paint);
            }
        }
    }

    /**
     * bounds is fixed at layout. color is what gets drawn, either baseColor or normalColor during
     * a flash.
     */
    class BeatSlot {
        @ColorInt
        int baseColor;
        @ColorInt
        int color;
        Rect bounds;

        public BeatSlot(Rect bounds) {
            this.bounds = bounds;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (playing) {
            // Returning false on the down event means no later events of this gesture arrive, so
            // no taps are recorded during the demo.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Claiming the down event is what makes the matching up event arrive here.
                return true;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                // Only a tap counts: both axes must have moved less than the touch slop. Drags are
                // ignored.
                if (Math.abs(currentX - touchDownX) < touchSlop && Math.abs(currentY - touchDownY) < touchSlop) {
                    // The first slot containing the point takes the tap; the break stops the
                    // search there.
                    for (int i = 0; i < blocks.size(); i++) {
                        if (blocks.get(i).bounds.contains((int) currentX, (int) currentY)) {
                            BeatSlot beatSlot = blocks.get(i);
                            beatSlot.color = normalColor;
                            invalidate();
                            handler.postDelayed(new SlotResetTask(this, beatSlot), 100);
                            BeatSounder.getInstance().playBeatTrainSound();
                            TapRecord tapRecord = new TapRecord();
                            tapRecord.beatIndex = i;
                            tapRecord.tapTime = System.currentTimeMillis();
                            taps.add(tapRecord);
                            // Scoring runs once as many taps as beats are collected. Each tap that
                            // matches its data entry adds 100 hits. For matches after the first,
                            // it also adds timing credit equal to 100 minus the gap's deviation
                            // from the beat period, as a percentage, floored at 0. Example: data
                            // [0, 1, 2, 0], all four hit, gaps each 80 → beat part 400/4×0.5 = 50,
                            // timing part 240/3×0.5 = 40, score 90.
                            if (taps.size() == trainBean.data.size()) {
                                int timeScore = 0;
                                float timeScoreRatio = 0.5f;
                                float timeScoreFinal = 0;

                                float beatScoreRatio = 0.5f;
                                float beatScoreFinal = 0;

                                int all = taps.size();
                                int hitCount = 0;
                                for (int j = 0; j < all; j++) {
                                    TapRecord beatRecord = taps.get(j);
                                    if (beatRecord.beatIndex == trainBean.data.get(j)) {
                                        hitCount += 100;
                                        if (j != 0) {
                                            TapRecord preBeatRecord = taps.get(j - 1);
                                            // Example: period 1000 ms with a 1200 ms gap →
                                            // |200|/1000×100 = 20, so credit 80. The gap is
                                            // measured from the previous tap even when that tap
                                            // missed.
                                            int diffBeat = (int) (Math.abs(beatRecord.tapTime - preBeatRecord.tapTime - getBeatDelayTime()) * 1f / getBeatDelayTime() * 100);
                                            diffBeat = 100 - diffBeat;
                                            if (diffBeat < 0) {
                                                diffBeat = 0;
                                            }
                                            timeScore += diffBeat;
                                        }
                                    }
                                }
                                beatScoreFinal = hitCount * 1f / all * beatScoreRatio;
                                // The first tap has no predecessor, so timing is averaged over all
                                // - 1 gaps; a one-entry pattern has no gap and its timing counts
                                // as full for a hit.
                                timeScoreFinal = (all > 1 ? timeScore * 1f / (all - 1) : hitCount) * timeScoreRatio;
                                // Each half is capped at 50, so the sum is at most 100; the int
                                // cast truncates the fraction.
                                int finalScore = (int) (timeScoreFinal + beatScoreFinal);
                                // The score is delivered only when the listener is a
                                // DefBeatTrainActivity.BeatTrainRetListener, whose activity shows
                                // the result dialog.
                                if (listener != null) {
                                    ((DefBeatTrainActivity.BeatTrainRetListener) listener).activity.showBeatTrainRetDialog(finalScore);
                                }
                                // Clearing lets the user try the same pattern again without a new
                                // bean.
                                taps.clear();
                            }
                            break;
                        }
                    }
                }
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * Milliseconds per beat with integer division, e.g. bpm 120 → 500 and bpm 70 → 857. bpm must
     * be positive; zero throws ArithmeticException.
     */
    private long getBeatDelayTime() {
        return 60 * 1000 / trainBean.bpm;
    }

    /**
     * Entry point for each new pattern; it must be called before the first draw or touch, since
     * both read trainBean. invalidate leads to onDraw, which lays out the slots and starts the
     * demo.
     */
    public void setBeatTrainBean(BeatTrainBean bean) {
        // The previous demo's pending beat and reset tasks are dropped.
        handler.removeCallbacksAndMessages(null);
        this.trainBean = bean;
        needsInit = true;
        playing = true;
        currentIndex = 0;
        taps.clear();
        invalidate();
    }

    /**
     * Has no methods; setListener stores an instance for scoring to use.
     */
    public interface BeatTrainListener {
    }

    private BeatTrainListener listener;

    public void setListener(BeatTrainListener listener) {
        this.listener = listener;
    }
}
