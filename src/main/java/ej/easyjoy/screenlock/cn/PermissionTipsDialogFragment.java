/*
 * Shows a permission-guide dialog whose title, message, settings-button label and confirm-button
 * visibility are chosen by the fragment tag it was shown with. Five tags are recognised, and any
 * other tag leaves the inflated layout unchanged. The settings button opens a system or guide
 * screen and, for four tags, stores a first_-prefixed flag. onViewCreated and onResume read that
 * flag, so the confirm button appears only after the user has been sent to settings. Confirming
 * stores a flag named after the tag, passes the tag to the registered listener and dismisses the
 * dialog. The accessibility tag instead follows the live accessibility state and closes itself
 * once that is on.
 */
package ej.easyjoy.screenlock.cn;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import ej.easyjoy.easylocker.cn.R;
import ej.easyjoy.easylocker.cn.databinding.FragmentPermissionTipsDialogBinding;
import ej.easyjoy.screenlock.cn.ui.LockAppGuideActivity;

import java.util.Timer;
import java.util.TimerTask;

public final class PermissionTipsDialogFragment extends DialogFragment {
    /**
     * Receives the dialog's tag when confirm is pressed, so one listener can tell which of the
     * five checks was confirmed.
     */
    public interface OnConfirmListener {
        void onConfirm(String permission);
    }

    /**
     * Assigned in onCreateView and read by onViewCreated, onResume and the click handlers; it is
     * null until the view has been created.
     */
    public FragmentPermissionTipsDialogBinding binding;
    /**
     * Must be set before the confirm button can be pressed, because onConfirmClick calls it
     * without checking for null.
     */
    private OnConfirmListener confirmListener;

