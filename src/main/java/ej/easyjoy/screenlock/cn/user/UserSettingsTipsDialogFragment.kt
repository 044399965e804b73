/*
 * Shows a dialog saying a feature needs a membership, then sends the user to a sign-in,
 * user-settings or membership screen. Callers configure it through the three setters before it is
 * shown. onViewCreated reads those fields to pick the message and where the confirm button leads.
 * onStart then widens the window to 7/8 of the screen width.
 */
package ej.easyjoy.screenlock.cn.user

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentUserSettingsTipsDialogBinding
import ej.easyjoy.screenlock.cn.ui.DataShare

class UserSettingsTipsDialogFragment : DialogFragment(){

    lateinit var binding: FragmentUserSettingsTipsDialogBinding
    /**
     * Only the value 13 selects the first default message; null or any other value selects the
     * second.
     */
    private var model: Int? = null

    fun setSeverModel(mode: Int) {
        model = mode
    }

    /**
     * When non-empty, this text replaces both default messages.
     */
    private var messageString: String? = null

    fun setMessage(message: String) {
        messageString = message
    }

    /**
     * Chooses the screen opened when no token is stored: UserSettingsActivity if true,
     * UserSignInActivity if false.
     */
    private var isIntentUser: Boolean = false
    fun setIntentUserCenter(isIntentUser: Boolean) {
        this.isIntentUser = isIntentUser
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the inflated layout's own background and shape show
        // instead of the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentUserSettingsTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val strMessage = if(model != null && model == 13) {
            "您需要开通会员才能打开这项功能。"
        } else {
            "您需要开通会员才能打开这个开关。"
        }

        val message = if(!TextUtils.isEmpty(messageString)) {
            messageString!!
        } else {
            strMessage
        }
        binding.titleView.text = "会员权益"
        binding.messageView.text = message
        binding.confirmButton.text = "开通会员"

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            if (isIntentUser) {
                // A missing key yields "", so an absent or empty token counts as not logged in;
                // with a token, both branches open UserVipActivity.
                if (TextUtils.isEmpty(DataShare.getStringValue("mirror_user_token_key", ""))) {
                    val intent = Intent(requireContext(), UserSettingsActivity::class.java)
                    startActivity(intent)

                    Toast.makeText(requireContext(),"请先登录个人中心", Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(requireContext(), UserVipActivity::class.java)
                    startActivity(intent)
                }
            } else {
                if (TextUtils.isEmpty(DataShare.getStringValue("mirror_user_token_key", ""))) {
                    val intent = Intent(requireContext(), UserSignInActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), UserVipActivity::class.java)
                    startActivity(intent)
                }
            }

            // Runs after whichever activity was started, so the dialog never stays open behind the
            // new screen.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog!!.window
        val params = window!!.attributes
        val windowManager = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Integer math truncates: on a 1080-pixel-wide display, 1080 * 7 / 8 = 945 pixels. Only
        // the width is changed here.
        params!!.width = width * 7/8
        window.attributes = params
    }
}
