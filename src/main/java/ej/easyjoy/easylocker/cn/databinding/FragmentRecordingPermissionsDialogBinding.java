/*
 * Holds typed references to every child view of the recording permissions dialog layout, so
 * callers do not have to repeat ID lookups. A caller uses one of the inflate overloads, which
 * inflate the layout resource, optionally add it to a parent and pass the result to bind. bind
 * looks up each child by ID in a fixed order and fails with the name of the first one it cannot
 * find. Once built, the object only hands out final view references. getRoot returns the outer
 * inflated layout, which is a different view from the nested layout held in the rootView field.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentRecordingPermissionsDialogBinding implements ViewBinding {
  /**
   * The outer layout returned by getRoot. It is the view passed to bind, cast to LinearLayout, and
   * not the result of an ID lookup.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backgroundEjectStateView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView floatShowStateView;

  @NonNull
  public final TextView ignoreButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout noAgainButton;

  @NonNull
  public final CheckBox noAgainCheck;

  @NonNull
  public final ImageView notificationStateView;

  /**
   * Child layout found by R.id.root_view inside the outer layout. Despite its name, it is a
   * separate view from the private root field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentRecordingPermissionsDialogBinding(@NonNull LinearLayout root,
      @NonNull ImageView backgroundEjectStateView, @NonNull LinearLayout buttonGroup,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ImageView floatShowStateView, @NonNull TextView ignoreButton,
      @NonNull TextView messageView, @NonNull LinearLayout noAgainButton,
      @NonNull CheckBox noAgainCheck, @NonNull ImageView notificationStateView,
      @NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.root = root;
    this.backgroundEjectStateView = backgroundEjectStateView;
    this.buttonGroup = buttonGroup;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.floatShowStateView = floatShowStateView;
    this.ignoreButton = ignoreButton;
    this.messageView = messageView;
    this.noAgainButton = noAgainButton;
    this.noAgainCheck = noAgainCheck;
    this.notificationStateView = notificationStateView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static FragmentRecordingPermissionsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without adding the view yet. The explicit addView below then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.fragment_recording_permissions_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated. It must be a LinearLayout that contains all twelve
   * IDs looked up below.
   */
  @NonNull
  public static FragmentRecordingPermissionsDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is set just before each lookup, so a break leaves it naming exactly the view that
    // was not found. For example, if only R.id.message_view is absent, the first six lookups
    // succeed and the exception message ends in "messageView".
    missingId: {
      missingId = "backgroundEjectStateView";
      ImageView backgroundEjectStateView = rootView.findViewById(R.id.background_eject_state_view);
      if (backgroundEjectStateView == null) {
        break missingId;
      }

      missingId = "buttonGroup";
      LinearLayout buttonGroup = rootView.findViewById(R.id.button_group);
      if (buttonGroup == null) {
        break missingId;
      }

      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "floatShowStateView";
      ImageView floatShowStateView = rootView.findViewById(R.id.float_show_state_view);
      if (floatShowStateView == null) {
        break missingId;
      }

      missingId = "ignoreButton";
      TextView ignoreButton = rootView.findViewById(R.id.ignore_button);
      if (ignoreButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "noAgainButton";
      LinearLayout noAgainButton = rootView.findViewById(R.id.no_again_button);
      if (noAgainButton == null) {
        break missingId;
      }

      missingId = "noAgainCheck";
      CheckBox noAgainCheck = rootView.findViewById(R.id.no_again_check);
      if (noAgainCheck == null) {
        break missingId;
      }

      missingId = "notificationStateView";
      ImageView notificationStateView = rootView.findViewById(R.id.notification_state_view);
      if (notificationStateView == null) {
        break missingId;
      }

      missingId = "rootView";
      // The trailing underscore keeps this local apart from the rootView parameter that is being
      // searched.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentRecordingPermissionsDialogBinding((LinearLayout) rootView,
          backgroundEjectStateView, buttonGroup, cancelButton, confirmButton, floatShowStateView,
          ignoreButton, messageView, noAgainButton, noAgainCheck, notificationStateView, rootView_,
          titleView);
    }
    // Reached only through a break. Despite its wording, the message carries the field name, not
    // the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
