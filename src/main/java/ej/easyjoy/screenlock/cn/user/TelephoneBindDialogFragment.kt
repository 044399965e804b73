/*
 * Collects a phone number and an optional password in the shared binding layout and passes them to
 * the BindCallback. Only an empty number is rejected here; the password may be empty. Cancel
 * dismisses, while confirm leaves closing the dialog to the callback.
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

/**
 * Binds a phone account; the password is checked by the server when given.
 */
class TelephoneBindDialogFragment : DialogFragment() {
    lateinit var binding: FragmentTelephoneBindDialogBinding
    private var listener: BindCallback? = null

    fun setBindCallback(listener: BindCallback) {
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
        binding.titleView.text = "绑定手机号"
        // Unlike the email variant, the number field keeps the input type set in the layout.
        binding.telView.hint = "请输入手机号码"
        binding.passwordView.hint = "请输入密码"
        binding.passwordView.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        binding.checkPasswordShow1View.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordView.inputType = if (isChecked) {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            }
            // Puts the cursor back at the end after the input type changes.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            val tel = binding.telView.text.toString()
            val password = binding.passwordView.text.toString()
            // The number gets no length or digit check; any non-empty text is forwarded.
            if (TextUtils.isEmpty(tel)) {
                Toast.makeText(requireContext(), "请输入手机号码", Toast.LENGTH_SHORT).show()
            } else {
                // The callback dismisses the dialog on success.
                listener?.bind(tel, password)
            }
        }
    }

    interface BindCallback {
        /**
         * password is declared nullable, but this dialog always passes the field text, which is
         * empty when the field is blank.
         */
        fun bind(account: String, password: String?)
    }
}
