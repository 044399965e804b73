/*
 * Binds the float_recording_permissions_dialog layout under a FrameLayout root. bind finds an
 * ImageView close_button, a TextView message_view and a FrameLayout root_view, and both inflate
 * overloads end in bind. getRoot gives the tree top in rootView_, while the public rootView holds
 * the view with id root_view. Because findViewById checks the view it is called on, these are one
 * object when the top view carries that id.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FloatRecordingPermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final FrameLayout rootView;

  private FloatRecordingPermissionsDialogBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView closeButton, @NonNull TextView messageView,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.closeButton = closeButton;
    this.messageView = messageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FloatRecordingPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatRecordingPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches through addView. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.float_recording_permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatRecordingPermissionsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "closeButton";
      // Lookup order is closeButton, messageView, rootView. A tree missing all three reports
      // "closeButton".
      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "rootView";
      // May return the passed root itself when the root has id root_view.
      FrameLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FloatRecordingPermissionsDialogBinding((FrameLayout) rootView, closeButton,
          messageView, rootView_);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
