/*
 * Wraps the third float show style choose layout: a FrameLayout root with ten ImageView buttons
 * numbered from 31 and a center ImageView. Both inflate overloads feed the inflated root to bind,
 * which resolves the eleven children by resource ID and checks them one at a time. A missing child
 * aborts with a NullPointerException that names it; otherwise the views become final fields of a
 * new holder.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class MainFloatShowStyleChoose3LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView button31;

  /**
   * button310 follows button31 here and in bind, so checks run in name order: button31, button310,
   * button32 and so on up to button39.
   */
  @NonNull
  public final ImageView button310;

  @NonNull
  public final ImageView button32;

  @NonNull
  public final ImageView button33;

  @NonNull
  public final ImageView button34;

  @NonNull
  public final ImageView button35;

  @NonNull
  public final ImageView button36;

  @NonNull
  public final ImageView button37;

  @NonNull
  public final ImageView button38;

  @NonNull
  public final ImageView button39;

  @NonNull
  public final ImageView floatCenter3Button;

  /**
   * Private, so each instance is built by bind only after all eleven lookups succeeded.
   */
  private MainFloatShowStyleChoose3LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView button31, @NonNull ImageView button310, @NonNull ImageView button32,
      @NonNull ImageView button33, @NonNull ImageView button34, @NonNull ImageView button35,
      @NonNull ImageView button36, @NonNull ImageView button37, @NonNull ImageView button38,
      @NonNull ImageView button39, @NonNull ImageView floatCenter3Button) {
    this.rootView = rootView;
    this.button31 = button31;
    this.button310 = button310;
    this.button32 = button32;
    this.button33 = button33;
    this.button34 = button34;
    this.button35 = button35;
    this.button36 = button36;
    this.button37 = button37;
    this.button38 = button38;
    this.button39 = button39;
    this.floatCenter3Button = floatCenter3Button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatShowStyleChoose3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatShowStyleChoose3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself while still using parent for layout
    // params. Attaching here would return parent, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.main_float_show_style_choose_3_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatShowStyleChoose3LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // For example, with button31 present but button310 absent, the break leaves missingId as
    // "button310". Later buttons are never looked up, so the message names only that one.
    missingId: {
      missingId = "button31";
      ImageView button31 = rootView.findViewById(R.id.button31);
      if (button31 == null) {
        break missingId;
      }

      missingId = "button310";
      ImageView button310 = rootView.findViewById(R.id.button310);
      if (button310 == null) {
        break missingId;
      }

      missingId = "button32";
      ImageView button32 = rootView.findViewById(R.id.button32);
      if (button32 == null) {
        break missingId;
      }

      missingId = "button33";
      ImageView button33 = rootView.findViewById(R.id.button33);
      if (button33 == null) {
        break missingId;
      }

      missingId = "button34";
      ImageView button34 = rootView.findViewById(R.id.button34);
      if (button34 == null) {
        break missingId;
      }

      missingId = "button35";
      ImageView button35 = rootView.findViewById(R.id.button35);
      if (button35 == null) {
        break missingId;
      }

      missingId = "button36";
      ImageView button36 = rootView.findViewById(R.id.button36);
      if (button36 == null) {
        break missingId;
      }

      missingId = "button37";
      ImageView button37 = rootView.findViewById(R.id.button37);
      if (button37 == null) {
        break missingId;
      }

      missingId = "button38";
      ImageView button38 = rootView.findViewById(R.id.button38);
      if (button38 == null) {
        break missingId;
      }

      missingId = "button39";
      ImageView button39 = rootView.findViewById(R.id.button39);
      if (button39 == null) {
        break missingId;
      }

      missingId = "floatCenter3Button";
      ImageView floatCenter3Button = rootView.findViewById(R.id.float_center_3_button);
      if (floatCenter3Button == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MainFloatShowStyleChoose3LayoutBinding((FrameLayout) rootView, button31, button310,
          button32, button33, button34, button35, button36, button37, button38, button39,
          floatCenter3Button);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
