/*
 * Loads and shows one full-screen interstitial ad at a time from one of two ad SDKs, and reports
 * progress through Callback. showFullScreenAD sets isShowing, arms a 15-second FailedRunnable on
 * the shared handler and starts a load. The SDK listener shows the ad if showAfterInit is still
 * set, dims the activity with a tagged overlay, and calls clearCallback to cancel the timeout.
 * When the ad closes, the overlay is removed and onClose runs. close and stop clear showAfterInit
 * so a late load is not shown, and dismiss closes the support popup and, if one was open, ends the
 * request.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mobads.AdSize;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.HalfPopup;
import ej.easyjoy.screenlock.cn.ui.Tools;

public class ADManager {
    private static InterstitialAd mBaiduFull;
    private static InterstitialAD mTencentFull;

    /**
     * Count of consecutive placement-id string resources to pick among; the chosen offset runs
     * from 0 to MAX_NUMBER-1.
     */
    private static int MAX_NUMBER = 4;

    /**
     * Runs the timeout runnable; a no-argument Handler binds to the looper of the thread that
     * first loads this class.
     */
    static Handler mGlobeHandler = new Handler();
    private static FailedRunnable mFailedRunnable;

    private static SupportUsPopup supportUsPopup;
    private static HalfPopup mHalfPopup;


    /**
     * True from the start of a request until an ad is shown or close or stop is called; both
     * listeners check it before showing a loaded ad.
     */
    private static boolean showAfterInit;

    private static int mAds_only = -1;

    /**
     * Marks a request in flight, so an overlapping call is answered instead of starting a second
     * load; cleared by clearCallback or by the timeout.
     */
    private static boolean isShowing = false;
    public static int[] m_ShowFullSceneAdType = null;
    public static boolean m_LoadedFullScene = false;
    public static boolean m_InmobiFullScene = false;

    public static void close(){
        showAfterInit = false;
    }

    public static boolean isShowing(){
        return isShowing;
    }

    public static boolean isCanShow(Context content){
        return true;
    }

    public static void showSplashAd(Activity context) {

    }

    public static void showFullScreenAD(Activity context, int position, final Callback callback) {
        showFullScreenAD(context, position, callback, false);
    }

    /**
     * If a request is still loading, the caller only gets onFirstNoAd(). Otherwise a new load
     * starts and the timeout is armed; the timeout, a ready ad or dismiss() ends the request.
     */
    public static void showFullScreenAD(Activity context, int position, final Callback callback, boolean bShowDlg) {
        // The support popup opens first, whether or not a new ad request starts.
        if(bShowDlg){
            doShow(context);
        }
        if (isShowing) {
            if (callback != null && validateCxt(context)) {
                if (callback.onFirstNoAd()) return;
            }

        } else {
            showAfterInit = true;
            isShowing = true;

            // One HalfPopup is kept for the process, built from the first activity passed in.
            if (mHalfPopup == null) {
                mHalfPopup = new HalfPopup(context);
            }

            Log.i("MyADManager", "start init");
            // Each request replaces mFailedRunnable, so clearCallback cancels only the latest
            // timeout.
            mFailedRunnable = new FailedRunnable(callback);
            mGlobeHandler.postDelayed(mFailedRunnable, 15000);

            if (Tools.doProbability(100)) {
                initTencentFull(context, callback);
            } else {
                initBaiduFull(context, callback);
            }

        }
    }

    public static void stop() {
        showAfterInit = false;
        mBaiduFull = null;
        mTencentFull = null;
    }

    private static void initTencentFull(final Activity context, final Callback callback){
        Log.i("MyADManager","tencent start ");

        // Adds 0 to 3 to the first id: for example, Math.random() of 0.6 gives (int)(4*0.6) = 2,
        // the third string in the run. This relies on those placement strings having adjacent
        // resource ids.
        int pos = R.string.galleryfilecube +(int)(MAX_NUMBER*Math.random());
        mTencentFull = new InterstitialAD(context, context.getString(R.string.TencentAPPID),
                context.getString(pos));
        mTencentFull.setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.i("MyADManager","tencent onADReceive ");
                // Shows at most once per request, and only if no close or stop came after the
                // request began.
                if(showAfterInit){
                    showHalfPopup(context);

                    if(mTencentFull!=null) {
                        mTencentFull.show();
                    }
                    showAfterInit = false;
                }

                // The timeout is cancelled only when a callback exists. With a null callback,
                // FailedRunnable only ends the request.
                if(callback!=null) {
                    clearCallback();
                    callback.onShow();
                }
            }

            @Override
            public void onADClosed() {
                // Removes the dim overlay that showHalfPopup added, finding it by its tag.
                dimissHalfPopup(context);
                if(callback!=null) {
                    callback.onClose();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Load failures are only logged; the request ends when FailedRunnable fires after
                // 15 seconds.
                Log.i("MyADManager","tencent onNoAD "+adError.getErrorMsg()+"  "+adError.getErrorCode());
            }
        });
        mTencentFull.loadAD();
    }

    /**
     * Adds a full-size half_black view to the activity's content frame and fades it in from 10% to
     * full alpha over 400 ms. Tag 990 lets dimissHalfPopup find it again.
     */
    private static void  showHalfPopup(final Activity context){
        FrameLayout content = (FrameLayout) ((ViewGroup) context.getWindow().getDecorView())
                .findViewById(android.R.id.content);
        ImageView iv = new ImageView(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        iv.setBackgroundColor(context.getResources().getColor(R.color.half_black));
        iv.setLayoutParams(lp);
        iv.setTag(990);

        AlphaAnimation anim = new AlphaAnimation(0.1f,1f);
        anim.setDuration(400);
        iv.startAnimation(anim);
        content.addView(iv);
    }

    /**
     * Removes the first view found with tag 990; if none is attached, nothing happens.
     */
    private static void dimissHalfPopup(final Activity context){
        FrameLayout content = (FrameLayout) ((ViewGroup) context.getWindow().getDecorView())
                .findViewById(android.R.id.content);
        View c = content.findViewWithTag(990);
        if(c!=null){
            content.removeView(c);
        }
    }

    private static void initBaiduFull(final Activity context, final Callback callback){
        // Picks the placement the same way as the Tencent path, but from the galleryfilefeeds run
        // of ids.
        String pos = context.getString(R.string.galleryfilefeeds+(int)(Math.random()*MAX_NUMBER));
        Log.i("MyADManager","baidu id place = "+pos);

        mBaiduFull = new InterstitialAd(context,
                AdSize.InterstitialOther, pos);
        mBaiduFull.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.i("MyADManager", "baidu onAdReady ");
                if(showAfterInit){
                    showHalfPopup(context);

                    if(mBaiduFull!=null) {
                        mBaiduFull.showAd(context);
                    }
                    showAfterInit = false;
                }
                // As on the Tencent path, with a null callback the timeout stays armed.
                if(callback!=null) {
                    clearCallback();
                    callback.onShow();
                }
            }

            @Override
            public void onAdPresent() {
                Log.i("MyADManager","baidu onAdPresent ");
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {

            }

            @Override
            public void onAdDismissed() {
                dimissHalfPopup(context);

                if(callback!=null) {
                    callback.onClose();
                }
            }

            @Override
            public void onAdFailed(String error) {
                // Only logged; the timeout ends the request.
                Log.i("MyADManager","baidu onAdFailed "+error);
            }
        });

        mBaiduFull.loadAd();
    }

    private static boolean validateCxt(Activity context) {
        return context != null && context.isFinishing();
    }

    // 显示提示弹窗
    public static void doShow(Context context) {
        // The popup is built once and reused until dismiss drops it; later calls only restart its
        // rotate animation and show it again.
        if (supportUsPopup == null) {
            supportUsPopup = new SupportUsPopup(context);
            supportUsPopup.setOutsideTouchable(true);
            supportUsPopup.setBackBtnDismiss();
            supportUsPopup.setOutSideDismiss();
        }

        supportUsPopup.setRotateAnim();
        supportUsPopup.showDialog();
    }

    /**
     * Cancels the pending timeout and frees the slot, so the next showFullScreenAD starts a new
     * load.
     */
    private static void clearCallback(){

        mGlobeHandler.removeCallbacks(mFailedRunnable);
        isShowing = false;
    }

    /**
     * With no open popup this does nothing, and a pending ad request keeps running.
     */
    public static void dismiss(){
        if(supportUsPopup!=null){
            supportUsPopup.dismissDialog();
            supportUsPopup = null;
            clearCallback();
        }
    }

    /**
     * Fires 15 seconds after a request unless it was cancelled: frees the slot and reports
     * onLoadFailed once, then drops the callback so a second run reports nothing.
     */
    static class FailedRunnable implements Runnable{

        Callback mCallback;

        public FailedRunnable(Callback callback){
            mCallback = callback;
        }

        @Override
        public void run() {
            isShowing = false;
            if (null != mCallback) {
                mCallback.onLoadFailed();
                mCallback = null;
            }
        }
    }

    /**
     * onFirstNoAd answers an overlapping request, while onShow, onClose and onLoadFailed come from
     * the listeners and the timeout. onLoadSuccess is not called in this class.
     */
    public static abstract class Callback {

        public Callback() {
        }

        public abstract boolean onFirstNoAd();

        public abstract void onLoadSuccess(int position);

        public abstract void onLoadFailed();

        public abstract void onShow();

        public abstract void onClose();
    }
}
