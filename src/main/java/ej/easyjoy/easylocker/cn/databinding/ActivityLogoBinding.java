/*
 * Gives typed access to the five child views of the activity_logo layout and its LinearLayout
 * root. inflate builds the tree from the layout and hands it to bind. bind can also take a tree
 * inflated elsewhere. It returns a binding only after every lookup succeeds, and otherwise throws
 * with the name of the first missing view.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsContaner;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final LinearLayout bottomLogoArea;

  @NonNull
  public final ImageView logoSkipButton;

  /**
   * Private so that instances come only from bind, after each view has been checked to be
   * non-null.
   */
  private ActivityLogoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsContaner,
      @NonNull ImageView appIconView, @NonNull TextView appNameView,
      @NonNull LinearLayout bottomLogoArea, @NonNull ImageView logoSkipButton) {
    this.rootView = rootView;
    this.adsContaner = adsContaner;
    this.appIconView = appIconView;
    this.appNameView = appNameView;
    this.bottomLogoArea = bottomLogoArea;
    this.logoSkipButton = logoSkipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root rather than parent,
    // while parent still supplies layout params. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoBinding bind(@NonNull View rootView) {
    // The exception names the binding field of the first view that is missing.
    int id;
    String missingId;
    // break skips the return and lands on the throw. If both app_icon_view and logo_skip_button
    // are absent, only appIconView is named, because the lookups stop at the first failure.
    missingId: {
      id = R.id.ads_contaner;
      LinearLayout adsContaner = rootView.findViewById(id);
      if (adsContaner == null) {
        missingId = "adsContaner";
        break missingId;
      }

      id = R.id.app_icon_view;
      ImageView appIconView = rootView.findViewById(id);
      if (appIconView == null) {
        missingId = "appIconView";
        break missingId;
      }

      id = R.id.app_name_view;
      TextView appNameView = rootView.findViewById(id);
      if (appNameView == null) {
        missingId = "appNameView";
        break missingId;
      }

      id = R.id.bottom_logo_area;
      LinearLayout bottomLogoArea = rootView.findViewById(id);
      if (bottomLogoArea == null) {
        missingId = "bottomLogoArea";
        break missingId;
      }

      id = R.id.logo_skip_button;
      ImageView logoSkipButton = rootView.findViewById(id);
      if (logoSkipButton == null) {
        missingId = "logoSkipButton";
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLogoBinding((LinearLayout) rootView, adsContaner, appIconView, appNameView,
          bottomLogoArea, logoSkipButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
