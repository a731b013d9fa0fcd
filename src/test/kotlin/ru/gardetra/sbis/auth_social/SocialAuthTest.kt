/*
 * Robolectric tests for social sign-in. The first test takes the social auth manager from the
 * plugin manager's SocialFeature and attaches a router that only records intents. It checks that
 * onResult is ignored until startAuth has chosen a provider, and that one started sign-in yields
 * exactly one event. The second test builds the v2 Yandex authorizer around a host fragment
 * attached to MainActivity, then delivers cancelled and OK activity results through Robolectric's
 * activity shadow. Activities are closed after every test.
 */
package ru.gardetra.sbis.auth_social

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.auth_social.v2.autorizers.SocNetContract
import ru.gardetra.sbis.auth_social.v2.autorizers.yandexAuthorizer
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthRouter
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialAuthEvent
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/** LG-11, LG-12: the social sign-in service that AuthSocialPlugin publishes, and the v2 authorizers. */
@RunWith(RobolectricTestRunner::class)
class SocialAuthTest {

    @After
    fun close() = closeActivities()

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun `LG-11 a result with no provider started is ignored, a started Yandex sign-in answers with an event`() {
        val manager = app.pluginManager.getFeature(SocialFeature::class.java)!!.createSocialAuthManager()
        val started = mutableListOf<Intent>()
        // The router collects the launched intents instead of starting them. Its other callbacks
        // do nothing, so only openSocialAuthActivity is observed.
        manager.setRouter(object : SocialAuthRouter {
            override fun openSocialAuthActivity(intent: Intent) {
                started += intent
            }
            override fun openSocialAuthFragment(requestCode: Int) = Unit
            override fun closeSocialAuthFragment() = Unit
            override fun showSocialMediaError() = Unit
            override fun showInternetConnectionError() = Unit
        })
        // No provider has been started yet, so this result launches nothing and produces nothing
        // to observe.
        manager.onResult(Bundle())
        assertTrue(started.isEmpty())

        manager.startAuth(SocialProvider.YANDEX)
        // The Yandex sign-in is recognised by the action of the intent handed to the router.
        assertEquals("com.yandex.auth.action.YA_SDK_LOGIN", started.single().action)
        // The subscription is made after startAuth but before any result, so it sees only events
        // produced by onResult.
        val events = manager.subscribeAuth()!!.test()
        manager.onResult(Bundle())
        // An empty Bundle still produces one event, tagged with YANDEX and marked unsuccessful.
        val event = events.values().single()
        assertEquals(SocialProvider.YANDEX, event.authData!!.socialProvider)
        assertFalse(event.success)
        // A second result produces no further event: one started sign-in is answered once.
        manager.onResult(Bundle())
        assertEquals(1, events.values().size)
    }

    @Test
    fun `LG-12 the v2 Yandex authorizer launches the sign-in and parses its answer, an empty answer is dropped`() {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        val events = mutableListOf<SocialAuthEvent>()
        // The authorizer is built around a bare fragment. auth() runs only after commitNow
        // attaches that fragment to the activity, so the launch goes through that activity.
        val host = Fragment()
        val authorizer = SocNetContract.yandexAuthorizer(host, object : SocNetContract.Callbacks {
            override fun onResultParsed(event: SocialAuthEvent) {
                events += event
            }
        })!!
        activity.supportFragmentManager.beginTransaction().add(host, "lg12").commitNow()
        // auth() is a suspend function. Its launch is read back from the activity shadow's next
        // started-for-result intent.
        runBlocking { authorizer.auth() }
        val launched = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.yandex.auth.action.YA_SDK_LOGIN", launched.intent.action)
        // A cancelled result with an empty intent is dropped, and the callback is never called.
        shadowOf(activity).receiveResult(launched.intent, Activity.RESULT_CANCELED, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())

        // The same authorizer is used again. An OK result that carries only a "token" extra yields
        // exactly one event, reported as unsuccessful.
        authorizer.let { runBlocking { it.auth() } }
        val again = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("token", "t"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(events.single().success)
    }
}
