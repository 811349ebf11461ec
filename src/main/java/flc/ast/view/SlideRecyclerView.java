/*
 * A RecyclerView with nothing of its own; the constructor passes the inflater's two arguments on.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of translation records. */
public class SlideRecyclerView extends RecyclerView {
    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
