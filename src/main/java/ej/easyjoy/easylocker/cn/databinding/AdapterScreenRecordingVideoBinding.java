/*
 * Wraps the recordings-list row layout in an object that holds each child view as a typed field,
 * so callers reach views without repeated lookups. Both inflate overloads end in bind. bind looks
 * up every required id under the given root, stops at the first absent one and throws. Otherwise
 * it passes all the views to the private constructor. Every field is set once there and never
 * changes, so one instance stays tied to the one inflated view tree.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Binds adapter_screen_recording_video, one row of the recordings list; root_view is the tappable row inside the root.
 */
public final class AdapterScreenRecordingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final TextView pathView;

  @NonNull
  public final TextView renameButton;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final ImageView videoPictureView;

  private AdapterScreenRecordingVideoBinding(@NonNull FrameLayout rootView_,
      @NonNull TextView deleteButton,
      @NonNull TextView durationView,
      @NonNull TextView moveButton,
      @NonNull TextView pathView,
      @NonNull TextView renameButton,
      @NonNull LinearLayout rootView,
      @NonNull TextView shareButton,
      @NonNull TextView sizeView,
      @NonNull ImageView videoPictureView) {
    // Arguments arrive in field declaration order. Most of them are TextViews, so swapping two
    // still compiles and silently mislabels views.
    this.rootView_ = rootView_;
    this.deleteButton = deleteButton;
    this.durationView = durationView;
    this.moveButton = moveButton;
    this.pathView = pathView;
    this.renameButton = renameButton;
    this.rootView = rootView;
    this.shareButton = shareButton;
    this.sizeView = sizeView;
    this.videoPictureView = videoPictureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterScreenRecordingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterScreenRecordingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params from it, and attaching happens below when asked. Passing true for attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_screen_recording_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterScreenRecordingVideoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "deleteButton";
      TextView deleteButton = rootView.findViewById(R.id.delete_button);
      if (deleteButton == null) {
        break missingId;
      }

      missingId = "durationView";
      TextView durationView = rootView.findViewById(R.id.duration_view);
      if (durationView == null) {
        break missingId;
      }

      missingId = "moveButton";
      TextView moveButton = rootView.findViewById(R.id.move_button);
      if (moveButton == null) {
        break missingId;
      }

      missingId = "pathView";
      TextView pathView = rootView.findViewById(R.id.path_view);
      if (pathView == null) {
        break missingId;
      }

      missingId = "renameButton";
      TextView renameButton = rootView.findViewById(R.id.rename_button);
      if (renameButton == null) {
        break missingId;
      }

      missingId = "rootView";
      // Named rootView_1 because the parameter rootView already holds the tree root.
      LinearLayout rootView_1 = rootView.findViewById(R.id.root_view);
      if (rootView_1 == null) {
        break missingId;
      }

      missingId = "shareButton";
      TextView shareButton = rootView.findViewById(R.id.share_button);
      if (shareButton == null) {
        break missingId;
      }

      missingId = "sizeView";
      TextView sizeView = rootView.findViewById(R.id.size_view);
      if (sizeView == null) {
        break missingId;
      }

      missingId = "videoPictureView";
      ImageView videoPictureView = rootView.findViewById(R.id.video_picture_view);
      if (videoPictureView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type ends in ClassCastException
      // rather than the message below.
      return new AdapterScreenRecordingVideoBinding((FrameLayout) rootView, deleteButton, durationView, moveButton, pathView, renameButton, rootView_1, shareButton, sizeView, videoPictureView);
    }
    // missingId was set just before the lookup that failed. With no share_button, seven lookups
    // succeed, missingId becomes "shareButton" and the message ends in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
