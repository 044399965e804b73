/*
 * Wraps the user sign-up layout in an object with typed references to its phone and two password
 * fields, the show-password and privacy check boxes, buttons, scroll container and message views.
 * The inflate methods build the tree and pass its root to bind; bind can also be called on a root
 * inflated elsewhere. bind checks sixteen views in a fixed order, throws naming the first one it
 * cannot find, and otherwise passes them all to the private constructor. References are final and
 * fixed from that moment on.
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

public final class ActivityUserSignUpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming root to LinearLayout, so the layout root
   * must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView bindModelView;

  /**
   * Each of the two password fields has its own show-password check box, matched to it by the 1
   * and 2 in their names.
   */
  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final ImageView editClearButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  @NonNull
  public final CheckBox privacyConfirmButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Here the sign-in control is a LinearLayout and the sign-up control a TextView, the reverse of
   * the sign-in layout, so code shared between the two screens cannot treat these fields as one
   * type.
   */
  @NonNull
  public final LinearLayout signInButton;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final EditText telephoneView;

  @NonNull
  public final LinearLayout userTipsGroup;

  @NonNull
  public final TextView userTipsView;

  /**
   * Stores references only; on the path through bind every argument has already passed its null
   * check.
   */
  private ActivityUserSignUpBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull ImageView bindModelView, @NonNull CheckBox checkPasswordShow1View,
      @NonNull CheckBox checkPasswordShow2View, @NonNull ImageView editClearButton,
      @NonNull TextView messageView, @NonNull EditText password1View,
      @NonNull EditText password2View, @NonNull CheckBox privacyConfirmButton,
      @NonNull ScrollView scrollView, @NonNull LinearLayout signInButton,
      @NonNull TextView signUpButton, @NonNull TextView skipButton,
      @NonNull EditText telephoneView, @NonNull LinearLayout userTipsGroup,
      @NonNull TextView userTipsView) {
    this.rootView = rootView;
    this.backView = backView;
    this.bindModelView = bindModelView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.editClearButton = editClearButton;
    this.messageView = messageView;
    this.password1View = password1View;
    this.password2View = password2View;
    this.privacyConfirmButton = privacyConfirmButton;
    this.scrollView = scrollView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.skipButton = skipButton;
    this.telephoneView = telephoneView;
    this.userTipsGroup = userTipsGroup;
    this.userTipsView = userTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_user_sign_up, parent, false);
    // The parent is attached by hand only when asked; a null parent with attachToParent true
    // throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignUpBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records its field name before the lookup, so a break leaves missingId naming the
    // failed view; the return needs all sixteen lookups to succeed.
    missingId: {
      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "bindModelView";
      ImageView bindModelView = rootView.findViewById(R.id.bind_model_view);
      if (bindModelView == null) {
        break missingId;
      }

      missingId = "checkPasswordShow1View";
      CheckBox checkPasswordShow1View = rootView.findViewById(R.id.check_password_show1_view);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      missingId = "checkPasswordShow2View";
      CheckBox checkPasswordShow2View = rootView.findViewById(R.id.check_password_show2_view);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      missingId = "editClearButton";
      ImageView editClearButton = rootView.findViewById(R.id.edit_clear_button);
      if (editClearButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "password1View";
      EditText password1View = rootView.findViewById(R.id.password1_view);
      if (password1View == null) {
        break missingId;
      }

      missingId = "password2View";
      EditText password2View = rootView.findViewById(R.id.password2_view);
      if (password2View == null) {
        break missingId;
      }

      missingId = "privacyConfirmButton";
      CheckBox privacyConfirmButton = rootView.findViewById(R.id.privacy_confirm_button);
      if (privacyConfirmButton == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "signInButton";
      LinearLayout signInButton = rootView.findViewById(R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      missingId = "signUpButton";
      TextView signUpButton = rootView.findViewById(R.id.sign_up_button);
      if (signUpButton == null) {
        break missingId;
      }

      missingId = "skipButton";
      TextView skipButton = rootView.findViewById(R.id.skip_button);
      if (skipButton == null) {
        break missingId;
      }

      missingId = "telephoneView";
      EditText telephoneView = rootView.findViewById(R.id.telephone_view);
      if (telephoneView == null) {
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

      // Only here is the root cast, so a root that is not a LinearLayout fails even when all
      // sixteen children exist.
      return new ActivityUserSignUpBinding((LinearLayout) rootView, backView, bindModelView,
          checkPasswordShow1View, checkPasswordShow2View, editClearButton, messageView,
          password1View, password2View, privacyConfirmButton, scrollView, signInButton, signUpButton,
          skipButton, telephoneView, userTipsGroup, userTipsView);
    }
    // Reached only through a break; with both back_view and skip_button absent, the message names
    // backView, since that check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
