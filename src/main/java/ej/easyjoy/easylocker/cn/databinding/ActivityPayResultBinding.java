/*
 * Binds the activity_pay_result layout, giving a root LinearLayout plus six child views found by
 * ID. Callers either use inflate, which hands the new tree to bind, or call bind on a tree they
 * already have. bind throws at the first missing ID instead of returning a partly filled object.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView resultMessageView;

  @NonNull
  public final ImageView resultStateImageView;

  @NonNull
  public final TextView resultStateTextView;

  /**
   * saveUsButton is typed TextView, so the matching element must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView saveUsButton;

  private ActivityPayResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aboutUsImageView, @NonNull ImageView backView,
      @NonNull TextView resultMessageView, @NonNull ImageView resultStateImageView,
      @NonNull TextView resultStateTextView, @NonNull TextView saveUsButton) {
    this.rootView = rootView;
    this.aboutUsImageView = aboutUsImageView;
    this.backView = backView;
    this.resultMessageView = resultMessageView;
    this.resultStateImageView = resultStateImageView;
    this.resultStateTextView = resultStateTextView;
    this.saveUsButton = saveUsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root has no parent-derived layout params and sits
   * nowhere until the caller adds getRoot().
   */
  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in field order, from aboutUsImageView first to saveUsButton last, and only the
    // first missing one is named in the exception.
    missingId: {
      missingId = "aboutUsImageView";
      ImageView aboutUsImageView = rootView.findViewById(R.id.about_us_image_view);
      if (aboutUsImageView == null) {
        break missingId;
      }

      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "resultMessageView";
      TextView resultMessageView = rootView.findViewById(R.id.result_message_view);
      if (resultMessageView == null) {
        break missingId;
      }

      missingId = "resultStateImageView";
      ImageView resultStateImageView = rootView.findViewById(R.id.result_state_image_view);
      if (resultStateImageView == null) {
        break missingId;
      }

      missingId = "resultStateTextView";
      TextView resultStateTextView = rootView.findViewById(R.id.result_state_text_view);
      if (resultStateTextView == null) {
        break missingId;
      }

      missingId = "saveUsButton";
      TextView saveUsButton = rootView.findViewById(R.id.save_us_button);
      if (saveUsButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the root itself to
      // be a LinearLayout.
      return new ActivityPayResultBinding((LinearLayout) rootView, aboutUsImageView, backView,
          resultMessageView, resultStateImageView, resultStateTextView, saveUsButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
