/*
 * Binds the views of the activity_forget_password_2 layout to typed final fields, so callers reach
 * them without doing their own lookups. Callers get an instance in one of two ways: an inflate
 * method inflates the layout and passes its root to bind, or they call bind directly on a view
 * tree they already have. bind looks up eleven child views by id in a fixed order. It either
 * builds the object from all of them or throws, naming the first view it could not find.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Instances are immutable holders: every field is final and is set once, by the constructor, from
 * views that bind has already checked.
 */
public final class ActivityForgetPassword2Binding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts whatever view it is given to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountCheckedView;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final TextView codeTipsView;

  @NonNull
  public final EditText codeView;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout forgetPassword2Group;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after every lookup
   * returned non-null; that is what lets each public field be marked NonNull.
   */
  private ActivityForgetPassword2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView accountCheckedView, @NonNull TextView accountView,
      @NonNull CheckBox checkPasswordShow1View, @NonNull CheckBox checkPasswordShow2View,
      @NonNull ImageView codeImageView, @NonNull TextView codeTipsView,
      @NonNull EditText codeView, @NonNull TextView commitButton,
      @NonNull LinearLayout forgetPassword2Group, @NonNull EditText password1View,
      @NonNull EditText password2View) {
    this.rootView = rootView;
    this.accountCheckedView = accountCheckedView;
    this.accountView = accountView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.codeImageView = codeImageView;
    this.codeTipsView = codeTipsView;
    this.codeView = codeView;
    this.commitButton = commitButton;
    this.forgetPassword2Group = forgetPassword2Group;
    this.password1View = password1View;
    this.password2View = password2View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach; with a null parent the inflater has nothing to
    // build layout parameters from, so the root gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPassword2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies layout parameters
    // for the root and the addView below does the attaching; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forget_password_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPassword2Binding bind(@NonNull View rootView) {
    // Assigned just before each break out of the labeled block, and the block can only end by
    // returning or breaking, so it is set whenever the throw after the block runs.
    String missingId;
    missingId: {
      // Lookups run in this order and the first null breaks out at once, so later views are not
      // looked up; for example, if account_checked_view is found but account_view is not, the
      // message ends in accountView, which is the field name rather than the resource id.
      ImageView accountCheckedView = rootView.findViewById(R.id.account_checked_view);
      if (accountCheckedView == null) {
        missingId = "accountCheckedView";
        break missingId;
      }
      TextView accountView = rootView.findViewById(R.id.account_view);
      if (accountView == null) {
        missingId = "accountView";
        break missingId;
      }
      CheckBox checkPasswordShow1View = rootView.findViewById(R.id.check_password_show_1_view);
      if (checkPasswordShow1View == null) {
        missingId = "checkPasswordShow1View";
        break missingId;
      }
      CheckBox checkPasswordShow2View = rootView.findViewById(R.id.check_password_show_2_view);
      if (checkPasswordShow2View == null) {
        missingId = "checkPasswordShow2View";
        break missingId;
      }
      ImageView codeImageView = rootView.findViewById(R.id.code_image_view);
      if (codeImageView == null) {
        missingId = "codeImageView";
        break missingId;
      }
      TextView codeTipsView = rootView.findViewById(R.id.code_tips_view);
      if (codeTipsView == null) {
        missingId = "codeTipsView";
        break missingId;
      }
      EditText codeView = rootView.findViewById(R.id.code_view);
      if (codeView == null) {
        missingId = "codeView";
        break missingId;
      }
      TextView commitButton = rootView.findViewById(R.id.commit_button);
      if (commitButton == null) {
        missingId = "commitButton";
        break missingId;
      }
      LinearLayout forgetPassword2Group = rootView.findViewById(R.id.forget_password_2_group);
      if (forgetPassword2Group == null) {
        missingId = "forgetPassword2Group";
        break missingId;
      }
      EditText password1View = rootView.findViewById(R.id.password_1_view);
      if (password1View == null) {
        missingId = "password1View";
        break missingId;
      }
      EditText password2View = rootView.findViewById(R.id.password_2_view);
      if (password2View == null) {
        missingId = "password2View";
        break missingId;
      }
      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityForgetPassword2Binding((LinearLayout) rootView, accountCheckedView,
          accountView, checkPasswordShow1View, checkPasswordShow2View, codeImageView, codeTipsView,
          codeView, commitButton, forgetPassword2Group, password1View, password2View);
    }
    // Reached only through a break, so exactly one missing view is reported even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
