/*
 * Coordinates a full-screen prompt flow through static state shared by every caller. A request
 * marks itself as showing, builds a half popup the first time, and arms a 15-second timer that
 * reports load failure to the caller's Callback. While a request is pending, later requests get at
 * most onFirstNoAd and return. doShow builds the support popup once and reuses it; dismiss closes
 * and drops it and cancels the timer.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ej.easyjoy.easylocker.cn.R;

public class ADManager {
    public static boolean	m_LoadedFullScene	= false;
    public static boolean	m_InmobiFullScene	= false;
    public static int[] m_ShowFullSceneAdType;

    private static FailedRunnable		mFailedRunnable;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * the failure timeout runs on that thread.
     */
    static Handler						mGlobeHandler	= new Handler();
    private static int mAds_only       	= -1;
    private static boolean				showAfterInit	= false;
    private static SupportUsPopup supportUsPopup;
    private static HalfPopup mHalfPopup;
    /**
     * Set while a request awaits its timeout; cleared by FailedRunnable or clearCallback.
     */
    private static boolean isShowing = false;

    private static int MAX_NUMBER = 4;

    /**
     * Listener passed to showFullScreenAD; in this code only onLoadFailed and onFirstNoAd are ever
     * called.
     */
    public abstract static class Callback {
        public abstract void onShow();

        public abstract void onClose();

        public abstract void onLoadFailed();

        public abstract void onLoadSuccess(int adType);

        /** @return 是否已经显示 **/
        public abstract boolean onFirstNoAd();
    }

    /**
     * Timeout action that clears isShowing and calls onLoadFailed at most once, because the
     * callback is nulled after the first run.
     */
    static class FailedRunnable implements Runnable {
        Callback	mCallback;

        public FailedRunnable(Callback cb) {
            mCallback = cb;
        }
        @Override
        public void run() {
            isShowing = false;
            if (mCallback != null) {
                mCallback.onLoadFailed();
                mCallback = null;
            }
        }
    }

    public static void showSplashAd(Activity cxt) {
    }

    public static boolean isShowing() {
        return isShowing;
    }

    public static void showFullScreenAD(Activity cxt, int type, Callback cb) {
        showFullScreenAD(cxt, type, cb, false);
    }

    private static void clearCallback() {
        mGlobeHandler.removeCallbacks(mFailedRunnable);
        isShowing = false;
    }

    public static void close() {
        showAfterInit = false;
    }

    /**
     * A call while a request is pending starts no second one, so clearCallback removes the one
     * pending runnable.
     */
    public static void showFullScreenAD(Activity cxt, int type, Callback cb, boolean isForceLoad) {
        // A forced call shows the support popup immediately, before the pending-request check and
        // whatever its outcome.
        if (isForceLoad) {
            doShow(cxt);
        }
        if (isShowing) {
            // validateCxt is true only for a non-null activity that is finishing, so onFirstNoAd
            // fires only in that case.
            if (cb != null && validateCxt(cxt)) {
                cb.onFirstNoAd();
            }
            return;
        } else {
            showAfterInit = true;
            isShowing = true;

            // The HalfPopup is built with the first activity passed and kept for every later call.
            if (mHalfPopup == null) {
                mHalfPopup = new HalfPopup(cxt);
            }
        }

        Log.i("MyADManager","start init");

        // 15秒后回调加载失败
        mFailedRunnable = new FailedRunnable(cb);

        // 15 * 1000 ms = 15 s; unless clearCallback removes the runnable first, the callback then
        // receives onLoadFailed.
        mGlobeHandler.postDelayed(mFailedRunnable, 15 * 1000);
    }

    private static void dimissHalfPopup(Activity act) {
        final ViewGroup decorView = (ViewGroup)act.getWindow().getDecorView();
        FrameLayout contentView = decorView.findViewById(android.R.id.content);
        View overlay = contentView.findViewWithTag(990);
        // Nothing happens when no overlay carries tag 990.
        if (overlay != null) {
            contentView.removeView(overlay);
        }
    }

    /**
     * Adds a full-size translucent overlay over the activity's content that fades in from 0.1 to
     * full opacity over 400 ms; tag 990 lets dimissHalfPopup find and remove it.
     */
    private static void showHalfPopup(Activity act) {
        final ViewGroup decorView = (ViewGroup)act.getWindow().getDecorView();
        FrameLayout contentView = decorView.findViewById(android.R.id.content);
        View overlay = new ImageView(act);
        FrameLayout.LayoutParams layoutparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        overlay.setBackgroundColor(act.getResources().getColor(R.color.half_black));
        overlay.setLayoutParams(layoutparam);
        overlay.setTag(990);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1);
        alphaAnimation.setDuration(400);
        overlay.startAnimation(alphaAnimation);
        contentView.addView(overlay);
    }

    private static boolean validateCxt(Activity cxt) {
        if (cxt == null) {
            return false;
        }

        if (cxt.isFinishing()) {
            return true;
        }

        return false;
    }


    public static boolean isCanShow(Context cxt) {
        return true;
    }

    /**
     * The popup is created and configured only on the first call after class load or after
     * dismiss; every call restarts its rotate animation and shows it.
     */
    public static void doShow(Context cxt) {
        if (supportUsPopup == null) {
            supportUsPopup = new SupportUsPopup(cxt);
            supportUsPopup.setOutsideTouchable(true);//这里设置点击窗外窗口消失
            supportUsPopup.setBackBtnDismiss();
            supportUsPopup.setOutSideDismiss();
        }
        supportUsPopup.setRotateAnim();
        supportUsPopup.showDialog();
    }

    public static void dismiss() {
        if (supportUsPopup != null) {
            supportUsPopup.dismissDialog();
            supportUsPopup = null;
            // The timeout is cancelled only when a support popup existed, so a request made
            // without doShow keeps its timer running.
            ADManager.clearCallback();
        }
    }


}
