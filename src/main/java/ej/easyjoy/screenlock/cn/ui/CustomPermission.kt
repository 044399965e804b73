/*
 * Holds string key constants for permission and setting checks. Six checks each have a FIRST_ key
 * and a plain key, and BATTERY_SETTING_CHECK has no FIRST_ partner.
 */
package ej.easyjoy.screenlock.cn.ui

object CustomPermission {
    const val FIRST_BACKGROUND_RUN_CHECK = "first_background_run_check"
    const val BACKGROUND_RUN_CHECK = "background_run_check"

    const val FIRST_AUTO_START_CHECK = "first_auto_start_check"
    const val AUTO_START_CHECK = "auto_start_check"

    const val FIRST_ACCESSIBILITY_SETTING_CHECK = "first_accessibility_setting_check"
    const val ACCESSIBILITY_SETTING_CHECK = "accessibility_setting_check"

    const val FIRST_LOCK_SCREEN_CHECK = "first_lock_screen_check"
    const val LOCK_SCREEN_CHECK = "lock_screen_check"

    const val FIRST_LOCK_APP_CHECK = "first_lock_app_check"
    const val LOCK_APP_CHECK = "lock_app_check"

    const val FIRST_BACKGROUND_EJECT_CHECK = "first_background_eject_check"
    const val BACKGROUND_EJECT_CHECK = "background_eject_check"

    const val BATTERY_SETTING_CHECK = "battery_setting_check"
}
