/*
 * Wraps the popup_support_us layout by inflating it or taking an already inflated view. It looks
 * up its single RotateAnimView by id once and keeps a typed reference, so callers skip repeated
 * findViewById calls. Both inflate overloads funnel into bind. bind is the only code that calls
 * the private constructor.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.RotateAnimView;

public final class PopupSupportUsBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts its argument to LinearLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RotateAnimView supportUsRotateAnim;

  private PopupSupportUsBinding(@NonNull LinearLayout rootView,
      @NonNull RotateAnimView supportUsRotateAnim) {
    this.rootView = rootView;
    this.supportUsRotateAnim = supportUsRotateAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build the root's layout params
    // from that parent; the root is then added by hand, so bind always receives the root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.popup_support_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSupportUsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.support_us_rotate_anim;
      missingId = "supportUsRotateAnim";
      RotateAnimView supportUsRotateAnim = rootView.findViewById(id);
      if (supportUsRotateAnim == null) {
        break missingId;
      }

      return new PopupSupportUsBinding((LinearLayout) rootView, supportUsRotateAnim);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
