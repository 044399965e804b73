/*
 * Binds the views of the activity_user_vip layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the new root to
 * bind. bind looks up seven child ids in a fixed order and builds an instance only when all of
 * them are found. Otherwise it throws, naming the first one that is absent. An instance only holds
 * references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.easylocker.cn.R;

public final class ActivityUserVipBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot. bind casts it to LinearLayout, so a layout
   * whose root is any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final TextView noSubscribeTipsView;

  @NonNull
  public final TextView payAgreementButton;

  @NonNull
  public final LinearLayout userGoodsGroup;

  @NonNull
  public final RecyclerView userGoodsRecyclerView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found in the layout.
   */
  private ActivityUserVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull View dividerView, @NonNull RecyclerView goodsRecyclerView,
      @NonNull TextView noSubscribeTipsView, @NonNull TextView payAgreementButton,
      @NonNull LinearLayout userGoodsGroup, @NonNull RecyclerView userGoodsRecyclerView) {
    this.rootView = rootView;
    this.backView = backView;
    this.dividerView = dividerView;
    this.goodsRecyclerView = goodsRecyclerView;
    this.noSubscribeTipsView = noSubscribeTipsView;
    this.payAgreementButton = payAgreementButton;
    this.userGoodsGroup = userGoodsGroup;
    this.userGoodsRecyclerView = userGoodsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout parameters declared on the XML root are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout parameters
    // and the add happens explicitly below. parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress, so a break out of the labeled block leaves
    // the name of the first missing view for the exception message.
    String missingId;
    missingId: {
      missingId = "backView";
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type on assignment, so an id bound to a different view class throws
      // ClassCastException here instead of being reported as missing.
      ImageView backView = rootView.findViewById(R.id.back_view);
      if (backView == null) {
        break missingId;
      }

      missingId = "dividerView";
      View dividerView = rootView.findViewById(R.id.divider_view);
      if (dividerView == null) {
        break missingId;
      }

      missingId = "goodsRecyclerView";
      RecyclerView goodsRecyclerView = rootView.findViewById(R.id.goods_recycler_view);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      missingId = "noSubscribeTipsView";
      TextView noSubscribeTipsView = rootView.findViewById(R.id.no_subscribe_tips_view);
      if (noSubscribeTipsView == null) {
        break missingId;
      }

      missingId = "payAgreementButton";
      TextView payAgreementButton = rootView.findViewById(R.id.pay_agreement_button);
      if (payAgreementButton == null) {
        break missingId;
      }

      missingId = "userGoodsGroup";
      LinearLayout userGoodsGroup = rootView.findViewById(R.id.user_goods_group);
      if (userGoodsGroup == null) {
        break missingId;
      }

      missingId = "userGoodsRecyclerView";
      RecyclerView userGoodsRecyclerView = rootView.findViewById(R.id.user_goods_recycler_view);
      if (userGoodsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ActivityUserVipBinding((LinearLayout) rootView, backView, dividerView,
          goodsRecyclerView, noSubscribeTipsView, payAgreementButton, userGoodsGroup,
          userGoodsRecyclerView);
    }
    // Only a break reaches this line. For example, if back_view exists but divider_view does not,
    // missingId is "dividerView" and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
