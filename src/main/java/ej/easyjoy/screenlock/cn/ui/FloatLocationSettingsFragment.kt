package ej.easyjoy.screenlock.cn.ui

import androidx.fragment.app.DialogFragment

/**
 * Smallest version for cn.HomeFragment's call (new, show); the float developer writes the
 * location settings dialog at this path.
 */
class FloatLocationSettingsFragment : DialogFragment()
