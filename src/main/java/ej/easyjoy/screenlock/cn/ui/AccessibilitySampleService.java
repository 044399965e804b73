/*
 * Accessibility service that performs system-wide actions on request: a start Intent whose
 * "KEYCODE" string is task, home, back or lock (any case) triggers recents, home, back or screen
 * lock. The live instance is published in a static field when the service is created or connected
 * and cleared on interrupt or destroy, so other code can call its perform methods directly.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilitySampleService extends AccessibilityService {

    public static AccessibilitySampleService mInstance;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String keyCode = "";
        if (intent != null && intent.hasExtra("KEYCODE")) {
            keyCode = intent.getStringExtra("KEYCODE");
        }
        // An Intent without the extra, or with an empty value, goes straight to the superclass; an
        // unrecognised word falls through the chain and does nothing.
        if (TextUtils.isEmpty(keyCode)) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (keyCode.equalsIgnoreCase("task")) {
            performTask();
        } else if (keyCode.equalsIgnoreCase("home")) {
            performHome();
        } else if (keyCode.equalsIgnoreCase("back")) {
            performBack();
        } else if (keyCode.equalsIgnoreCase("lock")) {
            performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onInterrupt() {
        mInstance = null;
    }

    @Override
    public void onDestroy() {
        mInstance = null;
    }

    @Override
    protected void onServiceConnected() {
        mInstance = this;
        super.onServiceConnected();
    }

    public void performHome() {
        performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
    }

    public void performBack() {
        performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    public void performTask() {
        performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Creating the service immediately sends the user to the home screen.
        performHome();
    }
}
