/*
 * Shows a dialog-style tip whose button hands off to FloatWindowManager to request or show the
 * floating window, then closes. The window is 80% of the screen width and ignores outside touches.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.permission.FloatWindowManager;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.Tools;

public class TipsActivity extends Activity {
    private View mBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_float_tips);
        mBtn = findViewById(R.id.btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity as the context before finish() closes the tip.
                FloatWindowManager.getInstance().applyOrShowFloatWindow(TipsActivity.this);
                finish();
            }
        });
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        // For a 720 px wide screen this gives 576 px.
        lp.width= (int) (Tools.getScreenWidth(this)*0.8);
        getWindow().setAttributes(lp);
        // Keeps the tip open until the button is pressed.
        setFinishOnTouchOutside(false);
    }

}
