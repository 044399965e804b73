/*
 * Shows a tip dialog whose confirm button notifies a registered listener and closes it, and also
 * carries a sign-in path that fetches a user token. getUserToken sends a blocking sign-in request
 * and returns the token, or an empty string on any failure. toSignIn runs that request on the IO
 * dispatcher and then returns to the main thread. There it either shows a failure toast, or stores
 * the token under the shared key, notifies the listener and dismisses. The listener and sign-in
 * info are passed in through setters and kept in fields.
 */
package ej.easyjoy.screenlock.cn.user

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
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easylocker.cn.databinding.FragmentResetPasswordTipsDialogBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasswordDialogFragment() : DialogFragment() {

    private var onConfirmListener: OnConfirmListener? = null
    private var signInInfo:SignInInfo? = null

    lateinit var binding: FragmentResetPasswordTipsDialogBinding

    /**
     * execute() blocks the calling thread, so this runs off the main thread, as toSignIn does. An
     * HTTP error, a body that is null or not successful, or any exception (including
     * requireContext on a detached fragment) all end at the empty-string return, which callers
     * treat as failure.
     */
    internal fun getUserToken(info: SignInInfo): String {
        try {
            val response =
                NetManager.getUserHttpService().userSignIn(
                    GlobalInfoManager.getInstance().getGlobalParams(requireContext()),
                    info
                )
                    .execute()

            if (response.isSuccessful) {
                val result  = response.body()
                if (result != null && result.success) {
                    return result.result.token
                }
            }
        } catch (e: Exception) {

        }

        return ""
    }

    private fun toSignIn(info: SignInInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val userToken =  getUserToken(info)

            // Toasts, the listener and dismiss touch UI, so they run on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (TextUtils.isEmpty(userToken)) {
                    Toast.makeText(requireContext(), "登录失败", Toast.LENGTH_SHORT).show()
                } else {
                    // SignOutDialogFragment later reads the token back from this same key.
                    DataShare.putValue("mirror_user_token_key", userToken)
                    Log.e("999999","----toSignIn")
                    onConfirmListener?.onClick()
                    dismiss()
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the default window background so only the inflated layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentResetPasswordTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = dialog!!.window!!.attributes
        params.apply {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // Integer arithmetic: a 1080 px wide screen gives 1080 * 7 / 8 = 945 px.
            width = dm.widthPixels * 7 / 8
        }
        // Writing the attributes back to the window is what applies the new width.
        dialog!!.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.confirmButton.setOnClickListener {
            // The listener may be unset; the dialog still dismisses.
            onConfirmListener?.onClick()
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }


    interface OnConfirmListener {
        fun onClick()
    }

    fun setSignInInfo(signInInfo: SignInInfo) {
        this.signInInfo = signInInfo
    }

}
