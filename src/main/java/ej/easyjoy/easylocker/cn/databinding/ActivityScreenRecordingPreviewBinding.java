/*
 * Holds references to the nine child views of the activity_screen_recording_preview layout, found
 * by resource ID under a LinearLayout root. inflate creates the view tree and hands its root to
 * bind. bind searches for each ID in turn, builds the object once all IDs are found, and otherwise
 * throws NullPointerException naming the first one missing. Every public field is therefore
 * non-null and set exactly once, in the private constructor.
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
 * Implements ViewBinding. getRoot returns the same root view that was given to bind, not a copy.
 */
public final class ActivityScreenRecordingPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView moveButton;

  @NonNull
  public final ImageView previewView;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final FrameLayout waitGroup;

  @NonNull
  public final ImageView waitView;

  private ActivityScreenRecordingPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView backView,
      @NonNull LinearLayout bottomGroup, @NonNull ImageView deleteView,
      @NonNull TextView moveButton, @NonNull ImageView previewView, @NonNull TextView shareButton,
      @NonNull FrameLayout waitGroup, @NonNull ImageView waitView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.backView = backView;
    this.bottomGroup = bottomGroup;
    this.deleteView = deleteView;
    this.moveButton = moveButton;
    this.previewView = previewView;
    this.shareButton = shareButton;
    this.waitGroup = waitGroup;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityScreenRecordingPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRecordingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Attaching,
    // when requested, is done by hand below.
    View root = inflater.inflate(R.layout.activity_screen_recording_preview, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById matches rootView itself as well as any descendant. A matching view of the wrong
   * widget type causes ClassCastException at the assignment instead of taking the null path.
   */
  @NonNull
  public static ActivityScreenRecordingPreviewBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Example: if ad_container is absent, the very first check breaks out, the exception reads
    // "Missing required view with ID: adContainer", and no other IDs are searched.
    missingId: {
      missingId = "adContainer";
      LinearLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "bottomGroup";
      LinearLayout bottomGroup = rootView.findViewById(R.id.bottom_group);
      if (bottomGroup == null) {
        break missingId;
      }

      missingId = "deleteView";
      ImageView deleteView = rootView.findViewById(R.id.delete_view);
      if (deleteView == null) {
        break missingId;
      }

      missingId = "moveButton";
      TextView moveButton = rootView.findViewById(R.id.move_button);
      if (moveButton == null) {
        break missingId;
      }

      missingId = "previewView";
      ImageView previewView = rootView.findViewById(R.id.preview_view);
      if (previewView == null) {
        break missingId;
      }

      missingId = "shareButton";
      TextView shareButton = rootView.findViewById(R.id.share_button);
      if (shareButton == null) {
        break missingId;
      }

      missingId = "waitGroup";
      FrameLayout waitGroup = rootView.findViewById(R.id.wait_group);
      if (waitGroup == null) {
        break missingId;
      }

      missingId = "waitView";
      ImageView waitView = rootView.findViewById(R.id.wait_view);
      if (waitView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a LinearLayout for this cast
      // to succeed.
      return new ActivityScreenRecordingPreviewBinding((LinearLayout) rootView, adContainer,
          backView, bottomGroup, deleteView, moveButton, previewView, shareButton, waitGroup,
          waitView);
    }
    // missingId holds the name from the last assignment before the break, which is the view that
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
