/*
 * Wraps the float_center_button_layout tree in an object that exposes its FrameLayout root and one
 * ImageView as typed fields. Either inflate overload builds the tree and passes it to bind, or a
 * caller hands an existing tree straight to bind. bind looks up the child and builds the instance,
 * or throws if the child is absent.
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

public final class FloatCenterButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatButtonView;

  private FloatCenterButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatButtonView) {
    this.rootView = rootView;
    this.floatButtonView = floatButtonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCenterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCenterButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent is passed only so the root's layout
    // parameters are created for that container, and attaching is done by the addView call below.
    // Setting attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.float_center_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatCenterButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "floatButtonView";
      ImageView floatButtonView = rootView.findViewById(R.id.float_button_view);
      if (floatButtonView == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the given root
      // is not a FrameLayout.
      return new FloatCenterButtonLayoutBinding((FrameLayout) rootView, floatButtonView);
    }
    // Reached only through the break, so the message names the view whose lookup returned null,
    // here "floatButtonView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
