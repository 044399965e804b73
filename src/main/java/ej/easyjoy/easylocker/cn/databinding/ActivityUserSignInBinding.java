/*
 * Wraps the user sign-in layout in an object holding typed references to its two text fields,
 * check boxes, image buttons, scroll container and text groups. Inflation through either inflate
 * method ends in bind, which also serves callers that already have an inflated root. bind looks up
 * seventeen views one by one in a fixed order, throws on the first that is absent, and only then
 * builds the object through the private constructor. The fields are final, so a later change to
 * the view tree is not reflected here.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityUserSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountView;

  @NonNull
  public final ImageView aliButton;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final CheckBox checkPasswordShowView;

  @NonNull
  public final ImageView editClearButton;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final ImageView genButton;

  /**
   * Typed as plain View, so without a cast callers get only View methods such as visibility
   * changes.
   */
  @NonNull
  public final View genDividerView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final CheckBox privacyConfirmButton;

  @NonNull
  public final ImageView qqButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView signInButton;

  /**
   * Declared as a LinearLayout, so anything set on it applies to the whole group rather than to
   * one text widget.
   */
  @NonNull
  public final LinearLayout signUpButton;

  @NonNull
  public final LinearLayout userTipsGroup;

  @NonNull
  public final TextView userTipsView;

  @NonNull
  public final ImageView wxButton;

  /**
   * Receives views that bind has already checked, so every parameter is non-null when it comes
   * from bind.
   */
  private ActivityUserSignInBinding(@NonNull LinearLayout rootView, @NonNull EditText accountView,
      @NonNull ImageView aliButton, @NonNull ImageView backView,
      @NonNull CheckBox checkPasswordShowView, @NonNull ImageView editClearButton,
      @NonNull TextView forgetPasswordButton, @NonNull ImageView genButton,
      @NonNull View genDividerView, @NonNull EditText passwordView,
      @NonNull CheckBox privacyConfirmButton, @NonNull ImageView qqButton,
      @NonNull ScrollView scrollView, @NonNull TextView signInButton,
      @NonNull LinearLayout signUpButton, @NonNull LinearLayout userTipsGroup,
      @NonNull TextView userTipsView, @NonNull ImageView wxButton) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.aliButton = aliButton;
    this.backView = backView;
    this.checkPasswordShowView = checkPasswordShowView;
    this.editClearButton = editClearButton;
    this.forgetPasswordButton = forgetPasswordButton;
    this.genButton = genButton;
    this.genDividerView = genDividerView;
    this.passwordView = passwordView;
    this.privacyConfirmButton = privacyConfirmButton;
    this.qqButton = qqButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.userTipsGroup = userTipsGroup;
    this.userTipsView = userTipsView;
    this.wxButton = wxButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not the parent; passing the
    // parent here still lets the root's layout parameters be resolved against it.
    View root = inflater.inflate(R.layout.activity_user_sign_in, parent, false);
    // addView runs only on request, and then the parent must be non-null or the call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignInBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // A failed lookup breaks out of this block with missingId already naming that view; falling
    // through to the return needs all seventeen lookups to succeed.
    missingId: {
      missingId = "accountView";
      EditText accountView = rootView.findViewById(R.id.account_view);
      if (accountView == null) {
        break missingId;
      }

      missingId = "aliButton";
      ImageView aliButton = rootView.findViewById(R.id.ali_button);
      if (aliButton == null) {
        break missingId;
      }

      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "checkPasswordShowView";
      CheckBox checkPasswordShowView = rootView.findViewById(R.id.check_password_show_view);
      if (checkPasswordShowView == null) {
        break missingId;
      }

      missingId = "editClearButton";
      ImageView editClearButton = rootView.findViewById(R.id.edit_clear_button);
      if (editClearButton == null) {
        break missingId;
      }

      missingId = "forgetPasswordButton";
      TextView forgetPasswordButton = rootView.findViewById(R.id.forget_password_button);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      missingId = "genButton";
      ImageView genButton = rootView.findViewById(R.id.gen_button);
      if (genButton == null) {
        break missingId;
      }

      missingId = "genDividerView";
      // Because the target type is View, this lookup can fail only on a missing ID, never on the
      // widget's type.
      View genDividerView = rootView.findViewById(R.id.gen_divider_view);
      if (genDividerView == null) {
        break missingId;
      }

      missingId = "passwordView";
      EditText passwordView = rootView.findViewById(R.id.password_view);
      if (passwordView == null) {
        break missingId;
      }

      missingId = "privacyConfirmButton";
      CheckBox privacyConfirmButton = rootView.findViewById(R.id.privacy_confirm_button);
      if (privacyConfirmButton == null) {
        break missingId;
      }

      missingId = "qqButton";
      ImageView qqButton = rootView.findViewById(R.id.qq_button);
      if (qqButton == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "signInButton";
      TextView signInButton = rootView.findViewById(R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      missingId = "signUpButton";
      LinearLayout signUpButton = rootView.findViewById(R.id.sign_up_button);
      if (signUpButton == null) {
        break missingId;
      }

      missingId = "userTipsGroup";
      LinearLayout userTipsGroup = rootView.findViewById(R.id.user_tips_group);
      if (userTipsGroup == null) {
        break missingId;
      }

      missingId = "userTipsView";
      TextView userTipsView = rootView.findViewById(R.id.user_tips_view);
      if (userTipsView == null) {
        break missingId;
      }

      missingId = "wxButton";
      ImageView wxButton = rootView.findViewById(R.id.wx_button);
      if (wxButton == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root of another type throws
      // ClassCastException even after every child was found.
      return new ActivityUserSignInBinding((LinearLayout) rootView, accountView, aliButton,
          backView, checkPasswordShowView, editClearButton, forgetPasswordButton, genButton,
          genDividerView, passwordView, privacyConfirmButton, qqButton, scrollView, signInButton,
          signUpButton, userTipsGroup, userTipsView, wxButton);
    }
    // Reached only by a break; for a missing wx_button the message reads "Missing required view
    // with ID: wxButton", naming the field, not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
