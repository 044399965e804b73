/*
 * Fills the floating tip window that EasyFloat shows under the tag "float_permission_tips". It
 * sets the root width from a shared IntRef, sets the message and wires two buttons. Confirm
 * relaunches the app through its launcher intent and then closes the window. Cancel only closes
 * it. The width is read when invoke runs, so the caller must set the ref before the window is
 * built.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.PendingIntent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnInvokeView

import ej.easyjoy.easylocker.cn.R

import kotlin.jvm.internal.Ref

internal class FloatPermissionTipsCallback(private val service: ScreenRecordingService, private val viewWidth: Ref.IntRef) : OnInvokeView {
    override fun invoke(view: View) {
        view.findViewById<LinearLayout>(R.id.root_view)!!.run {
            layoutParams = layoutParams.apply {
                width = viewWidth.element
            }
        }
        view.findViewById<TextView>(R.id.message_view)!!.text = "本功能需要无障碍和悬浮窗权限，否则将无法使用，请您前往设置。"
        val confirmButton = view.findViewById<TextView>(R.id.confirm_button)!!
        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)!!
        confirmButton.setOnClickListener {
            try {
                val launchIntent = service.packageManager.getLaunchIntentForPackage(service.packageName)
                // A cancelled PendingIntent is only logged, and the window is dismissed either
                // way.
                val pendingIntent = PendingIntent.getActivity(service, 0, launchIntent!!, PendingIntent.FLAG_IMMUTABLE)
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
            EasyFloat.dismiss("float_permission_tips")
        }
        cancelButton.setOnClickListener {
            EasyFloat.dismiss("float_permission_tips")
        }
    }
}
