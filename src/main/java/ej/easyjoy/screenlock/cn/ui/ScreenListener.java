/*
 * Turns the screen-on, screen-off and user-present broadcasts into calls on a ScreenStateListener.
 * begin stores the listener, registers the receiver, and then reports the current screen state
 * once through PowerManager, so the caller learns it without waiting for a broadcast.
 * unregisterListener reverses the registration and clears the listener. The isRegister flag makes
 * extra unregister calls harmless.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 此类为屏幕开启关闭解锁监听类
 */
public class ScreenListener {

	private Context mContext;
	private ScreenStateListener mScreenStateListener;
	private ScreenBroadcastReceiver mScreenReceiver;
	/**
	 * Set only after registerReceiver succeeds; it guards unregisterReceiver, which throws for a
	 * receiver that is not registered.
	 */
	private boolean isRegister = false;

	public ScreenListener(Context context) {
		mContext = context;
		mScreenReceiver = new ScreenBroadcastReceiver();
	}

	private void getScreenState() {
		PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		if (manager.isScreenOn()) {
			if (mScreenStateListener != null) {
				mScreenStateListener.onScreenOn();
			}
		} else {
			if (mScreenStateListener != null) {
				mScreenStateListener.onScreenOff();
			}
		}
	}

	//注册监听
	private void registerListener() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		mContext.registerReceiver(mScreenReceiver, filter);
		isRegister = true;
	}

	/**
	 * 开始监听
	 * @param listener
	 */
	public void begin(ScreenStateListener listener) {
		mScreenStateListener = listener;
		registerListener();
		// Reports the state after registering, so a change that arrives in between still reaches
		// the listener as a broadcast.
		getScreenState();
	}

	//取消监听
	public void unregisterListener() {
		if (isRegister) {
			mContext.unregisterReceiver(mScreenReceiver);
			mScreenStateListener = null;
			isRegister = false;
		}
	}

	private class ScreenBroadcastReceiver extends BroadcastReceiver {
		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
				mScreenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { //  锁屏
				mScreenStateListener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
				mScreenStateListener.onUserPresent();
			}
		}
	}

	/**
	 * 屏幕状态监听器
	 */
	public interface ScreenStateListener {

		/**
		 * 开屏
		 */
		public void onScreenOn();

		/**
		 * 锁屏
		 */
		public void onScreenOff();

		/**
		 * 解锁
		 */
		public void onUserPresent();
	}
}
