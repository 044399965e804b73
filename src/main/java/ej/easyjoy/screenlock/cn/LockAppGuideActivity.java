package ej.easyjoy.screenlock.cn;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import ej.easyjoy.easylocker.cn.databinding.LockAppGuideBinding;

/**
 * Guide screen with two images sized from the screen width.
 */
public final class LockAppGuideActivity extends BaseActivity {

    public LockAppGuideBinding binding;

    public final void setBinding(LockAppGuideBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final LockAppGuideBinding getBinding() {
        LockAppGuideBinding lockAppGuideBinding = this.binding;
        if (lockAppGuideBinding != null) {
            return lockAppGuideBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockAppGuideBinding newBinding = LockAppGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater)");
        setBinding(newBinding);
        setContentView(getBinding().getRoot());

        getBinding().closeButton.setOnClickListener((View.OnClickListener) (v) -> finish());
        // Width is the screen width minus 30 px, and height is 2/3 of that. On a 1080 px screen
        // this gives 1050 × 700.
        ViewGroup.LayoutParams params = getBinding().firstGuideView.getLayoutParams();
        params.width = ScreenMetrics.DisplayUtils.getScreenWidth(this) - 30;
        params.height = params.width * 2 / 3;
        getBinding().firstGuideView.setLayoutParams(params);
        ViewGroup.LayoutParams params2 = getBinding().secondGuideView.getLayoutParams();
        params2.width = ScreenMetrics.DisplayUtils.getScreenWidth(this) - 30;
        params2.height = params2.width * 2 / 3;
        getBinding().secondGuideView.setLayoutParams(params2);
    }
}
