/*
 * Looks up every view that the activity_samsung_permission layout needs by resource ID and keeps
 * each one in a public final field, so callers can reach these views without searching the tree
 * again. Callers either use one of the two inflate methods, which build the view tree and pass its
 * root to bind, or call bind directly on a tree they already hold. bind checks the IDs in a fixed
 * order and constructs the object only when all twenty-two child views are found, so every field
 * of a built instance refers to a real view. The root itself must be a LinearLayout, because bind
 * casts it to that type.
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
 * Implements ViewBinding so that getRoot exposes the top view. The constructor is private, so bind
 * is the only way to create an instance.
 */
public final class ActivitySamsungPermissionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same View object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind has already
   * checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final TextView accessibilitySettingChooseView;

  @NonNull
  public final LinearLayout accessibilitySettingGroup;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView messageView;

  /**
   * The widget types declared here must match the views in the layout. bind assigns each
   * findViewById result to these types, so a view of another type under the same ID fails with
   * ClassCastException.
   */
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
   * Only stores references, because all null checks happen in bind before this is called. The
   * argument order must match the order bind passes them in, since many arguments share a type and
   * a swap would still compile.
   */
  private ActivitySamsungPermissionBinding(@NonNull LinearLayout rootView,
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
   * Returns the stored root without any lookup. This is the view that inflate produced or that the
   * caller passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes no parent and does not attach. With a null parent the root gets no layout
   * params from a parent and stays detached, leaving the caller to place it.
   */
  @NonNull
  public static ActivitySamsungPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, addView is
   * called on parent, so a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySamsungPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflate would otherwise return parent instead of the
    // layout's own root, and bind needs that root. A non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_samsung_permission, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if an ID is missing, the inflated view is already
      // attached to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, one ID at a time in field declaration
   * order, and stops at the first ID not found. It then throws NullPointerException naming that
   * view, or ClassCastException if a view or the root has a different widget type than expected.
   */
  @NonNull
  public static ActivitySamsungPermissionBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: a failed lookup breaks out to the throw below and skips the remaining
    // lookups, while reaching the end of the block returns instead. Example: if both back_view and
    // message_view are absent, the search stops at backView, so the message ends with backView.
    missingId: {
      missingId = "accessibilitySettingChooseView";
      TextView accessibilitySettingChooseView = rootView.findViewById(R.id.accessibility_setting_choose_view);
      if (accessibilitySettingChooseView == null) {
        break missingId;
      }

      // The lookup order decides which name is reported when several IDs are missing, because only
      // the first failure is ever seen.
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

      // The lock-app section has a course button where the other sections have an auto button.
      // Each is still a required TextView that is checked like the rest.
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

      // scroll_view is a child found by ID, separate from the LinearLayout root that getRoot
      // returns.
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

      missingId = "tutorialButton";
      TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The cast requires the root of the passed
      // tree to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivitySamsungPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseView, accessibilitySettingGroup, backView, messageView,
          permissionAccessibilityCheckView, permissionBackgroundRunAutoButton,
          permissionBackgroundRunHandButton, permissionBackgroundRunSettingGroup,
          permissionFloatShowAutoButton, permissionFloatShowCheckView,
          permissionFloatShowHandButton, permissionFloatShowSettingGroup,
          permissionLockAppCourseButton, permissionLockAppHandButton,
          permissionLockAppSettingGroup, permissionNotificationAutoButton,
          permissionNotificationCheckView, permissionNotificationHandButton,
          permissionNotificationSettingGroup, scrollView, titleView, tutorialButton);
    }
    // Reached only through a break. The message uses the Java field name and not the resource
    // name: for example, "Missing required view with ID: titleView" when R.id.title_view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
