/*
 * Draws an editable row of up to 16 vertical bars, one per beat, each at a height level from 0 to
 * 3. setBeats, called directly or through beatSetListener, flags a rebuild. The next onDraw lays
 * out equal columns, with the first bar at full height and the others at level 1. A tap cycles a
 * bar's level. The bar whose index matches selectedIdx is drawn in the palette colour for its
 * level; the others use normalColor. onMeasure enforces a minimum width and a height of at least
 * three DEFAULT_HEIGHT units.
 */
package com.valtaza.beat.lib.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.jjzsbk.fulls.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DensityUtil;

public class BeatView extends View {

    /**
     * Smallest height of one level unit; the view's minimum height is three of these.
     */
    private static final int DEFAULT_HEIGHT = SizeUtils.dp2px(20.0F);

    /**
     * Height of the thin strip drawn for a bar at level 0.
     */
    private static final int INDICATOR_HEIGHT = SizeUtils.dp2px(3.0F);

    /**
     * One third of the measured height, never below DEFAULT_HEIGHT; recomputed in onMeasure.
     */
    private int unitSize = DEFAULT_HEIGHT;

    @ColorInt
    private int normalColor;

    /**
     * Stays 0 until setBeats accepts a value in 1..16; no bars are built before that.
     */
    private int beats = 0;

    /**
     * Set by setBeats; the next onDraw rebuilds all cells, which resets every bar's level.
     */
    private boolean needsRebuild = false;

    /**
     * Only used to compute the minimum width.
     */
    private int columnPadding = SizeUtils.dp2px(10.0F);

    /**
     * Preferred bar width; it shrinks when the columns would leave less than beatGap between bars.
     */
    private int beatWidth = SizeUtils.dp2px(60.0F);

    private int beatGap = SizeUtils.dp2px(10.0F);

    private List<BeatCell> cells = new ArrayList<>();

    /**
     * Palette indexed by level minus 1 for the selected bar.
     */
    private List<Integer> beatColors = new ArrayList<>();

    /**
     * -1 means none. It is compared with each cell's beatIndex, not checked against the cell
     * count.
     */
    private int selectedIdx = -1;

    private Paint paint;

    private float touchDownX;
    private float touchDownY;

    private float touchSlop;

    /**
     * Only onBeatsChanged is overridden here; it forwards a beat-count change to setBeats.
     */
    private ABeatSetListener beatSetListener = new ABeatSetListener() {
        @Override
        public void onBeatsChanged(int beats) {
            setBeats(beats);
        }
    };

    /**
     * bounds is the full-height column, and the drawn height comes from state. beatIndex is the
     * cell's position in the row.
     */
    private class BeatCell {
        Rect bounds;
        int beatIndex = 0;
        // height level from 0 (lowest bar) to 3 (full height)
        int state = 0;

        BeatCell(Rect rect, int beatIndex) {
            this.bounds = rect;
            this.beatIndex = beatIndex;
        }
    }

