/*
 * Inflates the lock-app guide layout into a dialog fragment, which the guide pages open from their
 * course button under the tag app_lock. Nothing is passed in, so every instance looks the same.
 */
package ej.easyjoy.screenlock.cn.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.ActivityLockAppGuideBinding

/**
 * The lock-app course: the lock-app guide's two pictures (how to lock this app in the recent
 * apps list) in a dialog; the back view closes it.
 */
class AppLockPermissionDialogFragment : DialogFragment() {
    lateinit var binding: ActivityLockAppGuideBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment adds the returned root view itself.
        binding = ActivityLockAppGuideBinding.inflate(inflater, container, false)
        binding.backView.setOnClickListener { dismiss() }
        return binding.root
    }
}
