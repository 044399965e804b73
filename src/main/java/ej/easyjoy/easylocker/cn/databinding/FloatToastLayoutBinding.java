/*
 * Binds the float_toast_layout layout: a LinearLayout root holding a TextView message_view and a
 * LinearLayout root_view. Both inflate overloads inflate the tree and end in bind, which resolves
 * the two ids or throws naming the first missing one. getRoot returns the tree top, while the
 * public rootView returns the view with id root_view, and the two are the same object when the top
 * carries that id.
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

public final class FloatToastLayoutBinding implements ViewBinding {
  /**
   * Tree top for getRoot. It is named apart from the public rootView, which holds the view with id
   * root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout rootView;

  private FloatToastLayoutBinding(@NonNull LinearLayout rootView_, @NonNull TextView messageView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.messageView = messageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, and addView does it instead. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.float_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatToastLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "messageView";
      // If message_view is absent, this breaks out and the exception reads "Missing required view
      // with ID: messageView".
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "rootView";
      // findViewById also tests the passed root, so a root with id root_view matches itself.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the exception
      // below.
      return new FloatToastLayoutBinding((LinearLayout) rootView, messageView, rootView_);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
