/*
 * Runs a dialog with two options that exclude each other and can also both be off; the choice is
 * held in selectedMode as 0, 1 or 2. onViewCreated wires the two option toggles, then sets the
 * starting mode and icons from the value DataShare returns for "double_setting_model". Confirm
 * writes selectedMode under that key through PreferenceHelper and closes the dialog; cancel only
 * closes it. onStart sizes the window to seven eighths of the screen width on a transparent
 * background.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatDisplayModelBinding;
import ej.easyjoy.screenlock.cn.ui.DataShare;

public final class DoubleClickSettingsFragment extends DialogFragment{
    /**
     * 0 means nothing is chosen, 1 the option shown by lockStateView and 2 the option shown by
     * homeStateView. Only the click handlers and the restore block below change it.
     */
    private int selectedMode = 0;
    public FragmentFloatDisplayModelBinding binding;

    public DoubleClickSettingsFragment() {
    }

    public FragmentFloatDisplayModelBinding getBinding() {
        return binding;
    }

    public void setBinding(FragmentFloatDisplayModelBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Must run before onViewCreated, which reads binding to attach the click listeners.
        binding = FragmentFloatDisplayModelBinding.inflate(getLayoutInflater(), container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager wm = requireActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Integer math, e.g. 1080 * 7 / 8 = 945 pixels.
        layoutParams.width = width * 7 / 8;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentFloatDisplayModelBinding views = binding;

        // Tapping an option that is already chosen unchecks it and drops to 0; tapping it
        // otherwise checks it and unchecks the other. Trace: from 2, tap option 1 gives 1 with
        // only lockStateView checked; tap option 1 again gives 0 with both icons unchecked.
        views.model1View.setOnClickListener(v -> {
            if (selectedMode == 1) {
                views.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
                selectedMode = 0;
            } else {
                views.lockStateView.setBackgroundResource(R.drawable.state_check_icon);
                views.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
                selectedMode = 1;
            }
        });

        views.model2View.setOnClickListener(v -> {
            if (selectedMode == 2) {
                views.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
                selectedMode = 0;
            } else {
                views.homeStateView.setBackgroundResource(R.drawable.state_check_icon);
                views.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
                selectedMode = 2;
            }
        });
        // With nothing stored yet the restore selects mode 2.
        if (DataShare.getValue("double_setting_model", 2) == 1) {
            // The listeners above are attached before this restore, but they cannot fire until the
            // view is shown, so this block sets the real starting state. A value other than 1 or
            // 2, such as 0, shows both icons unchecked.
            selectedMode = 1;
            views.lockStateView.setBackgroundResource(R.drawable.state_check_icon);
        } else if (DataShare.getValue("double_setting_model", 2) == 2) {
            selectedMode = 2;
            views.homeStateView.setBackgroundResource(R.drawable.state_check_icon);
        } else {
            views.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
            views.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
            selectedMode = 0;
        }

        // selectedMode is written as-is, so confirming with both options off stores 0.
        views.confirmButton.setOnClickListener(v -> {
            // Only confirm saves the clicked mode.
            PreferenceHelper.putInt("double_setting_model", selectedMode);
            dismiss();
        });

        views.cancelButton.setOnClickListener(v -> {
            // Cancel drops the clicked choice and saves nothing.
            dismiss();
        });
    }
}
