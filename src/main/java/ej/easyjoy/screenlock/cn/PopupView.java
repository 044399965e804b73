/*
 * Floating round menu added to the WindowManager next to a floating button held in mImageView. It
 * inflates float_menu, sizes it from the screen scale and places four action buttons on a ring
 * with reDraw. In onLayout it centres the menu on a point set by setPosition, keeps it on screen
 * and moves the button with it. Lock asks the device policy service to lock if admin is active.
 * Home, task and back start an accessibility service, or open FuZhuActivity when accessibility is
 * off. Every tap resets the button image, scales the menu to zero and removes it from the window.
 */
package ej.easyjoy.screenlock.cn;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.AccessibilitySampleService;
import ej.easyjoy.screenlock.cn.ui.SpringScaleInterpolator;
import ej.easyjoy.screenlock.cn.ui.Tools;

public class PopupView extends LinearLayout implements View.OnClickListener {
    private View mRoot;
    View lock,home,task,back;
    FrameLayout.LayoutParams back_lp, lock_lp, home_lp,task_lp;
    private boolean bClicked = false;
    private int mScrWidth;
    private int mScrHeight;
    private int mDetal = 0;
    /**
     * Set by setPosition and consumed by the next onLayout, so each reposition is applied once.
     */
    private boolean bUpdate;
    private int new_x, new_y;
    /**
     * Top margin of the back button from the layout, used as the gap between the ring buttons and
     * the menu edge.
     */
    private int mDistance;
    private int mSize;
    /**
     * Side length of the square menu in pixels.
     */
    private int mRadio;
    private ImageView mTouch;
    private boolean start_drag;
    private FrameLayout mSubBg;
    private Context mContext;
    private Context appContext;
    WindowManager windowManager;
    private Point mPoint = new Point();
    private ViewGroup mLayout;
    private ImageView mImageView;
    /**
     * Static, so the component passed to the most recently built PopupView is the one mylock
     * checks.
     */
    static ComponentName componentName;

    public PopupView(Context context, ComponentName cn,ImageView mButton) {
        super(context);
        this.mContext = context;
        // The window manager and policy service come from the application context, while inflation
        // and started activities use the given context.
        appContext = mContext.getApplicationContext();
        PopupView.componentName = cn;
        mImageView = mButton;

        windowManager = (WindowManager) appContext
                .getSystemService(Context.WINDOW_SERVICE);

        bUpdate = false;

        init();

    }

