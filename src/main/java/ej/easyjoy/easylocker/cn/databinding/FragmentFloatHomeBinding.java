/*
 * Gives typed access to the views of the fragment_float_home layout, including four included
 * sub-layouts that are exposed as binding objects instead of plain views. Both inflate overloads
 * end in bind, which walks twenty-five ids in a fixed order. It stops at the first id that finds
 * nothing and otherwise hands every result to the private constructor. Included layouts are bound
 * in the same pass: each include's root is found by id and handed at once to that layout's own
 * bind, so every nested binding exists before the outer one is built. All references are final, so
 * a binding never switches to other views after creation.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentFloatHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View adDividerView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout createShortcutLayout;

  @NonNull
  public final FrameLayout floatClickGroup;

  @NonNull
  public final Switch floatDefaultLocationCheck;

  @NonNull
  public final ImageView floatDefaultLocationUnableCheck;

  @NonNull
  public final LinearLayout floatDefaultLocationView;

  @NonNull
  public final LinearLayout floatHideView;

  @NonNull
  public final TextView floatLocationMessageView;

  @NonNull
  public final TextView floatLocationTitleView;

  @NonNull
  public final LinearLayout floatLocationView;

  @NonNull
  public final LinearLayout floatLongClickButton;

  @NonNull
  public final TextView floatLongClickTextView;

  @NonNull
  public final LinearLayout floatSimpleClickButton;

  @NonNull
  public final TextView floatSimpleClickTextView;

  @NonNull
  public final Switch floatStateCheck;

  @NonNull
  public final LinearLayout floatStateGroup;

  /**
   * Holds the binding built from an included layout's root rather than a view, so code reaches the
   * included views through this object.
   */
  @NonNull
  public final FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup;

  @NonNull
  public final FrameLayout floatStyleViewGroup;

  /**
   * This field and the next two hold bindings for three separate includes, each built from its own
   * root id in bind.
   */
  @NonNull
  public final MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group;

  @NonNull
  public final MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group;

  @NonNull
  public final MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group;

  @NonNull
  public final Switch screenshotHideFloatCheck;

  @NonNull
  public final FrameLayout screenshotHideFloatView;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking it is
   * non-null.
   */
  private FragmentFloatHomeBinding(@NonNull LinearLayout rootView, @NonNull View adDividerView,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout contentView,
      @NonNull LinearLayout createShortcutLayout, @NonNull FrameLayout floatClickGroup,
      @NonNull Switch floatDefaultLocationCheck, @NonNull ImageView floatDefaultLocationUnableCheck,
      @NonNull LinearLayout floatDefaultLocationView, @NonNull LinearLayout floatHideView,
      @NonNull TextView floatLocationMessageView, @NonNull TextView floatLocationTitleView,
      @NonNull LinearLayout floatLocationView, @NonNull LinearLayout floatLongClickButton,
      @NonNull TextView floatLongClickTextView, @NonNull LinearLayout floatSimpleClickButton,
      @NonNull TextView floatSimpleClickTextView, @NonNull Switch floatStateCheck,
      @NonNull LinearLayout floatStateGroup,
      @NonNull FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup,
      @NonNull FrameLayout floatStyleViewGroup,
      @NonNull MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group,
      @NonNull MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group,
      @NonNull MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group,
      @NonNull Switch screenshotHideFloatCheck, @NonNull FrameLayout screenshotHideFloatView) {
    this.rootView = rootView;
    this.adDividerView = adDividerView;
    this.adLayout = adLayout;
    this.contentView = contentView;
    this.createShortcutLayout = createShortcutLayout;
    this.floatClickGroup = floatClickGroup;
    this.floatDefaultLocationCheck = floatDefaultLocationCheck;
    this.floatDefaultLocationUnableCheck = floatDefaultLocationUnableCheck;
    this.floatDefaultLocationView = floatDefaultLocationView;
    this.floatHideView = floatHideView;
    this.floatLocationMessageView = floatLocationMessageView;
    this.floatLocationTitleView = floatLocationTitleView;
    this.floatLocationView = floatLocationView;
    this.floatLongClickButton = floatLongClickButton;
    this.floatLongClickTextView = floatLongClickTextView;
    this.floatSimpleClickButton = floatSimpleClickButton;
    this.floatSimpleClickTextView = floatSimpleClickTextView;
    this.floatStateCheck = floatStateCheck;
    this.floatStateGroup = floatStateGroup;
    this.floatStyleModelGroup = floatStyleModelGroup;
    this.floatStyleViewGroup = floatStyleViewGroup;
    this.mainFloatShow1Group = mainFloatShow1Group;
    this.mainFloatShow2Group = mainFloatShow2Group;
    this.mainFloatShow3Group = mainFloatShow3Group;
    this.screenshotHideFloatCheck = screenshotHideFloatCheck;
    this.screenshotHideFloatView = screenshotHideFloatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to derive its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root proper layout parameters; attaching happens on the
    // next lines, and only on request. Asking to attach with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_float_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatHomeBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    int id;
    String name;
    // Any null lookup breaks out of this block, skipping the constructor and reaching the throw.
    // Each step sets name first, so the message names the view that was missing. For example, if
    // ad_divider_view and ad_layout resolve but content_view does not, the message ends in
    // contentView.
    missingId: {
      id = R.id.ad_divider_view;
      name = "adDividerView";
      // Typed as plain View, so any kind of element with this id passes the check.
      View adDividerView = rootView.findViewById(id);
      if (adDividerView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      name = "adLayout";
      // findViewById is generic, so assigning the result to LinearLayout casts it. A view with
      // this id but another type throws ClassCastException here instead of taking the missing-view
      // path.
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      name = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.create_shortcut_layout;
      name = "createShortcutLayout";
      LinearLayout createShortcutLayout = rootView.findViewById(id);
      if (createShortcutLayout == null) {
        break missingId;
      }

      id = R.id.float_click_group;
      name = "floatClickGroup";
      FrameLayout floatClickGroup = rootView.findViewById(id);
      if (floatClickGroup == null) {
        break missingId;
      }

      id = R.id.float_default_location_check;
      name = "floatDefaultLocationCheck";
      // The same implicit cast applies to Switch: the element with this id must be a Switch or a
      // subclass of it.
      Switch floatDefaultLocationCheck = rootView.findViewById(id);
      if (floatDefaultLocationCheck == null) {
        break missingId;
      }

      id = R.id.float_default_location_unable_check;
      name = "floatDefaultLocationUnableCheck";
      ImageView floatDefaultLocationUnableCheck = rootView.findViewById(id);
      if (floatDefaultLocationUnableCheck == null) {
        break missingId;
      }

      id = R.id.float_default_location_view;
      name = "floatDefaultLocationView";
      LinearLayout floatDefaultLocationView = rootView.findViewById(id);
      if (floatDefaultLocationView == null) {
        break missingId;
      }

      id = R.id.float_hide_view;
      name = "floatHideView";
      LinearLayout floatHideView = rootView.findViewById(id);
      if (floatHideView == null) {
        break missingId;
      }

      id = R.id.float_location_message_view;
      name = "floatLocationMessageView";
      TextView floatLocationMessageView = rootView.findViewById(id);
      if (floatLocationMessageView == null) {
        break missingId;
      }

      id = R.id.float_location_title_view;
      name = "floatLocationTitleView";
      TextView floatLocationTitleView = rootView.findViewById(id);
      if (floatLocationTitleView == null) {
        break missingId;
      }

      id = R.id.float_location_view;
      name = "floatLocationView";
      LinearLayout floatLocationView = rootView.findViewById(id);
      if (floatLocationView == null) {
        break missingId;
      }

      id = R.id.float_long_click_button;
      name = "floatLongClickButton";
      LinearLayout floatLongClickButton = rootView.findViewById(id);
      if (floatLongClickButton == null) {
        break missingId;
      }

      id = R.id.float_long_click_text_view;
      name = "floatLongClickTextView";
      TextView floatLongClickTextView = rootView.findViewById(id);
      if (floatLongClickTextView == null) {
        break missingId;
      }

      id = R.id.float_simple_click_button;
      name = "floatSimpleClickButton";
      LinearLayout floatSimpleClickButton = rootView.findViewById(id);
      if (floatSimpleClickButton == null) {
        break missingId;
      }

      id = R.id.float_simple_click_text_view;
      name = "floatSimpleClickTextView";
      TextView floatSimpleClickTextView = rootView.findViewById(id);
      if (floatSimpleClickTextView == null) {
        break missingId;
      }

      id = R.id.float_state_check;
      name = "floatStateCheck";
      Switch floatStateCheck = rootView.findViewById(id);
      if (floatStateCheck == null) {
        break missingId;
      }

      id = R.id.float_state_group;
      name = "floatStateGroup";
      LinearLayout floatStateGroup = rootView.findViewById(id);
      if (floatStateGroup == null) {
        break missingId;
      }

      id = R.id.float_style_model_group;
      name = "floatStyleModelGroup";
      // The include's root is fetched as a plain View because only that layout's own binding knows
      // its structure.
      View floatStyleModelGroup = rootView.findViewById(id);
      if (floatStyleModelGroup == null) {
        break missingId;
      }
      // Binding the include now means its bind runs before floatStyleViewGroup is looked up, so
      // lookup order matters for which problem shows first.
      FragmentHomeFloatShowStyleLayoutBinding binding_floatStyleModelGroup = FragmentHomeFloatShowStyleLayoutBinding.bind(floatStyleModelGroup);

      id = R.id.float_style_view_group;
      name = "floatStyleViewGroup";
      FrameLayout floatStyleViewGroup = rootView.findViewById(id);
      if (floatStyleViewGroup == null) {
        break missingId;
      }

      id = R.id.main_float_show_1_group;
      name = "mainFloatShow1Group";
      View mainFloatShow1Group = rootView.findViewById(id);
      if (mainFloatShow1Group == null) {
        break missingId;
      }
      // Like the other includes, this one is bound as soon as its root is found, before the next
      // id is checked.
      MainFloatShowStyleChoose1LayoutBinding binding_mainFloatShow1Group = MainFloatShowStyleChoose1LayoutBinding.bind(mainFloatShow1Group);

      id = R.id.main_float_show_2_group;
      name = "mainFloatShow2Group";
      View mainFloatShow2Group = rootView.findViewById(id);
      if (mainFloatShow2Group == null) {
        break missingId;
      }
      MainFloatShowStyleChoose2LayoutBinding binding_mainFloatShow2Group = MainFloatShowStyleChoose2LayoutBinding.bind(mainFloatShow2Group);

      id = R.id.main_float_show_3_group;
      name = "mainFloatShow3Group";
      View mainFloatShow3Group = rootView.findViewById(id);
      if (mainFloatShow3Group == null) {
        break missingId;
      }
      // This is the last include wrapped; the two lookups after it are plain views again.
      MainFloatShowStyleChoose3LayoutBinding binding_mainFloatShow3Group = MainFloatShowStyleChoose3LayoutBinding.bind(mainFloatShow3Group);

      id = R.id.screenshot_hide_float_check;
      name = "screenshotHideFloatCheck";
      Switch screenshotHideFloatCheck = rootView.findViewById(id);
      if (screenshotHideFloatCheck == null) {
        break missingId;
      }

      id = R.id.screenshot_hide_float_view;
      name = "screenshotHideFloatView";
      FrameLayout screenshotHideFloatView = rootView.findViewById(id);
      if (screenshotHideFloatView == null) {
        break missingId;
      }

      // This point is reached only when all twenty-five lookups succeeded. The cast requires the
      // layout's root to be a LinearLayout.
      return new FragmentFloatHomeBinding((LinearLayout) rootView, adDividerView, adLayout,
          contentView, createShortcutLayout, floatClickGroup, floatDefaultLocationCheck,
          floatDefaultLocationUnableCheck, floatDefaultLocationView, floatHideView,
          floatLocationMessageView, floatLocationTitleView, floatLocationView, floatLongClickButton,
          floatLongClickTextView, floatSimpleClickButton, floatSimpleClickTextView,
          floatStateCheck, floatStateGroup, binding_floatStyleModelGroup, floatStyleViewGroup,
          binding_mainFloatShow1Group, binding_mainFloatShow2Group, binding_mainFloatShow3Group,
          screenshotHideFloatCheck, screenshotHideFloatView);
    }
    // name is always set before any break, so the message always names one of the twenty-five
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
