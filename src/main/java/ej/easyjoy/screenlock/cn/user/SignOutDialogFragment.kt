/*
 * Asks the user to confirm sign-out. Cancel only dismisses. Confirm reads the stored user token,
 * and an empty token dismisses at once with no request. Otherwise the sign-out request runs on the
 * IO dispatcher, then the main thread picks one of three outcomes: the success callback, a toast
 * with the server's message, or a network-failure toast. The dialog is then dismissed in each
 * case. The dialog is sized to seven-eighths of the screen width, and it fetches the
 * activity-scoped UserViewModel when its view is created.
 */
package ej.easyjoy.screenlock.cn.user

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
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easylocker.cn.databinding.FragmentSignOutDialogBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.SignOutResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignOutDialogFragment : DialogFragment() {

    private var signOutSuccessCallback: SignOutSuccessCallback? = null
    private var userViewModel: UserViewModel? = null

    lateinit var binding: FragmentSignOutDialogBinding

    /**
     * Blocking call, so it is run only from the IO coroutine. It returns null on any exception,
     * and also when the response has no parsed body.
     */
    internal fun signOut(token: String): SignOutResult? {
        try {
            val response = NetManager.getUserHttpService()
                .userSignOut(GlobalInfoManager.getInstance().getGlobalParams(requireContext()), token)
                .execute()
            return response.body()
        } catch (e: Exception) {

        }

        return null
    }

    /**
     * One slot only: a second call replaces the earlier callback.
     */
    fun addSignOutSuccessCallback(signOutSuccessCallback: SignOutSuccessCallback) {
        this.signOutSuccessCallback = signOutSuccessCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the activity, so this is the same UserViewModel instance that other fragments
        // of that activity get.
        userViewModel = ViewModelProviders.of(requireActivity()).get(UserViewModel::class.java)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSignOutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = dialog!!.window!!.attributes
        params.apply {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // For example, a 1080 px wide screen gives 945 px.
            width = dm.widthPixels * 7 / 8
        }
        dialog!!.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.cancelButton.setOnClickListener {
            dismiss()

        }
        binding.confirmButton.setOnClickListener {
            // The key matches the one the sign-in path writes; the "" default makes a missing
            // token count as empty.
            val token = DataShare.getStringValue(
                "mirror_user_token_key",
                ""
            )

            if (!TextUtils.isEmpty(token))
            {
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = signOut(token)
                    withContext(Dispatchers.Main) {
                        // A null result means the request itself failed. A non-null result without
                        // success carries a server message to show.
                        if (result != null && result.success) {
                            signOutSuccessCallback?.success()
                        } else if (result != null) {
                            Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(requireContext(), "退出登录失败，请确认网络是否连接", Toast.LENGTH_SHORT).show()
                        }
                        // Runs after whichever outcome above, so the callback fires before the
                        // dialog closes.
                        dismiss()
                    }
                }


            } else
            {
                // With no token there is nothing to sign out, so the dialog just closes.
                dismiss()
            }
        }

    }

    /**
     * Called only when the server reports a successful sign-out.
     */
    interface SignOutSuccessCallback {
        fun success()
    }
}
