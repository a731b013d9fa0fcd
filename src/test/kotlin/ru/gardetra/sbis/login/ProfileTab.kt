/*
 * Shared by login tests that need a profile screen item. It launches the main screen and signs in.
 * Then it selects the Profile tab on the main fragment and taps the item, settling the screen
 * after the sign-in and after the tab switch. It returns the sign-in host so callers can follow
 * what the tap opened.
 */
package ru.gardetra.sbis.login

import android.view.View
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment
import ru.evlaria.clients.brand.sampleshop.MainScreen
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment
import ru.obnera.application.SabyClientsMainActivity

/** Starts the app, signs in as [login], opens the Profile tab and taps the user screen's item [itemId]; gives the sign-in host. */
internal fun openProfileItem(login: String, password: String, itemId: Int): HostFragment {
    val activity = MainScreen.launch().get()
    AuthService.instance().authByLogin(login, password)
    MainScreen.settle()
    (activity.supportFragmentManager.findFragmentByTag(SabyClientsMainActivity.MAIN_FRAGMENT_TAG) as MainFragment)
        .onNavigationTabSelected(NavigationTab.PROFILE)
    MainScreen.settle()
    // single() fails the caller if the tab produced no HostFragment or more than one. The item is
    // looked up in the host's topmost child fragment.
    val host = activity.supportFragmentManager.fragments.filterIsInstance<HostFragment>().single()
    host.childFragmentManager.fragments.last().requireView().requireViewById<View>(itemId).performClick()
    return host
}
