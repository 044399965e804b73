/*
 * Gives typed access to screen_recording_start_countdown_layout: a FrameLayout top view and one
 * ImageView with id countdown_view. The inflate overloads create the tree and pass it to bind.
 * bind either builds the binding or throws NullPointerException naming "countdownView".
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ScreenRecordingStartCountdownLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout, so the layout's root must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView countdownView;

  private ScreenRecordingStartCountdownLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView countdownView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRecordingStartCountdownLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached and its layout attributes are not
    // turned into layout params by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRecordingStartCountdownLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_recording_start_countdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRecordingStartCountdownLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.countdown_view;
      missingId = "countdownView";
      ImageView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      return new ScreenRecordingStartCountdownLayoutBinding((FrameLayout) rootView, countdownView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
