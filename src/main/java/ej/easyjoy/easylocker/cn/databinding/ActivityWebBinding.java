/*
 * Binds four child views of the activity_web layout (an ads container, a group named root, an
 * EditText and a WebView) to typed fields. inflate builds the layout and defers to bind. bind
 * resolves each id in turn and throws naming the first one that is missing.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsContaner;

  /**
   * A child found by the id root. It is separate from the private rootView that getRoot returns,
   * though findViewById would return rootView itself if the root carried that id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText text;

  @NonNull
  public final WebView webview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adsContaner,
      @NonNull LinearLayout root, @NonNull EditText text, @NonNull WebView webview) {
    this.rootView = rootView;
    this.adsContaner = adsContaner;
    this.root = root;
    this.text = text;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the addView below attaches the view, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Names the view being looked up, so the throw after the labeled block can report the first
    // one that was not found.
    String missingId;
    missingId: {
      missingId = "adsContaner";
      LinearLayout adsContaner = rootView.findViewById(R.id.ads_contaner);
      if (adsContaner == null) {
        break missingId;
      }

      missingId = "root";
      LinearLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "text";
      // Assignment casts the result, so a view with id text that is not an EditText throws
      // ClassCastException.
      EditText text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. rootView must be a LinearLayout for the cast.
      return new ActivityWebBinding((LinearLayout) rootView, adsContaner, root, text, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
