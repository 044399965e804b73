/*
 * Binds the recording home screen, a layout whose top view is a ScrollView holding 26 child views
 * kept as final fields. Seven named items pair a LinearLayout group with a TextView, and three
 * pair a group with a Switch. The rest are an ad layout with its divider and a four-view files
 * section. Both inflate methods end in bind, which looks up the 26 ids one by one in field order
 * and passes them, in that same order, to the private constructor.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class FragmentRecordingHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final View adLayoutDivider;

  @NonNull
  public final LinearLayout recordingBitrateGroup;

  @NonNull
  public final TextView recordingBitrateView;

  @NonNull
  public final LinearLayout recordingCameraShowGroup;

  @NonNull
  public final TextView recordingCameraShowView;

  @NonNull
  public final Switch recordingCountdownStartCheck;

  @NonNull
  public final LinearLayout recordingCountdownStartGroup;

  @NonNull
  public final LinearLayout recordingDisplaySizeGroup;

  @NonNull
  public final TextView recordingDisplaySizeView;

  @NonNull
  public final LinearLayout recordingFileSizeGroup;

  @NonNull
  public final TextView recordingFileSizeView;

  @NonNull
  public final Switch recordingFloatShowCheck;

  @NonNull
  public final LinearLayout recordingFloatShowGroup;

  @NonNull
  public final LinearLayout recordingFpsGroup;

  @NonNull
  public final TextView recordingFpsView;

  @NonNull
  public final LinearLayout recordingOrientationGroup;

  @NonNull
  public final TextView recordingOrientationView;

  @NonNull
  public final Switch recordingShakeEndCheck;

  @NonNull
  public final LinearLayout recordingShakeEndGroup;

  @NonNull
  public final LinearLayout recordingSoundGroup;

  @NonNull
  public final TextView recordingSoundView;

  @NonNull
  public final LinearLayout screenRecordingFilesGroup;

  @NonNull
  public final LinearLayout screenRecordingFilesLayout;

  @NonNull
  public final TextView screenRecordingFilesSizeView;

  @NonNull
  public final TextView screenRecordingPathView;

  /**
   * Private, so every instance comes from bind after all 26 lookups have returned non-null views.
   * The parameter order must match the call in bind. Many neighbouring parameters share a type, so
   * a swap there would still compile and would bind the wrong view to a field.
   */
  private FragmentRecordingHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout adLayout, @NonNull View adLayoutDivider,
      @NonNull LinearLayout recordingBitrateGroup, @NonNull TextView recordingBitrateView,
      @NonNull LinearLayout recordingCameraShowGroup, @NonNull TextView recordingCameraShowView,
      @NonNull Switch recordingCountdownStartCheck,
      @NonNull LinearLayout recordingCountdownStartGroup,
      @NonNull LinearLayout recordingDisplaySizeGroup, @NonNull TextView recordingDisplaySizeView,
      @NonNull LinearLayout recordingFileSizeGroup, @NonNull TextView recordingFileSizeView,
      @NonNull Switch recordingFloatShowCheck, @NonNull LinearLayout recordingFloatShowGroup,
      @NonNull LinearLayout recordingFpsGroup, @NonNull TextView recordingFpsView,
      @NonNull LinearLayout recordingOrientationGroup,
      @NonNull TextView recordingOrientationView, @NonNull Switch recordingShakeEndCheck,
      @NonNull LinearLayout recordingShakeEndGroup, @NonNull LinearLayout recordingSoundGroup,
      @NonNull TextView recordingSoundView, @NonNull LinearLayout screenRecordingFilesGroup,
      @NonNull LinearLayout screenRecordingFilesLayout,
      @NonNull TextView screenRecordingFilesSizeView, @NonNull TextView screenRecordingPathView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutDivider = adLayoutDivider;
    this.recordingBitrateGroup = recordingBitrateGroup;
    this.recordingBitrateView = recordingBitrateView;
    this.recordingCameraShowGroup = recordingCameraShowGroup;
    this.recordingCameraShowView = recordingCameraShowView;
    this.recordingCountdownStartCheck = recordingCountdownStartCheck;
    this.recordingCountdownStartGroup = recordingCountdownStartGroup;
    this.recordingDisplaySizeGroup = recordingDisplaySizeGroup;
    this.recordingDisplaySizeView = recordingDisplaySizeView;
    this.recordingFileSizeGroup = recordingFileSizeGroup;
    this.recordingFileSizeView = recordingFileSizeView;
    this.recordingFloatShowCheck = recordingFloatShowCheck;
    this.recordingFloatShowGroup = recordingFloatShowGroup;
    this.recordingFpsGroup = recordingFpsGroup;
    this.recordingFpsView = recordingFpsView;
    this.recordingOrientationGroup = recordingOrientationGroup;
    this.recordingOrientationView = recordingOrientationView;
    this.recordingShakeEndCheck = recordingShakeEndCheck;
    this.recordingShakeEndGroup = recordingShakeEndGroup;
    this.recordingSoundGroup = recordingSoundGroup;
    this.recordingSoundView = recordingSoundView;
    this.screenRecordingFilesGroup = screenRecordingFilesGroup;
    this.screenRecordingFilesLayout = screenRecordingFilesLayout;
    this.screenRecordingFilesSizeView = screenRecordingFilesSizeView;
    this.screenRecordingPathView = screenRecordingPathView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, the view to hand to a container. Every child field lives
    // inside it.
    return rootView;
  }

  @NonNull
  public static FragmentRecordingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root rather than parent, and bind
    // always receives the ScrollView. Attaching is done below by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recording_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingHomeBinding bind(@NonNull View rootView) {
    // The exception names the field of the first view that is missing.
    String missingId;
    // Lookups run in field order, and the first null stops the rest. For example, if
    // recording_fps_view is absent, the fifteen lookups before it succeed and missingId is
    // recordingFpsView when the block is left. The thrown message then reads Missing required view
    // with ID: recordingFpsView, which is the field name, not the resource id.
    missingId: {
      missingId = "adLayout";
      LinearLayout adLayout = rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      missingId = "adLayoutDivider";
      // Typed as View, so this lookup can fail only by returning null, never by a cast.
      View adLayoutDivider = rootView.findViewById(R.id.ad_layout_divider);
      if (adLayoutDivider == null) {
        break missingId;
      }

      missingId = "recordingBitrateGroup";
      LinearLayout recordingBitrateGroup = rootView.findViewById(R.id.recording_bitrate_group);
      if (recordingBitrateGroup == null) {
        break missingId;
      }

      missingId = "recordingBitrateView";
      TextView recordingBitrateView = rootView.findViewById(R.id.recording_bitrate_view);
      if (recordingBitrateView == null) {
        break missingId;
      }

      missingId = "recordingCameraShowGroup";
      LinearLayout recordingCameraShowGroup =
          rootView.findViewById(R.id.recording_camera_show_group);
      if (recordingCameraShowGroup == null) {
        break missingId;
      }

      missingId = "recordingCameraShowView";
      TextView recordingCameraShowView = rootView.findViewById(R.id.recording_camera_show_view);
      if (recordingCameraShowView == null) {
        break missingId;
      }

      missingId = "recordingCountdownStartCheck";
      // Assigning the result to Switch inserts a cast. A view of another class under this id
      // therefore throws ClassCastException here instead of reaching the missing-view message. The
      // same holds for every typed lookup in this block.
      Switch recordingCountdownStartCheck =
          rootView.findViewById(R.id.recording_countdown_start_check);
      if (recordingCountdownStartCheck == null) {
        break missingId;
      }

      missingId = "recordingCountdownStartGroup";
      LinearLayout recordingCountdownStartGroup =
          rootView.findViewById(R.id.recording_countdown_start_group);
      if (recordingCountdownStartGroup == null) {
        break missingId;
      }

      missingId = "recordingDisplaySizeGroup";
      LinearLayout recordingDisplaySizeGroup =
          rootView.findViewById(R.id.recording_display_size_group);
      if (recordingDisplaySizeGroup == null) {
        break missingId;
      }

      missingId = "recordingDisplaySizeView";
      TextView recordingDisplaySizeView = rootView.findViewById(R.id.recording_display_size_view);
      if (recordingDisplaySizeView == null) {
        break missingId;
      }

      missingId = "recordingFileSizeGroup";
      LinearLayout recordingFileSizeGroup = rootView.findViewById(R.id.recording_file_size_group);
      if (recordingFileSizeGroup == null) {
        break missingId;
      }

      missingId = "recordingFileSizeView";
      TextView recordingFileSizeView = rootView.findViewById(R.id.recording_file_size_view);
      if (recordingFileSizeView == null) {
        break missingId;
      }

      missingId = "recordingFloatShowCheck";
      Switch recordingFloatShowCheck = rootView.findViewById(R.id.recording_float_show_check);
      if (recordingFloatShowCheck == null) {
        break missingId;
      }

      missingId = "recordingFloatShowGroup";
      LinearLayout recordingFloatShowGroup =
          rootView.findViewById(R.id.recording_float_show_group);
      if (recordingFloatShowGroup == null) {
        break missingId;
      }

      missingId = "recordingFpsGroup";
      LinearLayout recordingFpsGroup = rootView.findViewById(R.id.recording_fps_group);
      if (recordingFpsGroup == null) {
        break missingId;
      }

      missingId = "recordingFpsView";
      TextView recordingFpsView = rootView.findViewById(R.id.recording_fps_view);
      if (recordingFpsView == null) {
        break missingId;
      }

      missingId = "recordingOrientationGroup";
      LinearLayout recordingOrientationGroup =
          rootView.findViewById(R.id.recording_orientation_group);
      if (recordingOrientationGroup == null) {
        break missingId;
      }

      missingId = "recordingOrientationView";
      TextView recordingOrientationView = rootView.findViewById(R.id.recording_orientation_view);
      if (recordingOrientationView == null) {
        break missingId;
      }

      missingId = "recordingShakeEndCheck";
      Switch recordingShakeEndCheck = rootView.findViewById(R.id.recording_shake_end_check);
      if (recordingShakeEndCheck == null) {
        break missingId;
      }

      missingId = "recordingShakeEndGroup";
      LinearLayout recordingShakeEndGroup = rootView.findViewById(R.id.recording_shake_end_group);
      if (recordingShakeEndGroup == null) {
        break missingId;
      }

      missingId = "recordingSoundGroup";
      LinearLayout recordingSoundGroup = rootView.findViewById(R.id.recording_sound_group);
      if (recordingSoundGroup == null) {
        break missingId;
      }

      missingId = "recordingSoundView";
      TextView recordingSoundView = rootView.findViewById(R.id.recording_sound_view);
      if (recordingSoundView == null) {
        break missingId;
      }

      missingId = "screenRecordingFilesGroup";
      LinearLayout screenRecordingFilesGroup =
          rootView.findViewById(R.id.screen_recording_files_group);
      if (screenRecordingFilesGroup == null) {
        break missingId;
      }

      missingId = "screenRecordingFilesLayout";
      // Looked up under its own id, distinct from screen_recording_files_group, so the two
      // LinearLayouts cannot stand in for each other.
      LinearLayout screenRecordingFilesLayout =
          rootView.findViewById(R.id.screen_recording_files_layout);
      if (screenRecordingFilesLayout == null) {
        break missingId;
      }

      missingId = "screenRecordingFilesSizeView";
      TextView screenRecordingFilesSizeView =
          rootView.findViewById(R.id.screen_recording_files_size_view);
      if (screenRecordingFilesSizeView == null) {
        break missingId;
      }

      missingId = "screenRecordingPathView";
      // Last lookup. Once it succeeds, all 26 views are non-null and the constructor below can be
      // called.
      TextView screenRecordingPathView = rootView.findViewById(R.id.screen_recording_path_view);
      if (screenRecordingPathView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root class would be.
      return new FragmentRecordingHomeBinding((ScrollView) rootView, adLayout, adLayoutDivider,
          recordingBitrateGroup, recordingBitrateView, recordingCameraShowGroup,
          recordingCameraShowView, recordingCountdownStartCheck, recordingCountdownStartGroup,
          recordingDisplaySizeGroup, recordingDisplaySizeView, recordingFileSizeGroup,
          recordingFileSizeView, recordingFloatShowCheck, recordingFloatShowGroup,
          recordingFpsGroup, recordingFpsView, recordingOrientationGroup,
          recordingOrientationView, recordingShakeEndCheck, recordingShakeEndGroup,
          recordingSoundGroup, recordingSoundView, screenRecordingFilesGroup,
          screenRecordingFilesLayout, screenRecordingFilesSizeView, screenRecordingPathView);
    }
    // Reached only through a break, with missingId holding the name set just before the lookup
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
