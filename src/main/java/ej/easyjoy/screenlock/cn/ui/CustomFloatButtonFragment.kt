/*
 * Dialog for picking up to two extra floating buttons, kept as a comma-separated list of integer
 * codes under "custom_buttons_key" through DataShare. onViewCreated empties choose, refills it
 * from storage through initView, and then sets up toggle handlers that add or remove codes and
 * swap the check and uncheck backgrounds. Confirm joins choose back into a string, saves it,
 * notifies the listener and dismisses. Code 10 is the settings view and 11 the calendar view.
 */
package ej.easyjoy.screenlock.cn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentCustomFloatButtonBinding

class CustomFloatButtonFragment : DialogFragment() {
    private var onConfirmClickListener: OnConfirmClickListener? = null
    lateinit var binding: FragmentCustomFloatButtonBinding
    /**
     * Selected codes in tap order. That order is written back to storage, and the click handlers
     * stop it from growing past two.
     */
    private var choose = arrayListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCustomFloatButtonBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    /**
     * The dialog window exists by this point. The background is made transparent and the width is
     * set to seven eighths of the screen, multiplied before dividing, so a 1080 px screen gives
     * 945 px.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        params.width = metrics.widthPixels * 7 / 8
        window.attributes = params
    }

    /**
     * Parses the stored string: "11,10" adds 11 then 10 and marks the calendar and settings views
     * checked, while an empty string leaves both unchecked. Each piece goes through toInt, so a
     * piece that is not a number throws.
     */
    private fun initView() {
        val temps = DataShare.getStringValue("custom_buttons_key", "")
        Log.e("333333", "temps=$temps")
        if (!TextUtils.isEmpty(temps)) {
            val buttons = temps.split(",")
            Log.e("333333", "buttons=$buttons")
            buttons.forEach {
                choose.add(it.toInt())
                if (it.toInt() == 10){
                    binding.settingsView.setBackgroundResource(R.drawable.float_settings_check_icon)
                }else if (it.toInt() == 11) {
                    binding.calendarView.setBackgroundResource(R.drawable.calendar_check_icon)
                }
            }
        }
    }


    private fun showTips() {
        if (choose.size >= 3) {
            Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first stops initView from adding the same stored codes a second time when the
        // view is created again.
        choose.clear()
        initView()

        binding.qqView.setOnClickListener {

        }

        binding.wechartView.setOnClickListener {

        }

        binding.chromeView.setOnClickListener {

        }

        binding.cameraView.setOnClickListener {

        }

        binding.albumView.setOnClickListener {

        }

        binding.payView.setOnClickListener {

        }

        binding.settingsView.setOnClickListener {
            // Toggles code 10. Deselecting always works, but selecting is refused with a toast
            // when two codes are already held.
            if (choose.contains(10)) {
                choose.remove(10)
                binding.settingsView.setBackgroundResource(R.drawable.float_settings_uncheck_icon)
            } else {
                if (choose.size >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                choose.add(10)
                binding.settingsView.setBackgroundResource(R.drawable.float_settings_check_icon)
            }
        }

        binding.calendarView.setOnClickListener {
            if (choose.contains(11)) {
                choose.remove(11)
                binding.calendarView.setBackgroundResource(R.drawable.calendar_uncheck_icon)
            } else {
                if (choose.size >= 2) {
                    Toast.makeText(requireContext(), "最多只能自定义两个悬浮按钮", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                choose.add(11)
                binding.calendarView.setBackgroundResource(R.drawable.calendar_check_icon)
            }
        }

        // Appends a comma after every entry but the last, so [10, 11] gives "10,11". An empty list
        // saves "", which initView reads back as no selection.
        binding.confirmButton.setOnClickListener {
            var buttons: String = ""
            if (choose.size > 0) {
                for (i in 0 until choose.size) {
                    if (i == choose.size - 1) {
                        buttons += choose.get(i)
                    }else{
                        buttons += choose.get(i).toString() + ","
                    }
                }
            }
            DataShare.putValue("custom_buttons_key", buttons)
            // setOnConfirmListener must be called before confirm is tapped, because the non-null
            // assertion throws otherwise.
            onConfirmClickListener!!.onConfirm()
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    interface OnConfirmClickListener {
        fun onConfirm()
    }

}
