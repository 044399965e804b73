/*
 * Binds the 22 child views of the activity_vivo_permission layout to typed final fields. The names
 * of these fields group them into accessibility, background-run, lock-app, notification and other
 * sets, plus back, title, message, scroll and tutorial views. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up every id in alphabetical field order and
 * constructs the binding only if all of them resolve. The first id that fails stops the lookup and
 * is reported in a NullPointerException. Instances are immutable holders of view references.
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

public final class ActivityVivoPermissionBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. bind casts the given view to LinearLayout, so the
   * layout's top element must be one.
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

  /**
   * Each permission set has an ImageView named as a check view and a LinearLayout named as a
   * setting group. Most sets also have a hand button, and some have an extra auto, course or
   * choose TextView.
   */
  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final ImageView permissionBackgroundRunCheckView;

  @NonNull
  public final TextView permissionBackgroundRunHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundRunSettingGroup;

  @NonNull
  public final ImageView permissionLockAppCheckView;

  @NonNull
  public final TextView permissionLockAppCourseButton;

  @NonNull
  public final TextView permissionLockAppHandButton;

  @NonNull
  public final LinearLayout permissionLockAppSettingGroup;

  @NonNull
  public final TextView permissionNotificationAutoButton;

  @NonNull
  public final ImageView permissionNotificationCheckView;

  @NonNull
  public final TextView permissionNotificationHandButton;

  @NonNull
  public final LinearLayout permissionNotificationSettingGroup;

  @NonNull
  public final ImageView permissionOtherCheckView;

  @NonNull
  public final TextView permissionOtherHandButton;

  @NonNull
  public final LinearLayout permissionOtherSettingGroup;

  /**
   * The only ScrollView in the binding. A mismatched view type for scroll_view would fail in the
   * cast during bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tutorialButton;

  /**
   * Many parameters share the types TextView, ImageView and LinearLayout. Swapping two of them
   * here or in the call from bind still compiles, but it wires the wrong view to a field, so the
   * order must match the field list exactly.
   */
  private ActivityVivoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingGroup, @NonNull ImageView backView,
      @NonNull TextView messageView, @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull ImageView permissionBackgroundRunCheckView,
      @NonNull TextView permissionBackgroundRunHandButton,
      @NonNull LinearLayout permissionBackgroundRunSettingGroup,
      @NonNull ImageView permissionLockAppCheckView,
      @NonNull TextView permissionLockAppCourseButton,
      @NonNull TextView permissionLockAppHandButton,
      @NonNull LinearLayout permissionLockAppSettingGroup,
      @NonNull TextView permissionNotificationAutoButton,
      @NonNull ImageView permissionNotificationCheckView,
      @NonNull TextView permissionNotificationHandButton,
      @NonNull LinearLayout permissionNotificationSettingGroup,
      @NonNull ImageView permissionOtherCheckView, @NonNull TextView permissionOtherHandButton,
      @NonNull LinearLayout permissionOtherSettingGroup, @NonNull ScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView tutorialButton) {
    this.rootView = rootView;
    this.accessibilitySettingChooseView = accessibilitySettingChooseView;
    this.accessibilitySettingGroup = accessibilitySettingGroup;
    this.backView = backView;
    this.messageView = messageView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionBackgroundRunCheckView = permissionBackgroundRunCheckView;
    this.permissionBackgroundRunHandButton = permissionBackgroundRunHandButton;
    this.permissionBackgroundRunSettingGroup = permissionBackgroundRunSettingGroup;
    this.permissionLockAppCheckView = permissionLockAppCheckView;
    this.permissionLockAppCourseButton = permissionLockAppCourseButton;
    this.permissionLockAppHandButton = permissionLockAppHandButton;
    this.permissionLockAppSettingGroup = permissionLockAppSettingGroup;
    this.permissionNotificationAutoButton = permissionNotificationAutoButton;
    this.permissionNotificationCheckView = permissionNotificationCheckView;
    this.permissionNotificationHandButton = permissionNotificationHandButton;
    this.permissionNotificationSettingGroup = permissionNotificationSettingGroup;
    this.permissionOtherCheckView = permissionOtherCheckView;
    this.permissionOtherHandButton = permissionOtherHandButton;
    this.permissionOtherSettingGroup = permissionOtherSettingGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tutorialButton = tutorialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityVivoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVivoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so that addView below does the attaching. This means parent
    // must be non-null when attachToParent is true. When it is false, parent still gives layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_vivo_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivoPermissionBinding bind(@NonNull View rootView) {
    // Records which field is being looked up. A break leaves the name of the first missing view
    // here for the exception thrown after the block.
    String missingId;
    missingId: {
      // Lookups run in alphabetical field order, not layout order. When several ids are absent,
      // only the first in this sequence is reported.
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

      // findViewById also matches rootView itself, so an id placed on the root would satisfy this
      // lookup.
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
      // The generic findViewById result is cast on assignment, so if
      // permission_accessibility_check_view is not an ImageView this throws ClassCastException
      // rather than reporting a missing id.
      ImageView permissionAccessibilityCheckView = rootView.findViewById(R.id.permission_accessibility_check_view);
      if (permissionAccessibilityCheckView == null) {
        break missingId;
      }

      missingId = "permissionBackgroundRunCheckView";
      ImageView permissionBackgroundRunCheckView = rootView.findViewById(R.id.permission_background_run_check_view);
      if (permissionBackgroundRunCheckView == null) {
        break missingId;
      }

      missingId = "permissionBackgroundRunHandButton";
      // The background-run set needs three views (check, hand button, group), and each must exist
      // before the lock-app lookups start.
      TextView permissionBackgroundRunHandButton = rootView.findViewById(R.id.permission_background_run_hand_button);
      if (permissionBackgroundRunHandButton == null) {
        break missingId;
      }

      missingId = "permissionBackgroundRunSettingGroup";
      LinearLayout permissionBackgroundRunSettingGroup = rootView.findViewById(R.id.permission_background_run_setting_group);
      if (permissionBackgroundRunSettingGroup == null) {
        break missingId;
      }

      missingId = "permissionLockAppCheckView";
      ImageView permissionLockAppCheckView = rootView.findViewById(R.id.permission_lock_app_check_view);
      if (permissionLockAppCheckView == null) {
        break missingId;
      }

      missingId = "permissionLockAppCourseButton";
      // The lock-app set is the only one with both a course button and a hand button, and both are
      // required.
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

      missingId = "permissionNotificationAutoButton";
      // The notification set checks four views, including the auto button that no other set has.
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

      missingId = "permissionOtherCheckView";
      // The other set mirrors the background-run set with a check view, a hand button and a group.
      ImageView permissionOtherCheckView = rootView.findViewById(R.id.permission_other_check_view);
      if (permissionOtherCheckView == null) {
        break missingId;
      }

      missingId = "permissionOtherHandButton";
      TextView permissionOtherHandButton = rootView.findViewById(R.id.permission_other_hand_button);
      if (permissionOtherHandButton == null) {
        break missingId;
      }

      missingId = "permissionOtherSettingGroup";
      LinearLayout permissionOtherSettingGroup = rootView.findViewById(R.id.permission_other_setting_group);
      if (permissionOtherSettingGroup == null) {
        break missingId;
      }

      missingId = "scrollView";
      // Breaks here only if scroll_view is absent anywhere in the tree under rootView.
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tutorialButton";
      // This is the last lookup, so passing it means all 22 views were found.
      TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The rootView cast can still throw
      // if the root is not a LinearLayout.
      return new ActivityVivoPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseView, accessibilitySettingGroup, backView, messageView,
          permissionAccessibilityCheckView, permissionBackgroundRunCheckView,
          permissionBackgroundRunHandButton, permissionBackgroundRunSettingGroup,
          permissionLockAppCheckView, permissionLockAppCourseButton, permissionLockAppHandButton,
          permissionLockAppSettingGroup, permissionNotificationAutoButton,
          permissionNotificationCheckView, permissionNotificationHandButton,
          permissionNotificationSettingGroup, permissionOtherCheckView, permissionOtherHandButton,
          permissionOtherSettingGroup, scrollView, titleView, tutorialButton);
    }
    // Reached only through a break. For example, if every view up to
    // permission_lock_app_hand_button exists but permission_lock_app_setting_group does not, the
    // message ends with "permissionLockAppSettingGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
