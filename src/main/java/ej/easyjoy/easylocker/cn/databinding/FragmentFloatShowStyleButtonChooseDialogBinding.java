/*
 * Both inflate paths end in bind, which looks up six ids under the root in field-name order. It
 * throws naming the first one absent, and otherwise builds the instance through the private
 * constructor. Fields are final and set only there, so a binding stays tied to the single tree it
 * was made from.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Holds typed references to the views of fragment_float_show_style_button_choose_dialog (the button
 * chooser sheet: clean button, wait view and the three grids).
 */
public final class FragmentFloatShowStyleButtonChooseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cleanButton;

  /**
   * Nothing here sets an adapter on any of the three lists. Callers must supply one before a list
   * can show items.
   */
  @NonNull
  public final RecyclerView commonRecyclerView;

  @NonNull
  public final LinearLayout floatModelGroup;

  @NonNull
  public final RecyclerView systemRecyclerView;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final ProgressBar waitView;

  /**
   * Parameters follow field order. Two of the three RecyclerViews sit side by side at the end, so
   * swapping lists compiles and fills the wrong one.
   */
  private FragmentFloatShowStyleButtonChooseDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cleanButton, @NonNull RecyclerView commonRecyclerView, @NonNull LinearLayout floatModelGroup, @NonNull RecyclerView systemRecyclerView, @NonNull RecyclerView userRecyclerView, @NonNull ProgressBar waitView) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.commonRecyclerView = commonRecyclerView;
    this.floatModelGroup = floatModelGroup;
    this.systemRecyclerView = systemRecyclerView;
    this.userRecyclerView = userRecyclerView;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatShowStyleButtonChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatShowStyleButtonChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, only when asked, and parent must then be non-null. Here the
    // parent just supplies layout params.
    View root = inflater.inflate(R.layout.fragment_float_show_style_button_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatShowStyleButtonChooseDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "cleanButton";
      TextView cleanButton = rootView.findViewById(R.id.clean_button);
      if (cleanButton == null) {
        break missingId;
      }

      missingId = "commonRecyclerView";
      RecyclerView commonRecyclerView = rootView.findViewById(R.id.common_recycler_view);
      if (commonRecyclerView == null) {
        break missingId;
      }

      missingId = "floatModelGroup";
      LinearLayout floatModelGroup = rootView.findViewById(R.id.float_model_group);
      if (floatModelGroup == null) {
        break missingId;
      }

      missingId = "systemRecyclerView";
      RecyclerView systemRecyclerView = rootView.findViewById(R.id.system_recycler_view);
      if (systemRecyclerView == null) {
        break missingId;
      }

      missingId = "userRecyclerView";
      RecyclerView userRecyclerView = rootView.findViewById(R.id.user_recycler_view);
      if (userRecyclerView == null) {
        break missingId;
      }

      missingId = "waitView";
      ProgressBar waitView = rootView.findViewById(R.id.wait_view);
      if (waitView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentFloatShowStyleButtonChooseDialogBinding((LinearLayout) rootView, cleanButton, commonRecyclerView, floatModelGroup, systemRecyclerView, userRecyclerView, waitView);
    }
    // Example: without user_recycler_view the first four lookups pass, missingId becomes
    // "userRecyclerView", and the throw names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
