/*
 * Wraps the top view of the half_popup layout, which has no child views bound by id. inflate
 * builds the layout and passes the root to bind. bind only rejects null and casts the view to
 * LinearLayout.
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

public final class HalfPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HalfPopupBinding(@NonNull LinearLayout rootView) {
    // The only state held: the top view given to bind.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the layout itself rather than the parent.
    View root = inflater.inflate(R.layout.half_popup, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfPopupBinding bind(@NonNull View rootView) {
    // With no child lookups, a null argument is the only input this method reports, using the
    // parameter name in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a LinearLayout fails this cast with ClassCastException.
    return new HalfPopupBinding((LinearLayout) rootView);
  }
}
