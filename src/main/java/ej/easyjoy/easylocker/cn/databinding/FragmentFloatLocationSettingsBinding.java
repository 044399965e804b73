/*
 * Gives typed access to the fragment_float_location_settings layout: two text buttons plus three
 * pairs of a Switch and a LinearLayout. Both inflate overloads end in bind, which checks eight ids
 * in a fixed order and builds the instance only when every one resolves. The first missing id ends
 * the lookups and is reported by name in a NullPointerException. All fields are final, so the
 * views are fixed at creation.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentFloatLocationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final Switch hideStateView;

  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final Switch horizontalStateView;

  @NonNull
  public final LinearLayout horizontalView;

  @NonNull
  public final Switch verticalStateView;

  @NonNull
  public final LinearLayout verticalView;

  /**
   * Private, so bind is the only route to an instance, and bind passes only non-null views.
   */
  private FragmentFloatLocationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull Switch hideStateView, @NonNull LinearLayout hideView,
      @NonNull Switch horizontalStateView, @NonNull LinearLayout horizontalView,
      @NonNull Switch verticalStateView, @NonNull LinearLayout verticalView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.hideStateView = hideStateView;
    this.hideView = hideView;
    this.horizontalStateView = horizontalStateView;
    this.horizontalView = horizontalView;
    this.verticalStateView = verticalStateView;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_float_location_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatLocationSettingsBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    int id;
    String name;
    // Setting name before each lookup is what lets the throw below report the right view. For
    // example, if the first three ids resolve but hide_view does not, the message ends in
    // hideView.
    missingId: {
      id = R.id.cancel_button;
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

      id = R.id.hide_state_view;
      name = "hideStateView";
      // The generic findViewById casts the result to Switch, so an element of another type with
      // this id throws ClassCastException rather than breaking out.
      Switch hideStateView = rootView.findViewById(id);
      if (hideStateView == null) {
        break missingId;
      }

      id = R.id.hide_view;
      name = "hideView";
      LinearLayout hideView = rootView.findViewById(id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.horizontal_state_view;
      name = "horizontalStateView";
      Switch horizontalStateView = rootView.findViewById(id);
      if (horizontalStateView == null) {
        break missingId;
      }

      id = R.id.horizontal_view;
      name = "horizontalView";
      LinearLayout horizontalView = rootView.findViewById(id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.vertical_state_view;
      name = "verticalStateView";
      Switch verticalStateView = rootView.findViewById(id);
      if (verticalStateView == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      name = "verticalView";
      LinearLayout verticalView = rootView.findViewById(id);
      if (verticalView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have already succeeded.
      return new FragmentFloatLocationSettingsBinding((LinearLayout) rootView, cancelButton,
          confirmButton, hideStateView, hideView, horizontalStateView, horizontalView,
          verticalStateView, verticalView);
    }
    // Reached only through a break, so name holds the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
