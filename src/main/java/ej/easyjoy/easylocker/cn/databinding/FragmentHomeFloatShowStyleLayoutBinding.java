/*
 * Gives typed, non-null access to the views of fragment_home_float_show_style_layout: two seek
 * bars, three radio groups and eighteen radio buttons (seven colour, eight shape, three style).
 * Both inflate overloads end in bind, which finds every view by id in a fixed alphabetical order
 * and only then builds the binding through the private constructor. The first id that is not found
 * ends binding with a NullPointerException carrying that id's full resource name, so no instance
 * ever holds a missing view. The root view must be a LinearLayout because bind casts it.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

/**
 * Holds typed references to the views of fragment_home_float_show_style_layout (the style, shape and
 * colour radios and the size and alpha seek bars of the float home page).
 */
public final class FragmentHomeFloatShowStyleLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under float_alpha_process_view. Like every public field here, it is final, set once by
   * the constructor, and never null, because bind throws before constructing if the view is
   * missing.
   */
  @NonNull
  public final SeekBar floatAlphaProcessView;

  /**
   * The seven colour buttons are looked up one by one in bind, 1 through 7, after the alpha seek
   * bar and before any shape button.
   */
  @NonNull
  public final RadioButton floatColor1Button;

  @NonNull
  public final RadioButton floatColor2Button;

  @NonNull
  public final RadioButton floatColor3Button;

  @NonNull
  public final RadioButton floatColor4Button;

  @NonNull
  public final RadioButton floatColor5Button;

  @NonNull
  public final RadioButton floatColor6Button;

  @NonNull
  public final RadioButton floatColor7Button;

  /**
   * The eight shape buttons are looked up after the colour buttons and before
   * float_size_process_view in bind.
   */
  @NonNull
  public final RadioButton floatShape1Button;

  @NonNull
  public final RadioButton floatShape2Button;

  @NonNull
  public final RadioButton floatShape3Button;

  @NonNull
  public final RadioButton floatShape4Button;

  @NonNull
  public final RadioButton floatShape5Button;

  @NonNull
  public final RadioButton floatShape6Button;

  @NonNull
  public final RadioButton floatShape7Button;

  @NonNull
  public final RadioButton floatShape8Button;

  @NonNull
  public final SeekBar floatSizeProcessView;

  /**
   * The three style buttons are looked up after float_size_process_view and before the radio
   * groups.
   */
  @NonNull
  public final RadioButton floatStyle1Button;

  @NonNull
  public final RadioButton floatStyle2Button;

  @NonNull
  public final RadioButton floatStyle3Button;

  /**
   * The groups are found by their own ids and looked up last in bind; nothing in this class ties a
   * button field to a group field.
   */
  @NonNull
  public final RadioGroup radioColorGroup;

  @NonNull
  public final RadioGroup radioShapeGroup;

  @NonNull
  public final RadioGroup radioStyleGroup;

  /**
   * Twenty-four parameters in the same order as the fields and the call in bind; since many share
   * a type, swapping two arguments would still compile but bind the wrong views.
   */
  private FragmentHomeFloatShowStyleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar floatAlphaProcessView,
      @NonNull RadioButton floatColor1Button,
      @NonNull RadioButton floatColor2Button,
      @NonNull RadioButton floatColor3Button,
      @NonNull RadioButton floatColor4Button,
      @NonNull RadioButton floatColor5Button,
      @NonNull RadioButton floatColor6Button,
      @NonNull RadioButton floatColor7Button,
      @NonNull RadioButton floatShape1Button,
      @NonNull RadioButton floatShape2Button,
      @NonNull RadioButton floatShape3Button,
      @NonNull RadioButton floatShape4Button,
      @NonNull RadioButton floatShape5Button,
      @NonNull RadioButton floatShape6Button,
      @NonNull RadioButton floatShape7Button,
      @NonNull RadioButton floatShape8Button,
      @NonNull SeekBar floatSizeProcessView,
      @NonNull RadioButton floatStyle1Button,
      @NonNull RadioButton floatStyle2Button,
      @NonNull RadioButton floatStyle3Button,
      @NonNull RadioGroup radioColorGroup,
      @NonNull RadioGroup radioShapeGroup,
      @NonNull RadioGroup radioStyleGroup) {
    this.rootView = rootView;
    this.floatAlphaProcessView = floatAlphaProcessView;
    this.floatColor1Button = floatColor1Button;
    this.floatColor2Button = floatColor2Button;
    this.floatColor3Button = floatColor3Button;
    this.floatColor4Button = floatColor4Button;
    this.floatColor5Button = floatColor5Button;
    this.floatColor6Button = floatColor6Button;
    this.floatColor7Button = floatColor7Button;
    this.floatShape1Button = floatShape1Button;
    this.floatShape2Button = floatShape2Button;
    this.floatShape3Button = floatShape3Button;
    this.floatShape4Button = floatShape4Button;
    this.floatShape5Button = floatShape5Button;
    this.floatShape6Button = floatShape6Button;
    this.floatShape7Button = floatShape7Button;
    this.floatShape8Button = floatShape8Button;
    this.floatSizeProcessView = floatSizeProcessView;
    this.floatStyle1Button = floatStyle1Button;
    this.floatStyle2Button = floatStyle2Button;
    this.floatStyle3Button = floatStyle3Button;
    this.radioColorGroup = radioColorGroup;
    this.radioShapeGroup = radioShapeGroup;
    this.radioStyleGroup = radioStyleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFloatShowStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFloatShowStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root, then attaches manually
    // if asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_float_show_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFloatShowStyleLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, which reports the id; the
    // return inside runs only when all 23 child lookups succeed.
    missingId: {
      id = R.id.float_alpha_process_view;
      SeekBar floatAlphaProcessView = rootView.findViewById(id);
      if (floatAlphaProcessView == null) {
        break missingId;
      }

      id = R.id.float_color_1_button;
      RadioButton floatColor1Button = rootView.findViewById(id);
      if (floatColor1Button == null) {
        break missingId;
      }

      id = R.id.float_color_2_button;
      RadioButton floatColor2Button = rootView.findViewById(id);
      if (floatColor2Button == null) {
        break missingId;
      }

      id = R.id.float_color_3_button;
      RadioButton floatColor3Button = rootView.findViewById(id);
      if (floatColor3Button == null) {
        break missingId;
      }

      id = R.id.float_color_4_button;
      RadioButton floatColor4Button = rootView.findViewById(id);
      if (floatColor4Button == null) {
        break missingId;
      }

      id = R.id.float_color_5_button;
      RadioButton floatColor5Button = rootView.findViewById(id);
      if (floatColor5Button == null) {
        break missingId;
      }

      id = R.id.float_color_6_button;
      RadioButton floatColor6Button = rootView.findViewById(id);
      if (floatColor6Button == null) {
        break missingId;
      }

      id = R.id.float_color_7_button;
      RadioButton floatColor7Button = rootView.findViewById(id);
      if (floatColor7Button == null) {
        break missingId;
      }

      id = R.id.float_shape_1_button;
      RadioButton floatShape1Button = rootView.findViewById(id);
      if (floatShape1Button == null) {
        break missingId;
      }

      id = R.id.float_shape_2_button;
      RadioButton floatShape2Button = rootView.findViewById(id);
      if (floatShape2Button == null) {
        break missingId;
      }

      id = R.id.float_shape_3_button;
      RadioButton floatShape3Button = rootView.findViewById(id);
      if (floatShape3Button == null) {
        break missingId;
      }

      id = R.id.float_shape_4_button;
      RadioButton floatShape4Button = rootView.findViewById(id);
      if (floatShape4Button == null) {
        break missingId;
      }

      id = R.id.float_shape_5_button;
      RadioButton floatShape5Button = rootView.findViewById(id);
      if (floatShape5Button == null) {
        break missingId;
      }

      id = R.id.float_shape_6_button;
      RadioButton floatShape6Button = rootView.findViewById(id);
      if (floatShape6Button == null) {
        break missingId;
      }

      id = R.id.float_shape_7_button;
      RadioButton floatShape7Button = rootView.findViewById(id);
      if (floatShape7Button == null) {
        break missingId;
      }

      id = R.id.float_shape_8_button;
      RadioButton floatShape8Button = rootView.findViewById(id);
      if (floatShape8Button == null) {
        break missingId;
      }

      id = R.id.float_size_process_view;
      SeekBar floatSizeProcessView = rootView.findViewById(id);
      if (floatSizeProcessView == null) {
        break missingId;
      }

      id = R.id.float_style_1_button;
      RadioButton floatStyle1Button = rootView.findViewById(id);
      if (floatStyle1Button == null) {
        break missingId;
      }

      id = R.id.float_style_2_button;
      RadioButton floatStyle2Button = rootView.findViewById(id);
      if (floatStyle2Button == null) {
        break missingId;
      }

      id = R.id.float_style_3_button;
      RadioButton floatStyle3Button = rootView.findViewById(id);
      if (floatStyle3Button == null) {
        break missingId;
      }

      id = R.id.radio_color_group;
      RadioGroup radioColorGroup = rootView.findViewById(id);
      if (radioColorGroup == null) {
        break missingId;
      }

      id = R.id.radio_shape_group;
      RadioGroup radioShapeGroup = rootView.findViewById(id);
      if (radioShapeGroup == null) {
        break missingId;
      }

      id = R.id.radio_style_group;
      RadioGroup radioStyleGroup = rootView.findViewById(id);
      if (radioStyleGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; casting the root throws ClassCastException for
      // any root type other than LinearLayout.
      return new FragmentHomeFloatShowStyleLayoutBinding((LinearLayout) rootView, floatAlphaProcessView, floatColor1Button, floatColor2Button,
          floatColor3Button, floatColor4Button, floatColor5Button, floatColor6Button,
          floatColor7Button, floatShape1Button, floatShape2Button, floatShape3Button,
          floatShape4Button, floatShape5Button, floatShape6Button, floatShape7Button,
          floatShape8Button, floatSizeProcessView, floatStyle1Button, floatStyle2Button,
          floatStyle3Button, radioColorGroup, radioShapeGroup, radioStyleGroup);
    }
    // This message is built with getResourceName, which returns the full package:type/entry form
    // instead of a field name. For example, if float_shape_3_button is missing, the ten lookups
    // before it succeed and the message ends with the package name followed by
    // :id/float_shape_3_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
