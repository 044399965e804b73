/*
 * Dialog for choosing a double-click mode, stored as an Int under "double_setting_model" through
 * DataShare: 1 checks the lock state icon, 2 the home state icon, and 0 neither. onViewCreated
 * sets up the click listeners, then reads the stored value to set chooseViewPosition and the
 * matching icon. Only confirm writes the value back, and cancel dismisses without saving.
 */
package ej.easyjoy.screenlock.cn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatDisplayModelBinding

class DoubleClickSettingsFragment : DialogFragment() {
    lateinit var binding: FragmentFloatDisplayModelBinding
    /**
     * 0 means no mode selected, 1 lock and 2 home. The click listeners keep at most one of the two
     * icons checked.
     */
    var chooseViewPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentFloatDisplayModelBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    /**
     * Same sizing as the custom button dialog: a 720 px wide screen gives a 630 px dialog.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the selected mode again clears it to 0. Tapping the other mode checks it and
        // unchecks its partner.
        binding.model1View.setOnClickListener {
            if (chooseViewPosition == 1) {
                binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 0
            } else {
                binding.lockStateView.setBackgroundResource(R.drawable.state_check_icon)
                binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 1
            }
        }
        binding.model2View.setOnClickListener {
            if (chooseViewPosition == 2) {
                binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 0
            } else {
                binding.homeStateView.setBackgroundResource(R.drawable.state_check_icon)
                binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
                chooseViewPosition = 2
            }
        }
        // Sets the initial selection from the stored value; with nothing stored yet it shows home.
        // The click listeners above only change it later.
        if (DataShare.getValue("double_setting_model", 2) == 1){
            chooseViewPosition = 1
            binding.lockStateView.setBackgroundResource(R.drawable.state_check_icon)
        }else if (DataShare.getValue("double_setting_model", 2) == 2){
            chooseViewPosition = 2
            binding.homeStateView.setBackgroundResource(R.drawable.state_check_icon)
        }else{
            // Any stored value other than 1 or 2, such as a 0 saved after clearing both, leaves
            // both icons unchecked.
            binding.lockStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
            binding.homeStateView.setBackgroundResource(R.drawable.state_uncheck_icon)
            chooseViewPosition = 0
        }

        binding.confirmButton.setOnClickListener {
            // Saves the current selection, including 0 when both were cleared, so the next opening
            // starts from it.
            DataShare.putValue("double_setting_model", chooseViewPosition)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

}
