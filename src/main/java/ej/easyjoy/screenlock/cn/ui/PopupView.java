/*
 * Floating circular menu shown in a window beside a round button (mImageView), with lock, home,
 * task and back actions. The constructor inflates and sizes the menu through init, which places
 * the four buttons with reDraw(1). Callers move it with setPosition, which stores a centre point
 * and requests a layout. The next onLayout applies that point once, clamps the menu vertically and
 * moves the round button's window to match. Each tap resets the round button image, scales the
 * view to 0 and removes it from the window manager, and runAction restores the scale when it is
 * shown again.
 */
package ej.easyjoy.screenlock.cn.ui;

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
import ej.easyjoy.screenlock.cn.FuZhuActivity;

public class PopupView extends LinearLayout implements View.OnClickListener {

	private ImageView mImageView;
	private ImageView mTouch;

	//手机屏幕宽
	private int mScrWidth;
	//手机屏幕高
	private int mScrHeight;
	/**
	 * Taken from the back button's top margin in init and used as the gap between the menu edge
	 * and its buttons, both when sizing the inner background and in reDraw.
	 */
	private int mDistance;
	//圆点大小
	private int mSize;
	private ViewGroup mLayout;
	private FrameLayout mSubBg;

	View lock;
	View home;
	View back;
	View task;
	FrameLayout.LayoutParams back_lp;
	FrameLayout.LayoutParams lock_lp;
	FrameLayout.LayoutParams home_lp;
	FrameLayout.LayoutParams task_lp;
	static ComponentName componentName;
	WindowManager windowManager;


	private DevicePolicyManager policyManager;
	private View mRoot;
	private Context mContext;
	private Context appContext;//windowManager 用到的contect应当用application context
	/**
	 * Set in init to 480 times Tools.getScale and used as both the width and the height of
	 * mLayout.
	 */
	private int mRadio;//菜单直径
	private int mDetal = 0;
	private boolean start_drag;
	private boolean bClicked = false;
	private Point mPoint = new Point();

	public PopupView(Context context, ComponentName name, ImageView iv) {
		super(context);
		mContext = context;
		appContext = mContext.getApplicationContext();
		this.componentName = name;
		mImageView = iv;
		windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		bUpdate = false;
		init();
	}

	/**
	 * One-shot flag: setPosition sets it and the next onLayout clears it, so later layouts do not
	 * apply the same position again.
	 */
	private boolean bUpdate;

