/*
 * Sets up the recording-permissions floating window. Its root is sized to seven eighths of the
 * width from ViewUtils.getMaxWidth, and its close button dismisses the window and opens
 * ScreenRecordingActivity.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.interfaces.OnInvokeView

import ej.easyjoy.easylocker.cn.R

class RecordingPermissionsCallback(private val service: ScreenRecordingService) : OnInvokeView {

    override fun invoke(view: View) {
        val rootView = view.findViewById<FrameLayout>(R.id.root_view)!!
        val layoutParams = rootView.run {
            layoutParams.also { it.width = ViewUtils.getMaxWidth(service) * 7 / 8 }
        }
        rootView.layoutParams = layoutParams
        view.findViewById<ImageView>(R.id.close_button)!!.setOnClickListener {
            EasyFloat.dismiss("recording_permissions")
            val intent = Intent(service, ScreenRecordingActivity::class.java)
            // A service has no activity task of its own, so NEW_TASK is needed to start an
            // activity from it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            service.startActivity(intent)
        }
    }
}
