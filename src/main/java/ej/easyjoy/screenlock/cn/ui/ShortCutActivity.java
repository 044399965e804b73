/*
 * Sets the tips layout, broadcasts IntentExtras.ACTION_FLOAT_WINDOW_LOCK, and calls finish, then
 * sets the window width to 80% of the screen.
 */
package ej.easyjoy.screenlock.cn.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ej.easyjoy.easylocker.cn.R;

public class ShortCutActivity extends Activity {

	private View mBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_shortcut_tips);

		Intent intent = new Intent();
		intent.setAction(IntentExtras.ACTION_FLOAT_WINDOW_LOCK);
		sendBroadcast(intent);

		finish();

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = (int) (Tools.getScreenWidth(this) * 0.8);
		getWindow().setAttributes(params);
		setFinishOnTouchOutside(false);

	}

}
