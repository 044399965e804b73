/*
 * Shows a dialog with three switches stored under vertical, horizontal and hide preference keys.
 * The states are loaded from integer preferences, where 1 means on, and are tracked in three
 * boolean fields while the dialog is open. They are saved as 1 or 0 only when confirm is pressed.
 * Confirm then sends broadcasts that depend on whether the float window flag is on and on the
 * current orientation, calls the optional listener, and dismisses the dialog.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatLocationSettingsBinding;

public final class FloatLocationSettingsFragment extends DialogFragment {
    private boolean verticalOpen;
    private boolean horizontalOpen;
    private boolean hideOpen;
    /**
     * Optional callback run on confirm after the preferences are written and the broadcasts are
     * sent; when it is null no callback runs.
     */
    private OnItemClickListener onItemClickListener;

    public FragmentFloatLocationSettingsBinding binding;

    public final FragmentFloatLocationSettingsBinding getBinding() {
        FragmentFloatLocationSettingsBinding fragmentFloatLocationSettingsBinding = this.binding;
        if (fragmentFloatLocationSettingsBinding != null) {
            return fragmentFloatLocationSettingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(FragmentFloatLocationSettingsBinding binding) {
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
        FragmentFloatLocationSettingsBinding newBinding = FragmentFloatLocationSettingsBinding.inflate(getLayoutInflater(), container, false);
        Intrinsics.checkNotNullExpressionValue(newBinding, "inflate(layoutInflater, container, false)");
        setBinding(newBinding);
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = requireActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Same sizing as FloatLThemeSettingsFragment: seven eighths of the display width, so 1440
        // px gives 1260 px.
        params.width = metrics.widthPixels * 7 / 8;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Any stored value other than 1 reads as off.
        verticalOpen = (PreferenceHelper.getInt("state_float_vertical_open") == 1);
        horizontalOpen = (PreferenceHelper.getInt("state_float_horizontal_open") == 1);
        hideOpen = (PreferenceHelper.getInt("state_float_hide_open") == 1);

        FragmentFloatLocationSettingsBinding binding = getBinding();
        binding.verticalStateView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            verticalOpen = isChecked;
        });
        binding.horizontalStateView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            horizontalOpen = isChecked;
        });
        binding.hideStateView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            hideOpen = isChecked;
        });

        // The listeners are attached first. If setChecked changes a switch, it fires that switch's
        // listener, which writes back the same value just loaded.
        binding.verticalStateView.setChecked(verticalOpen);
        binding.horizontalStateView.setChecked(horizontalOpen);
        binding.hideStateView.setChecked(hideOpen);

        binding.confirmButton.setOnClickListener((v) -> {
            // Booleans are stored as 1 or 0 to match the == 1 checks used when loading.
            PreferenceHelper.putInt("state_float_vertical_open",
                    (verticalOpen ? 1 : 0));
            PreferenceHelper.putInt("state_float_horizontal_open",
                    (horizontalOpen ? 1 : 0));
            PreferenceHelper.putInt("state_float_hide_open",
                    (hideOpen ? 1 : 0));
            // The hide broadcast is sent only while state_float_open is 1, and its action names
            // the new hide state as either open or close.
            if (PreferenceHelper.getInt("state_float_open") == 1) {
                Intent intent = new Intent();
                intent.setAction(hideOpen ? "action_float_window_hide_open" : "action_float_window_hide_close");
                requireActivity().sendBroadcast(intent);
            }
            // Any orientation other than portrait, including undefined, counts as landscape here.
            // The values read back are the ones just written, so they equal the fields. In
            // landscape with horizontal on, the location broadcast is sent; in portrait with
            // vertical off, it is not. No broadcast reports a switch being turned off.
            boolean isPortrait = requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if ((!isPortrait && PreferenceHelper.getInt("state_float_horizontal_open") == 1) ||
                    (isPortrait && PreferenceHelper.getInt("state_float_vertical_open") == 1)) {
                Intent intent = new Intent();
                intent.setAction("action_float_window_location_open");
                requireActivity().sendBroadcast(intent);
            }
            // The listener runs after all preferences are written and before dismiss.
            if (onItemClickListener != null) {
                onItemClickListener.onClick();
            }
            dismiss();
        });
        // Cancel discards the switch changes, since nothing has been written yet.
        binding.cancelButton.setOnClickListener((v) -> dismiss());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
