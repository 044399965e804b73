/*
 * JUnit rule shared by the user tests: before each test it resets the static AndroidViewModel
 * factory and starts a fresh local AccountServer, and after it stops that server. Its helpers
 * create and sign in accounts through NetManager.userHttpService and read the user back from the
 * server. The remaining helpers idle Robolectric's main looper until screens, dialogs and toasts
 * appear.
 */
package ej.easyjoy.screenlock.cn.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import ej.easyjoy.screenlock.cn.manager.GlobalInfoManager
import ej.easyjoy.screenlock.cn.net.AccountServer
import ej.easyjoy.screenlock.cn.net.NetManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.vo.SignInInfo
import ej.easyjoy.screenlock.cn.vo.SignUpInfo
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Starts the local account server for a test and holds the small steps the user tests share. */
class UserServerRule : ExternalResource() {
    /**
     * Set in before, so it is only valid while a test runs; tests may stop it early to make
     * requests fail.
     */
    lateinit var server: AccountServer

    override fun before() {
        // ViewModelProviders keeps the first test's Application in a static factory; each test has its own.
        val factory = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        factory.isAccessible = true
        // Clearing the static field makes the next factory lookup build a new one around the
        // current test's Application.
        factory.set(null, null)
        server = AccountServer.startLocal()
    }

    /**
     * ExternalResource calls this even when the test fails, so a failing test still stops its
     * server.
     */
    override fun after() {
        server.stop()
    }

    private val params get() = GlobalInfoManager.getInstance().getGlobalParams(RuntimeEnvironment.getApplication())

    fun signUp(account: String, password: String) {
        // The response is not read; callers rely only on the account existing afterwards.
        NetManager.userHttpService.userSignUp(params, SignUpInfo(account, password, password, null, null)).execute()
    }

    /** An account signed in as the app would be: token stored, user and goods loaded. */
    fun signedIn(account: String, password: String): String {
        signUp(account, password)
        // body()!! throws if sign-in gives no body, ending the test there.
        val token = NetManager.userHttpService.userSignIn(params, SignInInfo(account, password, null, null, 0, 0)).execute().body()!!.result.token
        DataShare.putValue("mirror_user_token_key", token)
        UserViewModel(RuntimeEnvironment.getApplication()).checkUserFormWeb(token)
        return token
    }

    /**
     * Asks the server, not the local store; a missing body throws as above.
     */
    fun userInfo(token: String) = NetManager.userHttpService.getUserInfo(params, token).execute().body()!!

    /** Runs posted work until the condition holds (IO coroutines talk to the server meanwhile). */
    fun await(condition: () -> Boolean) {
        // At most 250 rounds of idle plus a 20 ms sleep, so about 5 s of sleeping before the test
        // fails.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * The permission hints repeat their toast on a timer thread for 10 s, also into the tests that
     * follow, so a hint can be the latest toast; the toasts shown are searched instead.
     */
    fun awaitToast(text: String) = await { ShadowToast.showedToast(text) }

    fun <T : Activity> start(from: Activity, type: Class<T>): T {
        // Removes the intent from the shadow's queue, so each call sees the next activity started.
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        // Built from that very intent, so its extras reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T> dialog(activity: FragmentActivity, type: Class<T>): T {
        // Returns the first fragment of that type once one is added; the cast is unchecked.
        await { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }
        return activity.supportFragmentManager.fragments.first { type.isInstance(it) } as T
    }
}
