/*
 * Gives typed access to the confirm button and the storage state image of the sensitive permission
 * dialog layout. The inflate overloads inflate the layout and delegate to bind, which finds the
 * confirm view and then the storage state view, throwing with the name of the first one absent.
 * getRoot returns the LinearLayout that was bound.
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

public final class FragmentSensitivePermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView storageStateView;

  private FragmentSensitivePermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull ImageView storageStateView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.storageStateView = storageStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false and then calling addView gives the same tree as attaching
    // during inflation. The manual path needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sensitive_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensitivePermissionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Because missingId is reassigned before every lookup, a break leaves the name of the failed
    // view. If only storage_state_view is absent, the exception ends in "storageStateView".
    missingId: {
      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "storageStateView";
      ImageView storageStateView = rootView.findViewById(R.id.storage_state_view);
      if (storageStateView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentSensitivePermissionDialogBinding((LinearLayout) rootView, confirmButton,
          storageStateView);
    }
    // Only a break reaches this line. The message carries the field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
