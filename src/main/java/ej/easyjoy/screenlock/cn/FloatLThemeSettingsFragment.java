/*
 * Shows a dialog where the user picks one of four float button themes and one of five colors. Each
 * is a row of icons, with the current pick drawn in its checked image, and a preview image shows
 * the combination. The two picks live in selectedTheme and selectedColor. They are loaded from
 * preferences when the view is created, changed in memory by icon taps, and written back only by
 * the confirm button, which then sends a broadcast and closes the dialog. Cancel closes without
 * saving, and every icon update ends by redrawing the preview from both fields.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatThemeSettingsBinding;

public final class FloatLThemeSettingsFragment extends DialogFragment {
    /**
     * Index of the chosen theme, 0 to 3 when set by a tap, one below the number of the matching
     * floatThemeView.
     */
    private int selectedTheme;
    /**
     * Index of the chosen color, 0 to 4 when set by a tap, one below the number of the matching
     * floatColorView.
     */
    private int selectedColor;

    /**
     * Set in onCreateView; reading it through getBinding before then throws instead of returning
     * null.
     */
    public FragmentFloatThemeSettingsBinding binding;

    /**
     * Returns the inflated binding, or throws an uninitialized-property exception naming binding
     * when onCreateView has not run yet. The Kotlin helper always throws, so the final throw only
     * ends the method without a return value.
     */
    public final FragmentFloatThemeSettingsBinding getBinding() {
        FragmentFloatThemeSettingsBinding floatLThemeSettingsBinding = this.binding;
        if (floatLThemeSettingsBinding != null) {
            return floatLThemeSettingsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(FragmentFloatThemeSettingsBinding binding) {
        // Null is rejected here, so this setter can never clear the binding once it is set.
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
        // Inflated with attachToRoot false because the fragment framework adds the returned root
        // to the dialog. The binding is stored first and then read back through getBinding.
        FragmentFloatThemeSettingsBinding newBinding = FragmentFloatThemeSettingsBinding.inflate(getLayoutInflater(), container, false);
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
        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = requireActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // The dialog takes seven eighths of the display width, and multiplying before dividing
        // keeps integer precision: 1080 px gives 1080 * 7 / 8 = 945 px. Only the width changes;
        // the height keeps its existing attribute value. This runs on every start, so the width is
        // recomputed each time the dialog starts again.
        params.width = metrics.widthPixels * 7 / 8;
        // The changed params are set back so that the window applies the new width.
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Both stored values are read before either update runs, because each update redraws the
        // preview from both fields. Reading the color after updateThemeIcons would draw the first
        // preview with the field's initial value instead of the stored color.
        selectedTheme = PreferenceHelper.getInt("float_button_theme");
        selectedColor = PreferenceHelper.getInt("float_button_color");

        // A stored value outside the handled ranges matches no switch case. In that case the icons
        // keep their layout images and the preview is not set for that call.
        updateThemeIcons(selectedTheme);
        updateColorIcons(selectedColor);

        FragmentFloatThemeSettingsBinding binding = getBinding();
        // Each theme tap only changes the in-memory choice and the icons. Nothing is persisted
        // until confirm, so cancel or any other dismissal discards the tap.
        binding.floatThemeView1.setOnClickListener((v) -> {
            selectedTheme = 0;
            updateThemeIcons(selectedTheme);
        });

        binding.floatThemeView2.setOnClickListener((v) -> {
            selectedTheme = 1;
            updateThemeIcons(selectedTheme);
        });

        binding.floatThemeView3.setOnClickListener((v) -> {
            selectedTheme = 2;
            updateThemeIcons(selectedTheme);
        });

        binding.floatThemeView4.setOnClickListener((v) -> {
            selectedTheme = 3;
            updateThemeIcons(selectedTheme);
        });

        // Color taps follow the same pattern over five positions, 0 to 4.
        binding.floatColorView1.setOnClickListener((v) -> {
            selectedColor = 0;
            updateColorIcons(selectedColor);
        });
        binding.floatColorView2.setOnClickListener((v) -> {
            selectedColor = 1;
            updateColorIcons(selectedColor);
        });
        binding.floatColorView3.setOnClickListener((v) -> {
            selectedColor = 2;
            updateColorIcons(selectedColor);
        });
        binding.floatColorView4.setOnClickListener((v) -> {
            selectedColor = 3;
            updateColorIcons(selectedColor);
        });

        binding.floatColorView5.setOnClickListener((v) -> {
            selectedColor = 4;
            updateColorIcons(selectedColor);
        });

        binding.confirmButton.setOnClickListener((v) -> {
            // The choice is stored before the broadcast. The intent carries only an action and no
            // extras, so receivers have to read the theme and color from the preferences.
            PreferenceHelper.putInt("float_button_theme",
                    selectedTheme);
            PreferenceHelper.putInt("float_button_color",
                    selectedColor);
            Intent intent = new Intent();
            intent.setAction("action_float_theme_change");
            requireActivity().sendBroadcast(intent);
            dismiss();
        });

        binding.cancelButton.setOnClickListener((v) -> {
            // Cancel leaves the stored preferences untouched.
            dismiss();
        });
    }

    // Marks the chosen theme icon as selected and refreshes the preview.
    private final void updateThemeIcons(int theme) {
        // Exactly one of the four icons gets its checked image, and the other three are reset to
        // their plain images so a previous check is cleared.
        switch (theme) {
            case 0:
                getBinding().floatThemeView1.setImageResource(R.drawable.float_button_theme_1_checked);
                getBinding().floatThemeView2.setImageResource(R.drawable.float_button_theme_2);
                getBinding().floatThemeView3.setImageResource(R.drawable.float_button_theme_3);
                getBinding().floatThemeView4.setImageResource(R.drawable.float_button_theme_4);
                break;
            case 1:
                getBinding().floatThemeView1.setImageResource(R.drawable.float_button_theme_1);
                getBinding().floatThemeView2.setImageResource(R.drawable.float_button_theme_2_checked);
                getBinding().floatThemeView3.setImageResource(R.drawable.float_button_theme_3);
                getBinding().floatThemeView4.setImageResource(R.drawable.float_button_theme_4);
                break;
            case 2:
                getBinding().floatThemeView1.setImageResource(R.drawable.float_button_theme_1);
                getBinding().floatThemeView2.setImageResource(R.drawable.float_button_theme_2);
                getBinding().floatThemeView3.setImageResource(R.drawable.float_button_theme_3_checked);
                getBinding().floatThemeView4.setImageResource(R.drawable.float_button_theme_4);
                break;
            case 3:
                getBinding().floatThemeView1.setImageResource(R.drawable.float_button_theme_1);
                getBinding().floatThemeView2.setImageResource(R.drawable.float_button_theme_2);
                getBinding().floatThemeView3.setImageResource(R.drawable.float_button_theme_3);
                getBinding().floatThemeView4.setImageResource(R.drawable.float_button_theme_4_checked);
                break;
        }
        // The preview uses the fields rather than the theme argument. Every caller passes
        // selectedTheme, so both agree.
        updatePreview(selectedTheme, selectedColor);
    }

    // Marks the chosen color icon as selected and refreshes the preview.
    private final void updateColorIcons(int color) {
        // Same scheme over five color icons: the matching one is checked and the other four are
        // reset.
        switch (color) {
            case 0:
                getBinding().floatColorView1.setImageResource(R.drawable.float_button_color_1_checked);
                getBinding().floatColorView2.setImageResource(R.drawable.float_button_color_2);
                getBinding().floatColorView3.setImageResource(R.drawable.float_button_color_3);
                getBinding().floatColorView4.setImageResource(R.drawable.float_button_color_4);
                getBinding().floatColorView5.setImageResource(R.drawable.float_button_color_5);
                break;
            case 1:
                getBinding().floatColorView1.setImageResource(R.drawable.float_button_color_1);
                getBinding().floatColorView2.setImageResource(R.drawable.float_button_color_2_checked);
                getBinding().floatColorView3.setImageResource(R.drawable.float_button_color_3);
                getBinding().floatColorView4.setImageResource(R.drawable.float_button_color_4);
                getBinding().floatColorView5.setImageResource(R.drawable.float_button_color_5);
                break;
            case 2:
                getBinding().floatColorView1.setImageResource(R.drawable.float_button_color_1);
                getBinding().floatColorView2.setImageResource(R.drawable.float_button_color_2);
                getBinding().floatColorView3.setImageResource(R.drawable.float_button_color_3_checked);
                getBinding().floatColorView4.setImageResource(R.drawable.float_button_color_4);
                getBinding().floatColorView5.setImageResource(R.drawable.float_button_color_5);
                break;
            case 3:
                getBinding().floatColorView1.setImageResource(R.drawable.float_button_color_1);
                getBinding().floatColorView2.setImageResource(R.drawable.float_button_color_2);
                getBinding().floatColorView3.setImageResource(R.drawable.float_button_color_3);
                getBinding().floatColorView4.setImageResource(R.drawable.float_button_color_4_checked);
                getBinding().floatColorView5.setImageResource(R.drawable.float_button_color_5);
                break;
            case 4:
                getBinding().floatColorView1.setImageResource(R.drawable.float_button_color_1);
                getBinding().floatColorView2.setImageResource(R.drawable.float_button_color_2);
                getBinding().floatColorView3.setImageResource(R.drawable.float_button_color_3);
                getBinding().floatColorView4.setImageResource(R.drawable.float_button_color_4);
                getBinding().floatColorView5.setImageResource(R.drawable.float_button_color_5_checked);
                break;
        }
        // Redraws with the current theme field, so a color change keeps the chosen theme in the
        // preview.
        updatePreview(selectedTheme, selectedColor);
    }

    // Shows the float button image for the given theme and color combination.
    private final void updatePreview(int theme, int color) {
        // The outer switch picks the row by theme and the inner one picks the column by color,
        // both shifted to one-based numbers in the drawable name. For example, theme 2 with color
        // 4 selects float_button_center_3_5. A pair with either index out of range leaves the
        // previous image in place.
        ImageView preview = getBinding().floatButtonView;
        switch (theme) {
            case 0:
                switch (color) {
                    case 0:
                        preview.setImageResource(R.drawable.float_button_center_1_1);
                        break;
                    case 1:
                        preview.setImageResource(R.drawable.float_button_center_1_2);
                        break;
                    case 2:
                        preview.setImageResource(R.drawable.float_button_center_1_3);
                        break;
                    case 3:
                        preview.setImageResource(R.drawable.float_button_center_1_4);
                        break;
                    case 4:
                        preview.setImageResource(R.drawable.float_button_center_1_5);
                        break;
                }
                break;
            case 1:
                switch (color) {
                    case 0:
                        preview.setImageResource(R.drawable.float_button_center_2_1);
                        break;
                    case 1:
                        preview.setImageResource(R.drawable.float_button_center_2_2);
                        break;
                    case 2:
                        preview.setImageResource(R.drawable.float_button_center_2_3);
                        break;
                    case 3:
                        preview.setImageResource(R.drawable.float_button_center_2_4);
                        break;
                    case 4:
                        preview.setImageResource(R.drawable.float_button_center_2_5);
                        break;
                }
                break;
            case 2:
                switch (color) {
                    case 0:
                        preview.setImageResource(R.drawable.float_button_center_3_1);
                        break;
                    case 1:
                        preview.setImageResource(R.drawable.float_button_center_3_2);
                        break;
                    case 2:
                        preview.setImageResource(R.drawable.float_button_center_3_3);
                        break;
                    case 3:
                        preview.setImageResource(R.drawable.float_button_center_3_4);
                        break;
                    case 4:
                        preview.setImageResource(R.drawable.float_button_center_3_5);
                        break;
                }
                break;
            case 3:
                switch (color) {
                    case 0:
                        preview.setImageResource(R.drawable.float_button_center_4_1);
                        break;
                    case 1:
                        preview.setImageResource(R.drawable.float_button_center_4_2);
                        break;
                    case 2:
                        preview.setImageResource(R.drawable.float_button_center_4_3);
                        break;
                    case 3:
                        preview.setImageResource(R.drawable.float_button_center_4_4);
                        break;
                    case 4:
                        preview.setImageResource(R.drawable.float_button_center_4_5);
                        break;
                }
                break;
        }
    }
}
