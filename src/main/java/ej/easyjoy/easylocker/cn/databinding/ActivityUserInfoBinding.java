/*
 * Binds the LinearLayout root of activity_user_info to its seventeen child views: image views, two
 * edit texts, text views, a radio group, two radio buttons and a confirm view. The two inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up by id in
 * field order and calls the private constructor only when every one is found, so no field is ever
 * null on a returned object. A missing view ends binding with a NullPointerException that names
 * the first absent field.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Binding for activity_user_info, the profile page.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind casts the view it is given to LinearLayout
   * to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final ImageView headView;

  /**
   * Unlike the other text fields, nicknameView and nameView are bound as EditText, so a layout
   * that declares either as a plain TextView fails at bind.
   */
  @NonNull
  public final EditText nicknameView;

  @NonNull
  public final TextView telephoneView;

  @NonNull
  public final TextView bindTelView;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final TextView bindEmailView;

  @NonNull
  public final TextView emailCheckView;

  @NonNull
  public final EditText nameView;

  /**
   * sexGroup, femaleButton and maleButton are bound by separate ids, and nothing here requires the
   * buttons to sit inside the group.
   */
  @NonNull
  public final RadioGroup sexGroup;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final TextView bloodTypeView;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final TextView cityView;

  /**
   * Typed TextView, so any TextView subclass in the layout, Button included, binds here.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull ImageView moreView, @NonNull ImageView headView, @NonNull EditText nicknameView, @NonNull TextView telephoneView, @NonNull TextView bindTelView, @NonNull TextView emailView, @NonNull TextView bindEmailView, @NonNull TextView emailCheckView, @NonNull EditText nameView, @NonNull RadioGroup sexGroup, @NonNull RadioButton femaleButton, @NonNull RadioButton maleButton, @NonNull TextView bloodTypeView, @NonNull TextView birthdayView, @NonNull TextView cityView, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.backView = backView;
    this.moreView = moreView;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.telephoneView = telephoneView;
    this.bindTelView = bindTelView;
    this.emailView = emailView;
    this.bindEmailView = bindEmailView;
    this.emailCheckView = emailCheckView;
    this.nameView = nameView;
    this.sexGroup = sexGroup;
    this.femaleButton = femaleButton;
    this.maleButton = maleButton;
    this.bloodTypeView = bloodTypeView;
    this.birthdayView = birthdayView;
    this.cityView = cityView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // id and missingName are updated together before each lookup, so after a break they describe
    // the first view that was not found.
    int id;
    String missingName;
    // The labelled block is left either by the return at its end or by a break on the first null
    // lookup; for example, with bind_email_view absent, emailView is found and the throw names
    // bindEmailView.
    missingId: {
      id = R.id.back_view;
      missingName = "backView";
      // A view with this id but of another type fails at the implicit cast with
      // ClassCastException, not with the missing-view message.
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.more_view;
      missingName = "moreView";
      ImageView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.head_view;
      missingName = "headView";
      ImageView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree of rootView, so a view nested at any depth is
      // found.
      id = R.id.nickname_view;
      missingName = "nicknameView";
      EditText nicknameView = rootView.findViewById(id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.telephone_view;
      missingName = "telephoneView";
      TextView telephoneView = rootView.findViewById(id);
      if (telephoneView == null) {
        break missingId;
      }

      id = R.id.bind_tel_view;
      missingName = "bindTelView";
      TextView bindTelView = rootView.findViewById(id);
      if (bindTelView == null) {
        break missingId;
      }

      id = R.id.email_view;
      missingName = "emailView";
      TextView emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.bind_email_view;
      missingName = "bindEmailView";
      TextView bindEmailView = rootView.findViewById(id);
      if (bindEmailView == null) {
        break missingId;
      }

      id = R.id.email_check_view;
      missingName = "emailCheckView";
      TextView emailCheckView = rootView.findViewById(id);
      if (emailCheckView == null) {
        break missingId;
      }

      id = R.id.name_view;
      missingName = "nameView";
      EditText nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // sex_group is looked up before its buttons; the order only decides which name a failure
      // reports.
      id = R.id.sex_group;
      missingName = "sexGroup";
      RadioGroup sexGroup = rootView.findViewById(id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.female_button;
      missingName = "femaleButton";
      RadioButton femaleButton = rootView.findViewById(id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.male_button;
      missingName = "maleButton";
      RadioButton maleButton = rootView.findViewById(id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.blood_type_view;
      missingName = "bloodTypeView";
      TextView bloodTypeView = rootView.findViewById(id);
      if (bloodTypeView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      missingName = "birthdayView";
      TextView birthdayView = rootView.findViewById(id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.city_view;
      missingName = "cityView";
      TextView cityView = rootView.findViewById(id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      missingName = "confirmButton";
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backView, moreView, headView, nicknameView, telephoneView, bindTelView, emailView, bindEmailView, emailCheckView, nameView, sexGroup, femaleButton, maleButton, bloodTypeView, birthdayView, cityView, confirmButton);
    }
    // The message is the fixed prefix plus the field name, e.g. "Missing required view with ID:
    // cityView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
