/*
 * Builds the home screen: a switch that turns a floating button on or off, buttons that open its
 * settings dialogs, a more-options popup, a desktop-shortcut creator and a banner ad that reloads
 * on a timer. When the view is created it checks overlay and accessibility access, app-op checks
 * on MIUI and several stored preference flags, and shows a non-cancelable permission dialog if any
 * of them is missing. Most buttons first need runtime grants for storage, phone state and
 * location, and request them when missing. The switch saves its state under state_float_open and
 * reports each change by broadcast. The ad chain is posted in onViewCreated and onResume and
 * cancelled in onPause, all through one shared Handler.
 */
package ej.easyjoy.screenlock.cn;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import ej.easyjoy.easylocker.cn.R;

import ej.easyjoy.easylocker.cn.databinding.FragmentHomeCnBinding;
import ej.easyjoy.floatbutton.PermissionDialogFragment;
import ej.easyjoy.screenlock.cn.ad.AdCallback;
import ej.easyjoy.screenlock.cn.ad.AdManager;
import ej.easyjoy.screenlock.cn.ui.MorePopupWindow;

public final class HomeFragment extends Fragment {
    /**
     * Set in onCreateView and read by every listener and by the ad runnable, so none of them may
     * run before the view has been inflated.
     */
    public FragmentHomeCnBinding binding;
    /**
     * The no-argument constructor binds to the looper of the thread that builds the fragment.
     * Posting and cancelling both go through this one instance, so removeCallbacks finds the
     * runnable that was posted.
     */
    private Handler handler = new Handler();
    // Reloads the banner ad and schedules itself again every two minutes
    private Runnable adRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run asks for a fresh banner in adContainer. Only the error callback acts; the
            // other callbacks are left empty.
            AdManager.Companion.getInstance().loadBannerAd(HomeFragment.this.requireActivity(), HomeFragment.this.getBinding().adContainer, "YOUR_AD_SLOT_ID_1", "YOUR_AD_SLOT_ID_2", 5950000021L, "YOUR_AD_SLOT_ID_3",
                    new AdCallback() {

                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onError(String error) {
                            super.onError(error);
                            // The container stays hidden here, but the runnable below still
                            // reposts itself, so later runs keep loading into the hidden
                            // container.
                            HomeFragment.this.getBinding().adContainer.setVisibility(View.GONE);
                        }
                    });
            // The next run is timed from when the load is requested, not from when it finishes:
            // 120 * 1000 = 120000 ms.
            handler.postDelayed(this, 120 * 1000);
        }
    };

    public final FragmentHomeCnBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FragmentHomeCnBinding fragmentHomeBinding) {
        this.binding = fragmentHomeBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned root view itself.
        FragmentHomeCnBinding newBinding = FragmentHomeCnBinding.inflate(getLayoutInflater(), container, false);
        setBinding(newBinding);
        return getBinding().getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // No banner reloads while the fragment is paused; onResume starts the chain again.
        handler.removeCallbacks(adRefreshRunnable);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retry switching the float ball on once the requested permissions were granted
        if (requestCode == 3 && checkPermissions()) {
            // setChecked(true) fires the switch listener again. The permission check now passes,
            // so the listener goes on to the overlay and accessibility check. Code 1 requests are
            // made on the activity, not through this fragment, so they are not handled here.
            getBinding().floatSwitch.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancel before posting so only one refresh chain runs. onViewCreated already posted the
        // runnable, and the first onResume comes after it on the same looper, so without this the
        // banner would load twice per cycle. As there, the chain runs only when ads are enabled.
        handler.removeCallbacks(adRefreshRunnable);
        if (AdManager.Companion.getInstance().isAdEnabled()) {
            handler.post(adRefreshRunnable);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Whether every permission the float ball needs has already been set up
        boolean permissionsReady = false;
        // On MIUI, readiness comes only from the two app-op checks, and the manufacturer and
        // lock_screen_check branch below is skipped.
        if (PermissionHelper.isMiui()) {
            permissionsReady = PermissionHelper.isOpAllowed(10020) && PermissionHelper.isOpAllowed(10021);
        } else {
            // Lowercasing lets the match ignore case. For example, "Samsung" matches none of the
            // three names and ends the chain false, then becomes ready below. "vivo" ends true and
            // stays ready only if lock_screen_check is 1.
            if (Build.MANUFACTURER.toLowerCase().equals("realme")) {
                permissionsReady = true;
            } else {
                if (Build.MANUFACTURER.toLowerCase().equals("oppo")) {
                    permissionsReady = true;
                } else {
                    if (Build.MANUFACTURER.toLowerCase().equals("vivo")) {
                        permissionsReady = true;
                    }
                }
            }
            // Only these manufacturers need the lock screen permission to be confirmed
            if (!permissionsReady) {
                permissionsReady = true;
            } else if (PreferenceHelper.getInt("lock_screen_check") == 1) {
                permissionsReady = true;
            } else {
                permissionsReady = false;
            }
        }
        // lock_app_check must be 1, except on MIUI, which forces it true.
        boolean lockAppChecked = true;
        if (PreferenceHelper.getInt("lock_app_check") != 1) {
            lockAppChecked = false;
        }
        if (PermissionHelper.isMiui()) {
            lockAppChecked = true;
        }
        // The second stage can only narrow readiness. A device that failed the first stage is not
        // checked again, and one that passed also needs overlay, accessibility, the lock-app flag,
        // background_run_check and auto_start_check all set.
        if (permissionsReady) {
            if (!Settings.canDrawOverlays(getContext()) ||
                    !AccessHelper.isAccessibilityEnabled(requireContext()) ||
                    !lockAppChecked ||
                    !(PreferenceHelper.getInt("background_run_check") == 1) ||
                    !(PreferenceHelper.getInt("auto_start_check") == 1)) {
                permissionsReady = false;
            } else {
                permissionsReady = true;
            }
        }
        // The dialog appears every time the view is created while anything is missing, not only on
        // first launch.
        if (!permissionsReady) {
            showPermissionDialog();
        }


        FragmentHomeCnBinding binding = getBinding();
        binding.adButton.setOnClickListener(v -> {
            AdManager adManager = AdManager.Companion.getInstance();
            FragmentActivity activity = requireActivity();
            adManager.showAd(activity, "YOUR_AD_SLOT_ID_4", "YOUR_AD_SLOT_ID_5", "YOUR_AD_SLOT_ID_6");
        });
        // The listener stays attached, but a hidden button cannot be tapped.
        if (!AdManager.Companion.getInstance().isAdEnabled()) {
            binding.adButton.setVisibility(View.GONE);
        }

        binding.moreView.setOnClickListener(v -> {
            FragmentActivity activity = requireActivity();
            MorePopupWindow popup = new MorePopupWindow(activity);
            FrameLayout moreView = binding.moreView;
            // The popup opens anchored just below the more button.
            popup.showAsDropDown(moreView);
        });

        binding.customButtonSettingsButton.setOnClickListener(v -> {
            if (!checkPermissions()) {
                // The request uses code 1 and the click then returns, so after granting, the user
                // must tap again to open the screen.
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            startActivity(new Intent(requireContext(), CustomButtonSettingsActivity.class));
        });
        binding.shortcutButton.setOnClickListener(v -> {
            if (!checkPermissions()) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            // The toast appears before the shortcut request, because pinning may need the user to
            // allow it in the app's permission settings.
            Toast.makeText(requireContext(),
                    "\u53ef\u80fd\u9700\u8981\u60a8\u5728\u5e94\u7528\u7684\u6743\u9650\u8bbe\u5b9a\u4e2d\u5141\u8bb8\u521b\u5efa\u684c\u9762\u5feb\u6377\u65b9\u5f0f\u3002",
                    Toast.LENGTH_SHORT).show();
            createShortcut();
        });
        binding.floatThemeButton.setOnClickListener(v -> {
            if (!checkPermissions()) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            new FloatLThemeSettingsFragment().show(getFragmentManager(), "");
        });
        // The shortcut button follows the same ad flag as the ad button, so it is hidden whenever
        // ads are off.
        if (!AdManager.Companion.getInstance().isAdEnabled()) {
            binding.shortcutButton.setVisibility(View.GONE);
        }
        binding.doubleClickSettingsButton.setOnClickListener(v -> {
            if (!checkPermissions()) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            new DoubleClickSettingsFragment().show(requireActivity().getSupportFragmentManager(), "");
        });
        binding.floatSwitch.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
            // Uses the fragment's requestPermissions so the result comes back to
            // onRequestPermissionsResult in this fragment. Turning the switch off needs no
            // permission.
            if (isChecked && !checkPermissions()) {
                // Unchecking fires this listener again with isChecked false, which writes 0 and
                // sends the close broadcast before the permission request goes out.
                binding.floatSwitch.setChecked(false);
                requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 3);
                return;
            }
            if (isChecked) {
                // The switch stays on only when both overlay and accessibility access are
                // available; then the open state is saved and broadcast.
                if (Settings.canDrawOverlays(requireContext())
                        && AccessHelper.isAccessibilityEnabled(requireContext())) {
                    PreferenceHelper.putInt("state_float_open", 1);
                    sendOpenFloatBroadcast();
                } else {
                    // As above, unchecking re-enters the listener, which writes 0 and broadcasts
                    // close. The dialog then leads the user to the missing settings.
                    binding.floatSwitch.setChecked(false);
                    showPermissionDialog();
                    Toast.makeText(requireContext(),
                            "\u60a8\u9700\u8981\u8bbe\u7f6e\u597d\u6743\u9650\u624d\u80fd\u6253\u5f00\u60ac\u6d6e\u7403\u3002",
                            Toast.LENGTH_LONG).show();
                    PreferenceHelper.putInt("state_float_open", 0);
                }
            } else {
                PreferenceHelper.putInt("state_float_open", 0);
                sendCloseFloatBroadcast();
            }
        });
        boolean floatOpen = false;
        if (PreferenceHelper.getInt("state_float_open") == 1) {
            floatOpen = true;
        }
        // CompoundButton calls its listener only when the state changes. If this call turns the
        // switch on, the open branch runs and broadcasts open. If the stored state is 1 but
        // overlay access was revoked and the switch is already off, nothing fires and the stored 1
        // stays.
        binding.floatSwitch.setChecked(floatOpen
                && Settings.canDrawOverlays(requireContext())
                && AccessHelper.isAccessibilityEnabled(requireContext())
        );
        // When this flag reads 0, both position options default to on, and the flag is set to 1 so
        // later views keep the user's choices.
        if (PreferenceHelper.getInt("first_setting_float_location") == 0) {
            PreferenceHelper.putInt("state_float_vertical_open", 1);
            PreferenceHelper.putInt("state_float_horizontal_open", 1);
            PreferenceHelper.putInt("first_setting_float_location", 1);
        }
        binding.floatLocationButton.setOnClickListener(v -> {
            if (!checkPermissions()) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            new FloatLocationSettingsFragment().show(getFragmentManager(), "");
        });
        // This runs after the switch is restored, so it sees any state the listener just wrote;
        // with the float closed, hide mode is reset to 0.
        if (PreferenceHelper.getInt("state_float_open") == 0) {
            PreferenceHelper.putInt("state_float_hide_open", 0);
        }
        binding.floatDisplayModelButton.setOnClickListener(v -> {
            if (!checkPermissions()) {
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_FINE_LOCATION"}, 1);
                return;
            }
            new FloatDisplayModelFragment().show(requireActivity().getSupportFragmentManager(), "");
        });
        // Starts the first refresh at once when ads are on; otherwise the ad area is hidden and no
        // chain runs.
        if (AdManager.Companion.getInstance().isAdEnabled()) {
            handler.post(adRefreshRunnable);
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    private void createShortcut() {
        // Before Android O, the shortcut is added by sending the launcher's install broadcast. The
        // "duplicate" extra and the two shortcut extras describe what to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 快捷方式不可重复
            shortcutIntent.putExtra("duplicate", false);
            // 快捷方式的名字
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "锁屏");
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(requireActivity(), R.drawable.short_cut_icon);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            // The shortcut opens ShortCutActivity with the app name in the "data" extra.
            // FLAG_ACTIVITY_NEW_TASK lets it start from the launcher.
            launchIntent.setClass(requireActivity(), ej.easyjoy.screenlock.cn.ui.ShortCutActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.putExtra("data", getString(R.string.app_name));
            // 快捷方式的对应的功能intent，就是点击快捷方式会进的intent
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
            // 广播
            requireActivity().sendBroadcast(shortcutIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the shortcut goes through ShortcutManager, and the system asks
            // the user to confirm the pin.
            ShortcutManager shortcutManager = requireActivity().getSystemService(ShortcutManager.class);
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.setClass(requireActivity(), ej.easyjoy.screenlock.cn.ui.ShortCutActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            launchIntent.putExtra("data", getString(R.string.app_name));
            // The id "screenoff" identifies this pinned shortcut, and both labels use the same
            // text.
            ShortcutInfo shortcutInfo =
                    new ShortcutInfo.Builder(requireContext(), "screenoff")
                            .setShortLabel("锁屏")
                            .setLongLabel("锁屏")
                            .setIcon(Icon.createWithResource(requireContext(), R.drawable.short_cut_icon))
                            .setIntent(launchIntent)
                            .build();
            // The callback is null, so the app gets no notice of whether the user accepted the
            // pin.
            shortcutManager.requestPinShortcut(shortcutInfo, null);
        }
    }

    private void showPermissionDialog() {
        PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
        // The dialog is not cancelable, so back and outside taps do not close it. It is shown on
        // the activity's manager under the tag "permission".
        dialogFragment.setCancelable(false);
        dialogFragment.show(requireActivity().getSupportFragmentManager(), "permission");
    }

    private void sendOpenFloatBroadcast() {
        Intent intent = new Intent();
        // The broadcast carries only an action with no target, so any receiver registered for
        // action_float_window_open picks it up.
        intent.setAction("action_float_window_open");
        requireContext().sendBroadcast(intent);
    }

    private void sendCloseFloatBroadcast() {
        Intent intent = new Intent();
        // Like the open broadcast, it is untargeted and reaches any receiver registered for
        // action_float_window_close.
        intent.setAction("action_float_window_close");
        requireContext().sendBroadcast(intent);
    }

    /**
     * Returns true only if read-storage, fine-location and phone-state are all granted.
     * WRITE_EXTERNAL_STORAGE, though requested with them, does not affect the result. Below API 23
     * these are granted at install, so the method returns true.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }


}
