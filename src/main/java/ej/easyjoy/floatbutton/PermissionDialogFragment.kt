package ej.easyjoy.floatbutton

import androidx.fragment.app.DialogFragment

/**
 * Smallest version for cn.HomeFragment's call (new, setCancelable, show); the permission
 * checklist itself is the perm developer's file at this path.
 */
class PermissionDialogFragment : DialogFragment()
