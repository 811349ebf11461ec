package stark.common.basic.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/** Lets an edit text that can scroll keep its drags from the scrolling view around it. */
public class SolveEditTextScrollClash implements View.OnTouchListener {

    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only text that can scroll either way claims the drag.
        boolean canScroll = editText.canScrollVertically(1) || editText.canScrollVertically(-1);
        if (canScroll) {
            boolean up = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;
            // Holds the touch from the parent until the finger lifts or the gesture is cancelled.
            view.getParent().requestDisallowInterceptTouchEvent(!up);
        }
        // False, so the edit text still handles the touch itself.
        return false;
    }
}
