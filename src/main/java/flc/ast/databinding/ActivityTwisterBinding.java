/*
 * Declares typed, final references to views of one layout: an event container, two image views, a
 * linear layout, two relative layouts and three text views. A subclass supplies them through the
 * constructor after locating them. ViewDataBinding receives the binding component, root and local
 * field count unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityTwisterBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final android.widget.ImageView ivTwisterBack;
    @NonNull
    public final android.widget.ImageView ivTwisterTip;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llTwisterAnswer;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlTwisterLast;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlTwisterNext;
    @NonNull
    public final TextView tvTwisterAnswer;
    @NonNull
    public final TextView tvTwisterLevel;
    @NonNull
    public final TextView tvTwisterProblem;
    /**
     * Arguments are positional and several share a type. A subclass that passes two TextViews or
     * two StkRelativeLayouts in swapped order compiles, yet binds the wrong views.
     * ActivityTwisterBindingImpl reads its slots in exactly this order.
     */
    public ActivityTwisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , android.widget.ImageView ivTwisterBack
        , android.widget.ImageView ivTwisterTip
        , stark.common.basic.view.container.StkLinearLayout llTwisterAnswer
        , stark.common.basic.view.container.StkRelativeLayout rlTwisterLast
        , stark.common.basic.view.container.StkRelativeLayout rlTwisterNext
        , TextView tvTwisterAnswer
        , TextView tvTwisterLast
        , TextView tvTwisterLevel
        , TextView tvTwisterNext
        , TextView tvTwisterProblem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivTwisterBack = ivTwisterBack;
        this.ivTwisterTip = ivTwisterTip;
        this.llTwisterAnswer = llTwisterAnswer;
        this.rlTwisterLast = rlTwisterLast;
        this.rlTwisterNext = rlTwisterNext;
        this.tvTwisterAnswer = tvTwisterAnswer;
        this.tvTwisterLevel = tvTwisterLevel;
        this.tvTwisterProblem = tvTwisterProblem;
    }
}
