/*
 * Maps the stored float-button theme and color settings to drawable ids for the floating center
 * button and for its left and right hidden-edge icons. Both values are read from DataShare on
 * every call, so a changed setting takes effect the next time an icon is fetched. The center icon
 * depends on both values and follows the name pattern float_button_center_<theme+1>_<color+1>. The
 * hide icons depend on color alone. Any value outside the handled range falls back to a default
 * drawable.
 */
package ej.easyjoy.screenlock.cn.ui

import ej.easyjoy.easylocker.cn.R

object ThemeUtils {
    /**
     * Themes 0 to 7 and colors 0 to 6 give 56 icons. For example, theme 2 with color 4 selects
     * float_button_center_3_5.
     */
    fun getFloatCenterButtonResource(): Int {
        return when(DataShare.getValue("float_button_theme")) {
            // Theme 0 has no branch for color 0. That color falls to else and gets
            // float_button_center_1_1, which is the same icon the name pattern would give it.
            0 -> {
                when(DataShare.getValue("float_button_color")) {
                    1 -> R.drawable.float_button_center_1_2
                    2 -> R.drawable.float_button_center_1_3
                    3 -> R.drawable.float_button_center_1_4
                    4 -> R.drawable.float_button_center_1_5
                    5 -> R.drawable.float_button_center_1_6
                    6 -> R.drawable.float_button_center_1_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            // From this theme on, an unknown color falls back to theme 0's
            // float_button_center_1_1, not to this theme's own first icon.
            1 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_2_1
                    1 -> R.drawable.float_button_center_2_2
                    2 -> R.drawable.float_button_center_2_3
                    3 -> R.drawable.float_button_center_2_4
                    4 -> R.drawable.float_button_center_2_5
                    5 -> R.drawable.float_button_center_2_6
                    6 -> R.drawable.float_button_center_2_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            // Tracing one case: theme 2 with color 6 selects float_button_center_3_7, the last
            // icon for this theme.
            2 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_3_1
                    1 -> R.drawable.float_button_center_3_2
                    2 -> R.drawable.float_button_center_3_3
                    3 -> R.drawable.float_button_center_3_4
                    4 -> R.drawable.float_button_center_3_5
                    5 -> R.drawable.float_button_center_3_6
                    6 -> R.drawable.float_button_center_3_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            3 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_4_1
                    1 -> R.drawable.float_button_center_4_2
                    2 -> R.drawable.float_button_center_4_3
                    3 -> R.drawable.float_button_center_4_4
                    4 -> R.drawable.float_button_center_4_5
                    5 -> R.drawable.float_button_center_4_6
                    6 -> R.drawable.float_button_center_4_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            4 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_5_1
                    1 -> R.drawable.float_button_center_5_2
                    2 -> R.drawable.float_button_center_5_3
                    3 -> R.drawable.float_button_center_5_4
                    4 -> R.drawable.float_button_center_5_5
                    5 -> R.drawable.float_button_center_5_6
                    6 -> R.drawable.float_button_center_5_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            5 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_6_1
                    1 -> R.drawable.float_button_center_6_2
                    2 -> R.drawable.float_button_center_6_3
                    3 -> R.drawable.float_button_center_6_4
                    4 -> R.drawable.float_button_center_6_5
                    5 -> R.drawable.float_button_center_6_6
                    6 -> R.drawable.float_button_center_6_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            6 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_7_1
                    1 -> R.drawable.float_button_center_7_2
                    2 -> R.drawable.float_button_center_7_3
                    3 -> R.drawable.float_button_center_7_4
                    4 -> R.drawable.float_button_center_7_5
                    5 -> R.drawable.float_button_center_7_6
                    6 -> R.drawable.float_button_center_7_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            // Theme 7 is the last one handled; any other theme value lands in the outer else and
            // gets float_button_center_1_1.
            7 -> {
                when(DataShare.getValue("float_button_color")) {
                    0 -> R.drawable.float_button_center_8_1
                    1 -> R.drawable.float_button_center_8_2
                    2 -> R.drawable.float_button_center_8_3
                    3 -> R.drawable.float_button_center_8_4
                    4 -> R.drawable.float_button_center_8_5
                    5 -> R.drawable.float_button_center_8_6
                    6 -> R.drawable.float_button_center_8_7
                    else -> R.drawable.float_button_center_1_1
                }
            }
            else -> R.drawable.float_button_center_1_1
        }
    }

    /**
     * Only the color matters here. Colors 1 to 6 pick the icon with that suffix, so color 3 gives
     * float_hide_left_icon_3. Color 0, or any other value, gives the unsuffixed
     * float_hide_left_icon.
     */
    fun getFloatCenterButtonHideLeftResource(): Int {
        return when(DataShare.getValue("float_button_color")) {
            1 -> R.drawable.float_hide_left_icon_1
            2 -> R.drawable.float_hide_left_icon_2
            3 -> R.drawable.float_hide_left_icon_3
            4 -> R.drawable.float_hide_left_icon_4
            5 -> R.drawable.float_hide_left_icon_5
            6 -> R.drawable.float_hide_left_icon_6
            else -> R.drawable.float_hide_left_icon
        }
    }

    /**
     * Mirrors the left-side mapping with the right-side icons, so color 5 gives
     * float_hide_right_icon_5.
     */
    fun getFloatCenterButtonHideRightResource(): Int {
        return when(DataShare.getValue("float_button_color")) {
            1 -> R.drawable.float_hide_right_icon_1
            2 -> R.drawable.float_hide_right_icon_2
            3 -> R.drawable.float_hide_right_icon_3
            4 -> R.drawable.float_hide_right_icon_4
            5 -> R.drawable.float_hide_right_icon_5
            6 -> R.drawable.float_hide_right_icon_6
            else -> R.drawable.float_hide_right_icon
        }
    }
}
