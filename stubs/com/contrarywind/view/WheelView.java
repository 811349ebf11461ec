// Stand-in for the picker library's wheel (not served): shows the current item between its
// neighbours; a drag up or down moves by one item per item height.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleCount = 3;
    private int centerColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private boolean cyclic;
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /**
     * Ignored: both divider lines always span the full width, while the library's WRAP draws them
     * around the text.
     */
    public void setDividerType(DividerType type) {
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        float h = itemHeight();
        float center = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, paint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, paint);
        int count = adapter.getItemsCount();
        for (int offset = -visibleCount / 2; offset <= visibleCount / 2; offset++) {
            int index = currentItem + offset;
            if (cyclic) index = Math.floorMod(index, count);
            if (index < 0 || index >= count) continue;
            paint.setColor(offset == 0 ? centerColor : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    center + offset * h - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && adapter != null) {
            // The wheel moves only on release, by the drag rounded to whole items, with no fling
            // or animated scroll as in the library; with 48px items, a 100px drag up gives
            // round(2.08) = 2 items forward.
            int steps = Math.round((downY - event.getY()) / itemHeight());
            int count = adapter.getItemsCount();
            int item = currentItem + steps;
            setCurrentItem(cyclic ? Math.floorMod(item, count) : Math.max(0, Math.min(count - 1, item)));
        }
        return true;
    }
}
