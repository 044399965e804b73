/*
 * Binds the fragment_telephone_bind_dialog layout to typed fields: two EditText inputs, a check
 * box, two image views, a content container, a title and two buttons. inflate creates the view
 * tree from the layout resource, optionally adds it to a parent, and always finishes through bind.
 * bind finds each child by id in a fixed order and stores them all in one immutable instance. It
 * throws as soon as one is absent, so a caller receives either a complete binding or an exception,
 * never a partial object.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentTelephoneBindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * The numeral is part of the field name and of the id it mirrors, check_password_show_1_view.
   */
  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView passwordCheckedView;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final EditText telView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private FragmentTelephoneBindDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShow1View,
      @NonNull TextView confirmButton, @NonNull LinearLayout contentView,
      @NonNull ImageView passwordCheckedView, @NonNull ImageView passwordImageView,
      @NonNull EditText passwordView, @NonNull EditText telView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.passwordCheckedView = passwordCheckedView;
    this.passwordImageView = passwordImageView;
    this.passwordView = passwordView;
    this.telView = telView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top view rather than any looked-up child, so a caller can install the whole
    // dialog content with this one view.
    return rootView;
  }

  @NonNull
  public static FragmentTelephoneBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller must add the returned root somewhere
    // itself before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelephoneBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. With true, LayoutInflater would return the parent
    // rather than the inflated layout, and bind would then look for the children in the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_telephone_bind_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null, or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelephoneBindDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    String missingName;
    // The labelled block turns each null result into a jump to the single throw at its end. That
    // way one error path serves all nine lookups, and the loop-free body keeps the fields in a
    // fixed order.
    missingId: {
      id = R.id.cancel_button;
      missingName = "cancelButton";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The numeral in this id and name is kept as written so the message matches the field name.
      id = R.id.check_password_show_1_view;
      missingName = "checkPasswordShow1View";
      CheckBox checkPasswordShow1View = rootView.findViewById(id);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingName = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.password_checked_view;
      missingName = "passwordCheckedView";
      ImageView passwordCheckedView = rootView.findViewById(id);
      if (passwordCheckedView == null) {
        break missingId;
      }

      id = R.id.password_image_view;
      missingName = "passwordImageView";
      ImageView passwordImageView = rootView.findViewById(id);
      if (passwordImageView == null) {
        break missingId;
      }

      // The password and tel fields are EditText, so the lookup type matters: a view with this id
      // of another type would fail the implicit cast from findViewById.
      id = R.id.password_view;
      missingName = "passwordView";
      EditText passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.tel_view;
      missingName = "telView";
      EditText telView = rootView.findViewById(id);
      if (telView == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is raised here instead of the missing-view error.
      return new FragmentTelephoneBindDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, confirmButton, contentView, passwordCheckedView,
          passwordImageView, passwordView, telView, titleView);
    }
    // For example, if only tel_view is missing, the seven lookups before it succeed, and the
    // eighth sets missingName to telView and breaks out. The message then ends with telView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
