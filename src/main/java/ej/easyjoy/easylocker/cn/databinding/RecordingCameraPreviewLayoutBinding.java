/*
 * Holds typed references into recording_camera_preview_layout: a LinearLayout container and a
 * TextureView, found once by id under the inflated top view. Callers either inflate the layout,
 * which ends in bind, or call bind on a view they inflated themselves. Both paths verify every
 * required child before the object exists, so its fields are never null afterwards.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class RecordingCameraPreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Its declared type is TextureView, so the view at surface_view must be a TextureView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextureView surfaceView;

  private RecordingCameraPreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull TextureView surfaceView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingCameraPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingCameraPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even with a parent, which still supplies layout params; the one-argument
    // overload passes null, so the root then gets none from a container.
    View root = inflater.inflate(R.layout.recording_camera_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingCameraPreviewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.content_view;
      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      missingId = "surfaceView";
      TextureView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, only after both child lookups have passed.
      return new RecordingCameraPreviewLayoutBinding((LinearLayout) rootView, contentView,
          surfaceView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
