/*
 * Looks up every view the fragment_home layout needs once and holds each in a final field, so
 * callers use typed references instead of repeated findViewById calls. Both inflate overloads
 * build the view tree from R.layout.fragment_home and pass it to bind, which does all the lookups.
 * bind is also the entry point when the tree was inflated elsewhere. Four of the lookups return
 * roots of included sub-layouts, which bind wraps in their own binding objects before storing
 * them. If any required view is absent, construction stops with a NullPointerException naming the
 * field, so an instance exists only when every lookup succeeded.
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

/**
 * The constructor is private, so instances come only from bind (directly or through inflate), and
 * the final fields cannot change after binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch adHideCheck;

  @NonNull
  public final FrameLayout adHideView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout createShortcutLayout;

  @NonNull
  public final FrameLayout floatClickGroup;

  @NonNull
  public final LinearLayout floatHideView;

  @NonNull
  public final FrameLayout floatLocationView;

  @NonNull
  public final LinearLayout floatLongClickButton;

  @NonNull
  public final TextView floatLongClickTextView;

  @NonNull
  public final LinearLayout floatSimpleClickButton;

  @NonNull
  public final TextView floatSimpleClickTextView;

  @NonNull
  public final ImageView floatStateButton;

  @NonNull
  public final LinearLayout floatStateGroup;

  @NonNull
  public final View floatStyleModelDivider;

  /**
   * Holds the binding object for an included layout rather than a view; it is built from the view
   * found at R.id.float_style_model_group, and its own fields reach the views inside that include.
   */
  @NonNull
  public final FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup;

  @NonNull
  public final View floatStyleViewDivider;

  @NonNull
  public final FrameLayout floatStyleViewGroup;

  @NonNull
  public final ImageView mainAdButton;

  /**
   * This field and the next two hold bindings of included layouts, built from the views found at
   * the main_float_show_1, _2 and _3 group ids.
   */
  @NonNull
  public final MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group;

  @NonNull
  public final MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group;

  @NonNull
  public final MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group;

  @NonNull
  public final FrameLayout mainUserButton;

  @NonNull
  public final ImageView mainUserHeadView;

  @NonNull
  public final Switch screenshotHideFloatCheck;

  @NonNull
  public final FrameLayout screenshotHideFloatView;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Only stores the arguments, since every null check happens in bind first. Many parameters share
   * a type, so the compiler would not catch two swapped arguments; the order in bind's call must
   * match this list exactly.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Switch adHideCheck,
      @NonNull FrameLayout adHideView, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout bannerContainer, @NonNull TextView clientName,
      @NonNull LinearLayout contentView, @NonNull LinearLayout createShortcutLayout,
      @NonNull FrameLayout floatClickGroup, @NonNull LinearLayout floatHideView,
      @NonNull FrameLayout floatLocationView, @NonNull LinearLayout floatLongClickButton,
      @NonNull TextView floatLongClickTextView, @NonNull LinearLayout floatSimpleClickButton,
      @NonNull TextView floatSimpleClickTextView, @NonNull ImageView floatStateButton,
      @NonNull LinearLayout floatStateGroup, @NonNull View floatStyleModelDivider,
      @NonNull FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup,
      @NonNull View floatStyleViewDivider, @NonNull FrameLayout floatStyleViewGroup,
      @NonNull ImageView mainAdButton,
      @NonNull MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group,
      @NonNull MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group,
      @NonNull MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group,
      @NonNull FrameLayout mainUserButton, @NonNull ImageView mainUserHeadView,
      @NonNull Switch screenshotHideFloatCheck, @NonNull FrameLayout screenshotHideFloatView,
      @NonNull FrameLayout titleBar) {
    this.rootView = rootView;
    this.adHideCheck = adHideCheck;
    this.adHideView = adHideView;
    this.adLayout = adLayout;
    this.bannerContainer = bannerContainer;
    this.clientName = clientName;
    this.contentView = contentView;
    this.createShortcutLayout = createShortcutLayout;
    this.floatClickGroup = floatClickGroup;
    this.floatHideView = floatHideView;
    this.floatLocationView = floatLocationView;
    this.floatLongClickButton = floatLongClickButton;
    this.floatLongClickTextView = floatLongClickTextView;
    this.floatSimpleClickButton = floatSimpleClickButton;
    this.floatSimpleClickTextView = floatSimpleClickTextView;
    this.floatStateButton = floatStateButton;
    this.floatStateGroup = floatStateGroup;
    this.floatStyleModelDivider = floatStyleModelDivider;
    this.floatStyleModelGroup = floatStyleModelGroup;
    this.floatStyleViewDivider = floatStyleViewDivider;
    this.floatStyleViewGroup = floatStyleViewGroup;
    this.mainAdButton = mainAdButton;
    this.mainFloatShow1Group = mainFloatShow1Group;
    this.mainFloatShow2Group = mainFloatShow2Group;
    this.mainFloatShow3Group = mainFloatShow3Group;
    this.mainUserButton = mainUserButton;
    this.mainUserHeadView = mainUserHeadView;
    this.screenshotHideFloatCheck = screenshotHideFloatCheck;
    this.screenshotHideFloatView = screenshotHideFloatView;
    this.titleBar = titleBar;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and the attach happens separately below, so bind receives the layout's own root rather than
    // the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException,
    // so the flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view by id, searching rootView and its descendants, in the order the fields are
   * declared. Works on any tree built from this layout, not only one produced by inflate.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    // The labelled block lets break skip straight past the return to the throw below. At that
    // point missingId still holds the name assigned just before the failed lookup.
    missingId: {
      missingId = "adHideCheck";
      // The assignment casts the result to Switch, so a view with this id of a different type
      // fails with ClassCastException instead of being reported as missing.
      Switch adHideCheck = rootView.findViewById(R.id.ad_hide_check);
      if (adHideCheck == null) {
        break missingId;
      }

      // Example: if ad_hide_check is found but ad_hide_view is not, the break runs while missingId
      // is "adHideView", and the message becomes "Missing required view with ID: adHideView".
      missingId = "adHideView";
      FrameLayout adHideView = rootView.findViewById(R.id.ad_hide_view);
      if (adHideView == null) {
        break missingId;
      }

      missingId = "adLayout";
      LinearLayout adLayout = rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      missingId = "bannerContainer";
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      missingId = "clientName";
      TextView clientName = rootView.findViewById(R.id.clientName);
      if (clientName == null) {
        break missingId;
      }

      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "createShortcutLayout";
      LinearLayout createShortcutLayout = rootView.findViewById(R.id.create_shortcut_layout);
      if (createShortcutLayout == null) {
        break missingId;
      }

      missingId = "floatClickGroup";
      FrameLayout floatClickGroup = rootView.findViewById(R.id.float_click_group);
      if (floatClickGroup == null) {
        break missingId;
      }

      missingId = "floatHideView";
      LinearLayout floatHideView = rootView.findViewById(R.id.float_hide_view);
      if (floatHideView == null) {
        break missingId;
      }

      missingId = "floatLocationView";
      FrameLayout floatLocationView = rootView.findViewById(R.id.float_location_view);
      if (floatLocationView == null) {
        break missingId;
      }

      missingId = "floatLongClickButton";
      LinearLayout floatLongClickButton = rootView.findViewById(R.id.float_long_click_button);
      if (floatLongClickButton == null) {
        break missingId;
      }

      missingId = "floatLongClickTextView";
      TextView floatLongClickTextView = rootView.findViewById(R.id.float_long_click_text_view);
      if (floatLongClickTextView == null) {
        break missingId;
      }

      missingId = "floatSimpleClickButton";
      LinearLayout floatSimpleClickButton = rootView.findViewById(R.id.float_simple_click_button);
      if (floatSimpleClickButton == null) {
        break missingId;
      }

      missingId = "floatSimpleClickTextView";
      TextView floatSimpleClickTextView = rootView.findViewById(R.id.float_simple_click_text_view);
      if (floatSimpleClickTextView == null) {
        break missingId;
      }

      missingId = "floatStateButton";
      ImageView floatStateButton = rootView.findViewById(R.id.float_state_button);
      if (floatStateButton == null) {
        break missingId;
      }

      missingId = "floatStateGroup";
      LinearLayout floatStateGroup = rootView.findViewById(R.id.float_state_group);
      if (floatStateGroup == null) {
        break missingId;
      }

      missingId = "floatStyleModelDivider";
      View floatStyleModelDivider = rootView.findViewById(R.id.float_style_model_divider);
      if (floatStyleModelDivider == null) {
        break missingId;
      }

      missingId = "floatStyleModelGroup";
      // Fetched as a plain View because the id marks the root of an included layout; it becomes a
      // binding on the next line, only after the null check.
      View floatStyleModelGroup = rootView.findViewById(R.id.float_style_model_group);
      if (floatStyleModelGroup == null) {
        break missingId;
      }
      // Wrapped at once so the constructor receives a binding object. If this nested bind throws,
      // the exception propagates from here and the later lookups never run.
      FragmentHomeFloatShowStyleLayoutBinding binding_floatStyleModelGroup = FragmentHomeFloatShowStyleLayoutBinding.bind(floatStyleModelGroup);

      missingId = "floatStyleViewDivider";
      View floatStyleViewDivider = rootView.findViewById(R.id.float_style_view_divider);
      if (floatStyleViewDivider == null) {
        break missingId;
      }

      missingId = "floatStyleViewGroup";
      FrameLayout floatStyleViewGroup = rootView.findViewById(R.id.float_style_view_group);
      if (floatStyleViewGroup == null) {
        break missingId;
      }

      missingId = "mainAdButton";
      ImageView mainAdButton = rootView.findViewById(R.id.main_ad_button);
      if (mainAdButton == null) {
        break missingId;
      }

      missingId = "mainFloatShow1Group";
      View mainFloatShow1Group = rootView.findViewById(R.id.main_float_show_1_group);
      if (mainFloatShow1Group == null) {
        break missingId;
      }
      // The found group view is wrapped in its own binding before the next group is looked up, as
      // with floatStyleModelGroup.
      MainFloatShowStyleChoose1LayoutBinding binding_mainFloatShow1Group = MainFloatShowStyleChoose1LayoutBinding.bind(mainFloatShow1Group);

      missingId = "mainFloatShow2Group";
      View mainFloatShow2Group = rootView.findViewById(R.id.main_float_show_2_group);
      if (mainFloatShow2Group == null) {
        break missingId;
      }
      // Wrapped right after its null check, in the same way as the first group.
      MainFloatShowStyleChoose2LayoutBinding binding_mainFloatShow2Group = MainFloatShowStyleChoose2LayoutBinding.bind(mainFloatShow2Group);

      missingId = "mainFloatShow3Group";
      View mainFloatShow3Group = rootView.findViewById(R.id.main_float_show_3_group);
      if (mainFloatShow3Group == null) {
        break missingId;
      }
      // Last of the included-layout wrappers, also converted before the following lookups.
      MainFloatShowStyleChoose3LayoutBinding binding_mainFloatShow3Group = MainFloatShowStyleChoose3LayoutBinding.bind(mainFloatShow3Group);

      missingId = "mainUserButton";
      FrameLayout mainUserButton = rootView.findViewById(R.id.main_user_button);
      if (mainUserButton == null) {
        break missingId;
      }

      missingId = "mainUserHeadView";
      ImageView mainUserHeadView = rootView.findViewById(R.id.main_user_head_view);
      if (mainUserHeadView == null) {
        break missingId;
      }

      missingId = "screenshotHideFloatCheck";
      Switch screenshotHideFloatCheck = rootView.findViewById(R.id.screenshot_hide_float_check);
      if (screenshotHideFloatCheck == null) {
        break missingId;
      }

      missingId = "screenshotHideFloatView";
      FrameLayout screenshotHideFloatView = rootView.findViewById(R.id.screenshot_hide_float_view);
      if (screenshotHideFloatView == null) {
        break missingId;
      }

      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // the root of the bound tree is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, adHideCheck, adHideView, adLayout,
          bannerContainer, clientName, contentView, createShortcutLayout, floatClickGroup,
          floatHideView, floatLocationView, floatLongClickButton, floatLongClickTextView,
          floatSimpleClickButton, floatSimpleClickTextView, floatStateButton, floatStateGroup,
          floatStyleModelDivider, binding_floatStyleModelGroup, floatStyleViewDivider,
          floatStyleViewGroup, mainAdButton, binding_mainFloatShow1Group,
          binding_mainFloatShow2Group, binding_mainFloatShow3Group, mainUserButton,
          mainUserHeadView, screenshotHideFloatCheck, screenshotHideFloatView, titleBar);
    }
    // The reported name is the field name, not the resource id: a missing R.id.float_state_button
    // is reported as floatStateButton. Only the first missing view is named, because the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
