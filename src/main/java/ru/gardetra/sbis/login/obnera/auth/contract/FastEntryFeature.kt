package ru.gardetra.sbis.login.obnera.auth.contract

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment

/**
 * Быстрый вход: панель входа, результат которой приходит под ключом вызывающего.
 */
object FastEntryFeature {

    /** Панель входа с результатом под ключом [resultKey]. */
    fun createFragment(resultKey: String): Fragment =
        HostFragment.create(socialNetworksVisible = true, resultKey = resultKey, vkVisible = true)
}
