package ej.easyjoy.screenlock.cn.permission

import androidx.fragment.app.DialogFragment

/**
 * How to lock the app in recents. Smallest form so PermissionActivity compiles for the float
 * area's tile; the permission area owns it.
 */
class AppLockPermissionDialogFragment : DialogFragment()
