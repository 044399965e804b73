package ej.easyjoy.screenlock.cn.ui

/**
 * Shared keys, actions and request codes. Only the string values are matched or stored, so a
 * constant can be renamed freely, but changing a value breaks any saved entry or broadcast filter
 * that still uses the old text.
 */
object IntentExtras {
    const val USER_ACCOUNT = "mirror_user_account"
    const val IS_FIRST_SIGN_UP = "is_first_sign_up"
    /**
     * Request and result codes share the range 1 to 9 with no repeats, so one result handler can
     * tell all of them apart. A new code must take an unused number.
     */
    const val USER_SIGN_IN_REQUEST = 1
    const val USER_SIGN_IN_RESULT = 2
    const val USER_SIGN_UP_REQUEST = 3
    const val USER_SIGN_UP_RESULT = 4
    const val USER_PAY_REQUEST = 5

    const val USER_PAY_RESULT = 6
    const val USER_PAY_STATE_KEY = "user_pay_state_key"

    const val SUBSCRIBE_TIPS_STATE = "subscribe_tips_state"
    const val FORGET_PASSWORD_RESULT = 7
    const val THIRD_FORGET_PASSWORD_REQUEST= 8
    const val USER_FORGET_PASSWORD_REQUEST = 9
    const val AD_HIDE_STATE = "ad_hide_state"

    const val MORE_AD_SHOW_STATE = "more_ad_show_state"

    const val NO_UPDATE_APP_VERSION = "no_update_app_version"
    const val SHOW_APP_UPDATE_TIPS_KEY = "show_app_update_tips"

    const val UPDATE_BACKGROUND_VIP_TIME = "update_bg_vip_time"

    const val PERMISSION_SHOW_TIME = "permission_show_time"
    const val SUBSCRIBE_TIPS_TIME_KEY = "subscribe_tips_time_key"
    const val VIP_STATE_KEY = "vip_state_key"
    /**
     * Several values have a prefix that the constant name lacks, so the text cannot be rebuilt
     * from the name. Copy it exactly.
     */
    const val GOODS_KEY = "locker_goods_key"
    const val BUNDLE_KEY = "bundle_key"
    const val USER_ACCOUNT_KEY = "mirror_user_account_key"
    const val USER_TELEPHONE_KEY = "note_user_telephone_key"
    const val THIRD_SIGN_IN_INFO_KEY = "third_sign_in_info_key"
    const val USER_TOKEN_KEY = "mirror_user_token_key"
    const val USER_GOODS_KEY = "mirror_user_goods_key"
    const val USER_PASSWORD_KEY = "mirror_user_password_key"


    /**
     * Broadcast actions. Sender and receiver must use the same constant. The quick settings tile
     * sends ACTION_FLOAT_WINDOW_OPEN and ACTION_FLOAT_WINDOW_CLOSE.
     */
    const val ACTION_FLOAT_WINDOW_CLOSE = "action_float_window_close"
    const val ACTION_SET_FLOAT_BUTTON_CLICK_ENABLE = "action_set_float_button_click_enable"
    const val ACTION_SET_FLOAT_BUTTON_CLICK_UNABLE = "action_set_float_button_click_unable"
    const val ACTION_FLOAT_WINDOW_LOCK = "action_float_window_lock"
    const val ACTION_FLOAT_WINDOW_HIDE_CLOSE = "action_float_window_hide_close"
    const val ACTION_FLOAT_WINDOW_HIDE_OPEN = "action_float_window_hide_open"
    const val ACTION_FLOAT_WINDOW_MOVE_DEFAULT = "action_float_window_move_default"
    const val ACTION_FLOAT_WINDOW_HOME = "action_float_window_home"
    const val ACTION_FLOAT_WINDOW_TASK = "action_float_window_task"
    const val ACTION_FLOAT_WINDOW_BACK = "action_float_window_back"
    const val ACTION_FLOAT_WINDOW_OPEN = "action_float_window_open"
    const val ACTION_FLOAT_WINDOW_MAIN = "action_float_window_main"
    const val ACTION_UPDATE_USER_VIP_STATE = "action_update_user_vip_state"
    const val ACTION_FLOAT_WINDOW_LOCATION_OPEN = "action_float_window_location_open"
    /**
     * From here several values gain a "float" segment that the constant name does not have. Keep
     * the exact text.
     */
    const val ACTION_TAKE_SCREENSHOT = "action_float_take_screenshot"
    const val ACTION_FLOAT_THEME_CHANGE = "action_float_theme_change"
    const val ACTION_FLOAT_WINDOW_AD = "action_float_window_ad"
    const val ACTION_FLOAT_START_LOCATION_CHANGE = "action_float_start_location_change"
    const val ACTION_CLICK_FLASHLIGHT = "action_float_click_flashlight"
    const val ACTION_VOLUME_PANEL_SETTINGS= "action_float_volume_panel_settings"

