/*
 * Gives typed access to the views of the float-button check layout: eight check images and a
 * confirm text view. inflate creates the view tree and hands it to bind. bind finds every view by
 * id, stops at the first absent one and throws with its field name, or else constructs the
 * instance with all references. Fields are final and assigned only in the private constructor, so
 * an instance always refers to one complete tree.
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
 * Binding of custom_float_button: the check views of float buttons 6 to 13 and the confirm button.
 */
public final class CustomFloatButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  /**
   * The check fields are declared in name order, so 10 to 13 come before 6 to 9. The constructor
   * and bind follow that same order.
   */
  @NonNull
  public final ImageView floatButtonCheck10;

  @NonNull
  public final ImageView floatButtonCheck11;

  @NonNull
  public final ImageView floatButtonCheck12;

  @NonNull
  public final ImageView floatButtonCheck13;

  @NonNull
  public final ImageView floatButtonCheck6;

  @NonNull
  public final ImageView floatButtonCheck7;

  @NonNull
  public final ImageView floatButtonCheck8;

  @NonNull
  public final ImageView floatButtonCheck9;

  /**
   * Parameters follow field order and all eight checks are ImageViews, so mixing two up compiles
   * without error.
   */
  private CustomFloatButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull ImageView floatButtonCheck10, @NonNull ImageView floatButtonCheck11, @NonNull ImageView floatButtonCheck12, @NonNull ImageView floatButtonCheck13, @NonNull ImageView floatButtonCheck6, @NonNull ImageView floatButtonCheck7, @NonNull ImageView floatButtonCheck8, @NonNull ImageView floatButtonCheck9) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.floatButtonCheck10 = floatButtonCheck10;
    this.floatButtonCheck11 = floatButtonCheck11;
    this.floatButtonCheck12 = floatButtonCheck12;
    this.floatButtonCheck13 = floatButtonCheck13;
    this.floatButtonCheck6 = floatButtonCheck6;
    this.floatButtonCheck7 = floatButtonCheck7;
    this.floatButtonCheck8 = floatButtonCheck8;
    this.floatButtonCheck9 = floatButtonCheck9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFloatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attach, so the root's layout_
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The root is added to parent below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_float_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFloatButtonBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.confirm_button;
      // name always holds the field name of the view being looked up. When a lookup returns null,
      // the break leaves name pointing at that view.
      name = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.float_button_check_10;
      name = "floatButtonCheck10";
      ImageView floatButtonCheck10 = rootView.findViewById(id);
      if (floatButtonCheck10 == null) {
        break missingId;
      }

      id = R.id.float_button_check_11;
      name = "floatButtonCheck11";
      ImageView floatButtonCheck11 = rootView.findViewById(id);
      if (floatButtonCheck11 == null) {
        break missingId;
      }

      id = R.id.float_button_check_12;
      name = "floatButtonCheck12";
      ImageView floatButtonCheck12 = rootView.findViewById(id);
      if (floatButtonCheck12 == null) {
        break missingId;
      }

      id = R.id.float_button_check_13;
      name = "floatButtonCheck13";
      ImageView floatButtonCheck13 = rootView.findViewById(id);
      if (floatButtonCheck13 == null) {
        break missingId;
      }

      id = R.id.float_button_check_6;
      name = "floatButtonCheck6";
      ImageView floatButtonCheck6 = rootView.findViewById(id);
      if (floatButtonCheck6 == null) {
        break missingId;
      }

      id = R.id.float_button_check_7;
      name = "floatButtonCheck7";
      ImageView floatButtonCheck7 = rootView.findViewById(id);
      if (floatButtonCheck7 == null) {
        break missingId;
      }

      id = R.id.float_button_check_8;
      name = "floatButtonCheck8";
      ImageView floatButtonCheck8 = rootView.findViewById(id);
      if (floatButtonCheck8 == null) {
        break missingId;
      }

      id = R.id.float_button_check_9;
      name = "floatButtonCheck9";
      ImageView floatButtonCheck9 = rootView.findViewById(id);
      if (floatButtonCheck9 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      return new CustomFloatButtonBinding((LinearLayout) rootView, confirmButton, floatButtonCheck10, floatButtonCheck11, floatButtonCheck12, floatButtonCheck13, floatButtonCheck6, floatButtonCheck7, floatButtonCheck8, floatButtonCheck9);
    }
    // For a layout without float_button_check_12, the confirm, 10 and 11 lookups pass, name
    // becomes "floatButtonCheck12", and the message reads "Missing required view with ID:
    // floatButtonCheck12".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
