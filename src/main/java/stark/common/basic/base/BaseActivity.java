/*
 * Every screen subclass supplies its layout, an optional view model and two set-up hooks, which
 * onCreate calls in a fixed order after the binding exists. The screen is itself the click
 * listener for views and adapters. Each listener forwards to an empty callback that subclasses
 * override. The screen also owns one reusable progress dialog and passes permission answers on to
 * StkPermissionHelper.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Base of every screen: binds the layout that onCreate() names, then runs initView and initData.
 * Clicks on views and adapter items that register this screen land in the callbacks below.
 */
public abstract class BaseActivity<VM extends ViewModel, DB extends ViewDataBinding> extends ComponentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected Context mContext;
    protected DB mDataBinding;
    protected VM mViewModel;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the binding and the hooks run, so initViewModel, initView and initData can
        // already use it.
        mContext = this;
        // The no-argument onCreate() names the layout; it is a different method from the lifecycle
        // onCreate(Bundle).
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // The view model is made after the binding and before initView, so both are ready in the
        // set-up hooks; by default it stays null.
        mViewModel = initViewModel();
        initView();
        initData();
    }

    /** @return the layout of this screen */
    public abstract int onCreate();

    public VM initViewModel() {
        return null;
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String msg) {
        if (mDialog == null) {
            // Made once and reused; it is not cancelable, so only dismissDialog or onDestroy
            // closes it.
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) mDialog.dismiss();
    }

    public void showError(Object errInfo) {
        Toast.makeText(this, String.valueOf(errInfo), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, a request made through StkPermissionHelper from this screen would
        // never reach its callback.
        StkPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Closes the progress dialog before the window goes, so it is not left attached to a
        // destroyed screen.
        dismissDialog();
        super.onDestroy();
    }
}