    public final void setConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own inflater is used instead of the parameter. Passing false for attach
        // leaves it to the dialog framework to add the root to the window.
        FragmentPermissionTipsDialogBinding inflated = FragmentPermissionTipsDialogBinding.inflate(getLayoutInflater(), container, false);
        setBinding(inflated);
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        String tag = getTag();
        if (tag != null) {
            // onResume runs again when the user comes back from a screen opened by the settings
            // button, so the confirm-button state is worked out again from the flags that
            // onGotoSettingsClick stored. Tags are matched first by hash code and then by equals,
            // so a different string with the same hash returns without changing anything.
            switch (tag.hashCode()) {
                case -871176101:
                    if (!tag.equals("auto_start_check")) {
                        return;
                    }
                    // 0 means settings were never opened from this dialog, so the confirm button
                    // stays GONE until they have been; otherwise it is VISIBLE.
                    if (PreferenceHelper.getInt("first_auto_start_check") == 0) {
                        getBinding().confirmButton.setVisibility(View.GONE);
                        return;
                    } else {
                        getBinding().confirmButton.setVisibility(View.VISIBLE);
                        return;
                    }
                case -36213930:
                    if (!tag.equals("lock_app_check")) {
                        return;
                    }
                    // Same rule as the auto-start case, but driven by the lock-app flag.
                    if (PreferenceHelper.getInt("first_lock_app_check") == 0) {
                        getBinding().confirmButton.setVisibility(View.GONE);
                        return;
                    } else {
                        getBinding().confirmButton.setVisibility(View.VISIBLE);
                        return;
                    }
                case 224124035:
                    if (!tag.equals("background_run_check")) {
                        return;
                    }
                    if (PreferenceHelper.getInt("first_background_run_check") == 0) {
                        getBinding().confirmButton.setVisibility(View.GONE);
                        return;
                    } else {
                        getBinding().confirmButton.setVisibility(View.VISIBLE);
                        return;
                    }
                case 727551272:
                    if (!tag.equals("accessibility_setting_check")) {
                        return;
                    }
                    // Unlike the flag-based tags, this checks the live setting. If it is still
                    // off, confirm stays hidden; if it is already on, the dialog closes because
                    // there is nothing left to grant.
                    if (!AccessHelper.isAccessibilityEnabled(requireContext())) {
                        getBinding().confirmButton.setVisibility(View.GONE);
                        return;
                    } else {
                        dismiss();
                        return;
                    }
                case 797747721:
                    if (!tag.equals("lock_screen_check")) {
                        return;
                    }
                    if (PreferenceHelper.getInt("first_lock_screen_check") == 0) {
                        getBinding().confirmButton.setVisibility(View.GONE);
                        return;
                    } else {
                        getBinding().confirmButton.setVisibility(View.VISIBLE);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Replacing the default window background with a transparent one means only the layout's
        // own drawing is visible around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // Width is five sixths of the screen width, rounded down. For example, 1080 px gives 1080
        // * 5 / 6 = 900 px. Multiplying before dividing keeps precision: 1085 gives 904 here, but
        // would give 900 if the division came first.
        attributes.width = width * 5 / 6;
        window.setAttributes(attributes);
    }

    /**
     * Stores 1 under a key equal to the tag itself, not under the first_ keys that control
     * visibility. It then hands the tag to the listener and closes the dialog. The accessibility
     * tag writes nothing. A null or unknown tag skips the write but still reaches the listener,
     * with null in the first case.
     */
    private static final void onConfirmClick(PermissionTipsDialogFragment permissionTipsDialogFragment, View view) {
        String tag = permissionTipsDialogFragment.getTag();
        if (tag != null) {
            switch (tag.hashCode()) {
                case -871176101:
                    if (!tag.equals("auto_start_check")) {
                        break;
                    }
                    PreferenceHelper.putInt("auto_start_check", 1);
                    break;
                case -36213930:
                    if (!tag.equals("lock_app_check")) {
                        break;
                    }
                    PreferenceHelper.putInt("lock_app_check", 1);
                    break;
                case 224124035:
                    if (!tag.equals("background_run_check")) {
                        break;
                    }
                    PreferenceHelper.putInt("background_run_check", 1);
                    break;
                case 797747721:
                    if (!tag.equals("lock_screen_check")) {
                        break;
                    }
                    PreferenceHelper.putInt("lock_screen_check", 1);
                    break;
                case 727551272:
                    tag.equals("accessibility_setting_check");
                    break;
                default:
                    break;
            }
        }
        OnConfirmListener onConfirmListener = permissionTipsDialogFragment.confirmListener;
        onConfirmListener.onConfirm(permissionTipsDialogFragment.getTag());
        permissionTipsDialogFragment.dismiss();
    }

    // Re-shows the toast every two seconds until the given duration has elapsed.
    private final void showToastFor(Toast toast, long duration) {
        // Each call creates its own Timer, whose single background thread runs both tasks in
        // order.
        Timer timer = new Timer();
        // With the 10000 ms duration the callers pass, the toast is shown at 0, 2, 4, 6 and 8 s,
        // and the cancel task runs at 10 s.
        long period = 2000;
        timer.schedule(new ShowToastTask(toast), 0, period);
        // The same timer stops the toast and itself once the duration has passed.
        timer.schedule(new CancelToastTask(toast, timer), duration);
    }

    /**
     * Repeating task that calls show on the same Toast instance on every run.
     */
    private static final class ShowToastTask extends TimerTask {
        final Toast toast;

        ShowToastTask(Toast toast) {
            this.toast = toast;
        }

        @Override
        public void run() {
            this.toast.show();
        }
    }

    /**
     * One-shot task that hides the toast and cancels its timer, so ShowToastTask runs no more
     * after it.
     */
    private static final class CancelToastTask extends TimerTask {
        final Toast toast;
        final Timer timer;

        CancelToastTask(Toast toast, Timer timer) {
            this.toast = toast;
            this.timer = timer;
        }

        @Override
        public void run() {
            this.toast.cancel();
            this.timer.cancel();
        }
    }

    /**
     * Opens the screen where the permission named by the tag is granted, and records that the user
     * was sent there, which later makes confirm visible. Three tags open this app's system details
     * page and keep a guide toast on screen for 10 s. lock_app opens an in-app guide without a
     * toast. The accessibility tag opens the accessibility settings and stores no flag. A null or
     * unknown tag does nothing.
     */
    private static final void onGotoSettingsClick(final PermissionTipsDialogFragment permissionTipsDialogFragment, View view) {
        String tag = permissionTipsDialogFragment.getTag();
        if (tag != null) {
            switch (tag.hashCode()) {
                case -871176101:
                    if (tag.equals("auto_start_check")) {
                        // The flag is written before the activity starts, so it already reads 1
                        // when onResume runs on return.
                        PreferenceHelper.putInt("first_auto_start_check", 1);
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package: URI selects this app's own entry on the application-details
                        // settings screen.
                        intent.setData(Uri.parse("package:" + permissionTipsDialogFragment.requireContext().getPackageName()));
                        permissionTipsDialogFragment.startActivity(intent);
                        Toast toast = Toast.makeText(permissionTipsDialogFragment.requireContext(), R.string.first_auto_start_check_toast, Toast.LENGTH_LONG);
                        // The offset puts the toast a quarter of the screen height down, e.g. 2400
                        // px high gives 600 px.
                        toast.setGravity(Gravity.TOP, 0, ScreenMetrics.DisplayUtils.getScreenHeight(permissionTipsDialogFragment.requireContext()) / 4);
                        permissionTipsDialogFragment.showToastFor(toast, 10000);
                        return;
                    }
                    return;
                case -36213930:
                    if (tag.equals("lock_app_check")) {
                        // Recorded the same way as the other flags, so confirm becomes visible
                        // once the guide has been opened.
                        PreferenceHelper.putInt("first_lock_app_check", 1);
                        permissionTipsDialogFragment.startActivity(new Intent(permissionTipsDialogFragment.requireContext(), LockAppGuideActivity.class));
                        return;
                    }
                    return;
                case 224124035:
                    if (tag.equals("background_run_check")) {
                        PreferenceHelper.putInt("first_background_run_check", 1);
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + permissionTipsDialogFragment.requireContext().getPackageName()));
                        permissionTipsDialogFragment.requireContext().startActivity(intent);
                        Toast toast = Toast.makeText(permissionTipsDialogFragment.requireContext(), R.string.first_background_run_check_toast, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, ScreenMetrics.DisplayUtils.getScreenHeight(permissionTipsDialogFragment.requireContext()) / 4);
                        permissionTipsDialogFragment.showToastFor(toast, 10000);
                        return;
                    }
                    return;
                case 797747721:
                    if (tag.equals("lock_screen_check")) {
                        PreferenceHelper.putInt("first_lock_screen_check", 1);
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + permissionTipsDialogFragment.requireContext().getPackageName()));
                        permissionTipsDialogFragment.startActivity(intent);
                        Toast toast = Toast.makeText(permissionTipsDialogFragment.requireContext(), R.string.first_lock_screen_check_toast, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP, 0, ScreenMetrics.DisplayUtils.getScreenHeight(permissionTipsDialogFragment.requireContext()) / 4);
                        permissionTipsDialogFragment.showToastFor(toast, 10000);
                        return;
                    }
                    return;
                case 727551272:
                    if (tag.equals("accessibility_setting_check")) {
                        // No flag is stored here; this tag's confirm visibility comes from the
                        // live accessibility check in onResume.
                        AccessHelper.openAccessibilitySettings(permissionTipsDialogFragment.requireContext());
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public final FragmentPermissionTipsDialogBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FragmentPermissionTipsDialogBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentPermissionTipsDialogBinding binding = getBinding();
        // Both handlers read the tag when clicked, not when the listeners are attached.
        binding.confirmButton.setOnClickListener(view2 -> onConfirmClick(this, view2));
        binding.settingButton.setOnClickListener(view2 -> onGotoSettingsClick(this, view2));
        // The tag picks the texts, and confirm visibility follows the same first_ flag rule as
        // onResume, so the first display and later resumes agree.
        String tag = getTag();
        if (tag != null) {
            switch (tag.hashCode()) {
                case -871176101:
                    if (tag.equals("auto_start_check")) {
                        // The button labels are literal strings, while the title and message come
                        // from string resources.
                        binding.settingButton.setText("去设置");
                        binding.title.setText(getResources().getString(R.string.auto_start_check_title));
                        binding.message.setText(getResources().getString(R.string.auto_start_check_content3));
                        if (PreferenceHelper.getInt("first_auto_start_check") == 0) {
                            binding.confirmButton.setVisibility(View.GONE);
                            return;
                        } else {
                            binding.confirmButton.setVisibility(View.VISIBLE);
                            return;
                        }
                    } else {
                        return;
                    }
                case -36213930:
                    if (tag.equals("lock_app_check")) {
                        binding.title.setText(getResources().getString(R.string.lock_app_check_title));
                        binding.message.setText(getResources().getString(R.string.lock_app_check_content3));
                        // This tag uses a different settings-button label from the other four,
                        // since it opens the in-app guide.
                        binding.settingButton.setText("去查看");
                        if (PreferenceHelper.getInt("first_lock_app_check") == 0) {
                            binding.confirmButton.setVisibility(View.GONE);
                            return;
                        } else {
                            binding.confirmButton.setVisibility(View.VISIBLE);
                            return;
                        }
                    } else {
                        return;
                    }
                case 224124035:
                    if (tag.equals("background_run_check")) {
                        binding.title.setText(getResources().getString(R.string.background_run_check_title));
                        binding.message.setText(getResources().getString(R.string.background_run_check_content3));
                        binding.settingButton.setText("去设置");
                        if (PreferenceHelper.getInt("first_background_run_check") == 0) {
                            binding.confirmButton.setVisibility(View.GONE);
                            return;
                        } else {
                            binding.confirmButton.setVisibility(View.VISIBLE);
                            return;
                        }
                    } else {
                        return;
                    }
                case 727551272:
                    if (tag.equals("accessibility_setting_check")) {
                        binding.settingButton.setText("去设置");
                        binding.title.setText(getResources().getString(R.string.accessibility_setting_check_title));
                        binding.message.setText(getResources().getString(R.string.accessibility_setting_check_content3));
                        // Always hidden at creation. Once accessibility is enabled, onResume
                        // closes the dialog rather than showing confirm.
                        binding.confirmButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                case 797747721:
                    if (tag.equals("lock_screen_check")) {
                        binding.settingButton.setText("去设置");
                        binding.title.setText(getResources().getString(R.string.lock_screen_setting));
                        binding.message.setText(getResources().getString(R.string.lock_screen_check_content3));
                        if (PreferenceHelper.getInt("first_lock_screen_check") == 0) {
                            binding.confirmButton.setVisibility(View.GONE);
                            return;
                        } else {
                            binding.confirmButton.setVisibility(View.VISIBLE);
                            return;
                        }
                    } else {
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
