/*
 * Runs the settings screen of a screen-lock app and the floating lock button it can place over
 * other apps. onCreate builds the views, restores two switches from ShareData flags ("float",
 * "shortcut") and installs a launcher shortcut on first launch. The button (mImageBtn) and its
 * menu (mPopupView) are static, so every instance of the activity shares them and bPopupShow.
 * Dragging the button moves its overlay window, and releasing it sends a message to mHander, which
 * steps it to the nearer edge. The rest handles shortcut install and uninstall broadcasts,
 * device-admin checks, sharing, the store page, a banner ad and a delayed full-screen ad behind
 * the support-us popup.
 */
package ej.easyjoy.screenlock.cn;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.Intent.ShortcutIconResource;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.permission.FloatWindowManager;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.AboutUsActivity;
import ej.easyjoy.screenlock.cn.ui.BaseActivity;
import ej.easyjoy.screenlock.cn.ui.ShareData;
import ej.easyjoy.screenlock.cn.ui.SwitchButton;
import ej.easyjoy.screenlock.cn.ui.Tools;

import java.util.List;
import java.util.Locale;

public class SettingActivity extends BaseActivity {
    /**
     * Application context kept statically. The overlay button, the menu and the screen-size
     * lookups in the static handler paths all use it rather than the activity.
     */
    private static Context mAppContext;
    private LinearLayout mSupportUs;
    private LinearLayout mOpinion;
    private LinearLayout mAboutUs;
    private SwitchButton mFloatBtn;
    private LinearLayout mFloatLayout;
    private SwitchButton mShortCutBtn;
    /**
     * Set in onCreate and used by mHander and addPopupMenu; showPupup and removeImageBtn fetch
     * their own local WindowManager instead.
     */
    private static WindowManager windowManager;
    private ComponentName componentName;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the floating button, compared on ACTION_UP
     * to tell a tap from a drag.
     */
    private static int mPressX, mPressY;

    /**
     * Shared floating button. onCreate and showPupup create it only when null, and removeImageBtn
     * nulls it so the next showPupup builds a fresh view.
     */
    static ImageView mImageBtn;
    /**
     * True while the button is attached to the window manager. showPupup sets it and
     * removeImageBtn clears it, so the button is never added twice.
     */
    static boolean bPopupShow = false;
    /**
     * Overlay menu built once with the admin component and the button; addPopupMenu attaches it
     * and isMenuOpen checks it.
     */
    static PopupView mPopupView;
    /**
     * Carries the delayed runnables (shake animation, showADRunnable, the two doShow timers);
     * onDestroy clears all of them.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private SupportUsPopup supportUsPopup;
    /**
     * Posted 8000 ms after onCreate. The opinion, about, support-us and back-key handlers remove
     * it, so it runs only if none of those happen first.
     */
    Runnable showADRunnable = new Runnable() {

        @Override
        public void run() {
            int open = ShareData.getInt(SettingActivity.this,
                    "openTimes");
            if (open > 3) {
            }
        }
    };
    private DevicePolicyManager policyManager;

