/*
 * Binds a dialog layout rooted in a LinearLayout, with a ProgressBar and a TextView as final
 * fields. Both inflate methods hand the view to bind, which checks the two ids in order and throws
 * with the first missing field name.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentRecordingMixFileDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar backupProgressView;

  @NonNull
  public final TextView messageView;

  private FragmentRecordingMixFileDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar backupProgressView, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.backupProgressView = backupProgressView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingMixFileDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingMixFileDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the new root itself rather than parent. The
    // root is added by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recording_mix_file_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingMixFileDialogLayoutBinding bind(@NonNull View rootView) {
    // The exception names the field of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "backupProgressView";
      ProgressBar backupProgressView = rootView.findViewById(R.id.backup_progress_view);
      if (backupProgressView == null) {
        break missingId;
      }

      missingId = "messageView";
      // Runs only if backupProgressView was found. When both ids are absent, the exception names
      // backupProgressView alone.
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      return new FragmentRecordingMixFileDialogLayoutBinding((LinearLayout) rootView,
          backupProgressView, messageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
