package flc.ast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import stark.common.basic.base.BaseActivity;

/** Base of the app's screens that keep no view model. */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseActivity<ViewModel, DB> {
}
