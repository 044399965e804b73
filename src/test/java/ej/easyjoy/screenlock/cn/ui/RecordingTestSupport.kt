/*
 * Shared helpers for the recording tests. One builds a consent result Intent that carries a media
 * projection binder. One empties FileProvider's static root cache. One polls by advancing the main
 * looper until background work produces a value.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.media.projection.IMediaProjection
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import androidx.core.content.FileProvider
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration

/** Helpers for the recording tests (not a test). */
object RecordingTestSupport {

    /**
     * What the system's capture consent returns: the projection token the system server hands out,
     * answering every call with "allowed".
     */
    fun projectionData(): Intent {
        // This one Binder is both the object the extra carries and what binder-typed projection
        // methods return, so a caller asking the projection for its binder gets this same object.
        val binder = Binder()
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                Boolean::class.javaPrimitiveType -> true
                Int::class.javaPrimitiveType -> 0
                android.os.IBinder::class.java -> binder
                else -> null
            }
        } as IMediaProjection
        // attachInterface makes queryLocalInterface for this descriptor return the proxy, so the
        // reader of the extra gets the proxy directly rather than a remote wrapper.
        binder.attachInterface(projection, "android.media.projection.IMediaProjection")
        return Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder) })
    }

    /**
     * FileProvider keeps the roots it read in a static cache; each Robolectric test has its own
     * storage folders, so the cache is emptied before a test shares or plays a file.
     */
    fun clearFileProviderRoots() {
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /** Runs posted and delayed work and work on Dispatchers.IO until the value appears. */
    fun <T> waitFor(block: () -> T?): T {
        // At most 500 rounds, each advancing looper time by 50 ms and sleeping 20 ms of real time,
        // which is about 10 s of real waiting. The sleep gives Dispatchers.IO threads time to run.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The first non-null result returns from waitFor itself. Callers with boolean
            // conditions return null to mean not yet.
            block()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
