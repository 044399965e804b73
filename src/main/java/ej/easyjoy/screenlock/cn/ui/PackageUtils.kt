/*
 * Reads the installed packages through PackageManager and turns them into FloatButtonModel entries
 * for one of two lists: a few recognised system apps (calendar, file manager, weather, album),
 * picked by package name or label, or the launchable user-installed apps. getAppIcon is a separate
 * lookup that loads one package's icon by name. Both methods keep no state and need only a
 * Context.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import ej.easyjoy.easylocker.cn.R

object PackageUtils {

    /**
     * Looks the package up with no extra flags and lets ApplicationInfo resolve the icon drawable;
     * PackageManager throws NameNotFoundException if the package is not installed.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        return applicationInfo.loadIcon(packageManager)
    }

    /**
     * With isShowSystem true, returns only system apps that fall into one of four fixed
     * categories. With it false, returns every non-system app that has an icon and at least one
     * activity, except this app itself. The list keeps the order in which the package manager
     * reports packages.
     */
    fun getInstallApps(context: Context, isShowSystem: Boolean): MutableList<FloatButtonModel> {
        val packageManager = context.packageManager
        // GET_ACTIVITIES fills in packageInfo.activities, which both branches use to decide
        // whether a package counts as an app.
        val packageInfoList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)
        val apps = mutableListOf<FloatButtonModel>()

        for (packageInfo in packageInfoList) {
            val applicationInfo = packageInfo.applicationInfo!!
            if (isShowSystem) {
                if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    val appName = applicationInfo.loadLabel(packageManager).toString()
                    val appIcon = applicationInfo.icon
                    val packageName = packageInfo.packageName
                    // An icon resource id of 0 means the app declares no icon, so the package is
                    // skipped.
                    if (appIcon != 0) {
                        // Only system packages with more than 10 activities are considered: one
                        // with 11 passes, while one with 10 or with a null list does not.
                        if (packageInfo.activities?.isNotEmpty() == true && packageInfo.activities?.size!! > 10) {
                            // Categories are tried in order and the first hit wins. A package
                            // whose lowercased name contains both "file" and "weather" becomes
                            // FILE_MANAGER, and one that matches none of the four is left out.
                            if (packageName.lowercase().contains("calendar")) {
                                apps.add(
                                    FloatButtonModel(
                                        FloatButtonUtils.CALENDAR,
                                        R.drawable.float_button_calendar,
                                        R.drawable.float_button_calendar_icon_dark,
                                        false,
                                        appName,
                                        packageName
                                    )
                                )
                                continue
                            }
                            if (packageName.lowercase().contains("file")) {
                                apps.add(
                                    FloatButtonModel(
                                        FloatButtonUtils.FILE_MANAGER,
                                        R.drawable.float_button_filemanager,
                                        R.drawable.float_button_filemanager_icon_dark,
                                        false,
                                        appName,
                                        packageName
                                    )
                                )
                                continue
                            }
                            if (packageName.lowercase().contains("weather")) {
                                apps.add(
                                    FloatButtonModel(
                                        FloatButtonUtils.WEATHER,
                                        R.drawable.float_button_weather,
                                        R.drawable.float_button_weather_icon_dark,
                                        false,
                                        appName,
                                        packageName
                                    )
                                )
                                continue
                            }
                            // The album match checks the visible label rather than the package
                            // name, so it can vary with the label's locale; either of the two
                            // fixed words qualifies.
                            if (appName.contains("相册") || appName.contains("图库")) {
                                apps.add(
                                    FloatButtonModel(
                                        FloatButtonUtils.ALBUM,
                                        R.drawable.float_button_album,
                                        R.drawable.float_button_album_icon_dark,
                                        false,
                                        appName,
                                        packageName
                                    )
                                )
                                continue
                            }
                        }
                    }
                }
            } else {
                if ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                    val appName = applicationInfo.loadLabel(packageManager).toString()
                    val appIcon = applicationInfo.icon
                    val packageName = packageInfo.packageName
                    if (appIcon != 0) {
                        // Excluding context.packageName keeps this app out of its own list. Unlike
                        // the system categories, these entries carry LOCAL_APPS and 0 for both
                        // drawable arguments.
                        if (packageInfo.activities != null && packageInfo.activities?.isNotEmpty() == true && packageName != context.packageName) {
                            apps.add(
                                FloatButtonModel(
                                    FloatButtonUtils.LOCAL_APPS,
                                    0,
                                    0,
                                    false,
                                    appName,
                                    packageName
                                )
                            )
                        }
                    }
                }
            }
        }
        return apps
    }
}
