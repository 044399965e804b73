/*
 * Shows a dialog that asks for a password and a reason, then deletes the user's account on the
 * server. Confirm checks both fields, shows a non-cancelable wait dialog, and runs a blocking
 * network call on the IO dispatcher with the stored token. On success it removes the local user
 * row and clears the stored token. It then returns to the main thread to hide the wait dialog,
 * show the result as a toast, and finish the hosting activity only when the server reported
 * success.
 */
package ej.easyjoy.screenlock.cn.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.easylocker.cn.databinding.FragmentUserLogoutDialogBinding
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.LogoutResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLogoutDialogFragment : DialogFragment() {
    lateinit var binding: FragmentUserLogoutDialogBinding
    private var userViewModel: UserViewModel? = null
    /**
     * Non-null only while a wait dialog exists; showWaitDialog creates it at most once, and
     * dismissWaitDialog resets it.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    internal fun dismissWaitDialog() {
        waitDialogFragment?.run {
            // Dismisses only if the dialog is still showing; the field is cleared either way.
            if (dialog != null && dialog?.isShowing == true)
                dismiss()

            waitDialogFragment = null
        }
    }

    /**
     * Runs synchronously through execute(), so it must be called off the main thread. Any
     * exception, a missing service or an empty body yields null, which the caller reports as a
     * network failure.
     */
    private fun logout(token: String?): LogoutResult? {
        return try {
            val httpService = NetManager.userHttpService
            val globalParams = GlobalInfoManager.instance.getGlobalParams(requireContext())
            val logoutCall = httpService?.userLogout(globalParams, token, binding.reasonView.text.toString(),
                binding.passwordView.text.toString())
            logoutCall?.execute()?.body()
        } catch (e: Exception) {
            null
        }
    }

    internal fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false//不可取消
            val supportFragmentManager = requireActivity().supportFragmentManager
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // 设置dialog背景透明
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentUserLogoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //这个地方设置对话框宽度
        val window = dialog!!.window//获取window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val wm = requireActivity().windowManager
        val metrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(metrics)
        // Integer arithmetic: a 1080 px wide screen gives 1080 * 7 / 8 = 945 px.
        params.width = metrics.widthPixels * 7 / 8//宽度为屏幕的7/8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the password field masked; the checkbox toggles between the masked and visible
        // variations.
        binding.passwordView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShowView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked)
                binding.passwordView.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            else
                binding.passwordView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            // Keeps the cursor at the end of the text after the input type changes.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            // The password is checked before the reason, so with both fields empty only the
            // password prompt appears.
            if (TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(requireContext(), "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.reasonView.text)) {
                Toast.makeText(requireContext(), "请输入删除原因", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            showWaitDialog()
            // 注销用户
            lifecycleScope.launch(Dispatchers.IO) {
                var logoutResult: LogoutResult? = null
                var msg = "注销失败，请确认网络是否连接"
                // Reads the token under the same key that is cleared after a successful deletion.
                val token = DataShare.getStringValue("mirror_user_token_key", "")!!
                val result = logout(token)
                // A null result keeps the default network-failure message; a failed result shows
                // the server's message when it has one.
                if (result != null) {
                    logoutResult = result

                    if (!result.success!!) {
                        if (!TextUtils.isEmpty(result.message))
                            msg = result.message!!
                    } else {
                        // 删除本地用户数据
                        userViewModel!!.deleteUserByToken(token)
                        // 删除本地用户令牌
                        DataShare.putValue("mirror_user_token_key", "")

                        msg = "注销成功"
                    }
                }

                // Dismissing the wait dialog, showing toasts and finishing the activity must run
                // on the main thread.
                withContext(Dispatchers.Main) {
                    dismissWaitDialog()

                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

                    // 注销成功后关闭当前界面
                    if (logoutResult != null && logoutResult!!.success!!)
                        requireActivity().finish()
                }
            }
        }
    }
}
