/*
 * Binds the fragment_float_location_dialog layout, whose root must be a FrameLayout, to its single
 * confirm button view, so callers reach it without a lookup; instances come only from bind, where
 * both inflate overloads end.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentFloatLocationDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  private FragmentFloatLocationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is added to only when attachToParent is
    // true, and it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_float_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatLocationDialogBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    int id;
    String name;
    missingId: {
      id = R.id.confirm_button;
      name = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails this cast with a ClassCastException.
      return new FragmentFloatLocationDialogBinding((FrameLayout) rootView, confirmButton);
    }
    // Since confirm_button is the only lookup, the only message this can produce is "Missing
    // required view with ID: confirmButton".
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
