package ej.easyjoy.screenlock.cn;

import android.widget.Toast;

import d.r.b.j;

import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot task that ends the repeated toast: it hides the current toast and stops the repeating
 * timer so nothing is shown again.
 */
public final class PermissionTipsDialogFragment$CancelToastTask extends TimerTask {
    final Toast toast;
    final j<Timer> timerRef;

    PermissionTipsDialogFragment$CancelToastTask(Toast toast2, j<Timer> timerRef2) {
        this.toast = toast2;
        this.timerRef = timerRef2;
    }

    @Override
    public void run() {
        this.toast.cancel();
        this.timerRef.a.cancel();
    }
}
