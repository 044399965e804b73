package ej.easyjoy.screenlock.cn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ej.easyjoy.easylocker.cn.databinding.FragmentRecordingMixFileDialogLayoutBinding

class RecordingMixFileDialogFragment : DialogFragment() {

    private var onDismissListener:OnDismissListener? = null

    interface OnDismissListener{
        fun onDismiss()
    }

    lateinit var binding: FragmentRecordingMixFileDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent so that only the layout's own drawn shape
        // shows around the content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentRecordingMixFileDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val display =requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        display.defaultDisplay.getMetrics(outMetrics)
        // The dialog is sized to seven eighths of the screen width, using integer division. For
        // example, 1080 px gives 7 * 1080 / 8 = 945 px.
        params.width = 7 * outMetrics.widthPixels / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no mix in progress there is no progress to show, so the dialog closes as soon as
        // its view exists.
        if (ScreenRecordingService.mixFileState == ScreenRecordingService.MixFileState.IDLE){
            dismissAllowingStateLoss()
        } else {
            ScreenRecordingService.addOnMixFileListener(object :ScreenRecordingService.OnMixFileListener{
                override fun onLoadingMixFile(mixFileState:ScreenRecordingService.MixFileState, progress: Int) {
                    when(mixFileState){
                        ScreenRecordingService.MixFileState.MIXING -> {
                            binding.backupProgressView.progress = progress
                        }
                        ScreenRecordingService.MixFileState.FAILED -> {
                            binding.backupProgressView.progress = progress
                            Toast.makeText(requireContext(), "录屏文件生成失败", Toast.LENGTH_SHORT).show()
                            // The 1000 ms delay keeps the final progress and the toast on screen
                            // before the dialog closes.
                            Handler().postDelayed({
                                dismissAllowingStateLoss()
                            },1000)
                        }
                        ScreenRecordingService.MixFileState.COMPLETE -> {
                            binding.backupProgressView.progress = progress
                            Toast.makeText(requireContext(), "录屏文件已生成", Toast.LENGTH_SHORT).show()
                            Handler().postDelayed({
                                dismissAllowingStateLoss()
                            },1000)
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated. Without it, later progress callbacks
        // would reach a binding whose view is gone.
        ScreenRecordingService.removeOnMixFileListener()
    }

    /**
     * Only this dismiss path notifies onDismissListener. A plain dismiss() does not call it.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        onDismissListener?.onDismiss()
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The manager handed to super is null, so this always throws and is swallowed
            val emptyManager: FragmentManager? = null
            super.show(emptyManager!!, tag)
        } catch (e:Exception){}
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, at the cost of the dialog not being restored.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

}
