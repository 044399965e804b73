/*
 * Gathers the views of the fragment_user_feedback layout, five text inputs and a commit button,
 * into one object with final public fields. inflate creates the layout and routes its top view
 * through bind, which is also the entry point for an already inflated tree. bind resolves the
 * inputs by id in declaration order, then hands them all to the private constructor. If a view is
 * missing, it stops at that view and throws, so a binding never holds a null field.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentUserFeedbackBinding implements ViewBinding {
  /**
   * The view given to bind; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView used as the button, so the lookup expects the TextView type for commit_button.
   */
  @NonNull
  public final TextView commitButton;

  /**
   * Each input is typed as EditText, so a caller can read its text without casting.
   */
  @NonNull
  public final EditText contentView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final EditText qqView;

  @NonNull
  public final EditText telephoneView;

  @NonNull
  public final EditText wechatView;

  private FragmentUserFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commitButton, @NonNull EditText contentView, @NonNull EditText emailView,
      @NonNull EditText qqView, @NonNull EditText telephoneView, @NonNull EditText wechatView) {
    this.rootView = rootView;
    this.commitButton = commitButton;
    this.contentView = contentView;
    this.emailView = emailView;
    this.qqView = qqView;
    this.telephoneView = telephoneView;
    this.wechatView = wechatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's top view so the caller can attach the whole form at once.
    return rootView;
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view tree; with a null parent, the layout root's container parameters
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned value the layout's own root. The manual
    // addView below then does the attaching if it was requested.
    View root = inflater.inflate(R.layout.fragment_user_feedback, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its field name.
    int id;
    String missingName;
    // Every lookup follows the same three steps: record the id and its field name, find the view,
    // and break out on null. The throw after the block therefore always reports the step that
    // failed.
    missingId: {
      id = R.id.commit_button;
      missingName = "commitButton";
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingName = "contentView";
      EditText contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.email_view;
      missingName = "emailView";
      EditText emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.qq_view;
      missingName = "qqView";
      EditText qqView = rootView.findViewById(id);
      if (qqView == null) {
        break missingId;
      }

      id = R.id.telephone_view;
      missingName = "telephoneView";
      EditText telephoneView = rootView.findViewById(id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.wechat_view;
      missingName = "wechatView";
      EditText wechatView = rootView.findViewById(id);
      if (wechatView == null) {
        break missingId;
      }

      // All six views are known to be non-null at this point. The cast still requires a
      // LinearLayout at the top of the layout.
      return new FragmentUserFeedbackBinding((LinearLayout) rootView, commitButton, contentView,
          emailView, qqView, telephoneView, wechatView);
    }
    // For example, when qq_view is missing, the lookups of commitButton, contentView and emailView
    // succeed, qqView is null, and the message ends with qqView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
