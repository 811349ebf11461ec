/*
 * Gathers twelve views of a quiz layout: a back image, a level text, a question text, four option
 * containers each followed by its text, and a tip image. mapBindings fills a thirteen-place array
 * from the ids in the static table, and the constructor casts slots 1 to 12 in order. Containers
 * and texts alternate, so each container sits at an even slot and its text at the next odd one.
 * For example, option C is at slot 8 and its text at slot 9. No observable fields are registered.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkRelativeLayout;

/** Binding for the riddle screen: the question, its four options and the tip. */
public class ActivityRiddleBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRiddleBack, 1);
        sViewsWithIds.put(R.id.tvRiddleLevel, 2);
        sViewsWithIds.put(R.id.tvRiddleQuestion, 3);
        // Adding or reordering options means moving these slot numbers, the casts and the array
        // size together. A slot shifted by one would pair an option container with the wrong text
        // or throw on the cast.
        sViewsWithIds.put(R.id.rlRiddleOptionA, 4);
        sViewsWithIds.put(R.id.tvRiddleOptionA, 5);
        sViewsWithIds.put(R.id.rlRiddleOptionB, 6);
        sViewsWithIds.put(R.id.tvRiddleOptionB, 7);
        sViewsWithIds.put(R.id.rlRiddleOptionC, 8);
        sViewsWithIds.put(R.id.tvRiddleOptionC, 9);
        sViewsWithIds.put(R.id.rlRiddleOptionD, 10);
        sViewsWithIds.put(R.id.tvRiddleOptionD, 11);
        sViewsWithIds.put(R.id.ivRiddleTip, 12);
    }
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView questionText;
    /**
     * The option fields are typed StkRelativeLayout, so the layout must declare that class or a
     * subclass under each option id.
     */
    @NonNull
    public final StkRelativeLayout optionA;
    @NonNull
    public final TextView textA;
    @NonNull
    public final StkRelativeLayout optionB;
    @NonNull
    public final TextView textB;
    @NonNull
    public final StkRelativeLayout optionC;
    @NonNull
    public final TextView textC;
    @NonNull
    public final StkRelativeLayout optionD;
    @NonNull
    public final TextView textD;
    @NonNull
    public final ImageView tipImage;

    public ActivityRiddleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 13 is the highest slot, 12, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
        this.backImage = (ImageView) bindings[1];
        this.levelText = (TextView) bindings[2];
        this.questionText = (TextView) bindings[3];
        this.optionA = (StkRelativeLayout) bindings[4];
        this.textA = (TextView) bindings[5];
        this.optionB = (StkRelativeLayout) bindings[6];
        this.textB = (TextView) bindings[7];
        this.optionC = (StkRelativeLayout) bindings[8];
        this.textC = (TextView) bindings[9];
        this.optionD = (StkRelativeLayout) bindings[10];
        this.textD = (TextView) bindings[11];
        this.tipImage = (ImageView) bindings[12];
    }
}
