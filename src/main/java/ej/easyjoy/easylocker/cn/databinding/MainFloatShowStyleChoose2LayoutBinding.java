/*
 * Wraps the second float show style choose layout: a LinearLayout root holding ten numbered
 * ImageView buttons, an inner LinearLayout and a center ImageView. The inflate overloads create
 * the layout and hand its root to bind. bind resolves all twelve children by resource ID in a
 * fixed order, then either throws on the first one absent or returns a holder that exposes them as
 * final fields.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class MainFloatShowStyleChoose2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView button1;

  /**
   * button10 sits between button1 and button2 here, in the constructor and in bind, so lookups run
   * in name order rather than numeric order.
   */
  @NonNull
  public final ImageView button10;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  @NonNull
  public final ImageView button5;

  @NonNull
  public final ImageView button6;

  @NonNull
  public final ImageView button7;

  @NonNull
  public final ImageView button8;

  @NonNull
  public final ImageView button9;

  @NonNull
  public final LinearLayout floatButton2RootView;

  @NonNull
  public final ImageView floatCenter2Button;

  /**
   * Private, so instances exist only once bind has found every one of the twelve views.
   */
  private MainFloatShowStyleChoose2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView button1, @NonNull ImageView button10, @NonNull ImageView button2,
      @NonNull ImageView button3, @NonNull ImageView button4, @NonNull ImageView button5,
      @NonNull ImageView button6, @NonNull ImageView button7, @NonNull ImageView button8,
      @NonNull ImageView button9, @NonNull LinearLayout floatButton2RootView,
      @NonNull ImageView floatCenter2Button) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.floatButton2RootView = floatButton2RootView;
    this.floatCenter2Button = floatCenter2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatShowStyleChoose2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatShowStyleChoose2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout's root even when parent is given. With
    // true the inflater would return parent, and bind would then cast and search that instead.
    View root = inflater.inflate(R.layout.main_float_show_style_choose_2_layout, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatShowStyleChoose2LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // For example, if button1 is found but button10 is not, missingId holds "button10" at the
    // break. The message names button10 even when button2 through button9 are also absent, because
    // the search stops at the first failure.
    missingId: {
      missingId = "button1";
      // findViewById checks the root itself and then its descendants. A view of another class
      // under this ID throws ClassCastException at this assignment rather than being reported as
      // missing.
      ImageView button1 = rootView.findViewById(R.id.button1);
      if (button1 == null) {
        break missingId;
      }

      missingId = "button10";
      ImageView button10 = rootView.findViewById(R.id.button10);
      if (button10 == null) {
        break missingId;
      }

      missingId = "button2";
      ImageView button2 = rootView.findViewById(R.id.button2);
      if (button2 == null) {
        break missingId;
      }

      missingId = "button3";
      ImageView button3 = rootView.findViewById(R.id.button3);
      if (button3 == null) {
        break missingId;
      }

      missingId = "button4";
      ImageView button4 = rootView.findViewById(R.id.button4);
      if (button4 == null) {
        break missingId;
      }

      missingId = "button5";
      ImageView button5 = rootView.findViewById(R.id.button5);
      if (button5 == null) {
        break missingId;
      }

      missingId = "button6";
      ImageView button6 = rootView.findViewById(R.id.button6);
      if (button6 == null) {
        break missingId;
      }

      missingId = "button7";
      ImageView button7 = rootView.findViewById(R.id.button7);
      if (button7 == null) {
        break missingId;
      }

      missingId = "button8";
      ImageView button8 = rootView.findViewById(R.id.button8);
      if (button8 == null) {
        break missingId;
      }

      missingId = "button9";
      ImageView button9 = rootView.findViewById(R.id.button9);
      if (button9 == null) {
        break missingId;
      }

      missingId = "floatButton2RootView";
      LinearLayout floatButton2RootView = rootView.findViewById(R.id.float_button2_root_view);
      if (floatButton2RootView == null) {
        break missingId;
      }

      missingId = "floatCenter2Button";
      ImageView floatCenter2Button = rootView.findViewById(R.id.float_center_2_button);
      if (floatCenter2Button == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new MainFloatShowStyleChoose2LayoutBinding((LinearLayout) rootView, button1, button10,
          button2, button3, button4, button5, button6, button7, button8, button9,
          floatButton2RootView, floatCenter2Button);
    }
    // Joins the fixed prefix with the field name, giving for instance "Missing required view with
    // ID: floatCenter2Button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
