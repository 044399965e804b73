/*
 * Full-screen BasePopup that shows popup_support_us with a rotating image. setRotateAnim starts
 * the rotation and onDismissDialog stops it. Both use the view found in createDialogView, so that
 * method must run first.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ej.easyjoy.easylocker.cn.R;

public class SupportUsPopup extends BasePopup {
    private View view;
    private RotateAnimView rotateAnimView;

    public SupportUsPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createDialogView(Context context, LayoutInflater inflater) {
        view = inflater.inflate(R.layout.popup_support_us, null);
        rotateAnimView = (RotateAnimView) view.findViewById(R.id.support_us_rotate_anim);
        rotateAnimView.setImageResource(R.drawable.rotate_anim_img);
        return view;
    }

    @Override
    protected void onDismissDialog() {
        rotateAnimView.stopRotateAnim();
    }


    public void setRotateAnim(){
        rotateAnimView.startRotateAnim();
    }
}
