/*
 * Binds setting_activity_layout, a LinearLayout screen with eleven named children: an ad
 * LinearLayout, a clientName TextView, a content LinearLayout, and two SwitchButton views with
 * their float and shortcut LinearLayouts. It also holds shareUs, highOpinion and supportUs
 * LinearLayouts and a FrameLayout titleBar. bind resolves every child by id once, in field order,
 * and builds the binding only when all eleven exist; otherwise it throws NullPointerException with
 * the field name of the first gap. Both inflate overloads end in bind, so a binding obtained
 * either way has no null fields.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.SwitchButton;

public final class SettingActivityLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout contentView;

  /**
   * floatBtn and shortcutBtn are typed SwitchButton, so if float_btn or shortcut_btn sits on
   * another view class, bind's assignment fails with ClassCastException rather than taking the
   * NullPointerException path.
   */
  @NonNull
  public final SwitchButton floatBtn;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final LinearLayout highOpinionLayout;

  @NonNull
  public final LinearLayout shareUs;

  @NonNull
  public final SwitchButton shortcutBtn;

  @NonNull
  public final LinearLayout shortcutLayout;

  @NonNull
  public final LinearLayout supportUsLayout;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Argument order must match the call in bind, where every value has already passed its null
   * check; the many adjacent LinearLayout parameters would swap without a type error if reordered.
   */
  private SettingActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull TextView clientName,
      @NonNull LinearLayout contentView, @NonNull SwitchButton floatBtn,
      @NonNull LinearLayout floatLayout, @NonNull LinearLayout highOpinionLayout,
      @NonNull LinearLayout shareUs, @NonNull SwitchButton shortcutBtn,
      @NonNull LinearLayout shortcutLayout, @NonNull LinearLayout supportUsLayout,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.clientName = clientName;
    this.contentView = contentView;
    this.floatBtn = floatBtn;
    this.floatLayout = floatLayout;
    this.highOpinionLayout = highOpinionLayout;
    this.shareUs = shareUs;
    this.shortcutBtn = shortcutBtn;
    this.shortcutLayout = shortcutLayout;
    this.supportUsLayout = supportUsLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then adds the root itself, so bind
    // always receives the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.setting_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      // Example: if ad_layout and clientName resolve but content_view does not, missingId was just
      // set to "contentView" and the message is "Missing required view with ID: contentView"; the
      // eight later ids are not looked up.
      id = R.id.ad_layout;
      missingId = "adLayout";
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.clientName;
      missingId = "clientName";
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.float_btn;
      missingId = "floatBtn";
      SwitchButton floatBtn = rootView.findViewById(id);
      if (floatBtn == null) {
        break missingId;
      }

      id = R.id.float_layout;
      missingId = "floatLayout";
      LinearLayout floatLayout = rootView.findViewById(id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.high_opinion_layout;
      missingId = "highOpinionLayout";
      LinearLayout highOpinionLayout = rootView.findViewById(id);
      if (highOpinionLayout == null) {
        break missingId;
      }

      id = R.id.share_us;
      missingId = "shareUs";
      LinearLayout shareUs = rootView.findViewById(id);
      if (shareUs == null) {
        break missingId;
      }

      id = R.id.shortcut_btn;
      missingId = "shortcutBtn";
      SwitchButton shortcutBtn = rootView.findViewById(id);
      if (shortcutBtn == null) {
        break missingId;
      }

      id = R.id.shortcut_layout;
      missingId = "shortcutLayout";
      LinearLayout shortcutLayout = rootView.findViewById(id);
      if (shortcutLayout == null) {
        break missingId;
      }

      id = R.id.support_us_layout;
      missingId = "supportUsLayout";
      LinearLayout supportUsLayout = rootView.findViewById(id);
      if (supportUsLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The top view is cast only here, after all eleven lookups have succeeded.
      return new SettingActivityLayoutBinding((LinearLayout) rootView, adLayout, clientName,
          contentView, floatBtn, floatLayout, highOpinionLayout, shareUs, shortcutBtn,
          shortcutLayout, supportUsLayout, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
