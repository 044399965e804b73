/*
 * Accessibility service that turns string commands into global actions. A start intent carries a
 * KEYCODE extra. onStartCommand matches it case-insensitively against task, home or back and calls
 * performGlobalAction for recents, home or back. mInstance holds the running service from creation
 * or connection until interrupt or destroy.
 */
package ej.easyjoy.screenlock.cn;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilitySampleService extends AccessibilityService {
    public static AccessibilitySampleService mInstance;

    @Override
    protected void onServiceConnected() {
        mInstance = this;
        super.onServiceConnected();
        System.out.println("AccessibilitySampleService onServiceConnected");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String keycode = "";
        if(intent != null && intent.hasExtra("KEYCODE")){
            keycode = intent.getStringExtra("KEYCODE");
        }
        // A missing or empty extra skips every action, and an unknown value also falls through to
        // the default return.
        if(TextUtils.isEmpty(keycode)){
            return super.onStartCommand(intent, flags, startId);
        }
        System.out.println("AccessibilitySampleService onStartCommand : "+flags);
        if(keycode.equalsIgnoreCase("task")){
            performTask();
        }
        else if(keycode.equalsIgnoreCase("home")){
            performHome();
        }else if(keycode.equalsIgnoreCase("back")){
            performBack();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        System.out.println("AccessibilitySampleService onCreate : "+mInstance);
        // Sends the user to the home screen as soon as the service is created.
        performHome();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        System.out.println("AccessibilitySampleService onAccessibilityEvent");
    }

    public void performHome(){
        performGlobalAction(GLOBAL_ACTION_HOME);
    }

    public void performTask(){
        performGlobalAction(GLOBAL_ACTION_RECENTS);
    }

    public void performBack(){
        performGlobalAction(GLOBAL_ACTION_BACK);
    }

    @Override
    public void onInterrupt() {
        // Cleared on interrupt as well as destroy, so an interrupted service no longer appears as
        // mInstance.
        mInstance = null;
        System.out.println("AccessibilitySampleService onInterrupt : "+mInstance);
    }

    @Override
    public void onDestroy() {
        mInstance = null;
        System.out.println("AccessibilitySampleService onDestroy : "+mInstance);
    }

}
