/*
 * Wraps one inflated screen layout in an object that exposes 26 of its child views as final typed
 * fields, plus the LinearLayout root through getRoot. Callers either call inflate, which inflates
 * the layout resource and may attach it to a parent, or call bind on a view tree they already
 * hold; both routes end in bind. bind looks up every required id under the root in a fixed order
 * and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing view. No field is ever reassigned, so a binding
 * stays tied to the tree it was built from.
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

public final class ActivityXiaomiPermissionBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and handed out only through getRoot; bind casts it to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the root for the matching id.
   * Because bind refuses to build the object when any lookup returns null, every field is non-null
   * for the life of the binding, and callers can use it without their own lookup or cast.
   */
  @NonNull
  public final TextView accessibilitySettingChooseView;

  /**
   * Typed as LinearLayout, so the view carrying this id must be a LinearLayout or a subclass; any
   * other class makes the assignment inside bind fail with a ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout accessibilitySettingGroup;

  @NonNull
  public final LinearLayout autoStartSettingGroup;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView permissionAccessibilityCheckView;

  @NonNull
  public final TextView permissionAutoStartAutoButton;

  @NonNull
  public final ImageView permissionAutoStartCheckView;

  @NonNull
  public final TextView permissionAutoStartHandButton;

  /**
   * Each SettingGroup field is a LinearLayout, while the check, hand and auto views of the same
   * group are stored as separate fields. The binding does not record which views sit inside which
   * group, so code that hides a group must rely on the layout's nesting.
   */
  @NonNull
  public final LinearLayout permissionAutoStartSettingGroup;

  @NonNull
  public final TextView permissionBackgroundRunAutoButton;

  @NonNull
  public final TextView permissionBackgroundRunHandButton;

  @NonNull
  public final LinearLayout permissionBackgroundRunSettingGroup;

  @NonNull
  public final ImageView permissionLockAppCheckView;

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
   * A ScrollView found by id, so it is a different object from the root, which bind requires to be
   * a LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tutorialButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores each one in the field of the same name.
   */
  private ActivityXiaomiPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilitySettingChooseView,
      @NonNull LinearLayout accessibilitySettingGroup,
      @NonNull LinearLayout autoStartSettingGroup, @NonNull ImageView backView,
      @NonNull TextView messageView, @NonNull ImageView permissionAccessibilityCheckView,
      @NonNull TextView permissionAutoStartAutoButton,
      @NonNull ImageView permissionAutoStartCheckView,
      @NonNull TextView permissionAutoStartHandButton,
      @NonNull LinearLayout permissionAutoStartSettingGroup,
      @NonNull TextView permissionBackgroundRunAutoButton,
      @NonNull TextView permissionBackgroundRunHandButton,
      @NonNull LinearLayout permissionBackgroundRunSettingGroup,
      @NonNull ImageView permissionLockAppCheckView,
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
    this.autoStartSettingGroup = autoStartSettingGroup;
    this.backView = backView;
    this.messageView = messageView;
    this.permissionAccessibilityCheckView = permissionAccessibilityCheckView;
    this.permissionAutoStartAutoButton = permissionAutoStartAutoButton;
    this.permissionAutoStartCheckView = permissionAutoStartCheckView;
    this.permissionAutoStartHandButton = permissionAutoStartHandButton;
    this.permissionAutoStartSettingGroup = permissionAutoStartSettingGroup;
    this.permissionBackgroundRunAutoButton = permissionBackgroundRunAutoButton;
    this.permissionBackgroundRunHandButton = permissionBackgroundRunHandButton;
    this.permissionBackgroundRunSettingGroup = permissionBackgroundRunSettingGroup;
    this.permissionLockAppCheckView = permissionLockAppCheckView;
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

  /**
   * Returns the exact view given to bind. On the inflate path, that is the freshly inflated
   * layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityXiaomiPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityXiaomiPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The inflater can still use parent to
    // build layout params for the root, and it returns the inflated root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_xiaomi_permission, parent, false);
    // Attaching by hand after inflation gives the same tree as attachToRoot true while keeping the
    // root reference above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree of rootView, including rootView itself, for each required id, in the same
   * order as the fields. missingId is set before each lookup, so a break out of the labeled block
   * leaves it naming the view that was not found.
   */
  @NonNull
  public static ActivityXiaomiPermissionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after the block can still read the last name
    // assigned.
    String missingId;
    // A break from any check skips the return and lands on the throw; only a pass through every
    // check reaches the constructor.
    missing: {
      // If a layout lacked both back_view and title_view, the search stops at backView because it
      // is checked earlier. The message then ends in backView, and titleView is never looked up.
      missingId = "accessibilitySettingChooseView";
      TextView accessibilitySettingChooseView = rootView.findViewById(R.id.accessibility_setting_choose_view);
      if (accessibilitySettingChooseView == null) {
        break missing;
      }

      missingId = "accessibilitySettingGroup";
      LinearLayout accessibilitySettingGroup = rootView.findViewById(R.id.accessibility_setting_group);
      if (accessibilitySettingGroup == null) {
        break missing;
      }

      missingId = "autoStartSettingGroup";
      LinearLayout autoStartSettingGroup = rootView.findViewById(R.id.auto_start_setting_group);
      if (autoStartSettingGroup == null) {
        break missing;
      }

      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missing;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missing;
      }

      missingId = "permissionAccessibilityCheckView";
      ImageView permissionAccessibilityCheckView = rootView.findViewById(R.id.permission_accessibility_check_view);
      if (permissionAccessibilityCheckView == null) {
        break missing;
      }

      missingId = "permissionAutoStartAutoButton";
      TextView permissionAutoStartAutoButton = rootView.findViewById(R.id.permission_auto_start_auto_button);
      if (permissionAutoStartAutoButton == null) {
        break missing;
      }

      missingId = "permissionAutoStartCheckView";
      ImageView permissionAutoStartCheckView = rootView.findViewById(R.id.permission_auto_start_check_view);
      if (permissionAutoStartCheckView == null) {
        break missing;
      }

      missingId = "permissionAutoStartHandButton";
      TextView permissionAutoStartHandButton = rootView.findViewById(R.id.permission_auto_start_hand_button);
      if (permissionAutoStartHandButton == null) {
        break missing;
      }

      missingId = "permissionAutoStartSettingGroup";
      LinearLayout permissionAutoStartSettingGroup = rootView.findViewById(R.id.permission_auto_start_setting_group);
      if (permissionAutoStartSettingGroup == null) {
        break missing;
      }

      missingId = "permissionBackgroundRunAutoButton";
      TextView permissionBackgroundRunAutoButton = rootView.findViewById(R.id.permission_background_run_auto_button);
      if (permissionBackgroundRunAutoButton == null) {
        break missing;
      }

      missingId = "permissionBackgroundRunHandButton";
      TextView permissionBackgroundRunHandButton = rootView.findViewById(R.id.permission_background_run_hand_button);
      if (permissionBackgroundRunHandButton == null) {
        break missing;
      }

      missingId = "permissionBackgroundRunSettingGroup";
      LinearLayout permissionBackgroundRunSettingGroup = rootView.findViewById(R.id.permission_background_run_setting_group);
      if (permissionBackgroundRunSettingGroup == null) {
        break missing;
      }

      missingId = "permissionLockAppCheckView";
      ImageView permissionLockAppCheckView = rootView.findViewById(R.id.permission_lock_app_check_view);
      if (permissionLockAppCheckView == null) {
        break missing;
      }

      missingId = "permissionLockAppHandButton";
      TextView permissionLockAppHandButton = rootView.findViewById(R.id.permission_lock_app_hand_button);
      if (permissionLockAppHandButton == null) {
        break missing;
      }

      missingId = "permissionLockAppSettingGroup";
      LinearLayout permissionLockAppSettingGroup = rootView.findViewById(R.id.permission_lock_app_setting_group);
      if (permissionLockAppSettingGroup == null) {
        break missing;
      }

      missingId = "permissionNotificationAutoButton";
      TextView permissionNotificationAutoButton = rootView.findViewById(R.id.permission_notification_auto_button);
      if (permissionNotificationAutoButton == null) {
        break missing;
      }

      missingId = "permissionNotificationCheckView";
      ImageView permissionNotificationCheckView = rootView.findViewById(R.id.permission_notification_check_view);
      if (permissionNotificationCheckView == null) {
        break missing;
      }

      missingId = "permissionNotificationHandButton";
      TextView permissionNotificationHandButton = rootView.findViewById(R.id.permission_notification_hand_button);
      if (permissionNotificationHandButton == null) {
        break missing;
      }

      missingId = "permissionNotificationSettingGroup";
      LinearLayout permissionNotificationSettingGroup = rootView.findViewById(R.id.permission_notification_setting_group);
      if (permissionNotificationSettingGroup == null) {
        break missing;
      }

      missingId = "permissionOtherCheckView";
      ImageView permissionOtherCheckView = rootView.findViewById(R.id.permission_other_check_view);
      if (permissionOtherCheckView == null) {
        break missing;
      }

      missingId = "permissionOtherHandButton";
      TextView permissionOtherHandButton = rootView.findViewById(R.id.permission_other_hand_button);
      if (permissionOtherHandButton == null) {
        break missing;
      }

      missingId = "permissionOtherSettingGroup";
      LinearLayout permissionOtherSettingGroup = rootView.findViewById(R.id.permission_other_setting_group);
      if (permissionOtherSettingGroup == null) {
        break missing;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missing;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missing;
      }

      missingId = "tutorialButton";
      TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
      if (tutorialButton == null) {
        break missing;
      }

      // The root is cast to LinearLayout only after every lookup has passed. A root of another
      // class therefore gives a ClassCastException, not the missing-view NullPointerException.
      return new ActivityXiaomiPermissionBinding((LinearLayout) rootView,
          accessibilitySettingChooseView, accessibilitySettingGroup, autoStartSettingGroup, backView,
          messageView, permissionAccessibilityCheckView, permissionAutoStartAutoButton,
          permissionAutoStartCheckView, permissionAutoStartHandButton, permissionAutoStartSettingGroup,
          permissionBackgroundRunAutoButton, permissionBackgroundRunHandButton,
          permissionBackgroundRunSettingGroup, permissionLockAppCheckView,
          permissionLockAppHandButton, permissionLockAppSettingGroup,
          permissionNotificationAutoButton, permissionNotificationCheckView,
          permissionNotificationHandButton, permissionNotificationSettingGroup,
          permissionOtherCheckView, permissionOtherHandButton, permissionOtherSettingGroup,
          scrollView, titleView, tutorialButton);
    }
    // Reached only through a break. For example, a missing scroll_view id yields "Missing required
    // view with ID: scrollView", which names the Java field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
