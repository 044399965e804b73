/*
 * Wraps the layout that inflate loads. It exposes a divider view, a name text view, an image view
 * and an inner LinearLayout found by id root_view, plus the outer root returned by getRoot.
 * inflate inflates the layout, may attach it, and then delegates to bind. bind checks the four ids
 * in order and throws a NullPointerException naming the first one it cannot find.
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

public final class AdapterPopupWindowScreenRecordingSettingsBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; it is distinct in name from the public rootView
   * field, which holds the child with id root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Typed as plain View, so a view of any class carrying the id divider_view satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameView;

  /**
   * It is the same object as rootView_ when the root layout itself carries id root_view, because
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView vipView;

  private AdapterPopupWindowScreenRecordingSettingsBinding(@NonNull LinearLayout rootView_,
      @NonNull View dividerView, @NonNull TextView nameView, @NonNull LinearLayout rootView,
      @NonNull ImageView vipView) {
    this.rootView_ = rootView_;
    this.dividerView = dividerView;
    this.nameView = nameView;
    this.rootView = rootView;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterPopupWindowScreenRecordingSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopupWindowScreenRecordingSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root, so bind searches that root
    // and not the parent.
    View root = inflater.inflate(R.layout.adapter_popup_window_screen_recording_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopupWindowScreenRecordingSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    missing: {
      missingId = "dividerView";
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missing;
      }

      missingId = "nameView";
      TextView nameView = rootView.findViewById(R.id.name_view);
      if (nameView == null) {
        break missing;
      }

      missingId = "rootView";
      // Named rootView1 to avoid clashing with the rootView parameter.
      LinearLayout rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missing;
      }

      missingId = "vipView";
      ImageView vipView = rootView.findViewById(R.id.vip_view);
      if (vipView == null) {
        break missing;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded.
      return new AdapterPopupWindowScreenRecordingSettingsBinding((LinearLayout) rootView,
          dividerView, nameView, rootView1, vipView);
    }
    // For example, a missing vip_view id gives "Missing required view with ID: vipView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
