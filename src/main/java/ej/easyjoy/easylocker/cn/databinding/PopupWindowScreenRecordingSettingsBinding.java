/*
 * Binds the popup_window_screen_recording_settings layout to typed fields for its RecyclerView and
 * for a LinearLayout carrying the id root_view. inflate builds the view tree and hands its top
 * view to bind. bind checks each required id in a fixed order and either builds the binding or
 * throws.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class PopupWindowScreenRecordingSettingsBinding implements ViewBinding {
  /**
   * Holds the inflated top view returned by getRoot, not the public rootView field, which is the
   * view found under id root_view; findViewById also matches the view it is called on, so both are
   * one object when the top view carries that id.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  private PopupWindowScreenRecordingSettingsBinding(@NonNull LinearLayout rootView_,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PopupWindowScreenRecordingSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowScreenRecordingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window_screen_recording_settings, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowScreenRecordingSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order: with recycler_view present but root_view absent, missingId
      // ends as "rootView" and the message reads "Missing required view with ID: rootView".
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingId = "rootView";
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      return new PopupWindowScreenRecordingSettingsBinding((LinearLayout) rootView, recyclerView,
          rootView_);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