    private void init() {

        LayoutInflater.from(mContext).inflate(R.layout.float_menu, this);
        mRoot = findViewById(R.id.float_menu_bg);
        mLayout = (ViewGroup) findViewById(R.id.float_menu);
        // 480 scaled by the screen scale; for example, a scale of 1.5 gives 720 pixels.
        mRadio = (int) (480 * Tools.getScale(mContext));

        mSubBg = (FrameLayout) findViewById(R.id.sub_bg);

        lock = findViewById(R.id.lock);
        home = findViewById(R.id.home);
        task = findViewById(R.id.task);
        back = findViewById(R.id.back);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLayout.getLayoutParams();

        lp.height = lp.width = mRadio;
        mLayout.setLayoutParams(lp);
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) back.getLayoutParams();
        mDistance = lp1.topMargin;
        FrameLayout.LayoutParams lp_lock = (FrameLayout.LayoutParams) lock.getLayoutParams();
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) mSubBg.getLayoutParams();
        // Inner disc size is the square minus, on each side, two gaps plus one button. With mRadio
        // 720, mDistance 10 and a 100-pixel lock button, this gives 720 - (20 + 100) * 2 = 480.
        lp2.height = lp2.width = mRadio - (mDistance * 2 + lp_lock.height) * 2;
        mSubBg.setLayoutParams(lp2);
        back_lp = (FrameLayout.LayoutParams) back.getLayoutParams();
        home_lp = (FrameLayout.LayoutParams) home.getLayoutParams();
        task_lp = (FrameLayout.LayoutParams) task.getLayoutParams();
        lock_lp = (FrameLayout.LayoutParams) lock.getLayoutParams();

        mRoot.setOnClickListener(this);
        lock.setOnClickListener(this);
        home.setOnClickListener(this);
        task.setOnClickListener(this);
        back.setOnClickListener(this);
        // Starts with the layout for a non-zero side; reDraw(0) flips it.
        reDraw(1);
    }

    public void dismiss() {

        // Returns early when the menu is not attached, so a second call does not reach removeView.
        if (mLayout == null || windowManager == null)
            return;
        if (getParent() == null)
            return;
        mLayout.setScaleX(0);
        mLayout.setScaleY(0);
        windowManager.removeView(this);
    }

    public boolean isShowing() {
        return getParent() != null;
    }

    /**
     * Springs the menu from 80% to full size over 500 ms. It does not attach the view, and first
     * restores the full scale that a button tap leaves at zero.
     */
    public void runAction() {
        setScaleX(1f);
        setScaleY(1f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mLayout, "scaleX", 0.8f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mLayout, "scaleY", 0.8f, 1f);
        AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(animatorX, animatorY);
        set1.setDuration(500);
        set1.setInterpolator(new SpringScaleInterpolator(0.4f));
        set1.start();

    }

    /**
     * The point is the desired menu centre in window coordinates; it takes effect on the next
     * layout pass.
     */
    public void setPosition(int x, int y) {
        new_x = x;
        new_y = y;
        bUpdate = true;
        requestLayout();
    }

    public void setImageBtn(ImageView v){
        mImageView = v;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (bUpdate) {

            bUpdate = false;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
            // Centres the menu on the point; for example, x 300 with width 720 gives leftMargin
            // -60.
            lp.leftMargin = new_x - lp.width / 2;
            lp.topMargin = new_y - lp.height / 2;

            // The floating button must carry WindowManager.LayoutParams, or this cast fails.
            WindowManager.LayoutParams img_lp = (WindowManager.LayoutParams) mImageView.getLayoutParams();

            int height = img_lp.height;
            int v_height = mLayout.getHeight();
            int state_height = (int) Tools.getStatusBarHeight(mContext);

            // Keep the menu above the bottom edge of the screen
            if (lp.topMargin + mLayout.getHeight() >= Tools.getScreenHeight(mContext)) {
                // Pulls the menu up so its bottom sits one status-bar height above the screen
                // height, and centres the button vertically on the menu.
                lp.topMargin = Tools.getScreenHeight(mContext) - mLayout.getHeight() - state_height;
                img_lp.y = Tools.getScreenHeight(mContext) - mLayout.getHeight() / 2 - img_lp.height / 2 - state_height;
            }

            // Runs after the bottom check, so it wins if both apply: it pins the menu to the top
            // and centres the button on it.
            if (lp.topMargin <= 0) {
                lp.topMargin = 0;
                img_lp.y = mLayout.getHeight() / 2 - img_lp.height / 2;
            }


            // Updates the button only while it is attached, because updateViewLayout rejects a
            // view that is not in the window manager.
            if (mImageView.getParent() != null) {
                windowManager.updateViewLayout(mImageView, img_lp);
            }

            mLayout.setLayoutParams(lp);
        }

    }


    @Override
    public void onClick(View v) {
        // Home, task and back all start this intent, but it carries KEYCODE only when
        // accessibility is on.
        Intent it = new Intent(mContext, AccessibilitySampleService.class);
        WindowManager wm =
                (WindowManager) appContext
                        .getSystemService(Context.WINDOW_SERVICE);
        System.out.println("mImageBtn2 === "+mImageView);
        // Locks before removing the menu; without active admin, mylock does nothing and only the
        // menu closes.
        if(lock==v){
            mImageView.setImageResource(R.drawable.round);
            mylock();
            setScaleX(0);
            setScaleY(0);
            // Unlike dismiss, removeView is not guarded here, so the menu must still be attached
            // when a button is tapped.
            wm.removeView(PopupView.this);
        }else if(home==v){
            mImageView.setImageResource(R.drawable.round);
            if(Tools.isAccessibilitySettingsOn(appContext)) {
                it.putExtra("KEYCODE","home");
            }else {
                showOpenSetting();
            }
            setScaleX(0);
            setScaleY(0);
            wm.removeView(PopupView.this);
            mContext.startService(it);
        }else if(task==v){
            mImageView.setImageResource(R.drawable.round);
            if(Tools.isAccessibilitySettingsOn(appContext)) {
                it.putExtra("KEYCODE","task");
            }else {
                showOpenSetting();
            }
            setScaleX(0);
            setScaleY(0);
            wm.removeView(PopupView.this);
            mContext.startService(it);
        }else if(mRoot == v){
            mImageView.setImageResource(R.drawable.round);
            setScaleX(0);
            setScaleY(0);
            wm.removeView(PopupView.this);
        }else if(back==v){
            mImageView.setImageResource(R.drawable.round);
            if(Tools.isAccessibilitySettingsOn(appContext)) {
                it.putExtra("KEYCODE","back");
            }else {
                showOpenSetting();
            }
            setScaleX(0);
            setScaleY(0);
            wm.removeView(PopupView.this);
            mContext.startService(it);
        }

    }



    private DevicePolicyManager policyManager;

    public void mylock() {

        policyManager = (DevicePolicyManager) appContext
                .getSystemService(Context.DEVICE_POLICY_SERVICE);

        // lockNow is called only after the admin check passes; when admin is inactive, the tap
        // does nothing here.
        boolean active = policyManager.isAdminActive(componentName);

        if (active) {
            policyManager.lockNow();
        }
    }

    // Asks the user to grant device admin rights
    private void activeManage() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "--\u5176\u4ed6\u63cf\u8ff0--");
        mContext.startActivity(intent);
    }


    /**
     * Side 0 places home and task at positive x and gives back and lock a left margin; any other
     * value mirrors them.
     */
    public void reDraw(int side){
        back_lp = (FrameLayout.LayoutParams) back.getLayoutParams();
        lock_lp = (FrameLayout.LayoutParams) lock.getLayoutParams();
        home_lp = (FrameLayout.LayoutParams) home.getLayoutParams();
        task_lp = (FrameLayout.LayoutParams) task.getLayoutParams();
        int margin = (int) (18 * Tools.getScale(mContext));
        System.out.println("popupView x = "+home_lp.leftMargin+" y = "+home_lp.topMargin+" "+home_lp.width+"   "+home_lp.height);

        // Angles of roughly 30 and 60 degrees
        int abs_x = (int) ((mRadio / 2 - mDistance - home_lp.width / 2) * Math.cos(0.5233333333333333));
        int abs_y = (int) ((mRadio / 2 - mDistance - home_lp.height / 2) * Math.cos(1.0466666666666666));
        System.out.println("reDraw abs_x = "+abs_x+",abs_y = "+abs_y+"  "+ Math.cos(0.5233333333333333)+"   "+mDistance+"   "+mRadio);
        if(0==side){
            home_lp.leftMargin = abs_x;
            home_lp.topMargin = -abs_y;
            task_lp.leftMargin = abs_x;
            task_lp.bottomMargin = -abs_y;
            back_lp.leftMargin = margin;
            back_lp.rightMargin = 0;
            lock_lp.leftMargin = margin;
            lock_lp.rightMargin = 0;
            home.setLayoutParams(home_lp);
            task.setLayoutParams(task_lp);
        }else {
            home_lp.leftMargin = -abs_x;
            home_lp.topMargin = -abs_y;
            back_lp.rightMargin = margin;
            back_lp.leftMargin = 0;
            lock_lp.rightMargin = margin;
            lock_lp.leftMargin = 0;
            task_lp.leftMargin = -abs_x;
            task_lp.bottomMargin = -abs_y;
            home.setLayoutParams(home_lp);
            task.setLayoutParams(task_lp);

        }
    }


    /**
     * NEW_TASK is added because the stored context may not be an activity.
     */
    private void showOpenSetting(){
        Intent it = new Intent(mContext, FuZhuActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);

    }
}
