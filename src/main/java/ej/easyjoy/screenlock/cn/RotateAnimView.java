/*
 * An ImageView that plays loading_anim on demand. startRotateAnim loads a fresh Animation on each
 * call and starts it on the view. stopRotateAnim cancels the most recently started one, and does
 * nothing if none was started.
 */
package ej.easyjoy.screenlock.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import ej.easyjoy.easylocker.cn.R;

public class RotateAnimView extends ImageView {

    private Context context;
    private Animation animation;

    public RotateAnimView(Context context){
        super(context);
        this.context = context;
    }
    public RotateAnimView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        this.context = context;
    }
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    public void startRotateAnim(){
        animation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        startAnimation(animation);
    }

    public void stopRotateAnim(){
        if(animation != null){
            animation.cancel();
        }
    }
}
