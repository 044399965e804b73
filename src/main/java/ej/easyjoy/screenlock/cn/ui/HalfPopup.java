/*
 * Popup that fills the whole screen, because both sizes passed to BasePopup are MATCH_PARENT; its
 * view is the half_popup layout.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ej.easyjoy.easylocker.cn.R;

/**
 * Full-screen popup of the half_popup layout, held by ADManager beside its dim overlay.
 */
public class HalfPopup extends BasePopup {
    public HalfPopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createDialogView(Context context, LayoutInflater inflater) {
        // It is inflated without a parent, so the root's own layout size attributes are not
        // applied.
        return inflater.inflate(R.layout.half_popup, null);
    }
}
