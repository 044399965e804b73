/*
 * Holds typed references to the float-button picker layout: eight image views for the choices and
 * a confirm text view. inflate builds the tree and calls bind. bind finds each view by id in
 * field-name order and throws at the first missing one, naming it; otherwise the private
 * constructor stores every reference. All fields are final, so the binding always points at the
 * tree it was built from.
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
 * Binding of fragment_custom_float_button: the choosable float buttons and the confirm button.
 */
public final class FragmentCustomFloatButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The choice fields are ImageViews with no selected state of their own; any selection shown on
   * them comes from what callers set.
   */
  @NonNull
  public final ImageView albumView;

  @NonNull
  public final ImageView calendarView;

  @NonNull
  public final ImageView cameraView;

  @NonNull
  public final ImageView chromeView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView payView;

  @NonNull
  public final ImageView qqView;

  @NonNull
  public final ImageView settingsView;

  @NonNull
  public final ImageView wechartView;

  /**
   * Parameter order follows field order, with confirmButton fifth among the images. With eight
   * ImageViews in the list, a swap still compiles.
   */
  private FragmentCustomFloatButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumView, @NonNull ImageView calendarView, @NonNull ImageView cameraView, @NonNull ImageView chromeView, @NonNull TextView confirmButton, @NonNull ImageView payView, @NonNull ImageView qqView, @NonNull ImageView settingsView, @NonNull ImageView wechartView) {
    this.rootView = rootView;
    this.albumView = albumView;
    this.calendarView = calendarView;
    this.cameraView = cameraView;
    this.chromeView = chromeView;
    this.confirmButton = confirmButton;
    this.payView = payView;
    this.qqView = qqView;
    this.settingsView = settingsView;
    this.wechartView = wechartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFloatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFloatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_custom_float_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFloatButtonBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.album_view;
      // name tracks the field being looked up, so a null result leaves the right name for the
      // exception message.
      name = "albumView";
      ImageView albumView = rootView.findViewById(id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      name = "calendarView";
      ImageView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.camera_view;
      name = "cameraView";
      ImageView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.chrome_view;
      name = "chromeView";
      ImageView chromeView = rootView.findViewById(id);
      if (chromeView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      name = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.pay_view;
      name = "payView";
      ImageView payView = rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.qq_view;
      name = "qqView";
      ImageView qqView = rootView.findViewById(id);
      if (qqView == null) {
        break missingId;
      }

      id = R.id.settings_view;
      name = "settingsView";
      ImageView settingsView = rootView.findViewById(id);
      if (settingsView == null) {
        break missingId;
      }

      id = R.id.wechart_view;
      name = "wechartView";
      ImageView wechartView = rootView.findViewById(id);
      if (wechartView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCustomFloatButtonBinding((LinearLayout) rootView, albumView, calendarView, cameraView, chromeView, confirmButton, payView, qqView, settingsView, wechartView);
    }
    // Example: if pay_view is missing, the four image lookups and confirm_button pass, name is
    // "payView", and the exception message ends in payView.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
