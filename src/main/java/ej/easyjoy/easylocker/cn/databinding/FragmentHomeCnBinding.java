/*
 * Wraps an inflated fragment_home_cn view tree and exposes its ten child views as typed, non-null
 * fields. Both inflate overloads end in bind, and so does a caller that already has a root view.
 * bind looks up every view by id and calls the private constructor only after all of them are
 * found. A lookup that returns null stops binding with a NullPointerException naming the missing
 * field, so a binding never holds a partial set of views. The root must be a LinearLayout, because
 * bind casts it before constructing.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Binding of fragment_home_cn: the earlier float-ball page (switch, settings buttons, ad views).
 */
public final class FragmentHomeCnBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adButton;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout customButtonSettingsButton;

  @NonNull
  public final LinearLayout doubleClickSettingsButton;

  @NonNull
  public final LinearLayout floatDisplayModelButton;

  @NonNull
  public final LinearLayout floatLocationButton;

  @NonNull
  public final Switch floatSwitch;

  @NonNull
  public final LinearLayout floatThemeButton;

  @NonNull
  public final FrameLayout moreView;

  @NonNull
  public final LinearLayout shortcutButton;

  /**
   * Private, so bind is the only way in; the argument order matches the call in bind one for one.
   */
  private FragmentHomeCnBinding(@NonNull LinearLayout rootView, @NonNull ImageView adButton, @NonNull LinearLayout adContainer, @NonNull LinearLayout customButtonSettingsButton, @NonNull LinearLayout doubleClickSettingsButton, @NonNull LinearLayout floatDisplayModelButton, @NonNull LinearLayout floatLocationButton, @NonNull Switch floatSwitch, @NonNull LinearLayout floatThemeButton, @NonNull FrameLayout moreView, @NonNull LinearLayout shortcutButton) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.customButtonSettingsButton = customButtonSettingsButton;
    this.doubleClickSettingsButton = doubleClickSettingsButton;
    this.floatDisplayModelButton = floatDisplayModelButton;
    this.floatLocationButton = floatLocationButton;
    this.floatSwitch = floatSwitch;
    this.floatThemeButton = floatThemeButton;
    this.moreView = moreView;
    this.shortcutButton = shortcutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root rather
    // than the parent, which is what bind expects; attaching is then done by hand, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCnBinding bind(@NonNull View rootView) {
    int id;
    // Set to a field name before each lookup, so after a break it names the first view that was
    // missing.
    String name;
    // Labeled block: any failed lookup breaks out to the throw below, and only a full run reaches
    // the return inside. For example, if float_switch is absent, the six earlier lookups succeed,
    // name is floatSwitch, and the message ends with floatSwitch.
    missingId: {
      id = R.id.ad_button;
      name = "adButton";
      ImageView adButton = rootView.findViewById(id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      name = "adContainer";
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.custom_button_settings_button;
      name = "customButtonSettingsButton";
      LinearLayout customButtonSettingsButton = rootView.findViewById(id);
      if (customButtonSettingsButton == null) {
        break missingId;
      }

      id = R.id.double_click_settings_button;
      name = "doubleClickSettingsButton";
      LinearLayout doubleClickSettingsButton = rootView.findViewById(id);
      if (doubleClickSettingsButton == null) {
        break missingId;
      }

      id = R.id.float_display_model_button;
      name = "floatDisplayModelButton";
      LinearLayout floatDisplayModelButton = rootView.findViewById(id);
      if (floatDisplayModelButton == null) {
        break missingId;
      }

      id = R.id.float_location_button;
      name = "floatLocationButton";
      LinearLayout floatLocationButton = rootView.findViewById(id);
      if (floatLocationButton == null) {
        break missingId;
      }

      id = R.id.float_switch;
      name = "floatSwitch";
      Switch floatSwitch = rootView.findViewById(id);
      if (floatSwitch == null) {
        break missingId;
      }

      id = R.id.float_theme_button;
      name = "floatThemeButton";
      LinearLayout floatThemeButton = rootView.findViewById(id);
      if (floatThemeButton == null) {
        break missingId;
      }

      id = R.id.more_view;
      name = "moreView";
      FrameLayout moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.shortcut_button;
      name = "shortcutButton";
      LinearLayout shortcutButton = rootView.findViewById(id);
      if (shortcutButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentHomeCnBinding((LinearLayout) rootView, adButton, adContainer, customButtonSettingsButton, doubleClickSettingsButton, floatDisplayModelButton, floatLocationButton, floatSwitch, floatThemeButton, moreView, shortcutButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