    /**
     * Steps the floating button to a screen edge 100 px per message, re-sending itself every 10
     * ms. what 0 moves left, anything else moves right, and reaching the edge clamps x and calls
     * reDraw with 0 or 1. Example: x=250 going left becomes 150, then 50, then -50 clamped to 0,
     * so three messages in all.
     */
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Edits the button's current layout params, then pushes them with updateViewLayout on
            // each step.
            WindowManager.LayoutParams wmParams = (WindowManager.LayoutParams) mImageBtn
                    .getLayoutParams();
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int x = wmParams.x;
                    x = x - 100;
                    if (x <= 0) {
                        x = 0;
                        mPopupView.reDraw(0);
                    } else
                        mHander.sendEmptyMessageDelayed(0, 10);
                    wmParams.x = x;
                    windowManager.updateViewLayout(mImageBtn, wmParams);
                    break;
                default:
                    x = wmParams.x;
                    x = x + 100;
                    // Right limit is screen width minus button width. Example: width 1080 and
                    // button 160 give 920, so from x=700 the steps are 800, 900, then 1000 clamped
                    // to 920.
                    if (x >= Tools.getScreenWidth(mAppContext)
                            - mImageBtn.getWidth()) {
                        x = Tools.getScreenWidth(mAppContext)
                                - mImageBtn.getWidth();
                        mPopupView.reDraw(1);
                    } else
                        mHander.sendEmptyMessageDelayed(1, 10);
                    wmParams.x = x;
                    windowManager.updateViewLayout(mImageBtn, wmParams);
                    break;
            }
        }

    };
    /**
     * Gate for doShow so only one full-screen ad request is scheduled at a time. It reopens on ad
     * close, on load failure, or 10 s after the click.
     */
    private boolean bCanShow = true;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_activity_layout);
        // The static context and window manager are stored before the button, the menu or either
        // handler needs them.
        mAppContext = getApplicationContext();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // LockReceiver is the device-admin receiver; this component is passed to the menu and to
        // every isAdminActive check.
        componentName = new ComponentName(this, LockReceiver.class);
        policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        mSupportUs = (LinearLayout) findViewById(R.id.support_us_layout);
        mOpinion = (LinearLayout) findViewById(R.id.high_opinion_layout);
        mAboutUs = (LinearLayout) findViewById(R.id.about_us_layout);
        mFloatBtn = (SwitchButton) findViewById(R.id.float_btn);
        mFloatLayout = (LinearLayout) findViewById(R.id.float_layout);
        mShortCutBtn = (SwitchButton) findViewById(R.id.shortcut_btn);
        if (Tools.canShowAd())
            initBanner();
        // A recreated activity reuses the existing static button and menu; only the first instance
        // builds them.
        if (mImageBtn == null)
            mImageBtn = new ImageView(mAppContext);
        if (mPopupView == null)
            mPopupView = new PopupView(mAppContext, componentName, mImageBtn);
        // A zero counter means first launch: it is raised to 1 and the shortcut broadcast is sent
        // once. Later launches skip this because the counter is no longer zero.
        if (ShareData.getInt(mAppContext, "openTimes") == 0) {
            ShareData.put(mAppContext, "openTimes",
                    ShareData.getInt(mAppContext, "openTimes") + 1);
            addShortCut();
        }
        // Opens the store page for this package and cancels the pending showADRunnable.
        mOpinion.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                goToMarket(SettingActivity.this, getPackageName());
                mHandler.removeCallbacks(showADRunnable);
            }
        });
        mAboutUs.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(showADRunnable);
                Intent it = new Intent(SettingActivity.this,
                        AboutUsActivity.class);
                startActivity(it);
            }
        });
        findViewById(R.id.titleBar).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        // Builds a plain-text ACTION_SEND intent and shows the system chooser titled with the app
        // name.
        findViewById(R.id.share_us).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                String locale = Locale.getDefault().getLanguage();
                if (locale.toUpperCase().equals("ZH")) {
                    textIntent
                            .putExtra(
                                    Intent.EXTRA_TEXT,
                                    "");
                }
                textIntent
                        .putExtra(
                                Intent.EXTRA_TEXT,
                                "");
                startActivity(Intent.createChooser(textIntent, getResources().getString(R.string.app_name)));
            }
        });
        // Restores the floating button from the stored flag. Adding an overlay window
        // needs overlay permission, so without it the user is sent to TipsActivity instead.
        if (ShareData.getInt(mAppContext, "float") == 1) {
            if (!FloatWindowManager.getInstance().checkPermission(this)) {
                Intent it = new Intent(this,
                        TipsActivity.class);
                startActivity(it);
            } else {
                showPupup();
                mFloatBtn.setState(true, false);
            }
        } else {
            mFloatBtn.setState(false, false);
        }
        // The shortcut switch mirrors the stored flag, 1 meaning on.
        if (ShareData.getInt(mAppContext, "shortcut") == 1) {
            mShortCutBtn.setState(true, false);
        } else
            mShortCutBtn.setState(false, false);
        // Turning the switch on without overlay permission opens TipsActivity on SDK 21 and up;
        // below 21 it adds the button directly. Turning it off stores 0 and detaches the button.
        mFloatBtn
                .setOnChangeListener(new SwitchButton.OnChangeListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onChange(SwitchButton sb, boolean state) {
                        if (state) {
                            if (!FloatWindowManager.getInstance().checkPermission(SettingActivity.this)) {
                                if (Tools.getSDKINT() >= 21) {
                                    Intent it = new Intent(
                                            SettingActivity.this,
                                            TipsActivity.class);
                                    startActivity(it);
                                } else {
                                    showPupup();
                                }
                            } else
                                showPupup();
                            // The flag is saved even when the tips screen was opened instead.
                            // onResume then adds the button once the user returns with it granted.
                            ShareData.put(mAppContext, "float", 1);
                        } else {
                            ShareData.put(mAppContext, "float", 0);
                            removeImageBtn();
                        }
                    }
                });

        // On: opens ShortCutActivity, stores 1 and broadcasts the install. Off: stores 0 and
        // broadcasts an uninstall with the same name and target intent.
        mShortCutBtn.setOnChangeListener(new SwitchButton.OnChangeListener() {

            @Override
            public void onChange(SwitchButton sb, boolean state) {
                if (state) {
                    Intent it = new Intent(SettingActivity.this,
                            ShortCutActivity.class);
                    startActivity(it);
                    ShareData.put(mAppContext, "shortcut", 1);
                    addShortCut();
                } else {
                    ShareData.put(mAppContext, "shortcut", 0);
                    deleteShortCut(mAppContext);
                }
            }
        });

        // Shakes the support-us row once, 1250 ms after creation.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Animation shake = AnimationUtils.loadAnimation(mAppContext,
                        R.anim.shake_anim_v);
                mSupportUs.startAnimation(shake);
            }
        }, 1250);

        // The support-us popup is created on the first click and reused after that; each click
        // restarts its rotate animation, shows it and calls doShow to schedule the ad.
        mSupportUs.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mHandler.removeCallbacks(showADRunnable);
                if (supportUsPopup == null) {
                    supportUsPopup = new SupportUsPopup(SettingActivity.this);
                    supportUsPopup.setOutsideTouchable(true);
                    supportUsPopup.setBackBtnDismiss();
                    supportUsPopup.setOutSideDismiss();
                }
                supportUsPopup.setRotateAnim();
                supportUsPopup.showDialog();
                doShow();
            }
        });

        mHandler.postDelayed(showADRunnable, 8000);

        policyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        componentName = new ComponentName(this, LockReceiver.class);
        boolean active = policyManager.isAdminActive(componentName);
        if (!active) {// 如果未激活设备管理器
            // Without an active device admin, the user is sent to MainActivity; the fromSetting
            // extra tells it where the request came from.
            Intent it = new Intent(this, MainActivity.class);
            it.putExtra("fromSetting", true);
            startActivity(it);
        }
    }

    /**
     * 添加快捷方式
     */
    public void addShortCut() {
        // Legacy launcher broadcast. Launchers that handle it add an icon labelled 锁屏 that opens
        // MainActivity. onResume sends it again on every resume while the shortcut flag is 1,
        // relying on the duplicate=false extra.
        Intent addShortcutIntent = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        // 是否允许重复创建
        addShortcutIntent.putExtra("duplicate", false);
        // 快捷方式的标题
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "锁屏");
        // 快捷方式的图标
        ShortcutIconResource iconRes = Intent.ShortcutIconResource
                .fromContext(SettingActivity.this, R.drawable.icon);
        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                iconRes);

        // 设置关联程序
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.setClass(this, MainActivity.class);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The data extra is part of the target intent; deleteShortCut rebuilds the same intent so
        // the launcher can match the icon.
        launcherIntent.putExtra("data", getString(R.string.app_name));

        addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT,
                launcherIntent);

        // 发送广播
        sendBroadcast(addShortcutIntent);
    }

    /**
     * Labels the shortcut with app_name2; deleteShortCut removes the one addShortCut installs.
     */
    public void installShortCut() {
        Log.i("", "installShortCut");
        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
        launcherIntent.setClass(SettingActivity.this, MainActivity.class);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        Intent shortcut = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                getString(R.string.app_name2));
        shortcut.putExtra("duplicate", false);

        ShortcutIconResource iconRes = Intent.ShortcutIconResource
                .fromContext(SettingActivity.this, R.drawable.icon);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The MainActivity launch intent becomes the shortcut's target.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);
        sendBroadcast(shortcut);
    }

    public void showPupup() {
        // Does nothing while the button is already attached, so repeated calls from onCreate,
        // onResume and the switch add only one window.
        if (!bPopupShow) {
            WindowManager windowManager = (WindowManager) mAppContext
                    .getSystemService(Context.WINDOW_SERVICE);
            if (mImageBtn == null)
                mImageBtn = new ImageView(mAppContext);
            mImageBtn.setImageResource(R.drawable.round);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Overlay type, so the window sits above other apps; adding it needs the overlay
            // permission.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            // NOT_TOUCH_MODAL passes touches outside the button to the windows below;
            // NOT_FOCUSABLE keeps key input away from it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.RGBA_8888;
            // Square of 80 scaled units; with a scale of 2.0 the button is 160 px each way.
            layoutParams.width = (int) (80 * (Tools
                    .getScale(mAppContext)));
            layoutParams.height = (int) (80 * (Tools
                    .getScale(mAppContext)));
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            // Starts at the right edge, centred vertically. Example: 1080x1920 screen and a 160 px
            // button give x=920, y=880.
            layoutParams.x = Tools.getScreenWidth(mAppContext)
                    - layoutParams.width;
            layoutParams.y = Tools.getScreenHeight(mAppContext) / 2
                    - layoutParams.height / 2;

            windowManager.addView(mImageBtn, layoutParams);
            bPopupShow = true;

            mImageBtn.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    WindowManager windowManager = (WindowManager) mAppContext
                            .getSystemService(Context.WINDOW_SERVICE);
                    android.view.WindowManager.LayoutParams wmParams = (android.view.WindowManager.LayoutParams) mImageBtn
                            .getLayoutParams();

                    Log.i("", "getRawX = " + event.getRawX());
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Records where the press started and shrinks the button to 0.8 as
                            // press feedback.
                            mPressX = (int) event.getRawX();
                            mPressY = (int) event.getRawY();
                            mImageBtn.setScaleX(0.8f);
                            mImageBtn.setScaleY(0.8f);
                            break;
                        case MotionEvent.ACTION_UP:
                            mImageBtn.setScaleX(1.0f);
                            mImageBtn.setScaleY(1.0f);
                            System.out.println("mImageBtn1 === " + mImageBtn);
                            // Tap threshold is 8 scaled units; at scale 2.0 that is 16 px, so a
                            // release within 16 px of the press on both axes counts as a tap.
                            final int faactory = (int) (8 * (Tools
                                    .getScale(mAppContext)));
                            // An open menu is closed on any release and the icon reset; control
                            // then falls through to the edge snap.
                            if (mPopupView.isShowing()) {
                                mPopupView.dismiss();
                                mImageBtn.setImageResource(R.drawable.round);
                            } else if (Math.abs(event.getRawX() - mPressX) < faactory
                                    && Math.abs(event.getRawY() - mPressY) <= faactory) {
                                // a tap without dragging opens the menu
                                mImageBtn
                                        .setImageResource(R.drawable.adfasd);
                                addPopupMenu();
                                // A tap opens the menu and breaks out early, so the button is not
                                // snapped to an edge.
                                break;
                            }
                            // snap the button to the nearer screen edge
                            WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) mImageBtn.getLayoutParams();
                            // A button at or left of mid-screen goes left and any other goes
                            // right; between them the two tests cover every x.
                            if (lp.x <= Tools
                                    .getScreenWidth(mAppContext) / 2) {
                                goLeft();
                            } else if (lp.x >= Tools
                                    .getScreenWidth(mAppContext) / 2) {
                                goRight();
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (!mPopupView.isShowing()) {
                                // Centres the button under the finger. The status-bar height is
                                // subtracted to turn raw screen Y into the window's y. Dragging is
                                // ignored while the menu is showing.
                                wmParams.x = (int) event.getRawX()
                                        - mImageBtn.getMeasuredWidth() / 2;
                                wmParams.y = (int) event.getRawY()
                                        - mImageBtn.getMeasuredHeight() / 2
                                        - (int) (Tools.getStatusBarHeight(mAppContext));
                                mImageBtn.setImageResource(R.drawable.round);
                                windowManager.updateViewLayout(mImageBtn,
                                        wmParams);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            mImageBtn.setScaleX(1.0f);
                            mImageBtn.setScaleY(1.0f);
                            break;
                    }
                    return false;
                }

            });
        }
    }

    private boolean isMenuOpen() {
        // The menu counts as open while its view is attached to a window.
        return mPopupView.getParent() != null;
    }

    /**
     * Toggles the full-screen menu overlay. Closing removes it and resets the icon. Opening adds
     * the menu over the whole screen, re-adds the button above it with its saved params and
     * centres the menu on the button.
     */
    private void addPopupMenu() {
        if (isMenuOpen()) {
            mImageBtn.setImageResource(R.drawable.round);
            windowManager.removeView(mPopupView);
        } else {
            mPopupView.setScaleY(1.0f);
            mPopupView.setScaleX(1.0f);
            mPopupView.setImageBtn(mImageBtn);
            // The button's params are taken before it is removed, so the button returns at the
            // same spot.
            LayoutParams btn_lp = (LayoutParams) mImageBtn.getLayoutParams();

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = Tools
                    .getScreenWidth(mAppContext);
            layoutParams.height = Tools
                    .getScreenHeight(mAppContext);
            System.out.println("mImageBtn == " + mImageBtn + "   "
                    + mImageBtn.getParent());
            windowManager.addView(mPopupView, layoutParams);
            // re-add the button so it stays above the menu
            windowManager.removeView(mImageBtn);
            windowManager.addView(mImageBtn, btn_lp);
            // Example: a button at (920, 880) with a 160 px side is centred at (1000, 960).
            mPopupView.setPosition(
                    btn_lp.x + mImageBtn.getWidth() / 2,
                    btn_lp.y + mImageBtn.getHeight() / 2);
            mPopupView.runAction();
        }
    }

    private void goLeft() {
        // Starts the leftward loop in mHander; each step re-posts itself until the edge.
        Message msg = mHander.obtainMessage();
        msg.what = 0;
        msg.sendToTarget();
    }

    private void goRight() {
        // Same as goLeft with what 1, which mHander treats as a move to the right.
        Message msg = mHander.obtainMessage();
        msg.what = 1;
        msg.sendToTarget();
    }

    /**
     * 删除快捷方式
     */
    public static void deleteShortCut(Context context) {
        // Static, so it needs only a context; the switch listener passes the application context.
        Intent shortcut = new Intent(
                "com.android.launcher.action.UNINSTALL_SHORTCUT");

        // 快捷方式名称
        // The name and the intent are those addShortCut installs, so the launcher finds it.
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, "锁屏");
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("data", context.getString(R.string.app_name));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        context.sendBroadcast(shortcut);
    }

    private void removeImageBtn() {
        // Acts only when the button is attached. Nulling it and clearing bPopupShow lets the next
        // showPupup create and add a new one.
        if (mImageBtn != null && mImageBtn.getParent() != null) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            windowManager.removeView(mImageBtn);
            mImageBtn = null;
            bPopupShow = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session start, paired with the call in onPause.
        MobclickAgent.onResume(this);
        // Re-adds the floating button if it is enabled, not currently shown and the overlay
        // permission is granted, for example after returning from the permission tips screen.
        if (ShareData.getInt(mAppContext, "float") == 1)
            if (!bPopupShow && FloatWindowManager.getInstance().checkPermission(this))
                showPupup();
        // Sends the install broadcast again on every resume while the flag is on.
        if (ShareData.getInt(mAppContext, "shortcut") == 1)
            addShortCut();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void mylock() {
        // Without admin rights it asks for activation; with them it locks the screen at once and
        // closes this screen.
        boolean active = policyManager.isAdminActive(componentName);
        if (!active) {// 如果未激活设备管理器
            activeManage();
        } else {// 激活之后
            if (active) {
                policyManager.lockNow();
                finish();
            }
        }
    }

    // 激活管理器
    private void activeManage() {
        // 启动设备管理(隐式Intent)
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        // Names LockReceiver as the admin to activate; the system screen is started with request
        // code 1111.
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, componentName);
        // 描述(additional explanation)
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                "--其他描述--");
        startActivityForResult(intent, 1111);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back cancels the pending showADRunnable before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mHandler.removeCallbacks(showADRunnable);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable and message on mHandler, so none of its
        // delayed tasks runs after destroy. mHander is not cleared here.
        mHandler.removeCallbacksAndMessages(null);
    }

    public static void goToMarket(Context context, String packageName) {
        // Opens the store page through a market: URI. If no app can handle it, the exception is
        // caught and printed and nothing else happens.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void doShow() {
        // Closes the gate, requests a full-screen ad 2 s later and reopens the gate after 10 s.
        // Example: a click at t=0 loads at t=2 s, and a second click works again by t=10 s at the
        // latest, or sooner if the ad closes or fails.
        if (bCanShow) {
            bCanShow = false;
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Showing the ad or loading it dismisses the support-us popup. Closing
                    // re-enables the gate; a failed load re-enables it too, shows an error toast
                    // and dismisses the popup.
                    ADManager.showFullScreenAD(SettingActivity.this, 1, new ADManager.Callback() {
                        @Override
                        public void onShow() {
                            supportUsPopup.dismissDialog();
                        }

                        @Override
                        public void onClose() {
                            bCanShow = true;
                        }

                        @Override
                        public boolean onFirstNoAd() {
                            return false;
                        }

                        @Override
                        public void onLoadFailed() {
                            bCanShow = true;
                            Toast.makeText(SettingActivity.this, getResources().getString(R.string.support_us_ad_ad_error), Toast.LENGTH_SHORT).show();
                            supportUsPopup.dismissDialog();
                        }

                        @Override
                        public void onLoadSuccess(int type) {
                            supportUsPopup.dismissDialog();
                        }
                    });

                }
            }, 2000);
            // Independent reset, so the gate reopens even if no ad callback ever fires.
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    bCanShow = true;
                }
            }, 10 * 1000);
        }
    }

    /**
     * 获取系统当前的默认Launcher的包名
     */
    private String getCurrentLanucherPackageName(Context context) {
        // Resolves the activity for the HOME intent and returns its package, or an empty string
        // when nothing resolves.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo res = context.getPackageManager().resolveActivity(intent,
                0);
        if (res == null || res.activityInfo == null) {
            return "";
        } else {
            return res.activityInfo.packageName;
        }
    }

    /**
     * 根据读取Launcher数据的权限获取对应的默认的Launcher authority
     *
     * @param permission Launcher数据的读取的权限
     */
    private String getAuthorityFromPermission(Context context, String permission) {
        // Scans every installed package's content providers and returns the authority of the first
        // one whose read or write permission equals the given string. The order is whatever the
        // package manager returns, and the result is an empty string if none match.
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_PROVIDERS);
        for (PackageInfo packageInfo : packages) {
            ProviderInfo[] providers = packageInfo.providers;
            if (providers != null) {
                for (ProviderInfo providerInfo : providers) {
                    if (permission.equals(providerInfo.readPermission)
                            || permission.equals(providerInfo.writePermission)) {
                        return providerInfo.authority;
                    }
                }
            }
        }
        return "";
    }

    private String getAuthorityFromPermissionDefault(Context context) {
        return getAuthorityFromPermission(context,
                "com.android.launcher.permission.READ_SETTINGS");
    }

    private Uri getUriFromLauncher(Context context) {
        StringBuilder uriStrBuilder = new StringBuilder();
        String authority = getAuthorityFromPermissionDefault(context);
        if (authority == null || authority.trim().equals("")) {
            authority = getAuthorityFromPermission(context,
                    getCurrentLanucherPackageName(context)
                            + ".permission.READ_SETTINGS");
        }
        uriStrBuilder.append("content://");
        if (TextUtils.isEmpty(authority)) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 8) { // Android 2.1.x(API 7)以及以下的
                uriStrBuilder.append("com.android.launcher.settings");
            } else if (sdkInt < 19) { // Android 4.4(API 19)以下的
                uriStrBuilder.append("com.android.launcher2.settings");
            } else { // Android 4.4以及以上的
                uriStrBuilder.append("com.android.launcher3.settings");
            }
        } else {
            uriStrBuilder.append(authority);
        }
        uriStrBuilder.append("/favorites?notify=true");
        return Uri.parse(uriStrBuilder.toString());
    }

    protected void initBanner() {
        // Called from onCreate only when Tools.canShowAd() is true.
        final LinearLayout mAdLayout = (LinearLayout) findViewById(R.id.ad_layout);

        // The app id and placement id come from string resources; the listener is set before
        // loadAD so both outcomes are reported.
        final BannerView banner = new BannerView(this, ADSize.BANNER, getString(R.string.TencentAPPID), getString(R.string.bannerID));
        banner.setRefresh(30);
        banner.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError adError) {
                // With no ad, the error is only logged and the banner is never added to the
                // layout.
                Log.i("tencent", "banner adError = " + adError.getErrorMsg());
            }

            @Override
            public void onADReceiv() {
                Log.i("tencent", "banner onADReceiv = " + banner.getMeasuredHeight() + "  " + banner.getHeight());
                // A received banner fills ad_layout, and the layout is then made visible.
                LinearLayout.LayoutParams rllp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                banner.setLayoutParams(rllp);
                mAdLayout.addView(banner);
                mAdLayout.setVisibility(View.VISIBLE);
            }
        });
        banner.loadAD();

    }

}
