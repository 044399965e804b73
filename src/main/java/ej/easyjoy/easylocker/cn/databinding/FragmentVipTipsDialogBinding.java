/*
 * Exposes the views of the fragment_vip_tips_dialog layout as typed final fields. inflate creates
 * the tree and then passes its top view to bind, which is also callable on its own. bind finds
 * each child by id in order, fails on the first absent one, and otherwise returns one instance
 * holding them all. The binding keeps two LinearLayout references: the top view given to bind, and
 * a separate child found by R.id.root_view.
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

public final class FragmentVipTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  /**
   * Found by looking up R.id.root_view, not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private FragmentVipTipsDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull LinearLayout rootView,
      @NonNull TextView titleView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top view originally given to bind, not the rootView field.
    return root;
  }

  @NonNull
  public static FragmentVipTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no container layout parameters applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so that the value passed to bind is always the inflated
    // layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_vip_tips_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipTipsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    String missingName;
    // The five lookups run in a fixed order. A null at any step leaves missingName holding that
    // step's field name and jumps past the return to the throw.
    missingId: {
      id = R.id.cancel_button;
      missingName = "cancelButton";
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_view;
      missingName = "messageView";
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingName = "rootView";
      // Named rootView1 because rootView is already the method parameter.
      LinearLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingName = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The top view must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentVipTipsDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          messageView, rootView1, titleView);
    }
    // For example, a layout lacking root_view passes the first three lookups and then reports
    // rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
