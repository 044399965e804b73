/*
 * Holds typed references to the 29 child views of the activity_main layout plus its LinearLayout
 * root, so activity code can reach the title bar, view pager, float and recording controls without
 * its own lookups. inflate builds the tree from the layout resource and passes it to bind, and
 * bind can also be called alone on a tree inflated elsewhere. bind searches under the root in a
 * fixed order, one id at a time. It returns a binding only when all 29 views are found, and
 * otherwise throws naming the first absent one. Each instance is immutable and tied to the one
 * tree it was built from.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout while
   * the ViewBinding interface only promises a View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. bind has already checked
   * each one for null, so callers can use them without null checks for the life of the binding.
   */
  @NonNull
  public final RadioButton floatModelButton;

  /**
   * Declared as plain View, so the layout may use any view class for the two dividers without
   * breaking the lookup; the typed fields are stricter.
   */
  @NonNull
  public final View floatModelDivider1View;

  @NonNull
  public final View floatModelDivider2View;

  @NonNull
  public final FrameLayout floatStateButton;

  @NonNull
  public final ImageView floatStateImageView;

  @NonNull
  public final ImageView mainAdButton;

  @NonNull
  public final ImageView mainAppUpdateTipsView;

  @NonNull
  public final TextView mainFloatButtonStateTextView;

  @NonNull
  public final ImageView mainFloatQsButton;

  @NonNull
  public final LinearLayout mainFloatStateGroup;

  @NonNull
  public final ImageView mainRecordingQsButton;

  @NonNull
  public final LinearLayout mainRecordingStateGroup;

  @NonNull
  public final TextView mainRecordingStateTextView;

  @NonNull
  public final TextView mainRecordingTimeTextView;

  @NonNull
  public final FrameLayout mainUserButton;

  @NonNull
  public final ImageView mainUserHeadView;

  @NonNull
  public final ImageView mainUserSubscribeEndTipsView;

  @NonNull
  public final RadioButton recordingModelButton;

  @NonNull
  public final View recordingModelDivider1View;

  @NonNull
  public final View recordingModelDivider2View;

  @NonNull
  public final ImageView recordingPlayPauseButton;

  @NonNull
  public final LinearLayout recordingPlayPauseGroup;

  @NonNull
  public final TextView recordingPlayPauseTextView;

  @NonNull
  public final ImageView recordingStartButton;

  @NonNull
  public final FrameLayout recordingStateGroup;

  @NonNull
  public final ImageView recordingStopButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleView;

  /**
   * If a layout change gives view_pager a class other than ViewPager or a subclass, bind fails
   * with ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so the only way to get an instance is through bind, which guarantees that none of the
   * thirty arguments is null. The argument order must match the call at the end of bind exactly,
   * since several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton floatModelButton,
      @NonNull View floatModelDivider1View, @NonNull View floatModelDivider2View,
      @NonNull FrameLayout floatStateButton, @NonNull ImageView floatStateImageView,
      @NonNull ImageView mainAdButton, @NonNull ImageView mainAppUpdateTipsView,
      @NonNull TextView mainFloatButtonStateTextView, @NonNull ImageView mainFloatQsButton,
      @NonNull LinearLayout mainFloatStateGroup, @NonNull ImageView mainRecordingQsButton,
      @NonNull LinearLayout mainRecordingStateGroup, @NonNull TextView mainRecordingStateTextView,
      @NonNull TextView mainRecordingTimeTextView, @NonNull FrameLayout mainUserButton,
      @NonNull ImageView mainUserHeadView, @NonNull ImageView mainUserSubscribeEndTipsView,
      @NonNull RadioButton recordingModelButton, @NonNull View recordingModelDivider1View,
      @NonNull View recordingModelDivider2View, @NonNull ImageView recordingPlayPauseButton,
      @NonNull LinearLayout recordingPlayPauseGroup, @NonNull TextView recordingPlayPauseTextView,
      @NonNull ImageView recordingStartButton, @NonNull FrameLayout recordingStateGroup,
      @NonNull ImageView recordingStopButton, @NonNull FrameLayout titleBar,
      @NonNull TextView titleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.floatModelButton = floatModelButton;
    this.floatModelDivider1View = floatModelDivider1View;
    this.floatModelDivider2View = floatModelDivider2View;
    this.floatStateButton = floatStateButton;
    this.floatStateImageView = floatStateImageView;
    this.mainAdButton = mainAdButton;
    this.mainAppUpdateTipsView = mainAppUpdateTipsView;
    this.mainFloatButtonStateTextView = mainFloatButtonStateTextView;
    this.mainFloatQsButton = mainFloatQsButton;
    this.mainFloatStateGroup = mainFloatStateGroup;
    this.mainRecordingQsButton = mainRecordingQsButton;
    this.mainRecordingStateGroup = mainRecordingStateGroup;
    this.mainRecordingStateTextView = mainRecordingStateTextView;
    this.mainRecordingTimeTextView = mainRecordingTimeTextView;
    this.mainUserButton = mainUserButton;
    this.mainUserHeadView = mainUserHeadView;
    this.mainUserSubscribeEndTipsView = mainUserSubscribeEndTipsView;
    this.recordingModelButton = recordingModelButton;
    this.recordingModelDivider1View = recordingModelDivider1View;
    this.recordingModelDivider2View = recordingModelDivider2View;
    this.recordingPlayPauseButton = recordingPlayPauseButton;
    this.recordingPlayPauseGroup = recordingPlayPauseGroup;
    this.recordingPlayPauseTextView = recordingPlayPauseTextView;
    this.recordingStartButton = recordingStartButton;
    this.recordingStateGroup = recordingStateGroup;
    this.recordingStopButton = recordingStopButton;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same LinearLayout that bind received; every field is a descendant found under it,
   * so all of them live in this one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known: the root is inflated without parent layout
   * params and left unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater take layout params from
    // parent while still returning the layout's own root rather than parent. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The exception names the binding field of the first view that is missing.
    int id;
    String missingId;
    // A break from this labeled block jumps past the return straight to the throw. missingId is
    // assigned just before each break, which is why Java treats it as definitely assigned at the
    // throw.
    missingId: {
      // Each step reuses id for the next lookup. findViewById searches rootView and its
      // descendants, and if an id appears more than once, the first match found is the one bound.
      id = R.id.float_model_button;
      RadioButton floatModelButton = rootView.findViewById(id);
      if (floatModelButton == null) {
        missingId = "floatModelButton";
        break missingId;
      }

      id = R.id.float_model_divider_1_view;
      // Typed as View, so any class passes here and only absence fails.
      View floatModelDivider1View = rootView.findViewById(id);
      if (floatModelDivider1View == null) {
        missingId = "floatModelDivider1View";
        break missingId;
      }

      id = R.id.float_model_divider_2_view;
      View floatModelDivider2View = rootView.findViewById(id);
      if (floatModelDivider2View == null) {
        missingId = "floatModelDivider2View";
        break missingId;
      }

      id = R.id.float_state_button;
      FrameLayout floatStateButton = rootView.findViewById(id);
      if (floatStateButton == null) {
        missingId = "floatStateButton";
        break missingId;
      }

      id = R.id.float_state_image_view;
      ImageView floatStateImageView = rootView.findViewById(id);
      if (floatStateImageView == null) {
        missingId = "floatStateImageView";
        break missingId;
      }

      id = R.id.main_ad_button;
      ImageView mainAdButton = rootView.findViewById(id);
      if (mainAdButton == null) {
        missingId = "mainAdButton";
        break missingId;
      }

      id = R.id.main_app_update_tips_view;
      ImageView mainAppUpdateTipsView = rootView.findViewById(id);
      if (mainAppUpdateTipsView == null) {
        missingId = "mainAppUpdateTipsView";
        break missingId;
      }

      // The lookups follow field order, so the reported name also shows how far binding got. A
      // message naming mainFloatButtonStateTextView means the seven views before it were all
      // found.
      id = R.id.main_float_button_state_text_view;
      TextView mainFloatButtonStateTextView = rootView.findViewById(id);
      if (mainFloatButtonStateTextView == null) {
        missingId = "mainFloatButtonStateTextView";
        break missingId;
      }

      id = R.id.main_float_qs_button;
      ImageView mainFloatQsButton = rootView.findViewById(id);
      if (mainFloatQsButton == null) {
        missingId = "mainFloatQsButton";
        break missingId;
      }

      id = R.id.main_float_state_group;
      LinearLayout mainFloatStateGroup = rootView.findViewById(id);
      if (mainFloatStateGroup == null) {
        missingId = "mainFloatStateGroup";
        break missingId;
      }

      id = R.id.main_recording_qs_button;
      ImageView mainRecordingQsButton = rootView.findViewById(id);
      if (mainRecordingQsButton == null) {
        missingId = "mainRecordingQsButton";
        break missingId;
      }

      id = R.id.main_recording_state_group;
      LinearLayout mainRecordingStateGroup = rootView.findViewById(id);
      if (mainRecordingStateGroup == null) {
        missingId = "mainRecordingStateGroup";
        break missingId;
      }

      id = R.id.main_recording_state_text_view;
      TextView mainRecordingStateTextView = rootView.findViewById(id);
      if (mainRecordingStateTextView == null) {
        missingId = "mainRecordingStateTextView";
        break missingId;
      }

      id = R.id.main_recording_time_text_view;
      TextView mainRecordingTimeTextView = rootView.findViewById(id);
      if (mainRecordingTimeTextView == null) {
        missingId = "mainRecordingTimeTextView";
        break missingId;
      }

      id = R.id.main_user_button;
      FrameLayout mainUserButton = rootView.findViewById(id);
      if (mainUserButton == null) {
        missingId = "mainUserButton";
        break missingId;
      }

      id = R.id.main_user_head_view;
      ImageView mainUserHeadView = rootView.findViewById(id);
      if (mainUserHeadView == null) {
        missingId = "mainUserHeadView";
        break missingId;
      }

      id = R.id.main_user_subscribe_end_tips_view;
      ImageView mainUserSubscribeEndTipsView = rootView.findViewById(id);
      if (mainUserSubscribeEndTipsView == null) {
        missingId = "mainUserSubscribeEndTipsView";
        break missingId;
      }

      // For example, if recording_model_button and title_view are both absent, the block stops
      // here and the message reads Missing required view with ID: recordingModelButton; title_view
      // is never looked up.
      id = R.id.recording_model_button;
      RadioButton recordingModelButton = rootView.findViewById(id);
      if (recordingModelButton == null) {
        missingId = "recordingModelButton";
        break missingId;
      }

      id = R.id.recording_model_divider_1_view;
      View recordingModelDivider1View = rootView.findViewById(id);
      if (recordingModelDivider1View == null) {
        missingId = "recordingModelDivider1View";
        break missingId;
      }

      id = R.id.recording_model_divider_2_view;
      View recordingModelDivider2View = rootView.findViewById(id);
      if (recordingModelDivider2View == null) {
        missingId = "recordingModelDivider2View";
        break missingId;
      }

      id = R.id.recording_play_pause_button;
      ImageView recordingPlayPauseButton = rootView.findViewById(id);
      if (recordingPlayPauseButton == null) {
        missingId = "recordingPlayPauseButton";
        break missingId;
      }

      id = R.id.recording_play_pause_group;
      LinearLayout recordingPlayPauseGroup = rootView.findViewById(id);
      if (recordingPlayPauseGroup == null) {
        missingId = "recordingPlayPauseGroup";
        break missingId;
      }

      id = R.id.recording_play_pause_text_view;
      TextView recordingPlayPauseTextView = rootView.findViewById(id);
      if (recordingPlayPauseTextView == null) {
        missingId = "recordingPlayPauseTextView";
        break missingId;
      }

      id = R.id.recording_start_button;
      ImageView recordingStartButton = rootView.findViewById(id);
      if (recordingStartButton == null) {
        missingId = "recordingStartButton";
        break missingId;
      }

      id = R.id.recording_state_group;
      FrameLayout recordingStateGroup = rootView.findViewById(id);
      if (recordingStateGroup == null) {
        missingId = "recordingStateGroup";
        break missingId;
      }

      id = R.id.recording_stop_button;
      ImageView recordingStopButton = rootView.findViewById(id);
      if (recordingStopButton == null) {
        missingId = "recordingStopButton";
        break missingId;
      }

      // This id is camelCase while the others are snake_case. The lookup depends on the layout
      // declaring exactly titleBar, and the message string must be renamed along with it.
      id = R.id.titleBar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        missingId = "titleView";
        break missingId;
      }

      // Checked last, so a missing view_pager is reported only when all 28 earlier views were
      // found.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise, which bind does not turn into the
      // missing-view message.
      return new ActivityMainBinding((LinearLayout) rootView, floatModelButton,
          floatModelDivider1View, floatModelDivider2View, floatStateButton, floatStateImageView,
          mainAdButton, mainAppUpdateTipsView, mainFloatButtonStateTextView, mainFloatQsButton,
          mainFloatStateGroup, mainRecordingQsButton, mainRecordingStateGroup,
          mainRecordingStateTextView, mainRecordingTimeTextView, mainUserButton, mainUserHeadView,
          mainUserSubscribeEndTipsView, recordingModelButton, recordingModelDivider1View,
          recordingModelDivider2View, recordingPlayPauseButton, recordingPlayPauseGroup,
          recordingPlayPauseTextView, recordingStartButton, recordingStateGroup, recordingStopButton,
          titleBar, titleView, viewPager);
    }
    // NullPointerException is unchecked, so callers of inflate and bind are not forced to handle
    // it. missingId holds a field name, not the numeric id value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
