/*
 * Shows a dialog-style tip whose button tries to open a launcher or permission settings screen
 * chosen by the device maker from Tools.getFactory(). The window is sized to part of the screen
 * width and can only be closed through the button.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.screenlock.cn.ui.Tools;

public class ShortCutActivity extends Activity {
    private View mBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shortcut_tips);
        mBtn = findViewById(R.id.btn);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Open the vendor-specific shortcut permission settings, if known
                String factory = Tools.getFactory();
                // Uppercasing makes the match case-insensitive, and contains() also accepts longer
                // maker strings that include the name; makers other than the two listed launch
                // nothing.
                factory = factory.toUpperCase();
                // If the target settings activity is absent on the device, startActivity throws,
                // the exception is swallowed, and the tip still closes.
                try {
                    if (factory.contains("OPPO")) {
                        ComponentName cn = new ComponentName("com.oppo.launcher", "com.oppo.launcher.shortcut.ShortcutSettingsActivity");
                        Intent it=new Intent();
                        it.setComponent(cn);
                        startActivity(it);
                    } else if (factory.contains("HUAWEI")) {
                        ComponentName cn = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                        Intent it=new Intent("com.szc.lock");
                        it.setComponent(cn);
                        startActivity(it);
                    }
                } catch (Exception e) {
                }
                // Runs on every path: matched, unmatched or failed launch.
                finish();
            }
        });
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        // Width is 80% of the screen width truncated to int, e.g. 1080 px becomes 864 px.
        lp.width= (int) (Tools.getScreenWidth(this)*0.8);
        getWindow().setAttributes(lp);
        // Touches outside the window do not close it, so the button is the only way out.
        setFinishOnTouchOutside(false);
    }

}
