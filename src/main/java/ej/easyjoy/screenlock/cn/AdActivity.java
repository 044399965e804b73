/*
 * Shows a screen whose only content is the inflated ActivityAdBinding layout. onCreate inflates
 * the binding, stores it through setBinding and sets its root as the content view, so getBinding
 * returns null until onCreate has run.
 */
package ej.easyjoy.screenlock.cn;

import android.os.Bundle;

import ej.easyjoy.easylocker.cn.databinding.ActivityAdBinding;
import ej.easyjoy.screenlock.cn.ui.BaseActivity;

public final class AdActivity extends BaseActivity {

    public ActivityAdBinding binding;

    public final void setBinding(ActivityAdBinding binding) {
        this.binding = binding;
    }

    public final ActivityAdBinding getBinding() {
        return this.binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAdBinding newBinding = ActivityAdBinding.inflate(getLayoutInflater());
        setBinding(newBinding);
        setContentView(getBinding().getRoot());
    }
}
