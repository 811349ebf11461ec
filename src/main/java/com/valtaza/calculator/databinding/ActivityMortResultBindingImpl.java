package com.valtaza.calculator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the calculator library's layout activity_mort_result, which binds no views in this app. */
public class ActivityMortResultBindingImpl extends ViewDataBinding {
    /**
     * The 0 says this binding observes no fields. No child views are looked up either.
     */
    public ActivityMortResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }
}
