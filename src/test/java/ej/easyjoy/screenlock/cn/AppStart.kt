/*
 * Control passes from LogoActivity to whichever activity it records as started within two seconds
 * of looper time, and that screen is drawn to a PNG named after its class. If nothing was started,
 * LogoActivity itself is drawn. NATIVE graphics mode lets draw() put real pixels into the bitmap.
 */
package ej.easyjoy.screenlock.cn

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.screenlock.cn.net.AccountServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a test: the README's start command. It starts the local account server, launches the launcher
 * activity as Android would, agrees to the consent dialog, follows the app to the screen it reaches and
 * saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Started before any activity, so it is already up when LogoActivity starts.
        val server = AccountServer.startLocal()
        val logo = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // If no consent dialog is showing, the ?. chain skips the click.
        logo.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>()
            .firstOrNull()?.binding?.confirmButton?.performClick()
        // A start delayed past two seconds leaves next null, and the logo screen is pictured
        // instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(logo).nextStartedActivity
        val screen: Activity = if (next == null) logo else
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        // createBitmap rejects a zero width or height, which is why the looper is idled first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/${screen.javaClass.simpleName}.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.stop()
        println("The app reached ${screen.javaClass.name}; picture: ${out.absolutePath}")
    }
}
