/*
 * Shows a tips dialog for one permission or setting step, chosen entirely by the fragment tag
 * passed to show(). That tag sets the title and message, what the settings button opens, and which
 * DataShare key the confirm button writes. The caller shows the dialog with one of the six known
 * tags and registers an OnConfirmListener. Confirming stores 1 under the key equal to the tag,
 * then calls onConfirm(tag) and dismisses. An unknown tag leaves the layout's own texts, makes the
 * settings button do nothing, and on confirm writes nothing but still calls the listener.
 */
package ej.easyjoy.screenlock.cn.permission

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentPermissionTipsDialogBinding
import ej.easyjoy.screenlock.cn.ui.DataShare

class PermissionTipsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentPermissionTipsDialogBinding
    /**
     * Receives the tag of the step the user confirmed. It must be set through setOnConfirmListener
     * before confirm is tapped, because the click handler dereferences it with !!.
     */
    private var onConfirmListener: OnConfirmListener? = null

    private var isCanConfirm = false

    interface OnConfirmListener {
        fun onConfirm(tag: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Swaps the dialog window's default background for a transparent one so only the inflated
        // layout draws; onStart sets it again on the same window.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding =  FragmentPermissionTipsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        val metric = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metric)
        // Integer math multiplies before dividing, so a 1080 px wide display gives 1080 * 5 / 6 =
        // 900 px, leaving the height as the window already has it.
        windowParams.width = metric.widthPixels * 5 / 6
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCanConfirm = false
        binding.apply {
            // This step has no confirm action on screen; the user can only close the dialog or
            // open the system settings from it.
            if (tag == "battery_setting_check") {
                confirmButton.visibility = View.GONE
            }
            closeButton.setOnClickListener {
                dismiss()
            }
            // The DataShare key written here is the tag itself, so other code that reads these
            // keys sees 1 once the user has confirmed that step.
            confirmButton.setOnClickListener {
                when (tag) {
                    "auto_start_check" -> {
                        DataShare.putValue("auto_start_check", 1)
                    }
                    "background_eject_check" -> {
                        DataShare.putValue("background_eject_check", 1)
                    }
                    "lock_app_check" -> {
                        DataShare.putValue("lock_app_check", 1)
                    }
                    "background_run_check" -> {
                        DataShare.putValue("background_run_check", 1)
                    }
                    "battery_setting_check" -> {
                        DataShare.putValue("battery_setting_check", 1)
                    }
                    "lock_screen_check" -> {
                        DataShare.putValue("lock_screen_check", 1)
                    }
                }
                // The listener is called before dismiss(), while the fragment is still attached.
                onConfirmListener!!.onConfirm(tag!!)
                dismiss()
            }
            // Four tags open this app's own details page through a package: URI built from the
            // context's package name. lock_app_check stacks a further dialog on top, and
            // battery_setting_check opens the general settings screen.
            settingButton.setOnClickListener {
                when (tag) {
                    "auto_start_check" -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        startActivity(intent)

                    }
                    "background_eject_check" -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        startActivity(intent)
                    }
                    "lock_app_check" -> {
                        // Shown from the activity's fragment manager rather than this fragment's,
                        // so it does not depend on this dialog staying open.
                        AppLockPermissionDialogFragment().show(requireActivity().supportFragmentManager, "app_lock_permission")
                    }
                    "background_run_check" -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        requireContext().startActivity(intent)
                    }
                    "battery_setting_check" -> {
                        // FLAG_ACTIVITY_NEW_TASK starts settings as its own task, and this branch
                        // is the only one where the settings button also dismisses the dialog.
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        dismiss()
                    }
                    "lock_screen_check" -> {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:" + requireContext().packageName)
                        startActivity(intent)
                    }
                }
            }
            // Texts are filled after the listeners are attached; the five tags other than
            // battery_setting_check reuse one prompt sentence, with the setting's resource string
            // spliced in after the first words.
            when (tag) {
                "auto_start_check" -> {
                    title.text = resources.getString(R.string.auto_start_setting)
                    message.text = "请您设置" + resources.getString(R.string.auto_start_setting) + "，若您已设置，或者您的手机没有该项设置，请您点击“已设置”。"
                }
                "background_eject_check" -> {
                    title.text = resources.getString(R.string.background_eject_setting)
                    message.text = "请您设置" + resources.getString(R.string.background_eject_setting) + "，若您已设置，或者您的手机没有该项设置，请您点击“已设置”。"
                }
                "lock_app_check" -> {
                    title.text = resources.getString(R.string.lock_app)
                    message.text = "请您设置" + resources.getString(R.string.lock_app) + "，若您已设置，或者您的手机没有该项设置，请您点击“已设置”。"
                }
                "background_run_check" -> {
                    title.text = resources.getString(R.string.background_run_setting)
                    message.text = "请您设置" + resources.getString(R.string.background_run_setting) + "，若您已设置，或者您的手机没有该项设置，请您点击“已设置”。"
                }
                "battery_setting_check" -> {
                    title.text = resources.getString(R.string.background_run_setting_1)
                    message.text = "请您根据动态图的提示完成本项设置。"
                }
                "lock_screen_check" -> {
                    title.text = resources.getString(R.string.lock_screen_setting)
                    message.text = "请您设置" + resources.getString(R.string.lock_screen_setting) + "，若您已设置，或者您的手机没有该项设置，请您点击“已设置”。"
                }
            }
        }
    }

    /**
     * Keeps only the latest listener; a second call replaces the first.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }
}
