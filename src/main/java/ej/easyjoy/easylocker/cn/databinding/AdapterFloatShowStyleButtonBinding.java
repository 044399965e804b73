/*
 * Wraps the layout that inflate loads and exposes its FrameLayout, ImageView and TextView
 * children, plus an inner LinearLayout found by the id root_view. inflate inflates the layout, may
 * attach it, and then calls bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class AdapterFloatShowStyleButtonBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot. The trailing underscore keeps it apart from
   * the public rootView field, which holds the child with id root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * View.findViewById also matches the view it is called on, so this is the same object as
   * rootView_ when the root itself carries the id root_view.
   */
  @NonNull
  public final LinearLayout rootView;

  private AdapterFloatShowStyleButtonBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout groupView, @NonNull ImageView iconView, @NonNull TextView nameView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.groupView = groupView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterFloatShowStyleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatShowStyleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root, not the parent; attaching is
    // done by hand on the next line.
    View root = inflater.inflate(R.layout.adapter_float_show_style_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatShowStyleButtonBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      missingId = "groupView";
      FrameLayout groupView = rootView.findViewById(R.id.group_view);
      if (groupView == null) {
        break missing;
      }

      missingId = "iconView";
      ImageView iconView = rootView.findViewById(R.id.icon_view);
      if (iconView == null) {
        break missing;
      }

      missingId = "nameView";
      TextView nameView = rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missing;
      }

      missingId = "rootView";
      // Called rootView1 because the parameter already uses the name rootView.
      LinearLayout rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missing;
      }

      return new AdapterFloatShowStyleButtonBinding((LinearLayout) rootView, groupView, iconView,
          nameView, rootView1);
    }
    // A missing root_view id, for example, gives "Missing required view with ID: rootView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
