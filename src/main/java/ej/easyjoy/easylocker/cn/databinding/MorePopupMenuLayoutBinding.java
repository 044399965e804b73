/*
 * Binds the more popup menu layout: a LinearLayout root with six LinearLayout entries and three
 * plain View dividers. The inflate overloads pass the inflated root to bind, which finds all nine
 * children by resource ID in name order. It stops with a NullPointerException at the first absent
 * child, or returns a holder that exposes them as final fields.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class MorePopupMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutUsView;

  @NonNull
  public final LinearLayout adMenu;

  @NonNull
  public final LinearLayout commentUsView;

  /**
   * Typed as View, so any view class placed under this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView0;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final LinearLayout moreProductView;

  @NonNull
  public final LinearLayout permissionSettingView;

  @NonNull
  public final View supportUsDivider;

  @NonNull
  public final LinearLayout supportUsView;

  /**
   * Private, so instances exist only after bind has confirmed all nine views.
   */
  private MorePopupMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutUsView, @NonNull LinearLayout adMenu,
      @NonNull LinearLayout commentUsView, @NonNull View dividerView0,
      @NonNull View dividerView1, @NonNull LinearLayout moreProductView,
      @NonNull LinearLayout permissionSettingView, @NonNull View supportUsDivider,
      @NonNull LinearLayout supportUsView) {
    this.rootView = rootView;
    this.aboutUsView = aboutUsView;
    this.adMenu = adMenu;
    this.commentUsView = commentUsView;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.moreProductView = moreProductView;
    this.permissionSettingView = permissionSettingView;
    this.supportUsDivider = supportUsDivider;
    this.supportUsView = supportUsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the menu's own root. Attaching here would return parent,
    // which bind would then search and cast.
    View root = inflater.inflate(R.layout.more_popup_menu_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePopupMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // For example, if aboutUsView and adMenu are found but commentUsView is not, the break carries
    // "commentUsView" to the throw. The remaining six lookups are skipped.
    missingId: {
      missingId = "aboutUsView";
      // findViewById infers LinearLayout from this assignment, so a view of another class under
      // this ID throws ClassCastException here instead of being reported as missing.
      LinearLayout aboutUsView = rootView.findViewById(R.id.about_us_view);
      if (aboutUsView == null) {
        break missingId;
      }

      missingId = "adMenu";
      LinearLayout adMenu = rootView.findViewById(R.id.ad_menu);
      if (adMenu == null) {
        break missingId;
      }

      missingId = "commentUsView";
      LinearLayout commentUsView = rootView.findViewById(R.id.comment_us_view);
      if (commentUsView == null) {
        break missingId;
      }

      missingId = "dividerView0";
      // Being a plain View, this lookup fails only when the ID is absent from the root and its
      // descendants.
      View dividerView0 = rootView.findViewById(R.id.divider_view_0);
      if (dividerView0 == null) {
        break missingId;
      }

      missingId = "dividerView1";
      View dividerView1 = rootView.findViewById(R.id.divider_view_1);
      if (dividerView1 == null) {
        break missingId;
      }

      missingId = "moreProductView";
      LinearLayout moreProductView = rootView.findViewById(R.id.more_product_view);
      if (moreProductView == null) {
        break missingId;
      }

      missingId = "permissionSettingView";
      LinearLayout permissionSettingView = rootView.findViewById(R.id.permission_setting_view);
      if (permissionSettingView == null) {
        break missingId;
      }

      missingId = "supportUsDivider";
      View supportUsDivider = rootView.findViewById(R.id.support_us_divider);
      if (supportUsDivider == null) {
        break missingId;
      }

      missingId = "supportUsView";
      LinearLayout supportUsView = rootView.findViewById(R.id.support_us_view);
      if (supportUsView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MorePopupMenuLayoutBinding((LinearLayout) rootView, aboutUsView, adMenu,
          commentUsView, dividerView0, dividerView1, moreProductView, permissionSettingView,
          supportUsDivider, supportUsView);
    }
    // Produces messages such as "Missing required view with ID: supportUsView", using the field
    // name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
