/*
 * Binds the float_subscribe_tips_dialog layout under a LinearLayout root. bind checks eight ids in
 * turn: five TextViews, one CheckBox, and two LinearLayouts, one of which has id root_view. It
 * constructs the holder only when all eight are found. Both inflate overloads produce a tree and
 * end in bind. getRoot returns the tree top, which is a different field from the public rootView
 * unless the top view itself carries id root_view.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FloatSubscribeTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * Typed as CheckBox, so callers can read or set its checked state without a cast.
   */
  @NonNull
  public final CheckBox noTipsCheck;

  @NonNull
  public final LinearLayout noTipsGroup;

  @NonNull
  public final TextView otherMessageView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * The root comes first, then the looked-up views in field-name order. The first parameter is the
   * tree top, and the later rootView parameter is the view with id root_view.
   */
  private FloatSubscribeTipsDialogBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull CheckBox noTipsCheck,
      @NonNull LinearLayout noTipsGroup, @NonNull TextView otherMessageView,
      @NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.rootView_ = rootView_;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.noTipsCheck = noTipsCheck;
    this.noTipsGroup = noTipsGroup;
    this.otherMessageView = otherMessageView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatSubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatSubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.float_subscribe_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatSubscribeTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "cancelButton";
      // Lookups stop at the first miss. A tree missing no_tips_check and title_view reports
      // "noTipsCheck", since it is checked first.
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

      missingId = "noTipsCheck";
      CheckBox noTipsCheck = rootView.findViewById(R.id.no_tips_check);
      if (noTipsCheck == null) {
        break missingId;
      }

      missingId = "noTipsGroup";
      LinearLayout noTipsGroup = rootView.findViewById(R.id.no_tips_group);
      if (noTipsGroup == null) {
        break missingId;
      }

      missingId = "otherMessageView";
      TextView otherMessageView = rootView.findViewById(R.id.other_message_view);
      if (otherMessageView == null) {
        break missingId;
      }

      missingId = "rootView";
      // Can match the passed root itself if that view carries id root_view.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. Five of the arguments
      // are TextViews, so putting two of them in the wrong order would compile and bind the wrong
      // views.
      return new FloatSubscribeTipsDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, messageView, noTipsCheck, noTipsGroup, otherMessageView, rootView_,
          titleView);
    }
    // The message ends with the field name of the failed lookup, for example "otherMessageView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
