/*
 * Binds screen_recording_controller_view, a FloatLinearLayout root holding a button group, five
 * ImageView controls, a time TextView and a second FloatLinearLayout with id root_view. bind looks
 * up those eight children in a fixed order and stops at the first missing one. Only after that
 * does it cast the top view, so a well-formed layout yields a binding whose nine references are
 * all non-null. Both inflate overloads route through bind, so the same checks apply whether the
 * caller inflates or supplies an existing view.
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
import ej.easyjoy.screenlock.cn.ui.FloatLinearLayout;

public final class ScreenRecordingControllerViewBinding implements ViewBinding {
  /**
   * Top view and value of getRoot; bind casts its argument to FloatLinearLayout, so passing a view
   * of another class fails there with ClassCastException.
   */
  @NonNull
  private final FloatLinearLayout rootView_;

  @NonNull
  public final LinearLayout recordingButtonsGroup;

  @NonNull
  public final ImageView recordingDownButton;

  @NonNull
  public final ImageView recordingFontPreviewStateButton;

  @NonNull
  public final ImageView recordingPlayPauseButton;

  @NonNull
  public final ImageView recordingSoundView;

  @NonNull
  public final ImageView recordingStopButton;

  @NonNull
  public final TextView recordingTimeView;

  /**
   * The view found under id root_view, not the top view; it is the same object as rootView_ when
   * the top view itself carries that id.
   */
  @NonNull
  public final FloatLinearLayout rootView;

  /**
   * Takes references in the order bind passes them; bind, its only caller, has already checked
   * every argument for null.
   */
  private ScreenRecordingControllerViewBinding(@NonNull FloatLinearLayout rootView_,
      @NonNull LinearLayout recordingButtonsGroup, @NonNull ImageView recordingDownButton,
      @NonNull ImageView recordingFontPreviewStateButton,
      @NonNull ImageView recordingPlayPauseButton, @NonNull ImageView recordingSoundView,
      @NonNull ImageView recordingStopButton, @NonNull TextView recordingTimeView,
      @NonNull FloatLinearLayout rootView) {
    this.rootView_ = rootView_;
    this.recordingButtonsGroup = recordingButtonsGroup;
    this.recordingDownButton = recordingDownButton;
    this.recordingFontPreviewStateButton = recordingFontPreviewStateButton;
    this.recordingPlayPauseButton = recordingPlayPauseButton;
    this.recordingSoundView = recordingSoundView;
    this.recordingStopButton = recordingStopButton;
    this.recordingTimeView = recordingTimeView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FloatLinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ScreenRecordingControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRecordingControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own top view; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.screen_recording_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRecordingControllerViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      // Ids are probed in field order; for example a layout lacking recording_sound_view but
      // nothing earlier throws "Missing required view with ID: recordingSoundView", and the stop,
      // time and root_view ids are never looked up.
      id = R.id.recording_buttons_group;
      missingId = "recordingButtonsGroup";
      LinearLayout recordingButtonsGroup = rootView.findViewById(id);
      if (recordingButtonsGroup == null) {
        break missingId;
      }

      id = R.id.recording_down_button;
      missingId = "recordingDownButton";
      ImageView recordingDownButton = rootView.findViewById(id);
      if (recordingDownButton == null) {
        break missingId;
      }

      id = R.id.recording_font_preview_state_button;
      missingId = "recordingFontPreviewStateButton";
      ImageView recordingFontPreviewStateButton = rootView.findViewById(id);
      if (recordingFontPreviewStateButton == null) {
        break missingId;
      }

      id = R.id.recording_play_pause_button;
      missingId = "recordingPlayPauseButton";
      ImageView recordingPlayPauseButton = rootView.findViewById(id);
      if (recordingPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.recording_sound_view;
      missingId = "recordingSoundView";
      ImageView recordingSoundView = rootView.findViewById(id);
      if (recordingSoundView == null) {
        break missingId;
      }

      id = R.id.recording_stop_button;
      missingId = "recordingStopButton";
      ImageView recordingStopButton = rootView.findViewById(id);
      if (recordingStopButton == null) {
        break missingId;
      }

      id = R.id.recording_time_view;
      missingId = "recordingTimeView";
      TextView recordingTimeView = rootView.findViewById(id);
      if (recordingTimeView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      FloatLinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The top view is cast only after all eight lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ScreenRecordingControllerViewBinding((FloatLinearLayout) rootView,
          recordingButtonsGroup, recordingDownButton, recordingFontPreviewStateButton,
          recordingPlayPauseButton, recordingSoundView, recordingStopButton, recordingTimeView,
          rootView_);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
