/*
 * Full-screen popup with a rotating image whose animation is started on request and stopped when
 * the popup is dismissed.
 */
package ej.easyjoy.screenlock.cn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.BasePopup;
import ej.easyjoy.screenlock.cn.ui.RotateAnimView;

public class SupportUsPopup extends BasePopup{
    private View view;
    private RotateAnimView rotateAnimView;

    public SupportUsPopup(Context context) {
        super(context, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createDialogView(Context context, LayoutInflater inflater) {

        // Inflated without a parent; the popup's own full-screen size set in the constructor
        // governs its layout.
        view = inflater.inflate(R.layout.popup_support_us, null);
        rotateAnimView = (RotateAnimView) view.findViewById(R.id.support_us_rotate_anim);
        rotateAnimView.setImageResource(R.drawable.rotate_anim_img);

        return view;
    }

    @Override
    protected void onDismissDialog() {

        // Stops the rotation so it does not keep running after the popup is gone.
        rotateAnimView.stopRotateAnim();
    }

    /**
     * rotateAnimView is assigned only in createDialogView, so this must be called after that has
     * run.
     */
    public void setRotateAnim() {
        rotateAnimView.startRotateAnim();
    }
}
