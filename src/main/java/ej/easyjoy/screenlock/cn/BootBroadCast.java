/*
 * Opens SettingActivity on any broadcast this receiver gets, without checking the action.
 * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context has no activity task.
 */
package ej.easyjoy.screenlock.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadCast extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        Intent it = new Intent(context,SettingActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
}
