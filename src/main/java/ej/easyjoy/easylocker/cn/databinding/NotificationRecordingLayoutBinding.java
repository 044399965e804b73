/*
 * Binds the notification recording layout: a LinearLayout root with two TextViews and an
 * ImageView. Both inflate overloads pass the inflated root to bind, which finds the three children
 * by resource ID. It either throws a NullPointerException naming the first missing one or returns
 * a holder of final fields.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class NotificationRecordingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView recordingSoundStateView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance has passed all three non-null checks in bind.
   */
  private NotificationRecordingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageView, @NonNull ImageView recordingSoundStateView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.recordingSoundStateView = recordingSoundStateView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root carries no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout's root. With true the inflater would
    // return parent, and bind would cast and search it instead.
    View root = inflater.inflate(R.layout.notification_recording_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRecordingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // For example, if messageView is found but recordingSoundStateView is not, missingId is
    // "recordingSoundStateView" at the break, and titleView is never looked up.
    missingId: {
      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "recordingSoundStateView";
      ImageView recordingSoundStateView = rootView.findViewById(R.id.recording_sound_state_view);
      if (recordingSoundStateView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NotificationRecordingLayoutBinding((LinearLayout) rootView, messageView,
          recordingSoundStateView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
