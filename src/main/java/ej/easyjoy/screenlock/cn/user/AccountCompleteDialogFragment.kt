/*
 * Collects a phone number and a password in a dialog, checks them on confirm and passes valid ones
 * to the listener; invalid input only shows a toast and keeps the dialog open. A number from
 * setTelephone prefills the field, and a checkbox toggles whether the password is shown.
 */
package ej.easyjoy.screenlock.cn.user

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easylocker.cn.databinding.FragmentTelephoneBindDialogBinding
import ej.easyjoy.screenlock.cn.user.utils.StringUtils

/**
 * The account lacks a phone account or a password: asks for both.
 */
class AccountCompleteDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView, which runs before onViewCreated uses it.
     */
    lateinit var binding: FragmentTelephoneBindDialogBinding
    private var listener: OnConfirmListener? = null

    /**
     * Read only in onViewCreated, so setting it after the view exists does not change the shown
     * number.
     */
    private var telephone: String? = null

    fun setTelephone(telephone: String) {
        this.telephone = telephone
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTelephoneBindDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setDialogWidth(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = "完善账号"
        binding.telView.hint = "请输入手机号码"
        binding.passwordView.hint = "请设置密码"
        if (telephone != null) {
            binding.telView.setText(telephone)
        }
        // The password variation only applies within TYPE_CLASS_TEXT, so both are set together
        // here and in the toggle.
        binding.passwordView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShow1View.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordView.inputType = if (isChecked) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val tel = binding.telView.text.toString()
            val password = binding.passwordView.text.toString()
            // Both fields are only checked for being empty here; the number gets no format check
            // at all.
            if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(password)) {
                Toast.makeText(requireContext(), "请输入手机号或密码", Toast.LENGTH_SHORT).show()
            } else if (password.length < 6 || !StringUtils.isLetterDigit(password)) {
                Toast.makeText(requireContext(), "密码格式不正确", Toast.LENGTH_SHORT).show()
            } else {
                // The caller dismisses the dialog once the account is completed.
                listener?.onConfirm(tel, password)
            }
        }
    }

    interface OnConfirmListener {
        fun onConfirm(tel: String, password: String)
    }
}
