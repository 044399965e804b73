/*
 * Holds direct references to the views of the fragment_float_display_model layout, so callers can
 * use them without repeating id lookups. A caller either inflates the layout through an inflate
 * overload, and both overloads end in bind, or passes an already inflated root straight to bind.
 * bind looks up six child views by id in a fixed order and builds an instance only when all six
 * are found. Every field is final and set once in the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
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

public final class FragmentFloatDisplayModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView homeStateView;

  @NonNull
  public final ImageView lockStateView;

  @NonNull
  public final LinearLayout model1View;

  @NonNull
  public final LinearLayout model2View;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * checked are non-null.
   */
  private FragmentFloatDisplayModelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ImageView homeStateView, @NonNull ImageView lockStateView,
      @NonNull LinearLayout model1View, @NonNull LinearLayout model2View) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.homeStateView = homeStateView;
    this.lockStateView = lockStateView;
    this.model1View = model1View;
    this.model2View = model2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatDisplayModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatDisplayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, even when attachToParent is true. The parent is still
    // passed so the root gets layout parameters suited to it, and attaching is done by hand just
    // below. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_float_display_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatDisplayModelBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    int id;
    String name;
    // Each step sets id and name before its lookup, so on break the name still refers to the view
    // that was not found. For example, with cancel_button present and confirm_button absent, the
    // thrown message ends in confirmButton.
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

      id = R.id.home_state_view;
      name = "homeStateView";
      ImageView homeStateView = rootView.findViewById(id);
      if (homeStateView == null) {
        break missingId;
      }

      id = R.id.lock_state_view;
      name = "lockStateView";
      ImageView lockStateView = rootView.findViewById(id);
      if (lockStateView == null) {
        break missingId;
      }

      id = R.id.model_1_view;
      name = "model1View";
      LinearLayout model1View = rootView.findViewById(id);
      if (model1View == null) {
        break missingId;
      }

      id = R.id.model_2_view;
      name = "model2View";
      LinearLayout model2View = rootView.findViewById(id);
      if (model2View == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new FragmentFloatDisplayModelBinding((LinearLayout) rootView, cancelButton,
          confirmButton, homeStateView, lockStateView, model1View, model2View);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
