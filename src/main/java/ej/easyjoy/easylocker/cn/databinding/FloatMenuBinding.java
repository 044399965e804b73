/*
 * Binds the float_menu layout, whose FrameLayout root must contain seven views: the LinearLayouts
 * back, home, lock and task, and the FrameLayouts float_menu, float_menu_bg and sub_bg. Either
 * inflate overload builds the tree and passes it on to bind. bind resolves each id and packs the
 * results into one holder, or throws with the name of the first id it could not find. All fields
 * are final and set once in the private constructor, so a binding stays tied to the tree it was
 * built from.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FloatMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout floatMenu;

  @NonNull
  public final FrameLayout floatMenuBg;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final FrameLayout subBg;

  @NonNull
  public final LinearLayout task;

  private FloatMenuBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout back,
      @NonNull FrameLayout floatMenu, @NonNull FrameLayout floatMenuBg,
      @NonNull LinearLayout home, @NonNull LinearLayout lock, @NonNull FrameLayout subBg,
      @NonNull LinearLayout task) {
    this.rootView = rootView;
    this.back = back;
    this.floatMenu = floatMenu;
    this.floatMenuBg = floatMenuBg;
    this.home = home;
    this.lock = lock;
    this.subBg = subBg;
    this.task = task;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach gives the root layout parameters
    // for that container. Attaching is left to addView, which fails if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "back";
      // If an id appears more than once in the tree, only one of those views is bound to the
      // field.
      LinearLayout back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "floatMenu";
      FrameLayout floatMenu = rootView.findViewById(R.id.float_menu);
      if (floatMenu == null) {
        break missingId;
      }

      missingId = "floatMenuBg";
      FrameLayout floatMenuBg = rootView.findViewById(R.id.float_menu_bg);
      if (floatMenuBg == null) {
        break missingId;
      }

      missingId = "home";
      LinearLayout home = rootView.findViewById(R.id.home);
      if (home == null) {
        break missingId;
      }

      missingId = "lock";
      LinearLayout lock = rootView.findViewById(R.id.lock);
      if (lock == null) {
        break missingId;
      }

      missingId = "subBg";
      FrameLayout subBg = rootView.findViewById(R.id.sub_bg);
      if (subBg == null) {
        break missingId;
      }

      missingId = "task";
      LinearLayout task = rootView.findViewById(R.id.task);
      if (task == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a FrameLayout. back, home,
      // lock and task share the type LinearLayout, so swapping any of them here would still
      // compile.
      return new FloatMenuBinding((FrameLayout) rootView, back, floatMenu, floatMenuBg, home, lock,
          subBg, task);
    }
    // Names the first field whose lookup failed, for example "floatMenuBg" when float_menu_bg is
    // absent but back and float_menu exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
