/*
 * Binds screen_recording_controller_other_layout, whose only named child is a LinearLayout with id
 * root_view, alongside the inflated top view. Inflating passes through bind, which throws
 * NullPointerException naming "rootView" when that id is absent.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ScreenRecordingControllerOtherLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds the id lookup result instead, and both
   * refer to one object when the top view itself has id root_view, because findViewById checks the
   * view it is called on first.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  private ScreenRecordingControllerOtherLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ScreenRecordingControllerOtherLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRecordingControllerOtherLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_recording_controller_other_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRecordingControllerOtherLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.root_view;
      missingId = "rootView";
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The found view goes into the public rootView field and the passed-in view into rootView_,
      // the reverse of what the local names suggest.
      return new ScreenRecordingControllerOtherLayoutBinding((LinearLayout) rootView, rootView_);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