    public BeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);

        TypedArray array = context.obtainStyledAttributes(attrs, com.valtaza.beat.lib.R.styleable.ComponentSecond);
        normalColor = array.getColor(1, Color.parseColor("#242625"));
        CharSequence[] cs = array.getTextArray(0);
        if (cs != null) {
            for (CharSequence c : cs) {
                beatColors.add(Color.parseColor(c.toString()));
            }
        }

        array.recycle();
        if (beatColors.size() == 0) {
            cs = getResources().getTextArray(R.array.BeatDefColors);
            for (CharSequence c : cs) {
                beatColors.add(Color.parseColor(c.toString()));
            }
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(normalColor);
    }

    /**
     * Room for 16 paddings and 15 gaps; with the 10 dp defaults this is 310 dp.
     */
    private int getMinViewWidth() {
        return columnPadding * 16 + beatGap * 15;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (needsRebuild) {
            needsRebuild = false;
            cells.clear();
            // A single beat is one full-height bar centred horizontally.
            if (beats == 1) {
                Rect rect = new Rect();
                rect.left = getWidth() / 2 - beatWidth / 2;
                rect.top = 0;
                rect.right = rect.left + beatWidth;
                rect.bottom = getHeight();
                BeatCell beatCell = new BeatCell(rect, 0);
                beatCell.state = 3;
                cells.add(beatCell);
            } else {
                // Example: width 600, beatWidth 180, beatGap 30, 4 beats. canUse is -120 and
                // -120/3 < 30, so the width becomes (600−90)/4 = 127. Each column is 600/4 = 150
                // wide, so the bars start at 150i + 11.
                int psBeatWidth = beatWidth;
                int canUse = getWidth() - psBeatWidth * beats;
                if (canUse / (beats - 1) < beatGap) {
                    psBeatWidth = (getWidth() - beatGap * (beats - 1)) / beats;
                }
                int mod = getWidth() / beats;
                for (int i = 0; i < beats; i++) {
                    Rect rect = new Rect();
                    rect.left = mod * i + ((mod - psBeatWidth) / 2);
                    rect.top = 0;
                    rect.right = rect.left + psBeatWidth;
                    rect.bottom = getHeight();
                    BeatCell beatCell = new BeatCell(rect, i);
                    // The first beat starts at full height and the rest at level 1.
                    if (i == 0) {
                        beatCell.state = 3;
                    } else {
                        beatCell.state = 1;
                    }
                    cells.add(beatCell);
                }
            }
        }
        if (cells != null && cells.size() != 0) {
            for (int i = 0; i < cells.size(); i++) {

                BeatCell beatCell = cells.get(i);
                Rect rect = new Rect();
                rect.left = beatCell.bounds.left;
                rect.right = beatCell.bounds.right;
                rect.bottom = beatCell.bounds.bottom;
                if (beatCell.state == 0) {
                    // bounds.top is always 0, so this places a strip of INDICATOR_HEIGHT at the
                    // bottom of the column.
                    rect.top = beatCell.bounds.height() - INDICATOR_HEIGHT;
                    paint.setColor(normalColor);
                } else {
                    // Example: height 300 → state 1 gives top 200, state 2 gives top 100, state 3
                    // gives top 0.
                    rect.top = (int) ((3 - beatCell.state) * 1f / 3 * beatCell.bounds.height());
                    if (beatCell.beatIndex == selectedIdx) {
                        int size = beatColors.size();
                        // Level 1 takes palette entry 0 and level 3 entry 2; the modulo wraps when
                        // the palette has fewer entries.
                        int colorIdx = (beatCell.state - 1) % size;
                        paint.setColor(beatColors.get(colorIdx));
                    } else {
                        paint.setColor(normalColor);
                    }
                }
                canvas.drawRect(rect, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of 0 takes the screen width from DensityUtil; any other width is raised to
        // getMinViewWidth.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        if (w <= 0) {
            w = DensityUtil.getWith(getContext());
        } else {
            int minViewWidth = getMinViewWidth();
            if (w < minViewWidth) {
                w = minViewWidth;
            }
        }
        // Example: with DEFAULT_HEIGHT 60 px and h 90, unitSize 30 is raised to 60 and h becomes
        // 180. A height of 0 becomes three units.
        if (h <= 0) {
            h = unitSize * 3;
        } else {
            unitSize = h / 3;
            if (unitSize < DEFAULT_HEIGHT) {
                unitSize = DEFAULT_HEIGHT;
                h = unitSize * 3;
            }
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float currentX = event.getX();
                float currentY = event.getY();
                // Only a tap, with movement under the slop on both axes, changes a level; drags
                // are ignored.
                if (Math.abs(currentX - touchDownX) < touchSlop && Math.abs(currentY - touchDownY) < touchSlop) {
                    if (cells != null) {
                        for (BeatCell beatCell : cells) {
                            if (beatCell.bounds.contains((int) currentX, (int) currentY)) {
                                // Levels cycle 1 → 2 → 3 → 0 → 1, so the first bar, which starts
                                // at 3, goes to 0 on its first tap.
                                if (++beatCell.state > 3) {
                                    beatCell.state = 0;
                                }
                                invalidate();
                                break;
                            }
                        }
                    }
                }
                break;
            default:
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the list the view draws from, so changes to it show at the next draw.
     */
    public List<Integer> getBeatColorList() {
        return beatColors;
    }

    public ABeatSetListener getBeatSetListener() {
        return beatSetListener;
    }

    public int getBeats() {
        return beats;
    }

    public int getNormalColor() {
        return normalColor;
    }

    /**
     * Returns the selected bar's level minus 1: 0..2 for levels 1..3, and -1 for level 0, no
     * selection or an index outside the cells. This matches the palette index onDraw uses.
     */
    public int getSelBeatHeightIdx() {
        if (cells == null) {
            return -1;
        }
        if (selectedIdx >= 0 && selectedIdx < cells.size()) {
            BeatCell beatCell = cells.get(selectedIdx);
            return beatCell.state - 1;
        }
        return -1;
    }

    public int getSelBeatIdx() {
        return selectedIdx;
    }

    /**
     * A null or empty list is ignored; otherwise the view keeps the given list itself.
     */
    public void setBeatColorList(List<Integer> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        beatColors = list;
        invalidate();
    }

    /**
     * Values outside 1..16 are logged and ignored. Repeating the current count keeps the bar
     * levels, while a new count rebuilds all bars.
     */
    public void setBeats(int beats) {
        if (beats <= 0 || beats > 16) {
            Log.e("BeatView", "setBeats: the beats " + beats + " is out range");
            return;
        }
        if (this.beats == beats) {
            return;
        }
        this.beats = beats;
        needsRebuild = true;
        invalidate();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    /**
     * No range check: an index with no matching cell leaves every bar in normalColor.
     */
    public void setSelBeatIdx(int idx) {
        selectedIdx = idx;
        invalidate();
    }
}
