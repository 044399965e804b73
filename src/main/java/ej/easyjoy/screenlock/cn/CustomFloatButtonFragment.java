/*
 * Runs a dialog where the user picks up to two floating-button ids, 6 through 13. onCreateView
 * inflates the binding. onViewCreated empties selectedButtons, refills it and checks the matching
 * icons from the "custom_buttons_key" preference, then wires one toggle handler per id plus the
 * confirm button. Every toggle handler and the confirm handler share the same selectedButtons
 * list. Confirm writes the list back as a comma-separated string, calls the optional listener and
 * dismisses. onStart sizes the dialog window each time the dialog becomes visible.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.easylocker.cn.databinding.CustomFloatButtonBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CustomFloatButtonFragment extends DialogFragment{
    private OnConfirmClickListener confirmListener;
    /**
     * onConfirm runs after the new selection has been written to the preference and before the
     * dialog is dismissed, so an implementation can already read the saved value.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }
    /**
     * Chosen ids in the order they were clicked. The click handlers refuse to grow it past two. It
     * is an instance field, so it survives when the fragment's view is destroyed and rebuilt.
     */
    private ArrayList<Integer> selectedButtons = new ArrayList<>();

    /**
     * Assigned in onCreateView and read by onViewCreated and loadButtons, so it must be set before
     * either runs. It is public and also settable from outside through setBinding.
     */
    public CustomFloatButtonBinding binding;

    public CustomFloatButtonFragment() {
    }

    public CustomFloatButtonBinding getBinding() {
        return binding;
    }

    public void setBinding(CustomFloatButtonBinding binding) {
        this.binding = binding;
    }

    /**
     * Called by confirm when set. A fragment the system recreates, e.g. after a rotation, has none.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        confirmListener = onConfirmClickListener;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned root view to its own window.
        binding = CustomFloatButtonBinding.inflate(getLayoutInflater(), container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Replacing the window background with a transparent drawable leaves only the inflated
        // layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager wm = requireActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Multiplication happens before the integer division, e.g. a 1080-pixel-wide screen gives
        // 7560 / 8 = 945 pixels; any remainder is dropped.
        layoutParams.width = width * 7 / 8;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this clear, a rebuilt view would append the stored ids a second time to the list
        // left over from the previous view.
        selectedButtons.clear();
        loadButtons();

        final CustomFloatButtonBinding views = binding;

        // Each toggle handler follows the same rule: removing an id is always allowed, while
        // adding one is refused once two are held, showing a toast and returning before the list
        // or the icon changes.
        views.floatButtonCheck6.setOnClickListener(v -> {
            if (selectedButtons.contains(6)) {
                // Integer.valueOf makes this the remove(Object) overload; remove(6) would remove
                // the element at index 6 instead.
                selectedButtons.remove(Integer.valueOf(6));
                views.floatButtonCheck6.setBackgroundResource(R.drawable.custom_button_6_uncheck_icon);
            } else {
                // Example: with [6, 9] selected, tapping 7 finds size 2, shows the toast and
                // leaves both the list and the icons unchanged.
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(6);
                views.floatButtonCheck6.setBackgroundResource(R.drawable.custom_button_6_check_icon);
            }
        });

        views.floatButtonCheck7.setOnClickListener(v -> {
            if (selectedButtons.contains(7)) {
                selectedButtons.remove(Integer.valueOf(7));
                views.floatButtonCheck7.setBackgroundResource(R.drawable.custom_button_7_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(7);
                views.floatButtonCheck7.setBackgroundResource(R.drawable.custom_button_7_check_icon);
            }
        });

        views.floatButtonCheck8.setOnClickListener(v -> {
            if (selectedButtons.contains(8)) {
                selectedButtons.remove(Integer.valueOf(8));
                views.floatButtonCheck8.setBackgroundResource(R.drawable.custom_button_8_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(8);
                views.floatButtonCheck8.setBackgroundResource(R.drawable.custom_button_8_check_icon);
            }
        });

        views.floatButtonCheck9.setOnClickListener(v -> {
            if (selectedButtons.contains(9)) {
                selectedButtons.remove(Integer.valueOf(9));
                views.floatButtonCheck9.setBackgroundResource(R.drawable.custom_button_9_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(9);
                views.floatButtonCheck9.setBackgroundResource(R.drawable.custom_button_9_check_icon);
            }
        });

        views.floatButtonCheck10.setOnClickListener(v -> {
            if (selectedButtons.contains(10)) {
                selectedButtons.remove(Integer.valueOf(10));
                views.floatButtonCheck10.setBackgroundResource(R.drawable.float_settings_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(10);
                views.floatButtonCheck10.setBackgroundResource(R.drawable.float_settings_check_icon);
            }
        });

        views.floatButtonCheck11.setOnClickListener(v -> {
            if (selectedButtons.contains(11)) {
                selectedButtons.remove(Integer.valueOf(11));
                views.floatButtonCheck11.setBackgroundResource(R.drawable.calendar_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(11);
                views.floatButtonCheck11.setBackgroundResource(R.drawable.calendar_check_icon);
            }
        });

        views.floatButtonCheck12.setOnClickListener(v -> {
            if (selectedButtons.contains(12)) {
                selectedButtons.remove(Integer.valueOf(12));
                views.floatButtonCheck12.setBackgroundResource(R.drawable.custom_button_12_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(12);
                views.floatButtonCheck12.setBackgroundResource(R.drawable.custom_button_12_check_icon);
            }
        });

        views.floatButtonCheck13.setOnClickListener(v -> {
            if (selectedButtons.contains(13)) {
                selectedButtons.remove(Integer.valueOf(13));
                views.floatButtonCheck13.setBackgroundResource(R.drawable.custom_button_13_uncheck_icon);
            } else {
                if (selectedButtons.size() >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedButtons.add(13);
                views.floatButtonCheck13.setBackgroundResource(R.drawable.custom_button_13_check_icon);
            }
        });

        // The string is built in click order, e.g. a list [9, 6] becomes "9,6", a single id
        // becomes "6" and an empty list becomes "".
        views.confirmButton.setOnClickListener(v -> {
            // Selected button ids are stored comma separated
            String result = "";
            if (selectedButtons.size() > 0) {
                for (int i = 0; i <= selectedButtons.size() - 1; i++) {
                    if (i == selectedButtons.size() - 1) {
                        result += selectedButtons.get(i);
                    } else {
                        result += selectedButtons.get(i) + ",";
                    }
                }
            }
            // Written under the same key loadButtons reads, so the next opening of this dialog
            // restores this selection; an empty string makes loadButtons skip parsing.
            PreferenceHelper.putString("custom_buttons_key", result);
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // Dismissal comes last, after both the preference write and the listener call.
            dismiss();
        });
    }

    /**
     * Restores the saved selection into selectedButtons and the icons. It reads binding, so it
     * needs onCreateView to have run first. Example: a stored value of "6,12" yields the list [6,
     * 12] and switches the icons for 6 and 12 to their checked drawables.
     */
    private void loadButtons() {
        String temps = PreferenceHelper.getString("custom_buttons_key");
        Log.e("333333", "temps=" + temps);
        if (!TextUtils.isEmpty(temps)) {
            // A limit of -1 keeps trailing empty strings, so every comma-separated piece,
            // including an empty one, reaches the parse below.
            List<String> buttons = Arrays.asList(temps.split(",", -1));
            Log.e("333333", "buttons=" + buttons);
            for (String i : buttons) {
                // Each id is added before the value is matched, so a parsed id outside 6–13 stays
                // in the list and is written back on confirm, but changes no icon.
                selectedButtons.add(Integer.parseInt(i));
                if (Integer.parseInt(i) == 6) {
                    binding.floatButtonCheck6.setBackgroundResource(R.drawable.custom_button_6_check_icon);
                } else if (Integer.parseInt(i) == 7) {
                    binding.floatButtonCheck7.setBackgroundResource(R.drawable.custom_button_7_check_icon);
                } else if (Integer.parseInt(i) == 8) {
                    binding.floatButtonCheck8.setBackgroundResource(R.drawable.custom_button_8_check_icon);
                } else if (Integer.parseInt(i) == 9) {
                    binding.floatButtonCheck9.setBackgroundResource(R.drawable.custom_button_9_check_icon);
                } else if (Integer.parseInt(i) == 10) {
                    binding.floatButtonCheck10.setBackgroundResource(R.drawable.float_settings_check_icon);
                } else if (Integer.parseInt(i) == 11) {
                    binding.floatButtonCheck11.setBackgroundResource(R.drawable.calendar_check_icon);
                } else if (Integer.parseInt(i) == 12) {
                    binding.floatButtonCheck12.setBackgroundResource(R.drawable.custom_button_12_check_icon);
                } else if (Integer.parseInt(i) == 13) {
                    binding.floatButtonCheck13.setBackgroundResource(R.drawable.custom_button_13_check_icon);
                }
            }
        }
    }
}
