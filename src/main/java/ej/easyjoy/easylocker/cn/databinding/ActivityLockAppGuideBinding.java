/*
 * Binds the activity_lock_app_guide layout to a holder with four child views: a back FrameLayout,
 * two ImageViews and a title-bar FrameLayout, plus the LinearLayout root. The inflate methods
 * inflate the layout and pass the root to bind. bind checks each child in turn and either builds
 * the object or throws, naming the first missing view.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityLockAppGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the shared id back_view, but as a FrameLayout; the forget-password and permission layouts
   * bind the same id as an ImageView, so each layout's view type must match its own binding.
   */
  @NonNull
  public final FrameLayout backView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * Its id is titleBar, written in camel case unlike the other ids here, so the layout must
   * declare exactly that name.
   */
  @NonNull
  public final FrameLayout titleBar;

  private ActivityLockAppGuideBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.backView = backView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment, when requested, happens in
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockAppGuideBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // A view under back_view that is not a FrameLayout throws ClassCastException here rather
      // than reaching the missing-view exception.
      FrameLayout backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        missingId = "backView";
        break missingId;
      }
      ImageView imageView1 = rootView.findViewById(R.id.image_view_1);
      if (imageView1 == null) {
        missingId = "imageView1";
        break missingId;
      }
      ImageView imageView2 = rootView.findViewById(R.id.image_view_2);
      if (imageView2 == null) {
        missingId = "imageView2";
        break missingId;
      }
      // Last lookup; when it fails after the three before it succeeded, the message ends in
      // titleBar.
      FrameLayout titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }
      // Reached only after all four lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityLockAppGuideBinding((LinearLayout) rootView, backView, imageView1, imageView2,
          titleBar);
    }
    // Reached only through a break, reporting the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
