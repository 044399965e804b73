/*
 * Binds the activity_fuzhu_dlg layout to a holder with a single TextView, btn, plus the
 * LinearLayout root. Callers get an instance from the inflate methods, which inflate the layout
 * and pass the root to bind, or from bind on an existing view tree.
 */
package ej.easyjoy.easylocker.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityFuzhuDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn;

  private ActivityFuzhuDlgBinding(@NonNull LinearLayout rootView, @NonNull TextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuzhuDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuzhuDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fuzhu_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuzhuDlgBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The only required child; if the id is absent, the throw after the block reports btn.
      TextView btn = rootView.findViewById(R.id.btn);
      if (btn == null) {
        missingId = "btn";
        break missingId;
      }
      // The given view must be the LinearLayout root itself, not a child of it, or this cast
      // throws ClassCastException.
      return new ActivityFuzhuDlgBinding((LinearLayout) rootView, btn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
