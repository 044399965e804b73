/*
 * Finds the four child views of the activity_screen_recording layout by resource ID and holds
 * them, with the FrameLayout root, in final fields. The inflate methods build the layout and pass
 * its root to bind, and bind can also be called on a tree the caller already has. bind throws
 * NullPointerException naming the first view it cannot find, so an instance exists only when all
 * four views are present.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityScreenRecordingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView permissionTipsView;

  @NonNull
  public final TextView recordingCancelButton;

  @NonNull
  public final LinearLayout recordingStartButton;

  @NonNull
  public final LinearLayout screenRecordingButtonGroup;

  /**
   * Private, so the only way to create an instance is through bind, after it has null-checked
   * every argument.
   */
  private ActivityScreenRecordingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView permissionTipsView, @NonNull TextView recordingCancelButton,
      @NonNull LinearLayout recordingStartButton,
      @NonNull LinearLayout screenRecordingButtonGroup) {
    this.rootView = rootView;
    this.permissionTipsView = permissionTipsView;
    this.recordingCancelButton = recordingCancelButton;
    this.recordingStartButton = recordingStartButton;
    this.screenRecordingButtonGroup = screenRecordingButtonGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent. A
    // non-null parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.activity_screen_recording, parent, false);
    // A null parent together with attachToParent true fails here with NullPointerException,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenRecordingBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in this order, and the first null breaks to the throw. Example: if
    // recording_start_button is missing, the message ends with recordingStartButton, and
    // screen_recording_button_group is never searched.
    missingId: {
      missingId = "permissionTipsView";
      TextView permissionTipsView = rootView.findViewById(R.id.permission_tips_view);
      if (permissionTipsView == null) {
        break missingId;
      }

      missingId = "recordingCancelButton";
      TextView recordingCancelButton = rootView.findViewById(R.id.recording_cancel_button);
      if (recordingCancelButton == null) {
        break missingId;
      }

      missingId = "recordingStartButton";
      LinearLayout recordingStartButton = rootView.findViewById(R.id.recording_start_button);
      if (recordingStartButton == null) {
        break missingId;
      }

      missingId = "screenRecordingButtonGroup";
      LinearLayout screenRecordingButtonGroup = rootView.findViewById(R.id.screen_recording_button_group);
      if (screenRecordingButtonGroup == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityScreenRecordingBinding((FrameLayout) rootView, permissionTipsView,
          recordingCancelButton, recordingStartButton, screenRecordingButtonGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
