/*
 * Binds the activity_forget_password_1 layout, exposing an EditText, a LinearLayout group and a
 * TextView under a LinearLayout root. Either inflate overload inflates the layout and calls bind,
 * which looks the three views up by ID in order and throws on the first one not found. A returned
 * binding has all three fields non-null.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityForgetPassword1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEditView;

  @NonNull
  public final LinearLayout forgetPassword1Group;

  @NonNull
  public final TextView nextButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no checks are repeated here.
   */
  private ActivityForgetPassword1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText accountEditView, @NonNull LinearLayout forgetPassword1Group,
      @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.accountEditView = accountEditView;
    this.forgetPassword1Group = forgetPassword1Group;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so bind receives the inflated layout; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    missingId: {
      // This resource ID is camelCase while the next two are snake_case; the message reports field
      // names either way, for instance forgetPassword1Group for forget_password1_group.
      id = R.id.accountEditView;
      missingId = "accountEditView";
      EditText accountEditView = rootView.findViewById(id);
      if (accountEditView == null) {
        break missingId;
      }

      id = R.id.forget_password1_group;
      missingId = "forgetPassword1Group";
      LinearLayout forgetPassword1Group = rootView.findViewById(id);
      if (forgetPassword1Group == null) {
        break missingId;
      }

      id = R.id.next_button;
      missingId = "nextButton";
      TextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // Throws ClassCastException instead of returning if the layout root is not a LinearLayout.
      return new ActivityForgetPassword1Binding((LinearLayout) rootView, accountEditView,
          forgetPassword1Group, nextButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
