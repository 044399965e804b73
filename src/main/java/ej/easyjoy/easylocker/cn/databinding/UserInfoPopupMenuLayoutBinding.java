/*
 * Binds the two text views of user_info_popup_menu_layout. Inflation routes through bind, which
 * finds logoutView and then updatePasswordView by id. If either is missing, it throws a
 * NullPointerException with the field name of the first one missing. Otherwise it returns a
 * binding whose root is the LinearLayout passed in.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Binding for user_info_popup_menu_layout, the profile page's menu.
 */
public final class UserInfoPopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TextView updatePasswordView;

  private UserInfoPopupMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView logoutView, @NonNull TextView updatePasswordView) {
    this.rootView = rootView;
    this.logoutView = logoutView;
    this.updatePasswordView = updatePasswordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoPopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_info_popup_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoPopupMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Breaking out of the labeled block skips the return and reaches the throw with missingName
    // set to the field whose lookup failed, for example updatePasswordView when only logout_view
    // exists.
    missingId: {
      id = R.id.logout_view;
      missingName = "logoutView";
      TextView logoutView = rootView.findViewById(id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.update_password_view;
      missingName = "updatePasswordView";
      TextView updatePasswordView = rootView.findViewById(id);
      if (updatePasswordView == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new UserInfoPopupMenuLayoutBinding((LinearLayout) rootView, logoutView, updatePasswordView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
