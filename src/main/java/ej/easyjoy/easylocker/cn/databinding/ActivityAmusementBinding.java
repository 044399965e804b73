/*
 * Gives typed, final references to the views of the activity_amusement layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nineteen child views by resource ID in a fixed order and hands them, with the root, to
 * the private constructor. Construction is all or nothing: bind either returns an instance whose
 * every field is non-null, or it throws. Fields are set once, so views added to or replaced in the
 * tree later are not reflected.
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
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.easylocker.cn.R;

/**
 * Instances come only from bind, the single caller of the private constructor, so every route
 * through inflate ends there too.
 */
public final class ActivityAmusementBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a LinearLayout because bind casts it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout indicationView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final View titleDivider1;

  @NonNull
  public final View titleDivider2;

  @NonNull
  public final View titleDivider3;

  @NonNull
  public final View titleDivider4;

  @NonNull
  public final LinearLayout titleGroup1;

  @NonNull
  public final LinearLayout titleGroup2;

  @NonNull
  public final LinearLayout titleGroup3;

  @NonNull
  public final LinearLayout titleGroup4;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView1;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView titleView3;

  @NonNull
  public final TextView titleView4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores references without null checks, because bind has already broken out before this call if
   * any lookup returned null.
   */
  private ActivityAmusementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull LinearLayout indicationView,
      @NonNull ImageView leftButton, @NonNull ImageView rightButton,
      @NonNull FrameLayout titleBar, @NonNull View titleDivider1, @NonNull View titleDivider2,
      @NonNull View titleDivider3, @NonNull View titleDivider4, @NonNull LinearLayout titleGroup1,
      @NonNull LinearLayout titleGroup2, @NonNull LinearLayout titleGroup3,
      @NonNull LinearLayout titleGroup4, @NonNull TextView titleView, @NonNull TextView titleView1,
      @NonNull TextView titleView2, @NonNull TextView titleView3, @NonNull TextView titleView4,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.indicationView = indicationView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleBar = titleBar;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleDivider4 = titleDivider4;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleGroup4 = titleGroup4;
    this.titleView = titleView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titleView4 = titleView4;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view given to bind, which after inflate is the inflated layout itself, never the
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller places it.
   */
  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; true with a null parent makes addView
   * throw NullPointerException.
   */
  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater derive layout parameters
    // from parent while still returning the inflated layout, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_amusement, parent, false);
    // Adding the root by hand gives the same placement as attaching during inflation, without
    // changing which view reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all the IDs; findViewById checks the view itself and
   * then its descendants, returning the first match.
   */
  @NonNull
  public static ActivityAmusementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block straight to the throw below, so the
    // return at its end runs only after all lookups pass.
    missingId: {
      // Order decides what gets reported: if both banner_container and view_pager are absent, the
      // block breaks here and only bannerContainer is named.
      id = R.id.banner_container;
      missingId = "bannerContainer";
      LinearLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.indication_view;
      missingId = "indicationView";
      LinearLayout indicationView = rootView.findViewById(id);
      if (indicationView == null) {
        break missingId;
      }

      id = R.id.left_button;
      missingId = "leftButton";
      ImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      missingId = "rightButton";
      ImageView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider_1;
      missingId = "titleDivider1";
      View titleDivider1 = rootView.findViewById(id);
      if (titleDivider1 == null) {
        break missingId;
      }

      id = R.id.title_divider_2;
      missingId = "titleDivider2";
      View titleDivider2 = rootView.findViewById(id);
      if (titleDivider2 == null) {
        break missingId;
      }

      id = R.id.title_divider_3;
      missingId = "titleDivider3";
      View titleDivider3 = rootView.findViewById(id);
      if (titleDivider3 == null) {
        break missingId;
      }

      id = R.id.title_divider_4;
      missingId = "titleDivider4";
      View titleDivider4 = rootView.findViewById(id);
      if (titleDivider4 == null) {
        break missingId;
      }

      id = R.id.title_group_1;
      missingId = "titleGroup1";
      LinearLayout titleGroup1 = rootView.findViewById(id);
      if (titleGroup1 == null) {
        break missingId;
      }

      id = R.id.title_group_2;
      missingId = "titleGroup2";
      LinearLayout titleGroup2 = rootView.findViewById(id);
      if (titleGroup2 == null) {
        break missingId;
      }

      id = R.id.title_group_3;
      missingId = "titleGroup3";
      LinearLayout titleGroup3 = rootView.findViewById(id);
      if (titleGroup3 == null) {
        break missingId;
      }

      id = R.id.title_group_4;
      missingId = "titleGroup4";
      LinearLayout titleGroup4 = rootView.findViewById(id);
      if (titleGroup4 == null) {
        break missingId;
      }

      id = R.id.title_view;
      missingId = "titleView";
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_view_1;
      missingId = "titleView1";
      TextView titleView1 = rootView.findViewById(id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.title_view_2;
      missingId = "titleView2";
      TextView titleView2 = rootView.findViewById(id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.title_view_3;
      missingId = "titleView3";
      TextView titleView3 = rootView.findViewById(id);
      if (titleView3 == null) {
        break missingId;
      }

      id = R.id.title_view_4;
      missingId = "titleView4";
      TextView titleView4 = rootView.findViewById(id);
      if (titleView4 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nineteen views were found.
      id = R.id.view_pager;
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout, even if
      // every child view was found.
      return new ActivityAmusementBinding((LinearLayout) rootView, bannerContainer, indicationView,
          leftButton, rightButton, titleBar, titleDivider1, titleDivider2, titleDivider3,
          titleDivider4, titleGroup1, titleGroup2, titleGroup3, titleGroup4, titleView, titleView1,
          titleView2, titleView3, titleView4, viewPager);
    }
    // The message carries the field name, for example titleView3, not the resource name
    // title_view_3, so map it back through the id and missingId pair above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