    /**
     * Permission-check actions share one prefix; new entries should keep it.
     */
    const val ACTION_PERMISSION_RESET_FLAG = "locker_action_permission_reset_flag"
    const val ACTION_PERMISSION_CHECK_AUTO_START = "locker_action_permission_check_auto_start"
    const val ACTION_PERMISSION_CHECK_BACKGROUND_EJECT = "locker_action_permission_check_background_eject"
    const val ACTION_PERMISSION_CHECK_BACKGROUND_RUN = "locker_action_permission_check_background_run"
    const val ACTION_PERMISSION_CHECK_BATTERY = "locker_action_permission_check_battery"
    const val ACTION_PERMISSION_CHECK_FLOAT_SHOW = "locker_action_permission_check_float_show"
    const val ACTION_PERMISSION_CHECK_LOCK_APP = "locker_action_permission_check_lock_app"
    const val ACTION_PERMISSION_CHECK_LOCK_SCREEN = "locker_action_permission_check_lock_screen"
    const val ACTION_PERMISSION_CHECK_NOTIFICATION = "locker_action_permission_check_notification"
    const val ACTION_PERMISSIONS_CHECK_HUAWEI_BATTERY = "locker_action_permissions_check_huawei_battery"
    const val ACTION_PERMISSIONS_CHECK_VIVO_OTHER = "locker_action_permissions_check_vivo_other"
    const val ACTION_PERMISSIONS_CHECK_XIAOMI_OTHER = "locker_action_permissions_check_xiaomi_other"

    const val SCREENSHOT_HIDE_FLOAT_STATE = "screenshot_hide_float_state"

    const val FLOAT_CENTER_BUTTON_ALPHA = "float_center_button_alpha"
    const val FLOAT_CENTER_BUTTON_NEW_SIZE = "float_center_button_new_size"

    const val CUSTOM_BUTTONS= "custom_buttons_key"

    const val FLOAT_BUTTON_MODEL_KEY = "float_button_5_model_key"
    const val FLOAT_BUTTON_CLICK_LONG_LISTENER_KEY = "float_button_click_long_listener_key"
    const val FLOAT_BUTTON_CLICK_SIMPLE_LISTENER_KEY = "float_button_click_simple_listener_key"

    const val FLOAT_START_LOCATION_X = "float_start_location_x"
    const val FLOAT_START_LOCATION_Y = "float_start_location_y"

    const val FLOAT_BUTTON_COLOR = "float_button_color"
    const val FLOAT_BUTTON_THEME = "float_button_theme"

    const val FLOAT_CENTER_BUTTON_SIZE= "float_center_button_size"

    /**
     * STATE_FLOAT_OPEN is stored as 0 or 1. The tile reads 0 as closed.
     */
    const val STATE_FLOAT_OPEN = "state_float_open"
    const val STATE_FLOAT_HIDE_OPEN = "state_float_hide_open"
    const val STATE_FLOAT_BACK_DEFAULT_LOCATION = "state_float_back_default_location"
    const val STATE_FLOAT_HORIZONTAL_OPEN = "state_float_horizontal_open"
    const val STATE_FLOAT_VERTICAL_OPEN = "state_float_vertical_open"
    const val STATE_FLOAT_DISPLAY_MODEL = "state_float_display_model"

    const val ACTION_SCREEN_RECORDING_INIT = "action_screen_recording_init"
    const val ACTION_SCREEN_RECORDING_START = "action_screen_recording_start"
    const val ACTION_SCREEN_RECORDING_STOP = "action_screen_recording_stop"
    const val ACTION_SCREEN_RECORDING_PAUSE = "action_screen_recording_pause"
    const val ACTION_SCREEN_RECORDING_RESUME = "action_screen_recording_resume"
    const val ACTION_SCREEN_RECORDING_FLOAT_SHOW = "action_screen_recording_float_show"
    const val ACTION_SCREEN_RECORDING_FRONT_PREVIEW = "action_screen_recording_font_preview"
    const val ACTION_SCREEN_RECORDING_NOTIFICATION_TIME_UPDATE = "action_screen_recording_notification_time_update"


    /**
     * Recording setting keys must stay unique, or two settings would overwrite each other in the
     * same store.
     */
    const val SCREEN_RECORDING_ORIENTATION_KEY = "screen_recording_orientation_key"
    const val SCREEN_RECORDING_DISPLAY_SIZE_KEY = "screen_recording_display_size_key"
    const val SCREEN_RECORDING_FPS_KEY = "screen_recording_fps_key"
    const val SCREEN_RECORDING_FILE_NAME_KEY = "screen_recording_file_name_key"
    const val SCREEN_RECORDING_AUDIO_FILE_NAME_KEY = "screen_recording_audio_file_name_key"
    const val SCREEN_RECORDING_FILE_SIZE_KEY = "screen_recording_file_size_key"
    const val SCREEN_RECORDING_COUNTDOWN_START_KEY = "screen_recording_countdown_start_key"
    const val SCREEN_RECORDING_OPEN_PREVIEW_KEY = "screen_recording_open_preview_key"
    const val SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY = "screen_recording_camera_preview_settings_key"
    const val SCREEN_RECORDING_SHAKE_END_KEY = "screen_recording_shake_end_key"
    const val SCREEN_RECORDING_SOUND_KEY = "screen_recording_sound_key"
    const val SCREEN_RECORDING_BITRATE_KEY = "screen_recording_bitrate_key"
    const val SCREEN_RECORDING_FLOAT_SHOW_KEY = "screen_recording_float_show_key"
    const val SCREEN_RECORDING_NOTIFICATION_TIME_KEY = "screen_recording_notification_time_key"
    const val SCREEN_RECORDING_FRONT_PREVIEW_STATE_KEY = "screen_recording_font_preview_state_key"
}
