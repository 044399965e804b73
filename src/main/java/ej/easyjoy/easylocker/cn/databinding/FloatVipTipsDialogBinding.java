/*
 * Binds the float_vip_tips_dialog layout under a LinearLayout root. bind looks up three TextViews
 * for the buttons and message, a LinearLayout with id root_view, and a title TextView, and builds
 * the holder only if all five are found. Both inflate overloads create the tree and call bind.
 * getRoot returns the tree top, kept separately from the public rootView, which holds the id
 * root_view view. The two coincide when the top view has that id.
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

public final class FloatVipTipsDialogBinding implements ViewBinding {
  /**
   * Tree top for getRoot. The underscore separates it from the public rootView field for id
   * root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * The first parameter is the tree top, and the remaining ones are the looked-up views in
   * field-name order.
   */
  private FloatVipTipsDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull LinearLayout rootView,
      @NonNull TextView titleView) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatVipTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatVipTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView attaches afterward and fails if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.float_vip_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatVipTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "cancelButton";
      // Checks run in field-name order and the first miss wins. A tree lacking confirm_button and
      // title_view reports "confirmButton".
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "rootView";
      // The passed root is included in the search, so it can match itself.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a non-LinearLayout root. Four of the arguments
      // are TextViews, so swapping two would compile and bind the wrong views.
      return new FloatVipTipsDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          messageView, rootView_, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
