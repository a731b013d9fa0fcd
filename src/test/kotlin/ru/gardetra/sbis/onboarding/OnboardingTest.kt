/*
 * Checks that the onboarding preference manager remembers the shown flag per signed-in user.
 * launch builds a new manager each time from the same "onboarding" shared preferences and a
 * LoginFeatureHolder over the plugin's LoginInterface, so each call stands for a new app start.
 * The test signs in, sees the flag unset, sets it, sees it set on the next launch, and after
 * logout sees it unset again.
 */
package ru.gardetra.sbis.onboarding

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.onboarding.domain.holder.LoginFeatureHolder
import ru.gardetra.sbis.onboarding.ui.utils.OnboardingPreferenceManagerDefault_Factory
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/** LG-16: onboarding is remembered once shown, per signed-in user (the app itself keeps onboarding off). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Signs out after every test so no session carries over to the next.
     */
    @After
    fun signOut() = CoreSession.logout()

    @Test
    fun `LG-16 onboarding shown once is skipped on the next launch, for the same user only`() {
        val app = ApplicationProvider.getApplicationContext<SampleShopApplication>()
        val login = app.pluginManager.getFeature(LoginInterface::class.java)
        // Each call makes a new manager, so a true result on a later call can come only from the
        // stored preferences.
        fun launch() = OnboardingPreferenceManagerDefault_Factory.newInstance(
            app.getSharedPreferences("onboarding", Context.MODE_PRIVATE), LoginFeatureHolder(login)
        )
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val first = launch()
        assertFalse(first.isOnboardingShown())
        first.setOnboardingShown()
        assertTrue(launch().isOnboardingShown())
        // With no one signed in, the same preferences report not shown, so the flag depends on who
        // is signed in.
        CoreSession.logout()
        assertFalse(launch().isOnboardingShown())
    }
}
