/*
 * Gives typed, non-null references to the root LinearLayout of the activity_oppo_permission layout
 * and to 28 views inside it, so callers need no lookups of their own. Code either calls inflate,
 * which builds the tree from the layout resource, optionally adds it to a parent and hands it to
 * bind, or calls bind directly on a tree it already has. bind finds each child by resource ID in a
 * fixed order and throws at the first one that is missing, so an instance exists only once every
 * view was found. The private constructor only stores those views in final fields that are never
 * reassigned.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the tree through
 * getRoot, without knowing any of the 28 typed fields.
 */
public final class ActivityOppoPermissionBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it to LinearLayout, so the
   * top-level element of the layout has to be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilitySettingChooseView;

  @NonNull
  public final LinearLayout accessibilitySettingGroup;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final TextView permissionAutoStartAutoButton;

  @NonNull
  public final TextView permissionAutoStartHandButton;

  @NonNull
  public final LinearLayout permissionAutoStartSettingGroup;

  @NonNull
  public final TextView permissionBackgroundRunAutoButton;

  @NonNull
  public final TextView permissionBackgroundRunHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundRunSettingGroup;

  @NonNull
  public final TextView permissionFloatShowAutoButton;

  @NonNull
  public final ImageView permissionFloatShowCheckView;

  @NonNull
  public final TextView permissionFloatShowHandButton;

  @NonNull
  public final LinearLayout permissionFloatShowSettingGroup;

  @NonNull
  public final TextView permissionLockAppCourseButton;

  @NonNull
  public final TextView permissionLockAppHandButton;

  @NonNull
  public final LinearLayout permissionLockAppSettingGroup;

  @NonNull
  public final TextView permissionLockScreenAutoButton;

  @NonNull
  public final TextView permissionLockScreenHandButton;

  @NonNull
  public final LinearLayout permissionLockScreenSettingGroup;

  @NonNull
  public final TextView permissionNotificationAutoButton;

  @NonNull
  public final ImageView permissionNotificationCheckView;

  @NonNull
  public final TextView permissionNotificationHandButton;

  @NonNull
  public final LinearLayout permissionNotificationSettingGroup;

  /**
   * The declared type matters. findViewById returns whatever type the local variable in bind asks
   * for, so an element under R.id.scroll_view that is not a ScrollView throws ClassCastException
   * in bind. The same applies to every other field.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tutorialButton;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. Its parameters follow the same order as the field declarations.
   */
  private ActivityOppoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingGroup, @NonNull ImageView backView,
      @NonNull TextView messageView, @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull TextView permissionAutoStartAutoButton,
      @NonNull TextView permissionAutoStartHandButton,
      @NonNull LinearLayout permissionAutoStartSettingGroup,
      @NonNull TextView permissionBackgroundRunAutoButton,
      @NonNull TextView permissionBackgroundRunHandButton,
      @NonNull LinearLayout permissionBackgroundRunSettingGroup,
      @NonNull TextView permissionFloatShowAutoButton,
      @NonNull ImageView permissionFloatShowCheckView,
      @NonNull TextView permissionFloatShowHandButton,
      @NonNull LinearLayout permissionFloatShowSettingGroup,
      @NonNull TextView permissionLockAppCourseButton,
      @NonNull TextView permissionLockAppHandButton,
      @NonNull LinearLayout permissionLockAppSettingGroup,
      @NonNull TextView permissionLockScreenAutoButton,
      @NonNull TextView permissionLockScreenHandButton,
      @NonNull LinearLayout permissionLockScreenSettingGroup,
      @NonNull TextView permissionNotificationAutoButton,
      @NonNull ImageView permissionNotificationCheckView,
      @NonNull TextView permissionNotificationHandButton,
      @NonNull LinearLayout permissionNotificationSettingGroup, @NonNull ScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView tutorialButton) {
    this.rootView = rootView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingGroup = accessibilitySettingGroup;
    this.backView = backView;
    this.messageView = messageView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionAutoStartAutoButton = permissionAutoStartAutoButton;
    this.permissionAutoStartHandButton = permissionAutoStartHandButton;
    this.permissionAutoStartSettingGroup = permissionAutoStartSettingGroup;
    this.permissionBackgroundRunAutoButton = permissionBackgroundRunAutoButton;
    this.permissionBackgroundRunHandButton = permissionBackgroundRunHandButton;
    this.permissionBackgroundRunSettingGroup = permissionBackgroundRunSettingGroup;
    this.permissionFloatShowAutoButton = permissionFloatShowAutoButton;
    this.permissionFloatShowCheckView = permissionFloatShowCheckView;
    this.permissionFloatShowHandButton = permissionFloatShowHandButton;
    this.permissionFloatShowSettingGroup = permissionFloatShowSettingGroup;
    this.permissionLockAppCourseButton = permissionLockAppCourseButton;
    this.permissionLockAppHandButton = permissionLockAppHandButton;
    this.permissionLockAppSettingGroup = permissionLockAppSettingGroup;
    this.permissionLockScreenAutoButton = permissionLockScreenAutoButton;
    this.permissionLockScreenHandButton = permissionLockScreenHandButton;
    this.permissionLockScreenSettingGroup = permissionLockScreenSettingGroup;
    this.permissionNotificationAutoButton = permissionNotificationAutoButton;
    this.permissionNotificationCheckView = permissionNotificationCheckView;
    this.permissionNotificationHandButton = permissionNotificationHandButton;
    this.permissionNotificationSettingGroup = permissionNotificationSettingGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tutorialButton = tutorialButton;
  }

  /**
   * Returns the root given to bind. Every public field was found by searching from this view, so
   * each one is this view or one of its descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater derives no layout params
   * for the root, and nothing is attached until the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityOppoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand when asked. Passing a
   * parent still lets the inflater build layout params for the root that suit the parent's type.
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityOppoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_oppo_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view that is itself a LinearLayout and whose tree holds all 28 required IDs;
   * findViewById matches the view itself as well as its descendants. A null result leaves the
   * labeled block at once, so the IDs after the failing one are never searched.
   */
  @NonNull
  public static ActivityOppoPermissionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The labeled block gives all failures one exit. A break skips the return and lands on the
    // throw, with missingId still naming the field whose lookup just failed.
    missingId: {
      // Example: if the layout lacked R.id.back_view, the first two lookups would succeed,
      // missingId would become backView, the third lookup would return null, and the message would
      // read Missing required view with ID: backView.
      missingId = "accessibilitySettingChooseView";
      TextView accessibilitySettingChooseView = rootView.findViewById(R.id.accessibility_setting_choose_view);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      missingId = "accessibilitySettingGroup";
      LinearLayout accessibilitySettingGroup = rootView.findViewById(R.id.accessibility_setting_group);
      if (accessibilitySettingGroup == null) {
        break missingId;
      }

      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "permissionAccessibilityCheckView";
      ImageView permissionAccessibilityCheckView = rootView.findViewById(R.id.permission_accessibility_check_view);
      if (permissionAccessibilityCheckView == null) {
        break missingId;
      }

      missingId = "permissionAutoStartAutoButton";
      TextView permissionAutoStartAutoButton = rootView.findViewById(R.id.permission_auto_start_auto_button);
      if (permissionAutoStartAutoButton == null) {
        break missingId;
      }

      missingId = "permissionAutoStartHandButton";
      TextView permissionAutoStartHandButton = rootView.findViewById(R.id.permission_auto_start_hand_button);
      if (permissionAutoStartHandButton == null) {
        break missingId;
      }

      missingId = "permissionAutoStartSettingGroup";
      LinearLayout permissionAutoStartSettingGroup = rootView.findViewById(R.id.permission_auto_start_setting_group);
      if (permissionAutoStartSettingGroup == null) {
        break missingId;
      }

      missingId = "permissionBackgroundRunAutoButton";
      TextView permissionBackgroundRunAutoButton = rootView.findViewById(R.id.permission_background_run_auto_button);
      if (permissionBackgroundRunAutoButton == null) {
        break missingId;
      }

      missingId = "permissionBackgroundRunHandButton";
      TextView permissionBackgroundRunHandButton = rootView.findViewById(R.id.permission_background_run_hand_button);
      if (permissionBackgroundRunHandButton == null) {
        break missingId;
      }

      missingId = "permissionBackgroundRunSettingGroup";
      LinearLayout permissionBackgroundRunSettingGroup = rootView.findViewById(R.id.permission_background_run_setting_group);
      if (permissionBackgroundRunSettingGroup == null) {
        break missingId;
      }

      missingId = "permissionFloatShowAutoButton";
      TextView permissionFloatShowAutoButton = rootView.findViewById(R.id.permission_float_show_auto_button);
      if (permissionFloatShowAutoButton == null) {
        break missingId;
      }

      missingId = "permissionFloatShowCheckView";
      ImageView permissionFloatShowCheckView = rootView.findViewById(R.id.permission_float_show_check_view);
      if (permissionFloatShowCheckView == null) {
        break missingId;
      }

      missingId = "permissionFloatShowHandButton";
      TextView permissionFloatShowHandButton = rootView.findViewById(R.id.permission_float_show_hand_button);
      if (permissionFloatShowHandButton == null) {
        break missingId;
      }

      missingId = "permissionFloatShowSettingGroup";
      LinearLayout permissionFloatShowSettingGroup = rootView.findViewById(R.id.permission_float_show_setting_group);
      if (permissionFloatShowSettingGroup == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, which is alphabetical by field name.
      // That order decides which name is reported when several views are missing.
      missingId = "permissionLockAppCourseButton";
      TextView permissionLockAppCourseButton = rootView.findViewById(R.id.permission_lock_app_course_button);
      if (permissionLockAppCourseButton == null) {
        break missingId;
      }

      missingId = "permissionLockAppHandButton";
      TextView permissionLockAppHandButton = rootView.findViewById(R.id.permission_lock_app_hand_button);
      if (permissionLockAppHandButton == null) {
        break missingId;
      }

      missingId = "permissionLockAppSettingGroup";
      LinearLayout permissionLockAppSettingGroup = rootView.findViewById(R.id.permission_lock_app_setting_group);
      if (permissionLockAppSettingGroup == null) {
        break missingId;
      }

      missingId = "permissionLockScreenAutoButton";
      TextView permissionLockScreenAutoButton = rootView.findViewById(R.id.permission_lock_screen_auto_button);
      if (permissionLockScreenAutoButton == null) {
        break missingId;
      }

      missingId = "permissionLockScreenHandButton";
      TextView permissionLockScreenHandButton = rootView.findViewById(R.id.permission_lock_screen_hand_button);
      if (permissionLockScreenHandButton == null) {
        break missingId;
      }

      missingId = "permissionLockScreenSettingGroup";
      LinearLayout permissionLockScreenSettingGroup = rootView.findViewById(R.id.permission_lock_screen_setting_group);
      if (permissionLockScreenSettingGroup == null) {
        break missingId;
      }

      missingId = "permissionNotificationAutoButton";
      TextView permissionNotificationAutoButton = rootView.findViewById(R.id.permission_notification_auto_button);
      if (permissionNotificationAutoButton == null) {
        break missingId;
      }

      missingId = "permissionNotificationCheckView";
      ImageView permissionNotificationCheckView = rootView.findViewById(R.id.permission_notification_check_view);
      if (permissionNotificationCheckView == null) {
        break missingId;
      }

      missingId = "permissionNotificationHandButton";
      TextView permissionNotificationHandButton = rootView.findViewById(R.id.permission_notification_hand_button);
      if (permissionNotificationHandButton == null) {
        break missingId;
      }

      missingId = "permissionNotificationSettingGroup";
      LinearLayout permissionNotificationSettingGroup = rootView.findViewById(R.id.permission_notification_setting_group);
      if (permissionNotificationSettingGroup == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all 28 children were found.
      missingId = "tutorialButton";
      TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, and a root of any type other than
      // LinearLayout throws ClassCastException here.
      return new ActivityOppoPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseView, accessibilitySettingGroup, backView, messageView,
          permissionAccessibilityCheckView, permissionAutoStartAutoButton,
          permissionAutoStartHandButton, permissionAutoStartSettingGroup,
          permissionBackgroundRunAutoButton, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionFloatShowAutoButton,
          permissionFloatShowCheckView, permissionFloatShowHandButton,
          permissionFloatShowSettingGroup, permissionLockAppCourseButton,
          permissionLockAppHandButton, permissionLockAppSettingGroup,
          permissionLockScreenAutoButton, permissionLockScreenHandButton,
          permissionLockScreenSettingGroup, permissionNotificationAutoButton,
          permissionNotificationCheckView, permissionNotificationHandButton,
          permissionNotificationSettingGroup, scrollView, titleView, tutorialButton);
    }
    // Reached only through a break. The message names the binding field rather than the XML ID,
    // and it reports only the first missing view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
