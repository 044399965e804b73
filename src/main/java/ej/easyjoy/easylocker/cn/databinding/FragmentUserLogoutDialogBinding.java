/*
 * Maps the fragment_user_logout_dialog layout onto typed fields: a title, a message, two EditText
 * inputs, a check box and two TextView buttons. inflate turns the layout resource into views and
 * always passes the top view to bind, which also serves callers that already hold the tree. bind
 * looks up the seven children by id in a fixed sequence. It either returns a fully populated
 * instance or throws, naming the first absent view.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentUserLogoutDialogBinding implements ViewBinding {
  /**
   * Top view of the layout as passed to bind; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * The lookup expects a CheckBox under check_password_show_view, so a view of another type with
   * that id fails the cast.
   */
  @NonNull
  public final CheckBox checkPasswordShowView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * Both inputs are EditText, so a caller can read the entered text directly from these fields.
   */
  @NonNull
  public final EditText passwordView;

  @NonNull
  public final EditText reasonView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so the only way to build an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentUserLogoutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShowView,
      @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull EditText passwordView, @NonNull EditText reasonView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShowView = checkPasswordShowView;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.passwordView = passwordView;
    this.reasonView = reasonView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view, not one of the children found by id.
    return rootView;
  }

  @NonNull
  public static FragmentUserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLogoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated layout rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_user_logout_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLogoutDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    String missingName;
    // A null result at any step breaks out of this block to the throw after it. Only a run in
    // which all seven lookups succeed reaches the return.
    missingId: {
      id = R.id.cancel_button;
      missingName = "cancelButton";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_password_show_view;
      missingName = "checkPasswordShowView";
      CheckBox checkPasswordShowView = rootView.findViewById(id);
      if (checkPasswordShowView == null) {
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

      id = R.id.password_view;
      missingName = "passwordView";
      // passwordView comes after messageView in the sequence; if both are missing, messageView is
      // the one reported.
      EditText passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.reason_view;
      missingName = "reasonView";
      EditText reasonView = rootView.findViewById(id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentUserLogoutDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShowView, confirmButton, messageView, passwordView, reasonView, titleView);
    }
    // For example, if reason_view is missing, five lookups succeed first, and the exception
    // message ends with reasonView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
