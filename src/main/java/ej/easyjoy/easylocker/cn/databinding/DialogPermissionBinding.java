/*
 * Exposes the permission dialog's controls as typed final fields: text buttons, image switches,
 * plain status views, one LinearLayout group, and close and start controls. Both inflate overloads
 * produce a root view and pass it to bind. bind performs twenty-four id lookups in field-name
 * order, gives up at the first one that returns null and throws with that field's name. When all
 * lookups succeed, the private constructor stores the references. Callers therefore get either a
 * binding with every view present or an exception, never a partly filled instance.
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

/**
 * Typed references to the views of dialog_permission, the permission checklist dialog.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityButton;

  /**
   * The status fields are typed as plain View, so the layout may use any view class for them and
   * bind accepts it. Code that needs a subclass must cast.
   */
  @NonNull
  public final View accessibilityStatus;

  @NonNull
  public final TextView appDetailsButton;

  @NonNull
  public final TextView autoStartButton;

  /**
   * The switch fields are ImageViews, so they carry no checked state of their own. Any on or off
   * look comes from what callers set on the image.
   */
  @NonNull
  public final ImageView autoStartSwitch;

  @NonNull
  public final TextView backgroundRunButton;

  @NonNull
  public final ImageView backgroundRunSwitch;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView deviceAdminButton;

  @NonNull
  public final TextView lockAppButton;

  @NonNull
  public final ImageView lockAppSwitch;

  /**
   * This is the only container among the fields, so changing its visibility also affects whatever
   * children the layout gives it.
   */
  @NonNull
  public final LinearLayout lockScreenLayout;

  @NonNull
  public final ImageView lockScreenSwitch;

  @NonNull
  public final TextView lockSettingsButton;

  @NonNull
  public final TextView networkButton;

  @NonNull
  public final View networkStatus;

  @NonNull
  public final View notificationStatus;

  @NonNull
  public final TextView overlayButton;

  @NonNull
  public final View overlayStatus;

  @NonNull
  public final View primaryOpStatus;

  @NonNull
  public final TextView primarySettingsButton;

  @NonNull
  public final View secondaryOpStatus;

  @NonNull
  public final TextView secondarySettingsButton;

  @NonNull
  public final TextView startButton;

  /**
   * Parameter order matches field order. Many neighbouring parameters share a type (TextView,
   * View, ImageView), so a swap still compiles and binds the wrong view.
   */
  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityButton,
      @NonNull View accessibilityStatus,
      @NonNull TextView appDetailsButton,
      @NonNull TextView autoStartButton,
      @NonNull ImageView autoStartSwitch,
      @NonNull TextView backgroundRunButton,
      @NonNull ImageView backgroundRunSwitch,
      @NonNull ImageView closeButton,
      @NonNull TextView deviceAdminButton,
      @NonNull TextView lockAppButton,
      @NonNull ImageView lockAppSwitch,
      @NonNull LinearLayout lockScreenLayout,
      @NonNull ImageView lockScreenSwitch,
      @NonNull TextView lockSettingsButton,
      @NonNull TextView networkButton,
      @NonNull View networkStatus,
      @NonNull View notificationStatus,
      @NonNull TextView overlayButton,
      @NonNull View overlayStatus,
      @NonNull View primaryOpStatus,
      @NonNull TextView primarySettingsButton,
      @NonNull View secondaryOpStatus,
      @NonNull TextView secondarySettingsButton,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.accessibilityButton = accessibilityButton;
    this.accessibilityStatus = accessibilityStatus;
    this.appDetailsButton = appDetailsButton;
    this.autoStartButton = autoStartButton;
    this.autoStartSwitch = autoStartSwitch;
    this.backgroundRunButton = backgroundRunButton;
    this.backgroundRunSwitch = backgroundRunSwitch;
    this.closeButton = closeButton;
    this.deviceAdminButton = deviceAdminButton;
    this.lockAppButton = lockAppButton;
    this.lockAppSwitch = lockAppSwitch;
    this.lockScreenLayout = lockScreenLayout;
    this.lockScreenSwitch = lockScreenSwitch;
    this.lockSettingsButton = lockSettingsButton;
    this.networkButton = networkButton;
    this.networkStatus = networkStatus;
    this.notificationStatus = notificationStatus;
    this.overlayButton = overlayButton;
    this.overlayStatus = overlayStatus;
    this.primaryOpStatus = primaryOpStatus;
    this.primarySettingsButton = primarySettingsButton;
    this.secondaryOpStatus = secondaryOpStatus;
    this.secondarySettingsButton = secondarySettingsButton;
    // These references never change once assigned, so holding the binding keeps every view of the
    // dialog reachable for as long as the binding lives.
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only supplies layout params. addView below
    // runs only when attachToParent is true, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The first view missing from the layout is reported by its field name.
    String missingId;
    missingId: {
      // Lookups run in field-name order. When several ids are absent, only the earliest in that
      // order is reported, and restoring it may reveal the next.
      missingId = "accessibilityButton";
      TextView accessibilityButton = rootView.findViewById(R.id.accessibility_button);
      if (accessibilityButton == null) {
        break missingId;
      }

      missingId = "accessibilityStatus";
      View accessibilityStatus = rootView.findViewById(R.id.accessibility_status);
      if (accessibilityStatus == null) {
        break missingId;
      }

      missingId = "appDetailsButton";
      TextView appDetailsButton = rootView.findViewById(R.id.app_details_button);
      if (appDetailsButton == null) {
        break missingId;
      }

      missingId = "autoStartButton";
      TextView autoStartButton = rootView.findViewById(R.id.auto_start_button);
      if (autoStartButton == null) {
        break missingId;
      }

      missingId = "autoStartSwitch";
      ImageView autoStartSwitch = rootView.findViewById(R.id.auto_start_switch);
      if (autoStartSwitch == null) {
        break missingId;
      }

      missingId = "backgroundRunButton";
      TextView backgroundRunButton = rootView.findViewById(R.id.background_run_button);
      if (backgroundRunButton == null) {
        break missingId;
      }

      missingId = "backgroundRunSwitch";
      ImageView backgroundRunSwitch = rootView.findViewById(R.id.background_run_switch);
      if (backgroundRunSwitch == null) {
        break missingId;
      }

      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "deviceAdminButton";
      TextView deviceAdminButton = rootView.findViewById(R.id.device_admin_button);
      if (deviceAdminButton == null) {
        break missingId;
      }

      missingId = "lockAppButton";
      TextView lockAppButton = rootView.findViewById(R.id.lock_app_button);
      if (lockAppButton == null) {
        break missingId;
      }

      missingId = "lockAppSwitch";
      ImageView lockAppSwitch = rootView.findViewById(R.id.lock_app_switch);
      if (lockAppSwitch == null) {
        break missingId;
      }

      missingId = "lockScreenLayout";
      // findViewById searches rootView itself and all its descendants, so nesting depth does not
      // matter for any lookup here.
      LinearLayout lockScreenLayout = rootView.findViewById(R.id.lock_screen_layout);
      if (lockScreenLayout == null) {
        break missingId;
      }

      missingId = "lockScreenSwitch";
      ImageView lockScreenSwitch = rootView.findViewById(R.id.lock_screen_switch);
      if (lockScreenSwitch == null) {
        break missingId;
      }

      missingId = "lockSettingsButton";
      TextView lockSettingsButton = rootView.findViewById(R.id.lock_settings_button);
      if (lockSettingsButton == null) {
        break missingId;
      }

      missingId = "networkButton";
      TextView networkButton = rootView.findViewById(R.id.network_button);
      if (networkButton == null) {
        break missingId;
      }

      missingId = "networkStatus";
      View networkStatus = rootView.findViewById(R.id.network_status);
      if (networkStatus == null) {
        break missingId;
      }

      missingId = "notificationStatus";
      View notificationStatus = rootView.findViewById(R.id.notification_status);
      if (notificationStatus == null) {
        break missingId;
      }

      missingId = "overlayButton";
      TextView overlayButton = rootView.findViewById(R.id.overlay_button);
      if (overlayButton == null) {
        break missingId;
      }

      missingId = "overlayStatus";
      View overlayStatus = rootView.findViewById(R.id.overlay_status);
      if (overlayStatus == null) {
        break missingId;
      }

      missingId = "primaryOpStatus";
      View primaryOpStatus = rootView.findViewById(R.id.primary_op_status);
      if (primaryOpStatus == null) {
        break missingId;
      }

      missingId = "primarySettingsButton";
      TextView primarySettingsButton = rootView.findViewById(R.id.primary_settings_button);
      if (primarySettingsButton == null) {
        break missingId;
      }

      missingId = "secondaryOpStatus";
      View secondaryOpStatus = rootView.findViewById(R.id.secondary_op_status);
      if (secondaryOpStatus == null) {
        break missingId;
      }

      missingId = "secondarySettingsButton";
      TextView secondarySettingsButton = rootView.findViewById(R.id.secondary_settings_button);
      if (secondarySettingsButton == null) {
        break missingId;
      }

      missingId = "startButton";
      TextView startButton = rootView.findViewById(R.id.start_button);
      if (startButton == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root is one. A different root throws
      // ClassCastException after all twenty-four lookups have passed.
      return new DialogPermissionBinding((LinearLayout) rootView, accessibilityButton, accessibilityStatus, appDetailsButton, autoStartButton, autoStartSwitch, backgroundRunButton, backgroundRunSwitch, closeButton, deviceAdminButton, lockAppButton, lockAppSwitch, lockScreenLayout, lockScreenSwitch, lockSettingsButton, networkButton, networkStatus, notificationStatus, overlayButton, overlayStatus, primaryOpStatus, primarySettingsButton, secondaryOpStatus, secondarySettingsButton, startButton);
    }
    // Worked case: a layout that drops overlay_status passes the first eighteen lookups. missingId
    // is then set to "overlayStatus", the lookup returns null, and the method throws "Missing
    // required view with ID: overlayStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
