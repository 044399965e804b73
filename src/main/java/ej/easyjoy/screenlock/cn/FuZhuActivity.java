/*
 * Shows a dialog-style screen with no title. Its single button opens the settings page through
 * Tools and then finishes the activity.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.Tools;

public class FuZhuActivity extends Activity {

    private View mBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_fuzhu_dlg);
        mBtn = findViewById(R.id.btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.jumpToSettingPage(FuZhuActivity.this);
                finish();
            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to 80% of the screen width; for example, a 1080-pixel-wide screen gives
        // 864.
        lp.width= (int) (Tools.getScreenWidth(this)*0.8);
        getWindow().setAttributes(lp);
        // Touches outside the window do not close it, so the user has to act on the button.
        setFinishOnTouchOutside(false);
    }
}
