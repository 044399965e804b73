/*
 * Gives typed access to a popup layout with a LinearLayout root and eight TextView buttons. The
 * inflate overloads hand the inflated root to bind, which looks up each button by resource ID in
 * name order. bind aborts with a NullPointerException on the first one absent, or returns a holder
 * whose final fields expose all eight.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class PopupFloatClickListenerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView flashlightButton;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final TextView lockButton;

  @NonNull
  public final TextView menuButton;

  @NonNull
  public final TextView screenshotButton;

  @NonNull
  public final TextView taskButton;

  @NonNull
  public final TextView volumeButton;

  /**
   * Private, so instances come only from bind once every button has been found.
   */
  private PopupFloatClickListenerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backButton, @NonNull TextView flashlightButton, @NonNull TextView homeButton,
      @NonNull TextView lockButton, @NonNull TextView menuButton,
      @NonNull TextView screenshotButton, @NonNull TextView taskButton,
      @NonNull TextView volumeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashlightButton = flashlightButton;
    this.homeButton = homeButton;
    this.lockButton = lockButton;
    this.menuButton = menuButton;
    this.screenshotButton = screenshotButton;
    this.taskButton = taskButton;
    this.volumeButton = volumeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFloatClickListenerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFloatClickListenerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the popup's own root while parent still supplies layout params.
    // Attaching here would return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.popup_float_click_listener_layout, parent, false);
    if (attachToParent) {
      // Any call with attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFloatClickListenerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // For example, if backButton and flashlightButton are found but homeButton is not, missingId
    // is "homeButton" at the break. The five later lookups never run.
    missingId: {
      missingId = "backButton";
      // The assignment makes findViewById return a TextView, so a view of another class under this
      // ID throws ClassCastException here rather than being reported as missing.
      TextView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "flashlightButton";
      TextView flashlightButton = rootView.findViewById(R.id.flashlight_button);
      if (flashlightButton == null) {
        break missingId;
      }

      missingId = "homeButton";
      TextView homeButton = rootView.findViewById(R.id.home_button);
      if (homeButton == null) {
        break missingId;
      }

      missingId = "lockButton";
      TextView lockButton = rootView.findViewById(R.id.lock_button);
      if (lockButton == null) {
        break missingId;
      }

      missingId = "menuButton";
      TextView menuButton = rootView.findViewById(R.id.menu_button);
      if (menuButton == null) {
        break missingId;
      }

      missingId = "screenshotButton";
      TextView screenshotButton = rootView.findViewById(R.id.screenshot_button);
      if (screenshotButton == null) {
        break missingId;
      }

      missingId = "taskButton";
      TextView taskButton = rootView.findViewById(R.id.task_button);
      if (taskButton == null) {
        break missingId;
      }

      missingId = "volumeButton";
      TextView volumeButton = rootView.findViewById(R.id.volume_button);
      if (volumeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupFloatClickListenerLayoutBinding((LinearLayout) rootView, backButton,
          flashlightButton, homeButton, lockButton, menuButton, screenshotButton, taskButton,
          volumeButton);
    }
    // The message carries the field name, e.g. "Missing required view with ID: volumeButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
