/*
 * Holds typed references to the root LinearLayout of the activity_pay layout and its eight child
 * views. inflate creates the tree and passes it to bind, and bind looks up each child by ID and
 * throws at the first one missing, so a built instance always has all eight.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * aliButton and weChatButton are typed LinearLayout, not Button, so the layout must put those
   * IDs on LinearLayout elements or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout aliButton;

  @NonNull
  public final ImageView aliStateView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsPriceView;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final LinearLayout weChatButton;

  @NonNull
  public final ImageView weChatStateView;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliButton,
      @NonNull ImageView aliStateView, @NonNull ImageView backView,
      @NonNull TextView goodsNameView, @NonNull TextView goodsPriceView,
      @NonNull TextView payButton, @NonNull LinearLayout weChatButton,
      @NonNull ImageView weChatStateView) {
    this.rootView = rootView;
    this.aliButton = aliButton;
    this.aliStateView = aliStateView;
    this.backView = backView;
    this.goodsNameView = goodsNameView;
    this.goodsPriceView = goodsPriceView;
    this.payButton = payButton;
    this.weChatButton = weChatButton;
    this.weChatStateView = weChatStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so the root is added at most once.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "aliButton";
      LinearLayout aliButton = rootView.findViewById(R.id.ali_button);
      if (aliButton == null) {
        break missingId;
      }

      missingId = "aliStateView";
      ImageView aliStateView = rootView.findViewById(R.id.ali_state_view);
      if (aliStateView == null) {
        break missingId;
      }

      missingId = "backView";
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "goodsNameView";
      TextView goodsNameView = rootView.findViewById(R.id.goods_name_view);
      if (goodsNameView == null) {
        break missingId;
      }

      missingId = "goodsPriceView";
      TextView goodsPriceView = rootView.findViewById(R.id.goods_price_view);
      if (goodsPriceView == null) {
        break missingId;
      }

      missingId = "payButton";
      TextView payButton = rootView.findViewById(R.id.pay_button);
      if (payButton == null) {
        break missingId;
      }

      missingId = "weChatButton";
      // The ID keeps its mixed case, weChat_button, so renaming the XML ID means changing this
      // reference to match.
      LinearLayout weChatButton = rootView.findViewById(R.id.weChat_button);
      if (weChatButton == null) {
        break missingId;
      }

      missingId = "weChatStateView";
      ImageView weChatStateView = rootView.findViewById(R.id.weChat_state_view);
      if (weChatStateView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, and any other root type throws ClassCastException
      // at this cast.
      return new ActivityPayBinding((LinearLayout) rootView, aliButton, aliStateView, backView,
          goodsNameView, goodsPriceView, payButton, weChatButton, weChatStateView);
    }
    // Example: a layout without R.id.pay_button passes five lookups and then throws with a message
    // ending in payButton, while weChatButton and weChatStateView are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
