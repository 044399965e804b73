/*
 * Gives typed access to the views of the first float show style choose layout: a FrameLayout root,
 * a center ImageView, a LinearLayout and a CircleMenuLayout. Both inflate overloads build the
 * layout and pass its root to bind. bind either throws on the first child it cannot find or
 * returns a holder whose final fields never change afterwards.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.CircleMenuLayout;

public final class MainFloatShowStyleChoose1LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatCenter1Button;

  @NonNull
  public final LinearLayout idCircleMenuItemCenter;

  @NonNull
  public final CircleMenuLayout menuLayout;

  /**
   * Private, so every instance comes from bind after all three lookups have returned non-null
   * views.
   */
  private MainFloatShowStyleChoose1LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatCenter1Button, @NonNull LinearLayout idCircleMenuItemCenter,
      @NonNull CircleMenuLayout menuLayout) {
    this.rootView = rootView;
    this.floatCenter1Button = floatCenter1Button;
    this.idCircleMenuItemCenter = idCircleMenuItemCenter;
    this.menuLayout = menuLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFloatShowStyleChoose1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFloatShowStyleChoose1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be read against parent, while the
    // inflater still returns the layout's own root. Attaching here would return parent instead,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.main_float_show_style_choose_1_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFloatShowStyleChoose1LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // A break from this labelled block skips the return and lands on the throw, with missingId
    // still naming the lookup that failed.
    missingId: {
      missingId = "floatCenter1Button";
      ImageView floatCenter1Button = rootView.findViewById(R.id.float_center_1_button);
      if (floatCenter1Button == null) {
        break missingId;
      }

      missingId = "idCircleMenuItemCenter";
      LinearLayout idCircleMenuItemCenter = rootView.findViewById(R.id.id_circle_menu_item_center);
      if (idCircleMenuItemCenter == null) {
        break missingId;
      }

      missingId = "menuLayout";
      CircleMenuLayout menuLayout = rootView.findViewById(R.id.menuLayout);
      if (menuLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MainFloatShowStyleChoose1LayoutBinding((FrameLayout) rootView, floatCenter1Button,
          idCircleMenuItemCenter, menuLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
