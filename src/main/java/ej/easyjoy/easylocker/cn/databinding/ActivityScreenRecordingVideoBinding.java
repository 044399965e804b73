/*
 * Binds the LinearLayout root of activity_screen_recording_video to its back button, clear view
 * and RecyclerView. inflate inflates the layout and calls bind, which looks each child up by id in
 * a fixed order and builds the object only when all three exist, so every public field is non-null
 * on a returned binding.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Binds activity_screen_recording_video: the recordings list with its back and clear-all buttons.
 */
public final class ActivityScreenRecordingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityScreenRecordingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView clearView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearView = clearView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenRecordingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRecordingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_recording_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenRecordingVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, and a null result breaks out of the block to the throw,
    // so the message names the first missing view in this order: "clearView" when only clear_view
    // is absent.
    missingId: {
      missingId = "backButton";
      // If a view with this id exists but has another type, the assignment's implicit cast throws
      // ClassCastException instead of reaching the missing-view message.
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "clearView";
      TextView clearView = rootView.findViewById(R.id.clear_view);
      if (clearView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityScreenRecordingVideoBinding((LinearLayout) rootView, backButton, clearView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
