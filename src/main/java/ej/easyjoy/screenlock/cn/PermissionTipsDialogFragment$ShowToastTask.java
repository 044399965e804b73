package ej.easyjoy.screenlock.cn;

import android.widget.Toast;

import java.util.TimerTask;

/**
 * Repeating timer task that shows the same toast again each period.
 */
public final class PermissionTipsDialogFragment$ShowToastTask extends TimerTask {
    final Toast toast;

    PermissionTipsDialogFragment$ShowToastTask(Toast toast2) {
        this.toast = toast2;
    }

    @Override
    public void run() {
        this.toast.show();
    }
}
