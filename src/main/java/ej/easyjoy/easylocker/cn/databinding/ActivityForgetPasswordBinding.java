/*
 * Binds the activity_forget_password layout to a holder with one child view, back_view, plus the
 * LinearLayout root. Callers get an instance from the inflate methods, which inflate the layout
 * and pass the root to bind, or from bind on an existing tree.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backView) {
    this.rootView = rootView;
    this.backView = backView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // back_view must be an ImageView in this layout; a view of another type under that id makes
      // the assignment throw ClassCastException, and an absent one produces the exception message
      // ending in backView.
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        missingId = "backView";
        break missingId;
      }
      // Cast fails with ClassCastException unless the given root is a LinearLayout.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, backView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
