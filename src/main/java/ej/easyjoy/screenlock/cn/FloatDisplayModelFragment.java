/*
 * Runs a dialog with two options that exclude each other and can also both be off; the choice is
 * held in selectedMode as 0, 1 or 2. onViewCreated wires the two option toggles, then sets the
 * starting mode and icons from the value DataShare returns for "state_float_display_model".
 * Confirm writes selectedMode under that key through PreferenceHelper and dismisses; cancel only
 * dismisses. onStart sizes the window to seven eighths of the screen width on a transparent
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

public final class FloatDisplayModelFragment extends DialogFragment{
    /**
     * 0 means no option is chosen, 1 the option shown by lockStateView and 2 the option shown by
     * homeStateView. It changes only through the click handlers and the restore block.
     */
    private int selectedMode = 0;

    public FragmentFloatDisplayModelBinding binding;

    public FloatDisplayModelFragment() {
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
        // onViewCreated depends on this assignment, because it reads binding to attach the
        // listeners.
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
        // Example: a 1440-pixel-wide display gives 1440 * 7 / 8 = 1260 pixels.
        layoutParams.width = width * 7 / 8;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentFloatDisplayModelBinding views = binding;

        // Both toggles flip between their own mode and 0, and choosing one unchecks the other's
        // icon. Trace: from 1, tapping option 2 gives 2 with only homeStateView checked; tapping
        // option 2 again gives 0 with neither checked.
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

        // With nothing stored yet the restore selects mode 1.
        if (DataShare.getValue("state_float_display_model", 1) == 1) {
            // Any value read other than 1 or 2 ends in the else branch, which shows both icons
            // unchecked and sets mode 0.
            selectedMode = 1;
            views.lockStateView.setBackgroundResource(R.drawable.state_check_icon);
        } else if (DataShare.getValue("state_float_display_model", 1) == 2) {
            selectedMode = 2;
            views.homeStateView.setBackgroundResource(R.drawable.state_check_icon);
        } else {
            views.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
            views.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon);
            selectedMode = 0;
        }

        views.confirmButton.setOnClickListener(v -> {
            // Stores the mode as shown.
            PreferenceHelper.putInt("state_float_display_model", selectedMode);
            // Dismissal follows the write, so the dialog closes only after the mode has been
            // handed to PreferenceHelper; a mode of 0 is stored like any other.
            dismiss();
        });

        views.cancelButton.setOnClickListener(v -> {
            // Leaves the stored value as it was when the dialog opened.
            dismiss();
        });
    }
}
