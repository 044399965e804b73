package ej.easyjoy.easylocker.cn.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import ej.easyjoy.easylocker.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /** Every binding class inflates its layout and finds each view it binds (bind() throws on a missing id). */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        val names = File("src/main/java/ej/easyjoy/easylocker/cn/databinding").list()!!.map { it.removeSuffix(".java") }
        assertTrue(names.size >= 82)
        val failed = names.filter { name ->
            try {
                val binding = Class.forName("ej.easyjoy.easylocker.cn.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                binding.root == null
            } catch (e: Exception) {
                System.err.println("$name: ${e.cause ?: e}")
                true
            }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
