/*
 * Binds the activity_huawei_permission layout, 29 child views plus a LinearLayout root, to typed
 * final fields. Most fields come in sets per setting: a setting group, a check ImageView and
 * TextView buttons. The sets differ in shape: battery has no check view, lock-app has a Course
 * button instead of an Auto button, and accessibility has a choose view instead of buttons.
 * inflate builds the tree and passes the root to bind. bind looks up every child in a fixed order
 * and either builds the object or throws, naming the first missing one.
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
 * Holds no behavior beyond the lookups; callers read the public fields directly after obtaining an
 * instance from inflate or bind.
 */
public final class ActivityHuaweiPermissionBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot; because bind casts its argument, the layout root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Accessibility entry: unlike the four permission sets, it pairs a choose TextView with a group
   * and takes its check image from permissionAccessibilityCheckView, with no Auto or Hand button.
   */
  @NonNull
  public final TextView accessibilitySettingChooseView;

  @NonNull
  public final LinearLayout accessibilitySettingGroup;

  /**
   * Bound from the shared id back_view, which the lock-app guide layout binds as a FrameLayout;
   * here it must be an ImageView.
   */
  @NonNull
  public final ImageView backView;

  /**
   * Distinct from permissionBackgroundEjectSettingGroup: the two ids are looked up separately, and
   * both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout backgroundEjectSettingGroup;

  @NonNull
  public final TextView messageView;

  /**
   * Check views exist for accessibility, background eject, float show, lock app and notification,
   * but not battery, which has only its two buttons and its group.
   */
  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  /**
   * Background-eject set: Auto button, check view, Hand button and setting group, looked up in
   * that order in bind.
   */
  @NonNull
  public final TextView permissionBackgroundEjectAutoButton;

  @NonNull
  public final ImageView permissionBackgroundEjectCheckView;

  @NonNull
  public final TextView permissionBackgroundEjectHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundEjectSettingGroup;

  /**
   * Battery set has three members: Auto button, Hand button and setting group, with no check view.
   */
  @NonNull
  public final TextView permissionBatteryAutoButton;

  @NonNull
  public final TextView permissionBatteryHandButton;

  @NonNull
  public final LinearLayout permissionBatterySettingGroup;

  /**
   * Float-show set follows the full four-member pattern: Auto button, check view, Hand button and
   * setting group.
   */
  @NonNull
  public final TextView permissionFloatShowAutoButton;

  @NonNull
  public final ImageView permissionFloatShowCheckView;

  @NonNull
  public final TextView permissionFloatShowHandButton;

  @NonNull
  public final LinearLayout permissionFloatShowSettingGroup;

  /**
   * Lock-app set replaces the Auto button with permissionLockAppCourseButton; the other three
   * members follow the usual pattern.
   */
  @NonNull
  public final ImageView permissionLockAppCheckView;

  @NonNull
  public final TextView permissionLockAppCourseButton;

  @NonNull
  public final TextView permissionLockAppHandButton;

  @NonNull
  public final LinearLayout permissionLockAppSettingGroup;

  /**
   * Notification set, the last of the per-setting groups, again with Auto button, check view, Hand
   * button and setting group.
   */
  @NonNull
  public final TextView permissionNotificationAutoButton;

  @NonNull
  public final ImageView permissionNotificationCheckView;

  @NonNull
  public final TextView permissionNotificationHandButton;

  @NonNull
  public final LinearLayout permissionNotificationSettingGroup;

  /**
   * The only ScrollView bound here; its children are reached through the other fields, not through
   * this reference.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tutorialButton;

  /**
   * Private, so instances exist only through bind, which calls this after all 29 lookups succeed;
   * argument order must match the field order exactly, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityHuaweiPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingGroup, @NonNull ImageView backView,
      @NonNull LinearLayout backgroundEjectSettingGroup, @NonNull TextView messageView,
      @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull TextView permissionBackgroundEjectAutoButton,
      @NonNull ImageView permissionBackgroundEjectCheckView,
      @NonNull TextView permissionBackgroundEjectHandButton,
      @NonNull LinearLayout permissionBackgroundEjectSettingGroup,
      @NonNull TextView permissionBatteryAutoButton, @NonNull TextView permissionBatteryHandButton,
      @NonNull LinearLayout permissionBatterySettingGroup,
      @NonNull TextView permissionFloatShowAutoButton,
      @NonNull ImageView permissionFloatShowCheckView,
      @NonNull TextView permissionFloatShowHandButton,
      @NonNull LinearLayout permissionFloatShowSettingGroup,
      @NonNull ImageView permissionLockAppCheckView,
      @NonNull TextView permissionLockAppCourseButton, @NonNull TextView permissionLockAppHandButton,
      @NonNull LinearLayout permissionLockAppSettingGroup,
      @NonNull TextView permissionNotificationAutoButton,
      @NonNull ImageView permissionNotificationCheckView,
      @NonNull TextView permissionNotificationHandButton,
      @NonNull LinearLayout permissionNotificationSettingGroup, @NonNull ScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView tutorialButton) {
    // Plain assignments with no copying or validation; the non-null guarantee comes entirely from
    // the checks in bind.
    this.rootView = rootView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingGroup = accessibilitySettingGroup;
    this.backView = backView;
    this.backgroundEjectSettingGroup = backgroundEjectSettingGroup;
    this.messageView = messageView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionBackgroundEjectAutoButton = permissionBackgroundEjectAutoButton;
    this.permissionBackgroundEjectCheckView = permissionBackgroundEjectCheckView;
    this.permissionBackgroundEjectHandButton = permissionBackgroundEjectHandButton;
    this.permissionBackgroundEjectSettingGroup = permissionBackgroundEjectSettingGroup;
    this.permissionBatteryAutoButton = permissionBatteryAutoButton;
    this.permissionBatteryHandButton = permissionBatteryHandButton;
    this.permissionBatterySettingGroup = permissionBatterySettingGroup;
    this.permissionFloatShowAutoButton = permissionFloatShowAutoButton;
    this.permissionFloatShowCheckView = permissionFloatShowCheckView;
    this.permissionFloatShowHandButton = permissionFloatShowHandButton;
    this.permissionFloatShowSettingGroup = permissionFloatShowSettingGroup;
    this.permissionLockAppCheckView = permissionLockAppCheckView;
    this.permissionLockAppCourseButton = permissionLockAppCourseButton;
    this.permissionLockAppHandButton = permissionLockAppHandButton;
    this.permissionLockAppSettingGroup = permissionLockAppSettingGroup;
    this.permissionNotificationAutoButton = permissionNotificationAutoButton;
    this.permissionNotificationCheckView = permissionNotificationCheckView;
    this.permissionNotificationHandButton = permissionNotificationHandButton;
    this.permissionNotificationSettingGroup = permissionNotificationSettingGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaweiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout parameters
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaweiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens in addView, which throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_huawei_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuaweiPermissionBinding bind(@NonNull View rootView) {
    // Written just before each break and read only by the throw after the labeled block, so it
    // always holds the name of the first view that was missing.
    String missingId;
    missingId: {
      // Each lookup searches the whole tree under rootView. A view found under the id but of
      // another class makes the assignment throw ClassCastException, not the missing-view
      // exception.
      TextView accessibilitySettingChooseView = rootView.findViewById(R.id.accessibility_setting_choose_view);
      if (accessibilitySettingChooseView == null) {
        missingId = "accessibilitySettingChooseView";
        break missingId;
      }
      LinearLayout accessibilitySettingGroup = rootView.findViewById(R.id.accessibility_setting_group);
      if (accessibilitySettingGroup == null) {
        missingId = "accessibilitySettingGroup";
        break missingId;
      }
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        missingId = "backView";
        break missingId;
      }
      // With backgroundEjectSettingGroup present but permission_background_eject_setting_group
      // absent, the lookups stop at the later check and the message ends in
      // permissionBackgroundEjectSettingGroup.
      LinearLayout backgroundEjectSettingGroup = rootView.findViewById(R.id.background_eject_setting_group);
      if (backgroundEjectSettingGroup == null) {
        missingId = "backgroundEjectSettingGroup";
        break missingId;
      }
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        missingId = "messageView";
        break missingId;
      }
      ImageView permissionAccessibilityCheckView = rootView.findViewById(R.id.permission_accessibility_check_view);
      if (permissionAccessibilityCheckView == null) {
        missingId = "permissionAccessibilityCheckView";
        break missingId;
      }
      TextView permissionBackgroundEjectAutoButton = rootView.findViewById(R.id.permission_background_eject_auto_button);
      if (permissionBackgroundEjectAutoButton == null) {
        missingId = "permissionBackgroundEjectAutoButton";
        break missingId;
      }
      ImageView permissionBackgroundEjectCheckView = rootView.findViewById(R.id.permission_background_eject_check_view);
      if (permissionBackgroundEjectCheckView == null) {
        missingId = "permissionBackgroundEjectCheckView";
        break missingId;
      }
      TextView permissionBackgroundEjectHandButton = rootView.findViewById(R.id.permission_background_eject_hand_button);
      if (permissionBackgroundEjectHandButton == null) {
        missingId = "permissionBackgroundEjectHandButton";
        break missingId;
      }
      // The first lookups that succeed do not matter once one fails; breaking out discards them
      // all, and no partial binding is returned.
      LinearLayout permissionBackgroundEjectSettingGroup = rootView.findViewById(R.id.permission_background_eject_setting_group);
      if (permissionBackgroundEjectSettingGroup == null) {
        missingId = "permissionBackgroundEjectSettingGroup";
        break missingId;
      }
      TextView permissionBatteryAutoButton = rootView.findViewById(R.id.permission_battery_auto_button);
      if (permissionBatteryAutoButton == null) {
        missingId = "permissionBatteryAutoButton";
        break missingId;
      }
      TextView permissionBatteryHandButton = rootView.findViewById(R.id.permission_battery_hand_button);
      if (permissionBatteryHandButton == null) {
        missingId = "permissionBatteryHandButton";
        break missingId;
      }
      LinearLayout permissionBatterySettingGroup = rootView.findViewById(R.id.permission_battery_setting_group);
      if (permissionBatterySettingGroup == null) {
        missingId = "permissionBatterySettingGroup";
        break missingId;
      }
      TextView permissionFloatShowAutoButton = rootView.findViewById(R.id.permission_float_show_auto_button);
      if (permissionFloatShowAutoButton == null) {
        missingId = "permissionFloatShowAutoButton";
        break missingId;
      }
      ImageView permissionFloatShowCheckView = rootView.findViewById(R.id.permission_float_show_check_view);
      if (permissionFloatShowCheckView == null) {
        missingId = "permissionFloatShowCheckView";
        break missingId;
      }
      TextView permissionFloatShowHandButton = rootView.findViewById(R.id.permission_float_show_hand_button);
      if (permissionFloatShowHandButton == null) {
        missingId = "permissionFloatShowHandButton";
        break missingId;
      }
      LinearLayout permissionFloatShowSettingGroup = rootView.findViewById(R.id.permission_float_show_setting_group);
      if (permissionFloatShowSettingGroup == null) {
        missingId = "permissionFloatShowSettingGroup";
        break missingId;
      }
      ImageView permissionLockAppCheckView = rootView.findViewById(R.id.permission_lock_app_check_view);
      if (permissionLockAppCheckView == null) {
        missingId = "permissionLockAppCheckView";
        break missingId;
      }
      // Course button is looked up where the Auto button sits in the other sets, between the
      // previous group and this set's Hand button.
      TextView permissionLockAppCourseButton = rootView.findViewById(R.id.permission_lock_app_course_button);
      if (permissionLockAppCourseButton == null) {
        missingId = "permissionLockAppCourseButton";
        break missingId;
      }
      TextView permissionLockAppHandButton = rootView.findViewById(R.id.permission_lock_app_hand_button);
      if (permissionLockAppHandButton == null) {
        missingId = "permissionLockAppHandButton";
        break missingId;
      }
      LinearLayout permissionLockAppSettingGroup = rootView.findViewById(R.id.permission_lock_app_setting_group);
      if (permissionLockAppSettingGroup == null) {
        missingId = "permissionLockAppSettingGroup";
        break missingId;
      }
      TextView permissionNotificationAutoButton = rootView.findViewById(R.id.permission_notification_auto_button);
      if (permissionNotificationAutoButton == null) {
        missingId = "permissionNotificationAutoButton";
        break missingId;
      }
      ImageView permissionNotificationCheckView = rootView.findViewById(R.id.permission_notification_check_view);
      if (permissionNotificationCheckView == null) {
        missingId = "permissionNotificationCheckView";
        break missingId;
      }
      TextView permissionNotificationHandButton = rootView.findViewById(R.id.permission_notification_hand_button);
      if (permissionNotificationHandButton == null) {
        missingId = "permissionNotificationHandButton";
        break missingId;
      }
      LinearLayout permissionNotificationSettingGroup = rootView.findViewById(R.id.permission_notification_setting_group);
      if (permissionNotificationSettingGroup == null) {
        missingId = "permissionNotificationSettingGroup";
        break missingId;
      }
      // Last three lookups cover views outside the per-setting sets; a missing one is reported
      // only if every earlier lookup succeeded.
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        missingId = "scrollView";
        break missingId;
      }
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }
      TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        missingId = "tutorialButton";
        break missingId;
      }
      // Reached only after every lookup returned non-null; the cast throws ClassCastException if
      // the view passed to bind is not a LinearLayout.
      return new ActivityHuaweiPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseView, accessibilitySettingGroup, backView,
          backgroundEjectSettingGroup, messageView, permissionAccessibilityCheckView,
          permissionBackgroundEjectAutoButton, permissionBackgroundEjectCheckView,
          permissionBackgroundEjectHandButton, permissionBackgroundEjectSettingGroup,
          permissionBatteryAutoButton, permissionBatteryHandButton, permissionBatterySettingGroup,
          permissionFloatShowAutoButton, permissionFloatShowCheckView, permissionFloatShowHandButton,
          permissionFloatShowSettingGroup, permissionLockAppCheckView, permissionLockAppCourseButton,
          permissionLockAppHandButton, permissionLockAppSettingGroup, permissionNotificationAutoButton,
          permissionNotificationCheckView, permissionNotificationHandButton,
          permissionNotificationSettingGroup, scrollView, titleView, tutorialButton);
    }
    // Reached only by a break, so at most one name is reported per call even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
