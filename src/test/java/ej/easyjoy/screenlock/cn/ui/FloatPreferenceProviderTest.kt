/*
 * Registers MyPreferenceProvider under its authority and queries it through the app's
 * ContentResolver. The path DB_NAME/key returns one row whose "value" column holds the stored
 * value as text, so the Int 1 reads back as "1". A path naming any other file makes query throw
 * IllegalArgumentException, which runCatching catches.
 */
package ej.easyjoy.screenlock.cn.ui

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloatPreferenceProviderTest {
    @Test
    fun providerServesTheSettingsFileByKeyAndRefusesOtherFiles() {
        Robolectric.setupContentProvider(MyPreferenceProvider::class.java, MyPreferenceProvider.AUTHOR)
        DataShare.putValue("state_float_open", 1)
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // use closes the cursor after the checks, even when an assertion fails.
        resolver.query(Uri.parse("content://${MyPreferenceProvider.AUTHOR}/${DataShare.DB_NAME}/state_float_open"),
            null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("1", it.getString(it.getColumnIndexOrThrow("value")))
            assertEquals(1, it.count)
        }
        val refused = runCatching {
            resolver.query(Uri.parse("content://${MyPreferenceProvider.AUTHOR}/other_file"), null, null, null, null)
        }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
    }
}
