/*
 * Both inflate overloads build the tree and call bind. bind checks twelve ids in field-name order
 * and throws at the first missing one, giving its field name. Only when all twelve resolve does
 * the private constructor store them. Fields are final and set only there, so a binding refers to
 * one complete tree for its whole life, and callers read and update views through these fields.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Binding of fragment_float_theme_settings: four theme and five colour views, the preview, confirm and cancel.
 */
public final class FragmentFloatThemeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView floatButtonView;

  /**
   * The colour fields are numbered 1 to 5 and the theme fields 1 to 4. Nothing here links a number
   * to a particular colour or theme, so any mapping lives with the callers.
   */
  @NonNull
  public final ImageView floatColorView1;

  @NonNull
  public final ImageView floatColorView2;

  @NonNull
  public final ImageView floatColorView3;

  @NonNull
  public final ImageView floatColorView4;

  @NonNull
  public final ImageView floatColorView5;

  @NonNull
  public final ImageView floatThemeView1;

  @NonNull
  public final ImageView floatThemeView2;

  @NonNull
  public final ImageView floatThemeView3;

  @NonNull
  public final ImageView floatThemeView4;

  /**
   * Parameter order follows field order. The nine consecutive ImageViews mean a swapped pair, such
   * as floatColorView5 and floatThemeView1, compiles and binds the wrong view.
   */
  private FragmentFloatThemeSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull ImageView floatButtonView, @NonNull ImageView floatColorView1, @NonNull ImageView floatColorView2, @NonNull ImageView floatColorView3, @NonNull ImageView floatColorView4, @NonNull ImageView floatColorView5, @NonNull ImageView floatThemeView1, @NonNull ImageView floatThemeView2, @NonNull ImageView floatThemeView3, @NonNull ImageView floatThemeView4) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.floatButtonView = floatButtonView;
    this.floatColorView1 = floatColorView1;
    this.floatColorView2 = floatColorView2;
    this.floatColorView3 = floatColorView3;
    this.floatColorView4 = floatColorView4;
    this.floatColorView5 = floatColorView5;
    this.floatThemeView1 = floatThemeView1;
    this.floatThemeView2 = floatThemeView2;
    this.floatThemeView3 = floatThemeView3;
    this.floatThemeView4 = floatThemeView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes have nothing to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout params. addView runs only for
    // attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_float_theme_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatThemeSettingsBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.cancel_button;
      // name is set before each lookup, so after a break it names the view that came back null.
      name = "cancelButton";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      name = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.float_button_view;
      name = "floatButtonView";
      ImageView floatButtonView = rootView.findViewById(id);
      if (floatButtonView == null) {
        break missingId;
      }

      id = R.id.float_color_view_1;
      name = "floatColorView1";
      ImageView floatColorView1 = rootView.findViewById(id);
      if (floatColorView1 == null) {
        break missingId;
      }

      id = R.id.float_color_view_2;
      name = "floatColorView2";
      ImageView floatColorView2 = rootView.findViewById(id);
      if (floatColorView2 == null) {
        break missingId;
      }

      id = R.id.float_color_view_3;
      name = "floatColorView3";
      ImageView floatColorView3 = rootView.findViewById(id);
      if (floatColorView3 == null) {
        break missingId;
      }

      id = R.id.float_color_view_4;
      name = "floatColorView4";
      ImageView floatColorView4 = rootView.findViewById(id);
      if (floatColorView4 == null) {
        break missingId;
      }

      id = R.id.float_color_view_5;
      name = "floatColorView5";
      ImageView floatColorView5 = rootView.findViewById(id);
      if (floatColorView5 == null) {
        break missingId;
      }

      // Theme lookups come after all colour lookups because checks follow field-name order. A
      // layout missing both float_color_view_5 and float_theme_view_1 therefore reports only
      // floatColorView5.
      id = R.id.float_theme_view_1;
      name = "floatThemeView1";
      ImageView floatThemeView1 = rootView.findViewById(id);
      if (floatThemeView1 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_2;
      name = "floatThemeView2";
      ImageView floatThemeView2 = rootView.findViewById(id);
      if (floatThemeView2 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_3;
      name = "floatThemeView3";
      ImageView floatThemeView3 = rootView.findViewById(id);
      if (floatThemeView3 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_4;
      name = "floatThemeView4";
      ImageView floatThemeView4 = rootView.findViewById(id);
      if (floatThemeView4 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException even
      // after all twelve lookups pass.
      return new FragmentFloatThemeSettingsBinding((LinearLayout) rootView, cancelButton, confirmButton, floatButtonView, floatColorView1, floatColorView2, floatColorView3, floatColorView4, floatColorView5, floatThemeView1, floatThemeView2, floatThemeView3, floatThemeView4);
    }
    // Example: without float_color_view_3, the lookups for cancel, confirm, floatButtonView and
    // colours 1 and 2 succeed. name then becomes "floatColorView3", and the exception reads
    // "Missing required view with ID: floatColorView3".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
