/*
 * Keeps direct references to the views of the fragment_subscribe_tips_dialog layout, so each view
 * is looked up only once. An instance comes either from inflate, which builds the layout from
 * resources and passes its top view to bind, or from bind alone when the view tree already exists.
 * bind resolves every child by id and builds the object through the private constructor. If a view
 * is absent, it throws a NullPointerException that names the first missing field. The view given
 * to bind must be a LinearLayout, because bind casts it to one.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentSubscribeTipsDialogBinding implements ViewBinding {
  /**
   * The top view handed to bind and returned by getRoot. It is kept apart from the public rootView
   * field, which is found separately by looking up R.id.root_view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final CheckBox noTipsCheck;

  @NonNull
  public final LinearLayout noTipsGroup;

  @NonNull
  public final TextView otherMessageView;

  /**
   * Comes from looking up R.id.root_view inside the tree rather than from the view passed to bind;
   * getRoot returns that passed view instead.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private FragmentSubscribeTipsDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull CheckBox noTipsCheck,
      @NonNull LinearLayout noTipsGroup, @NonNull TextView otherMessageView,
      @NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.noTipsCheck = noTipsCheck;
    this.noTipsGroup = noTipsGroup;
    this.otherMessageView = otherMessageView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the top view given to bind, which is the view a caller
    // attaches or displays.
    return root;
  }

  @NonNull
  public static FragmentSubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves the inflated view detached, and its root gets no
    // layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, because LayoutInflater would then return the parent
    // instead of the inflated view. Attaching by hand afterwards lets bind always receive the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_subscribe_tips_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeTipsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    String missingName;
    // A failed lookup breaks out of this labelled block and jumps straight to the throw below,
    // carrying the name set just before it. Reaching the end of the block means all eight lookups
    // succeeded.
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

      id = R.id.no_tips_check;
      missingName = "noTipsCheck";
      CheckBox noTipsCheck = rootView.findViewById(id);
      if (noTipsCheck == null) {
        break missingId;
      }

      id = R.id.no_tips_group;
      missingName = "noTipsGroup";
      LinearLayout noTipsGroup = rootView.findViewById(id);
      if (noTipsGroup == null) {
        break missingId;
      }

      id = R.id.other_message_view;
      missingName = "otherMessageView";
      TextView otherMessageView = rootView.findViewById(id);
      if (otherMessageView == null) {
        break missingId;
      }

      id = R.id.root_view;
      missingName = "rootView";
      // Named rootView1 because the parameter already uses the name rootView; this is a different
      // view, located by id.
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

      // The cast requires the layout's top view to be a LinearLayout; any other type fails here
      // with a ClassCastException.
      return new FragmentSubscribeTipsDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, messageView, noTipsCheck, noTipsGroup, otherMessageView, rootView1,
          titleView);
    }
    // For example, if no_tips_check is absent, the first three lookups succeed, the fourth breaks
    // out, and the message ends with noTipsCheck. The id variable is updated in step with the name
    // but is not put into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
