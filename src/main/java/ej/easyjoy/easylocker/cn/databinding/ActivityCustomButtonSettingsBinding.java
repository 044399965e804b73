/*
 * Collects typed, final references to the eighteen child views of the
 * activity_custom_button_settings layout, plus its root. Inflation through either inflate overload
 * ends in bind, which resolves each view by resource ID in declaration order and passes the
 * results to the private constructor. Four numbered sets of group, image and text views are held
 * as separate fields, and nothing here links the members of a set beyond their matching numbers.
 * bind either yields a binding with every field non-null or throws, and the references are never
 * reassigned afterwards.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Cannot be built directly: bind is the only caller of the private constructor, and both inflate
 * overloads return through it.
 */
public final class ActivityCustomButtonSettingsBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView addFloatButtonView;

  @NonNull
  public final FrameLayout backView;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout customButtonGroup1;

  @NonNull
  public final LinearLayout customButtonGroup2;

  @NonNull
  public final LinearLayout customButtonGroup3;

  @NonNull
  public final LinearLayout customButtonGroup4;

  @NonNull
  public final ImageView customButtonImage1;

  @NonNull
  public final ImageView customButtonImage2;

  @NonNull
  public final ImageView customButtonImage3;

  @NonNull
  public final ImageView customButtonImage4;

  @NonNull
  public final TextView customButtonText1;

  @NonNull
  public final TextView customButtonText2;

  @NonNull
  public final TextView customButtonText3;

  @NonNull
  public final TextView customButtonText4;

  @NonNull
  public final FrameLayout moreView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Assigns each argument to its field in parameter order, so swapping two same-typed arguments in
   * bind would bind the wrong views without any error.
   */
  private ActivityCustomButtonSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull ImageView addFloatButtonView,
      @NonNull FrameLayout backView, @NonNull TextView clientName,
      @NonNull LinearLayout customButtonGroup1, @NonNull LinearLayout customButtonGroup2,
      @NonNull LinearLayout customButtonGroup3, @NonNull LinearLayout customButtonGroup4,
      @NonNull ImageView customButtonImage1, @NonNull ImageView customButtonImage2,
      @NonNull ImageView customButtonImage3, @NonNull ImageView customButtonImage4,
      @NonNull TextView customButtonText1, @NonNull TextView customButtonText2,
      @NonNull TextView customButtonText3, @NonNull TextView customButtonText4,
      @NonNull FrameLayout moreView, @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.addFloatButtonView = addFloatButtonView;
    this.backView = backView;
    this.clientName = clientName;
    this.customButtonGroup1 = customButtonGroup1;
    this.customButtonGroup2 = customButtonGroup2;
    this.customButtonGroup3 = customButtonGroup3;
    this.customButtonGroup4 = customButtonGroup4;
    this.customButtonImage1 = customButtonImage1;
    this.customButtonImage2 = customButtonImage2;
    this.customButtonImage3 = customButtonImage3;
    this.customButtonImage4 = customButtonImage4;
    this.customButtonText1 = customButtonText1;
    this.customButtonText2 = customButtonText2;
    this.customButtonText3 = customButtonText3;
    this.customButtonText4 = customButtonText4;
    this.moreView = moreView;
    this.titleBar = titleBar;
  }

  /**
   * Hands back the root given to bind, which after inflate is the inflated layout rather than any
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no container layout parameters
   * until the caller adds it.
   */
  @NonNull
  public static ActivityCustomButtonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because addView below is called on
   * it unchecked.
   */
  @NonNull
  public static ActivityCustomButtonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout itself; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_custom_button_settings, parent, false);
    // Attaching after inflation keeps root as the inflated layout while still placing it in parent
    // as requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as the view or its descendants carry every
   * ID; the first match for each ID wins.
   */
  @NonNull
  public static ActivityCustomButtonSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Breaking out of this labeled block skips the return and lands on the throw, so a partial
    // binding is never built.
    missingId: {
      id = R.id.ad_container;
      missingId = "adContainer";
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.add_float_button_view;
      missingId = "addFloatButtonView";
      ImageView addFloatButtonView = rootView.findViewById(id);
      if (addFloatButtonView == null) {
        break missingId;
      }

      id = R.id.back_view;
      missingId = "backView";
      FrameLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // This resource ID and the titleBar one are camelCase, so for these two the reported name
      // matches the ID; for the rest it differs, as with custom_button_text_2, which is reported
      // as customButtonText2.
      id = R.id.clientName;
      missingId = "clientName";
      TextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.custom_button_group_1;
      missingId = "customButtonGroup1";
      LinearLayout customButtonGroup1 = rootView.findViewById(id);
      if (customButtonGroup1 == null) {
        break missingId;
      }

      id = R.id.custom_button_group_2;
      missingId = "customButtonGroup2";
      LinearLayout customButtonGroup2 = rootView.findViewById(id);
      if (customButtonGroup2 == null) {
        break missingId;
      }

      id = R.id.custom_button_group_3;
      missingId = "customButtonGroup3";
      LinearLayout customButtonGroup3 = rootView.findViewById(id);
      if (customButtonGroup3 == null) {
        break missingId;
      }

      id = R.id.custom_button_group_4;
      missingId = "customButtonGroup4";
      LinearLayout customButtonGroup4 = rootView.findViewById(id);
      if (customButtonGroup4 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_1;
      missingId = "customButtonImage1";
      ImageView customButtonImage1 = rootView.findViewById(id);
      if (customButtonImage1 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_2;
      missingId = "customButtonImage2";
      ImageView customButtonImage2 = rootView.findViewById(id);
      if (customButtonImage2 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_3;
      missingId = "customButtonImage3";
      ImageView customButtonImage3 = rootView.findViewById(id);
      if (customButtonImage3 == null) {
        break missingId;
      }

      id = R.id.custom_button_image_4;
      missingId = "customButtonImage4";
      ImageView customButtonImage4 = rootView.findViewById(id);
      if (customButtonImage4 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_1;
      missingId = "customButtonText1";
      TextView customButtonText1 = rootView.findViewById(id);
      if (customButtonText1 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_2;
      missingId = "customButtonText2";
      TextView customButtonText2 = rootView.findViewById(id);
      if (customButtonText2 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_3;
      missingId = "customButtonText3";
      TextView customButtonText3 = rootView.findViewById(id);
      if (customButtonText3 == null) {
        break missingId;
      }

      id = R.id.custom_button_text_4;
      missingId = "customButtonText4";
      TextView customButtonText4 = rootView.findViewById(id);
      if (customButtonText4 == null) {
        break missingId;
      }

      id = R.id.more_view;
      missingId = "moreView";
      FrameLayout moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      // Final lookup; passing it means all eighteen views resolved and construction below can run.
      id = R.id.titleBar;
      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is some other view type,
      // even though all lookups have already succeeded.
      return new ActivityCustomButtonSettingsBinding((LinearLayout) rootView, adContainer,
          addFloatButtonView, backView, clientName, customButtonGroup1, customButtonGroup2,
          customButtonGroup3, customButtonGroup4, customButtonImage1, customButtonImage2,
          customButtonImage3, customButtonImage4, customButtonText1, customButtonText2,
          customButtonText3, customButtonText4, moreView, titleBar);
    }
    // missingId always holds the name set just before the lookup that broke out, because each name
    // is assigned before its findViewById call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
