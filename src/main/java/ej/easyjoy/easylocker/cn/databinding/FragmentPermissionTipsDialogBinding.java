/*
 * Binds a permission-tips dialog layout whose top view is a LinearLayout and exposes five of its
 * child views as final fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child, stops at the first one that is absent, and calls the private constructor only when all
 * five are found. The fields are set once, so a binding stays tied to the one view tree it was
 * built from.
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

public final class FragmentPermissionTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView settingButton;

  @NonNull
  public final TextView title;

  private FragmentPermissionTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView confirmButton, @NonNull TextView message,
      @NonNull TextView settingButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.settingButton = settingButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the inflater returns the new
    // root rather than parent. The view is then added with addView below. Parent is still passed
    // so the inflater can build layout params for the root. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_permission_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionTipsDialogBinding bind(@NonNull View rootView) {
    // The exception names the field of the first view that is missing.
    String missingId;
    // Each step records the field name before its lookup, so breaking out of this labelled block
    // leaves the name of the view that failed. The return at the end is reached only when all five
    // lookups succeed.
    missingId: {
      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "message";
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      missingId = "settingButton";
      TextView settingButton = rootView.findViewById(R.id.setting_button);
      if (settingButton == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new FragmentPermissionTipsDialogBinding((LinearLayout) rootView, closeButton,
          confirmButton, message, settingButton, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
