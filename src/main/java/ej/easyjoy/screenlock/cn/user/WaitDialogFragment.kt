/*
 * Shows a loading animation in a dialog with a see-through window background. The animation starts
 * in onViewCreated. The background is set in onStart, once the dialog window exists.
 */
package ej.easyjoy.screenlock.cn.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentWaitDialogBinding

/**
 * A spinning wait mark shown while a request runs.
 */
class WaitDialogFragment : DialogFragment() {
    lateinit var binding: FragmentWaitDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWaitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Replaces the default dialog frame so only the animated view shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.waitView.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.loading_anim))
    }
}
