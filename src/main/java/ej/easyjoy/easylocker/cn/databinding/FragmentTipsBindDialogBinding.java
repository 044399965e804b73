/*
 * Provides typed access to the four views of the fragment_tips_bind_dialog layout: a title, a
 * message and two buttons. inflate builds the layout and forwards its top view to bind. bind
 * fetches each child by id, wraps them all with that top view in an immutable object, and throws
 * if any one is missing.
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

public final class FragmentTipsBindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  private FragmentTipsBindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same object passed to bind, since the field is final.
    return rootView;
  }

  @NonNull
  public static FragmentTipsBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the result is detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return the parent. That keeps the value
    // given to bind the inflated layout itself.
    View root = inflater.inflate(R.layout.fragment_tips_bind_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsBindDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    String missingName;
    // With four lookups, a missing message_view stops after two successes; missingName then holds
    // messageView when control reaches the throw.
    missingId: {
      id = R.id.cancel_button;
      missingName = "cancelButton";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      missingName = "messageView";
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The top view must be a LinearLayout for this cast to succeed.
      return new FragmentTipsBindDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, messageView, titleView);
    }
    // Only the field name enters the message, although id was updated alongside it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
