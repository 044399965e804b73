/*
 * Gives typed access to the single image view of the fragment_wait_dialog layout, alongside the
 * layout's top view. inflate builds the layout and hands its root to bind. bind checks that one
 * child directly, without the labelled block used for several lookups.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentWaitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView waitView;

  private FragmentWaitDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView waitView) {
    this.rootView = rootView;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wait_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitDialogBinding bind(@NonNull View rootView) {
    // The view under wait_view must be an ImageView, or the implicit cast from findViewById fails.
    ImageView waitView = rootView.findViewById(R.id.wait_view);
    if (waitView == null) {
      // The only failure case, so the field name is written out directly rather than tracked in a
      // variable.
      throw new NullPointerException("Missing required view with ID: ".concat("waitView"));
    }

    // Requires the layout's top view to be a LinearLayout.
    return new FragmentWaitDialogBinding((LinearLayout) rootView, waitView);
  }
}
