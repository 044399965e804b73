/*
 * Wraps the user settings layout in one object that holds typed references to its switch, images,
 * text views and layout groups, so callers avoid repeated lookups. Both inflate methods build the
 * view tree and then hand its root to bind; callers that already hold an inflated root call bind
 * directly. bind finds each required view by resource ID in a fixed order, stops at the first one
 * it cannot find and throws, and otherwise passes every view to the private constructor. All
 * references are final, so the object reflects the view tree as it was when bind ran.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Instances come only from bind, because the constructor is private; bind is the single place that
 * decides whether a root is complete.
 */
public final class ActivityUserSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; bind casts the passed root to
   * LinearLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the platform Switch type, so its checked state is read and changed through that class.
   */
  @NonNull
  public final Switch adHideCheck;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout deviceInfoView;

  @NonNull
  public final FrameLayout headGroup;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final ImageView hideAdVipTipsView;

  @NonNull
  public final LinearLayout sdkInfoView;

  @NonNull
  public final LinearLayout settingsAdHideView;

  @NonNull
  public final LinearLayout settingsClearCacheView;

  @NonNull
  public final LinearLayout settingsPermissionView;

  @NonNull
  public final TextView signOutButton;

  @NonNull
  public final FrameLayout signOutGroup;

  @NonNull
  public final LinearLayout signOutRoot;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final ImageView subscribeView;

  @NonNull
  public final TextView titleNameView;

  @NonNull
  public final FrameLayout topGroup;

  @NonNull
  public final TextView userIdView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final ImageView vipTipsImageView;

  /**
   * Only stores references; bind has already checked every view for null before calling this, so
   * nothing here can receive a missing view.
   */
  private ActivityUserSettingsBinding(@NonNull LinearLayout rootView, @NonNull Switch adHideCheck,
      @NonNull ImageView backView, @NonNull LinearLayout deviceInfoView,
      @NonNull FrameLayout headGroup, @NonNull ImageView headView,
      @NonNull ImageView hideAdVipTipsView, @NonNull LinearLayout sdkInfoView,
      @NonNull LinearLayout settingsAdHideView, @NonNull LinearLayout settingsClearCacheView,
      @NonNull LinearLayout settingsPermissionView, @NonNull TextView signOutButton,
      @NonNull FrameLayout signOutGroup, @NonNull LinearLayout signOutRoot,
      @NonNull TextView subscribeButton, @NonNull ImageView subscribeView,
      @NonNull TextView titleNameView, @NonNull FrameLayout topGroup, @NonNull TextView userIdView,
      @NonNull TextView userNameView, @NonNull ImageView vipTipsImageView) {
    this.rootView = rootView;
    this.adHideCheck = adHideCheck;
    this.backView = backView;
    this.deviceInfoView = deviceInfoView;
    this.headGroup = headGroup;
    this.headView = headView;
    this.hideAdVipTipsView = hideAdVipTipsView;
    this.sdkInfoView = sdkInfoView;
    this.settingsAdHideView = settingsAdHideView;
    this.settingsClearCacheView = settingsClearCacheView;
    this.settingsPermissionView = settingsPermissionView;
    this.signOutButton = signOutButton;
    this.signOutGroup = signOutGroup;
    this.signOutRoot = signOutRoot;
    this.subscribeButton = subscribeButton;
    this.subscribeView = subscribeView;
    this.titleNameView = titleNameView;
    this.topGroup = topGroup;
    this.userIdView = userIdView;
    this.userNameView = userNameView;
    this.vipTipsImageView = vipTipsImageView;
  }

  /**
   * Returns the exact view given to bind, which on the inflate paths is the freshly inflated
   * layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // the parent, which bind needs; a given parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_user_settings, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must not
    // be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose own subtree holds all twenty required IDs; findViewById searches the
   * view itself and all its descendants.
   */
  @NonNull
  public static ActivityUserSettingsBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break leaves it naming the view that
    // failed; the return inside the block runs only when all twenty lookups succeed.
    missingId: {
      missingId = "adHideCheck";
      // findViewById takes its type from the assignment target, so a view with this ID but an
      // unrelated type throws ClassCastException here instead of taking the null branch.
      Switch adHideCheck = rootView.findViewById(R.id.ad_hide_check);
      if (adHideCheck == null) {
        break missingId;
      }

      // Order decides only the message: if both ad_hide_check and back_view are absent, the first
      // check breaks and the error names adHideCheck, never backView.
      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "deviceInfoView";
      LinearLayout deviceInfoView = rootView.findViewById(R.id.device_info_view);
      if (deviceInfoView == null) {
        break missingId;
      }

      missingId = "headGroup";
      FrameLayout headGroup = rootView.findViewById(R.id.head_group);
      if (headGroup == null) {
        break missingId;
      }

      missingId = "headView";
      ImageView headView = rootView.findViewById(R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "hideAdVipTipsView";
      ImageView hideAdVipTipsView = rootView.findViewById(R.id.hide_ad_vip_tips_view);
      if (hideAdVipTipsView == null) {
        break missingId;
      }

      missingId = "sdkInfoView";
      LinearLayout sdkInfoView = rootView.findViewById(R.id.sdk_info_view);
      if (sdkInfoView == null) {
        break missingId;
      }

      missingId = "settingsAdHideView";
      LinearLayout settingsAdHideView = rootView.findViewById(R.id.settings_ad_hide_view);
      if (settingsAdHideView == null) {
        break missingId;
      }

      missingId = "settingsClearCacheView";
      LinearLayout settingsClearCacheView = rootView.findViewById(R.id.settings_clear_cache_view);
      if (settingsClearCacheView == null) {
        break missingId;
      }

      missingId = "settingsPermissionView";
      LinearLayout settingsPermissionView = rootView.findViewById(R.id.settings_permission_view);
      if (settingsPermissionView == null) {
        break missingId;
      }

      missingId = "signOutButton";
      TextView signOutButton = rootView.findViewById(R.id.sign_out_button);
      if (signOutButton == null) {
        break missingId;
      }

      missingId = "signOutGroup";
      FrameLayout signOutGroup = rootView.findViewById(R.id.sign_out_group);
      if (signOutGroup == null) {
        break missingId;
      }

      missingId = "signOutRoot";
      LinearLayout signOutRoot = rootView.findViewById(R.id.sign_out_root);
      if (signOutRoot == null) {
        break missingId;
      }

      missingId = "subscribeButton";
      TextView subscribeButton = rootView.findViewById(R.id.subscribe_button);
      if (subscribeButton == null) {
        break missingId;
      }

      missingId = "subscribeView";
      ImageView subscribeView = rootView.findViewById(R.id.subscribe_view);
      if (subscribeView == null) {
        break missingId;
      }

      missingId = "titleNameView";
      TextView titleNameView = rootView.findViewById(R.id.title_name_view);
      if (titleNameView == null) {
        break missingId;
      }

      missingId = "topGroup";
      FrameLayout topGroup = rootView.findViewById(R.id.top_group);
      if (topGroup == null) {
        break missingId;
      }

      missingId = "userIdView";
      TextView userIdView = rootView.findViewById(R.id.user_id_view);
      if (userIdView == null) {
        break missingId;
      }

      missingId = "userNameView";
      TextView userNameView = rootView.findViewById(R.id.user_name_view);
      if (userNameView == null) {
        break missingId;
      }

      missingId = "vipTipsImageView";
      ImageView vipTipsImageView = rootView.findViewById(R.id.vip_tips_image_view);
      if (vipTipsImageView == null) {
        break missingId;
      }

      // The root's type is checked only at this cast, so a root that is not a LinearLayout fails
      // even after all twenty children were found.
      return new ActivityUserSettingsBinding((LinearLayout) rootView, adHideCheck, backView,
          deviceInfoView, headGroup, headView, hideAdVipTipsView, sdkInfoView, settingsAdHideView,
          settingsClearCacheView, settingsPermissionView, signOutButton, signOutGroup, signOutRoot,
          subscribeButton, subscribeView, titleNameView, topGroup, userIdView, userNameView,
          vipTipsImageView);
    }
    // Reached only through a break; the message carries the field name rather than the XML ID,
    // e.g. a missing user_id_view gives "Missing required view with ID: userIdView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
