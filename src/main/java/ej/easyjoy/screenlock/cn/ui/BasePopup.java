/*
 * Wraps a PopupWindow whose content view a subclass builds, shown centred over its activity's
 * decor view. The constructor creates the view and the window at once. Every dismissal, whatever
 * its cause, reaches the onDismissDialog hook, and the setters choose which touches and keys can
 * close it.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup over the whole activity; subclasses give its view. The view is made at construction.
 */
public abstract class BasePopup {
    protected final Context mContext;
    private final PopupWindow popupWindow;

    public BasePopup(Context context, int width, int height) {
        mContext = context;
        // createDialogView runs inside this constructor, before any subclass field initialisers,
        // so it must not rely on fields the subclass sets.
        View view = createDialogView(context, LayoutInflater.from(context));
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setOnDismissListener(this::onDismissDialog);
    }

    protected abstract View createDialogView(Context context, LayoutInflater inflater);

    protected void onDismissDialog() {
    }

    public void setOutsideTouchable(boolean touchable) {
        popupWindow.setOutsideTouchable(touchable);
    }

    /** The back key closes a popup that has the focus. */
    public void setBackBtnDismiss() {
        popupWindow.setFocusable(true);
    }

    /** A touch outside closes a popup that has a background. */
    public void setOutSideDismiss() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void showDialog() {
        if (!popupWindow.isShowing()) {
            // mContext must be an Activity here or the cast fails. The popup is centred on that
            // activity's window with no offset.
            View anchor = ((Activity) mContext).getWindow().getDecorView();
            popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    public void dismissDialog() {
        popupWindow.dismiss();
    }
}
