/*
 * Binds the screen recording rename dialog layout to its cancel and confirm text views, a clear
 * image view and an editable text field. inflate builds the view tree and calls bind, which
 * resolves the four views in the order cancel, clean, confirm, rename and throws naming the first
 * absent one. Callers then read the text from renameView and wire up the buttons through these
 * fields. getRoot returns the LinearLayout given to bind.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentScreenRecordingRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView cleanButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * The only editable view in this binding. The lookup below declares it as EditText, so the
   * layout must use that type or a subclass at R.id.rename_view.
   */
  @NonNull
  public final EditText renameView;

  private FragmentScreenRecordingRenameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull ImageView cleanButton,
      @NonNull TextView confirmButton, @NonNull EditText renameView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cleanButton = cleanButton;
    this.confirmButton = confirmButton;
    this.renameView = renameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenRecordingRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenRecordingRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_screen_recording_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenRecordingRenameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each name is set right before its lookup. If clean_button and rename_view are both absent,
    // the break happens at cleanButton, so only that name is reported.
    missingId: {
      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "cleanButton";
      ImageView cleanButton = rootView.findViewById(R.id.clean_button);
      if (cleanButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      // Checked last, so a missing rename field is reported only after the three buttons were
      // found.
      missingId = "renameView";
      EditText renameView = rootView.findViewById(R.id.rename_view);
      if (renameView == null) {
        break missingId;
      }

      // All four views are non-null here. The cast throws if the layout's top element is not a
      // LinearLayout.
      return new FragmentScreenRecordingRenameBinding((LinearLayout) rootView, cancelButton,
          cleanButton, confirmButton, renameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
