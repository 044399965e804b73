/*
 * Holds the three child views of the activity_privacy_policy layout, a FrameLayout, a TextView and
 * a WebView, under a LinearLayout root. The binding is built either by inflating that layout or by
 * binding an existing root. Both inflate methods funnel into bind, which looks the views up by ID
 * and throws on the first one missing, so an instance always has all fields set.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final TextView titleNameView;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull TextView titleNameView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.titleNameView = titleNameView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done manually below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its field name.
    String missingName;
    // A missing back view is reported before titleNameView and webView, because the lookups stop
    // at the first null.
    missingId: {
      missingName = "back";
      FrameLayout back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "titleNameView";
      TextView titleNameView = rootView.findViewById(R.id.title_name_view);
      if (titleNameView == null) {
        break missingId;
      }

      missingName = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, back, titleNameView,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
