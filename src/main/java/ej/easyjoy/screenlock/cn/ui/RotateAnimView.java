/*
 * ImageView that plays R.anim.loading_anim on request. startRotateAnim loads a fresh animation on
 * each call and keeps it, so stopRotateAnim can cancel it. A stop before any start does nothing.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ej.easyjoy.easylocker.cn.R;

public class RotateAnimView extends ImageView{
    private Context context;
    private Animation animation;

    public RotateAnimView(Context context) {
        super(context);
        this.context = context;
    }

    public RotateAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    /**
     * 开始动画
     */
    public void startRotateAnim(){
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        startAnimation(animation);
    }

    /**
     * 停止动画
     */
    public void stopRotateAnim(){
        if (animation != null)animation.cancel();
    }
}
