/*
 * Wraps the views of the activity_permission layout in one object whose public final fields point
 * at each named child view. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up every
 * child by its resource ID and fails fast with a NullPointerException naming the first one it
 * cannot find. Only bind calls the private constructor, so any instance that exists has every
 * field filled and its root cast to a LinearLayout.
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

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * Top-level view of the layout, the same object that was passed to bind; kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every public field below holds the child view that bind found under the matching ID.
   * Each is assigned once in the constructor, and since bind refuses to build an instance when a
   * lookup returns null, none is null afterwards.
   */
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
  public final TextView permissionNotificationAutoButton;

  @NonNull
  public final ImageView permissionNotificationCheckView;

  @NonNull
  public final TextView permissionNotificationHandButton;

  @NonNull
  public final LinearLayout permissionNotificationSettingGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tutorialButton;

  /**
   * Private so that bind is the only way in: bind reaches this call only after all 22 lookups have
   * succeeded, which is what makes the NonNull marks on these parameters hold.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingGroup, @NonNull ImageView backView,
      @NonNull TextView messageView, @NonNull ImageView permissionAccessibilityCheckView,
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
    this.permissionNotificationAutoButton = permissionNotificationAutoButton;
    this.permissionNotificationCheckView = permissionNotificationCheckView;
    this.permissionNotificationHandButton = permissionNotificationHandButton;
    this.permissionNotificationSettingGroup = permissionNotificationSettingGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.tutorialButton = tutorialButton;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout because bind casts the view it
   * was given to that class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent the inflater has no container to
   * build layout params from, so the root gets none from its XML layout attributes.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so the root's
    // layout attributes become layout params suited to that parent, and attaching is done by hand
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. The root is added before bind runs, but bind only searches within root, so this
    // order does not change which views are found.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any ID missing from the inflated layout surfaces here as the NullPointerException thrown by
    // bind.
    return bind(root);
  }

  /**
   * Checks the views in the same order as the fields are declared, so when several are missing the
   * message names the earliest. For example, with both backView and titleView absent it reports
   * backView.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its field name.
    String missingName;
    // Labeled block used as a forward jump: every failed lookup breaks out to the throw below,
    // while the success path returns from inside, so the throw is reached only when a view is
    // missing.
    missingId: {
      // missingName is set before each lookup rather than after, so at the moment of a break it
      // already holds the name of the view that was not found.
      missingName = "accessibilitySettingChooseView";
      // findViewById searches rootView itself and its descendants. A view that has the ID but a
      // different class fails on the assignment cast with ClassCastException instead of yielding
      // null.
      TextView accessibilitySettingChooseView = rootView.findViewById(R.id.accessibility_setting_choose_view);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      missingName = "accessibilitySettingGroup";
      LinearLayout accessibilitySettingGroup = rootView.findViewById(R.id.accessibility_setting_group);
      if (accessibilitySettingGroup == null) {
        break missingId;
      }

      missingName = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingName = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingName = "permissionAccessibilityCheckView";
      ImageView permissionAccessibilityCheckView = rootView.findViewById(R.id.permission_accessibility_check_view);
      if (permissionAccessibilityCheckView == null) {
        break missingId;
      }

      missingName = "permissionBackgroundRunAutoButton";
      TextView permissionBackgroundRunAutoButton = rootView.findViewById(R.id.permission_background_run_auto_button);
      if (permissionBackgroundRunAutoButton == null) {
        break missingId;
      }

      missingName = "permissionBackgroundRunHandButton";
      TextView permissionBackgroundRunHandButton = rootView.findViewById(R.id.permission_background_run_hand_button);
      if (permissionBackgroundRunHandButton == null) {
        break missingId;
      }

      missingName = "permissionBackgroundRunSettingGroup";
      LinearLayout permissionBackgroundRunSettingGroup = rootView.findViewById(R.id.permission_background_run_setting_group);
      if (permissionBackgroundRunSettingGroup == null) {
        break missingId;
      }

      missingName = "permissionFloatShowAutoButton";
      TextView permissionFloatShowAutoButton = rootView.findViewById(R.id.permission_float_show_auto_button);
      if (permissionFloatShowAutoButton == null) {
        break missingId;
      }

      missingName = "permissionFloatShowCheckView";
      ImageView permissionFloatShowCheckView = rootView.findViewById(R.id.permission_float_show_check_view);
      if (permissionFloatShowCheckView == null) {
        break missingId;
      }

      missingName = "permissionFloatShowHandButton";
      TextView permissionFloatShowHandButton = rootView.findViewById(R.id.permission_float_show_hand_button);
      if (permissionFloatShowHandButton == null) {
        break missingId;
      }

      missingName = "permissionFloatShowSettingGroup";
      LinearLayout permissionFloatShowSettingGroup = rootView.findViewById(R.id.permission_float_show_setting_group);
      if (permissionFloatShowSettingGroup == null) {
        break missingId;
      }

      missingName = "permissionLockAppCourseButton";
      TextView permissionLockAppCourseButton = rootView.findViewById(R.id.permission_lock_app_course_button);
      if (permissionLockAppCourseButton == null) {
        break missingId;
      }

      missingName = "permissionLockAppHandButton";
      TextView permissionLockAppHandButton = rootView.findViewById(R.id.permission_lock_app_hand_button);
      if (permissionLockAppHandButton == null) {
        break missingId;
      }

      missingName = "permissionLockAppSettingGroup";
      LinearLayout permissionLockAppSettingGroup = rootView.findViewById(R.id.permission_lock_app_setting_group);
      if (permissionLockAppSettingGroup == null) {
        break missingId;
      }

      missingName = "permissionNotificationAutoButton";
      TextView permissionNotificationAutoButton = rootView.findViewById(R.id.permission_notification_auto_button);
      if (permissionNotificationAutoButton == null) {
        break missingId;
      }

      missingName = "permissionNotificationCheckView";
      ImageView permissionNotificationCheckView = rootView.findViewById(R.id.permission_notification_check_view);
      if (permissionNotificationCheckView == null) {
        break missingId;
      }

      missingName = "permissionNotificationHandButton";
      TextView permissionNotificationHandButton = rootView.findViewById(R.id.permission_notification_hand_button);
      if (permissionNotificationHandButton == null) {
        break missingId;
      }

      missingName = "permissionNotificationSettingGroup";
      LinearLayout permissionNotificationSettingGroup = rootView.findViewById(R.id.permission_notification_setting_group);
      if (permissionNotificationSettingGroup == null) {
        break missingId;
      }

      missingName = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingName = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingName = "tutorialButton";
      TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view class throws
      // ClassCastException here even though all 22 children were found.
      return new ActivityPermissionBinding((LinearLayout) rootView, accessibilitySettingChooseView,
          accessibilitySettingGroup, backView, messageView, permissionAccessibilityCheckView,
          permissionBackgroundRunAutoButton, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionFloatShowAutoButton,
          permissionFloatShowCheckView, permissionFloatShowHandButton, permissionFloatShowSettingGroup,
          permissionLockAppCourseButton, permissionLockAppHandButton, permissionLockAppSettingGroup,
          permissionNotificationAutoButton, permissionNotificationCheckView, permissionNotificationHandButton,
          permissionNotificationSettingGroup, scrollView, titleView, tutorialButton);
    }
    // The message carries the field name, not the resource ID name: a layout lacking scroll_view
    // yields Missing required view with ID: scrollView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
