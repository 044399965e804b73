package ej.easyjoy.screenlock.cn;

import android.os.Bundle;

import d.r.b.f;

import ej.easyjoy.easylocker.cn.databinding.ActivityAdBinding;

public final class AdActivity extends BaseActivity {

    public ActivityAdBinding binding;

    public final void setBinding(ActivityAdBinding binding) {
        f.c(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Never returns null: when binding is unset, f.e is called and, if it returns, throw null
     * raises NullPointerException.
     */
    public final ActivityAdBinding getBinding() {
        ActivityAdBinding activityAdBinding = this.binding;
        if (activityAdBinding != null) {
            return activityAdBinding;
        }
        f.e("binding");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAdBinding a = ActivityAdBinding.inflate(getLayoutInflater());
        f.b(a, "inflate(layoutInflater)");
        // The binding is stored before setContentView, which reads it back through getBinding.
        setBinding(a);
        setContentView(getBinding().getRoot());
    }
}
