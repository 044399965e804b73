/*
 * Wraps the layout that inflate loads. It exposes four text views, two image views and an inner
 * LinearLayout found by id root_view, alongside the outer root returned by getRoot. Both inflate
 * overloads end in bind. bind looks up all seven ids in field order and builds the object only
 * when each one is present. Otherwise it throws a NullPointerException that names the first absent
 * view.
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

public final class AdapterGoodsLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind; the underscore separates it from the public rootView field, which
   * holds the child view with id root_view.
   */
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Separate TextView fields for the cost price and the real price, each bound to its own id, so
   * the two values can be set independently.
   */
  @NonNull
  public final TextView goodsCostPriceView;

  @NonNull
  public final ImageView goodsIconView;

  @NonNull
  public final TextView goodsMessageView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final TextView goodsRealPriceView;

  /**
   * View.findViewById matches the view it is called on as well as its descendants. This field is
   * therefore the same object as rootView_ whenever the root layout itself has the id root_view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * An ImageView found by its own id, checked last in bind.
   */
  @NonNull
  public final ImageView subscribeTipsView;

  /**
   * Private, so only bind creates instances, after confirming all seven views are non-null.
   */
  private AdapterGoodsLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView goodsCostPriceView, @NonNull ImageView goodsIconView,
      @NonNull TextView goodsMessageView, @NonNull TextView goodsNameView,
      @NonNull TextView goodsRealPriceView, @NonNull LinearLayout rootView,
      @NonNull ImageView subscribeTipsView) {
    this.rootView_ = rootView_;
    this.goodsCostPriceView = goodsCostPriceView;
    this.goodsIconView = goodsIconView;
    this.goodsMessageView = goodsMessageView;
    this.goodsNameView = goodsNameView;
    this.goodsRealPriceView = goodsRealPriceView;
    this.rootView = rootView;
    this.subscribeTipsView = subscribeTipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root, not the parent, because attachToRoot is false; bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.adapter_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in field order, and missingId is updated before each one. If both
    // goods_name_view and subscribe_tips_view were absent, the break happens at goodsNameView, and
    // that is the name reported.
    missing: {
      missingId = "goodsCostPriceView";
      TextView goodsCostPriceView = rootView.findViewById(R.id.goods_cost_price_view);
      if (goodsCostPriceView == null) {
        break missing;
      }

      missingId = "goodsIconView";
      ImageView goodsIconView = rootView.findViewById(R.id.goods_icon_view);
      if (goodsIconView == null) {
        break missing;
      }

      missingId = "goodsMessageView";
      TextView goodsMessageView = rootView.findViewById(R.id.goods_message_view);
      if (goodsMessageView == null) {
        break missing;
      }

      missingId = "goodsNameView";
      TextView goodsNameView = rootView.findViewById(R.id.goods_name_view);
      if (goodsNameView == null) {
        break missing;
      }

      missingId = "goodsRealPriceView";
      TextView goodsRealPriceView = rootView.findViewById(R.id.goods_real_price_view);
      if (goodsRealPriceView == null) {
        break missing;
      }

      missingId = "rootView";
      // Named rootView1 because the parameter already uses the name rootView.
      LinearLayout rootView1 = rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missing;
      }

      missingId = "subscribeTipsView";
      ImageView subscribeTipsView = rootView.findViewById(R.id.subscribe_tips_view);
      if (subscribeTipsView == null) {
        break missing;
      }

      // The cast to LinearLayout happens only after all lookups succeed, so a root of another
      // class gives a ClassCastException here rather than the missing-view error.
      return new AdapterGoodsLayoutBinding((LinearLayout) rootView, goodsCostPriceView,
          goodsIconView, goodsMessageView, goodsNameView, goodsRealPriceView, rootView1,
          subscribeTipsView);
    }
    // Reached only by a break, with missingId holding the Java field name, for example "Missing
    // required view with ID: goodsIconView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
