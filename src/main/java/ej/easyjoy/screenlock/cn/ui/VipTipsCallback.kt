/*
 * Fills the membership tip window that EasyFloat shows under the tag "vip_tips", in the same way
 * as the permission tip window. The root takes its width from the shared IntRef, and the title and
 * message are set. Confirm relaunches the app through its launcher intent and then closes the
 * window, while cancel only closes it.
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

internal class VipTipsCallback(private val service: ScreenRecordingService, private val viewWidth: Ref.IntRef) : OnInvokeView {
    override fun invoke(view: View) {
        view.findViewById<LinearLayout>(R.id.root_view)!!.run {
            layoutParams = layoutParams.apply {
                // The ref is read when invoke runs, so its value must be set before the window is
                // built.
                width = viewWidth.element
            }
        }
        val titleView = view.findViewById<TextView>(R.id.title_view)!!
        val messageView = view.findViewById<TextView>(R.id.message_view)!!
        titleView.text = "会员权益"
        messageView.text = "您需要开通会员才能使用这项权益。"
        val confirmButton = view.findViewById<TextView>(R.id.confirm_button)!!
        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)!!
        confirmButton.setOnClickListener {
            try {
                val launchIntent = service.packageManager.getLaunchIntentForPackage(service.packageName)
                // FLAG_IMMUTABLE keeps the wrapped launch intent from being filled in by whoever
                // sends it. A cancelled intent is only logged, and the window still closes.
                val pendingIntent = PendingIntent.getActivity(service, 0, launchIntent!!, PendingIntent.FLAG_IMMUTABLE)
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
            EasyFloat.dismiss("vip_tips")
        }
        cancelButton.setOnClickListener {
            EasyFloat.dismiss("vip_tips")
        }
    }
}
