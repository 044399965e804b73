package ej.easyjoy.screenlock.cn;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import ej.easyjoy.easylocker.cn.databinding.FloatLocationSettingsBinding;

/**
 * Dialog for three float-window switches. Changes stay in the fields until confirm writes them as
 * 1 or 0.
 */
public final class FloatLocationSettingsFragment extends DialogFragment {
    private boolean verticalOpen;
    private boolean horizontalOpen;
    private boolean hideOpen;

    public FloatLocationSettingsBinding binding;

    public final FloatLocationSettingsBinding getBinding() {
        FloatLocationSettingsBinding floatLocationSettingsBinding = this.binding;
        if (floatLocationSettingsBinding != null) {
            return floatLocationSettingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(FloatLocationSettingsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FloatLocationSettingsBinding newBinding = FloatLocationSettingsBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater, container, false)");
        setBinding(newBinding);
        return getBinding().getRoot();
    }

    /**
     * Same sizing as the theme dialog: a transparent window 7/8 of the screen width.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = (WindowManager) requireActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        params.width = metrics.widthPixels * 7 / 8;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A stored value counts as on only when it equals 1. Any other value reads as off.
        verticalOpen = (PreferenceHelper.getInt("state_float_vertical_open") == 1);
        horizontalOpen = (PreferenceHelper.getInt("state_float_horizontal_open") == 1);
        hideOpen = (PreferenceHelper.getInt("state_float_hide_open") == 1);

        FloatLocationSettingsBinding binding = getBinding();
        // Listeners are attached before setChecked. The fields already hold the loaded values, so
        // the callbacks it fires write back the same state.
        binding.verticalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            verticalOpen = isChecked;
        });
        binding.horizontalSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            horizontalOpen = isChecked;
        });
        binding.hideSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hideOpen = isChecked;
        });

        binding.verticalSwitch.setChecked(verticalOpen);
        binding.horizontalSwitch.setChecked(horizontalOpen);
        binding.hideSwitch.setChecked(hideOpen);

        binding.confirmButton.setOnClickListener((v) -> {
            PreferenceHelper.putInt("state_float_vertical_open",
                    (verticalOpen ? 1 : 0));
            PreferenceHelper.putInt("state_float_horizontal_open",
                    (horizontalOpen ? 1 : 0));
            PreferenceHelper.putInt("state_float_hide_open",
                    (hideOpen ? 1 : 0));
            // The hide state is broadcast only while the float window is switched on.
            if (PreferenceHelper.getInt("state_float_open") == 1) {
                Intent intent = new Intent();
                intent.setAction(hideOpen ? "action_float_window_hide_open" : "action_float_window_hide_close");
                requireActivity().sendBroadcast(intent);
            }
            // Despite its name, hasSensor is true when the current orientation is portrait.
            boolean hasSensor = requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // Portrait checks the vertical switch and landscape the horizontal one. Both read the
            // values just written.
            if ((!hasSensor && PreferenceHelper.getInt("state_float_horizontal_open") == 1) ||
                    (hasSensor && PreferenceHelper.getInt("state_float_vertical_open") == 1)) {
                Intent intent = new Intent();
                intent.setAction("action_float_window_location_open");
                requireActivity().sendBroadcast(intent);
            }
            dismiss();
        });
        binding.cancelButton.setOnClickListener((v) -> dismiss());
    }
}