	/**
	 * Builds the system request to enable componentName as a device admin; FLAG_ACTIVITY_NEW_TASK
	 * lets it start from a non-Activity context.
	 */
	private void activeManage() {
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "--其他描述--");
		mContext.startActivity(intent);
	}

	private void init() {
		LayoutInflater.from(mContext).inflate(R.layout.float_menu, this);
		mRoot = findViewById(R.id.float_menu_bg);
		mLayout = (ViewGroup) findViewById(R.id.float_menu);
		mRadio = (int) (480 * Tools.getScale(mContext));
		mSubBg = (FrameLayout) findViewById(R.id.sub_bg);
		lock = findViewById(R.id.lock);
		home = findViewById(R.id.home);
		task = findViewById(R.id.task);
		back = findViewById(R.id.back);


		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
		lp.width = lp.height = mRadio;
		mLayout.setLayoutParams(lp);

		lp = (FrameLayout.LayoutParams) back.getLayoutParams();
		mDistance = lp.topMargin;
		lp = (FrameLayout.LayoutParams) lock.getLayoutParams();
		// Inner background diameter is the menu diameter minus, on each side, two gaps plus one
		// button height; e.g. mRadio 480, mDistance 20 and a lock height of 80 give 480 - (40 +
		// 80) * 2 = 240.
		mSubBg.getLayoutParams().width = mSubBg.getLayoutParams().height = mRadio - (mDistance * 2 + lp.height) * 2;
		mSubBg.setLayoutParams(mSubBg.getLayoutParams());
		// These params objects are kept so that reDraw can rewrite their margins in place.
		back_lp = (FrameLayout.LayoutParams) back.getLayoutParams();
		home_lp = (FrameLayout.LayoutParams) home.getLayoutParams();
		task_lp = (FrameLayout.LayoutParams) task.getLayoutParams();
		lock_lp = (FrameLayout.LayoutParams) lock.getLayoutParams();

		// A tap on the background outside the buttons only closes the menu.
		mRoot.setOnClickListener(this);
		lock.setOnClickListener(this);
		home.setOnClickListener(this);
		task.setOnClickListener(this);
		back.setOnClickListener(this);

		reDraw(1);
	}

	private void showOpenSetting() {
		Intent intent = new Intent(mContext, FuZhuActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * Removes the view only when it is attached, because WindowManager.removeView throws for a
	 * view it does not hold; it shrinks mLayout, while onClick shrinks the whole view.
	 */
	public void dismiss() {
		if (mLayout != null && windowManager != null && getParent() != null)
		{
			mLayout.setScaleX(0);
			mLayout.setScaleY(0);
			windowManager.removeView(this);
		}
	}

	public boolean isShowing() {
		return getParent() != null;
	}

	/**
	 * Locks the screen only when componentName is an active device admin; otherwise it does
	 * nothing.
	 */
	public void mylock() {
		policyManager = (DevicePolicyManager) appContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
		if (policyManager.isAdminActive(componentName)) {
			policyManager.lockNow();
		}
	}

	@Override
	public void onClick(View v) {
		// Built for every tap but started only for home, task and back. When accessibility is off
		// it is started with no KEYCODE extra, after FuZhuActivity is opened.
		Intent intent = new Intent(mContext, AccessibilitySampleService.class);
		WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
		if (lock == v) {
			mImageView.setImageResource(R.drawable.round);
			mylock();
			setScaleX(0);
			setScaleY(0);
			// The lock action removes the menu after lockNow, and it starts no service.
			wm.removeView(this);
		} else if (home == v) {
			mImageView.setImageResource(R.drawable.round);
			if (Tools.isAccessibilitySettingsOn(appContext)) {
				intent.putExtra("KEYCODE", "home");
			} else {
				showOpenSetting();
			}
			setScaleX(0);
			setScaleY(0);
			wm.removeView(this);
			// The service is started after the menu has been removed from the window.
			mContext.startService(intent);
		} else if (task == v) {
			mImageView.setImageResource(R.drawable.round);
			if (Tools.isAccessibilitySettingsOn(appContext)) {
				intent.putExtra("KEYCODE", "task");
			} else {
				showOpenSetting();
			}
			setScaleX(0);
			setScaleY(0);
			wm.removeView(this);
			mContext.startService(intent);
		} else if (mRoot == v) {
			mImageView.setImageResource(R.drawable.round);
			setScaleX(0);
			setScaleY(0);
			wm.removeView(this);
		} else if (back == v) {
			mImageView.setImageResource(R.drawable.round);
			if (Tools.isAccessibilitySettingsOn(appContext)) {
				intent.putExtra("KEYCODE", "back");
			} else {
				showOpenSetting();
			}
			setScaleX(0);
			setScaleY(0);
			wm.removeView(this);
			mContext.startService(intent);
		}

	}

	private int new_x;
	private int new_y;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!bUpdate)
			return;
		bUpdate = false;
		FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) mLayout.getLayoutParams();
		// The stored point is the menu's centre, so half its size is subtracted: new_x 300 with a
		// width of 480 gives leftMargin 60.
		llp.leftMargin = new_x - llp.width / 2;
		llp.topMargin = new_y - llp.height / 2;
		WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) mImageView.getLayoutParams();
		int temp = wlp.height;
		int statusBarHeight = (int) Tools.getStatusBarHeight(mContext);
		// 菜单超出屏幕底部或顶部时贴边，并同步移动圆按钮
		if (llp.topMargin + mLayout.getHeight() >= Tools.getScreenHeight(mContext)) {
			// The status bar height is subtracted as well. wlp.y puts the round button's centre on
			// the menu's vertical centre, so the two stay aligned.
			llp.topMargin = Tools.getScreenHeight(mContext) - mLayout.getHeight() - statusBarHeight;
			wlp.y = Tools.getScreenHeight(mContext) - mLayout.getHeight() / 2 - wlp.height / 2 - statusBarHeight;
		}
		// At the top edge the button is centred on the menu: a menu height of 480 and a button
		// height of 100 give wlp.y = 240 - 50 = 190.
		if (llp.topMargin <= 0) {
			llp.topMargin = 0;
			wlp.y = mLayout.getHeight() / 2 - wlp.height / 2;
		}
		// The button window is updated only while it is attached.
		if (mImageView.getParent() != null)
		{
			windowManager.updateViewLayout(mImageView, wlp);
		}

		mLayout.setLayoutParams(llp);
	}

	/**
	 * Places home and task at about ±30° on a circle of radius mRadio/2 - mDistance - half a
	 * button. With mRadio 480, mDistance 20 and a width of 80, that radius is 180, so x ≈
	 * 180·0.866 = 155 and y ≈ 180·0.5 = 90. go 0 uses a positive x and left side margins; any
	 * other value mirrors them.
	 */
	public void reDraw(int go) {
		back_lp = (FrameLayout.LayoutParams) back.getLayoutParams();
		lock_lp = (FrameLayout.LayoutParams) lock.getLayoutParams();
		home_lp = (FrameLayout.LayoutParams) home.getLayoutParams();
		task_lp = (FrameLayout.LayoutParams) task.getLayoutParams();
		int sideMargin = (int) (18 * Tools.getScale(mContext));
		int x, y;
		System.out.println("popupView x = " + home_lp.leftMargin + " y = " + home_lp.topMargin + " " + home_lp.width + "   " + home_lp.height);
		x = (int) ((mRadio / 2 - mDistance - home_lp.width / 2) * Math.cos(3.14 / 6));
		y = (int) ((mRadio / 2 - mDistance - home_lp.height / 2) * Math.cos(3.14 / 3));

		if (go == 0) {

			home_lp.leftMargin = (x);
			home_lp.topMargin = (-y);
			task_lp.leftMargin = (x);
			task_lp.bottomMargin = (-y);

			back_lp.leftMargin = (sideMargin);
			back_lp.rightMargin = (0);
			lock_lp.leftMargin = (sideMargin);
			lock_lp.rightMargin = (0);
			// Back and lock are changed through their shared params objects; only home and task
			// are passed to setLayoutParams here.
			home.setLayoutParams(home_lp);
			task.setLayoutParams(task_lp);

		} else {
			home_lp.leftMargin = (-x);
			home_lp.topMargin = (-y);
			back_lp.rightMargin = sideMargin;
			back_lp.leftMargin = 0;
			lock_lp.rightMargin = sideMargin;
			lock_lp.leftMargin = 0;
			task_lp.leftMargin = (-x);
			task_lp.bottomMargin = (-y);
			home.setLayoutParams(home_lp);
			task.setLayoutParams(task_lp);
		}
	}


	public void runAction() {
		// A button tap leaves the whole view at scale 0, so it is restored first.
		setScaleX(1f);
		setScaleY(1f);
		// Only mLayout is animated, from 0.8 to 1.0 over 500 ms with the spring interpolator,
		// which overshoots before it settles.
		ObjectAnimator animatorX = ObjectAnimator.ofFloat(mLayout, "scaleX", 0.8f, 1.0f);
		ObjectAnimator animatory = ObjectAnimator.ofFloat(mLayout, "scaleY", 0.8f, 1.0f);

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorX, animatory);
		animatorSet.setDuration(500);
		animatorSet.setInterpolator(new SpringScaleInterpolator(0.4f));
		animatorSet.start();
	}


	/**
	 * 设置显示圆按钮
	 *
	 * @param im
	 */
	public void setImageBtn(ImageView im) {
		mImageView = im;
	}

	/**
	 * Only records the centre and requests a layout; the position takes effect in onLayout.
	 */
	public void setPosition(int x, int y) {
		new_x = x;
		new_y = y;
		bUpdate = true;
		requestLayout();
	}
}
