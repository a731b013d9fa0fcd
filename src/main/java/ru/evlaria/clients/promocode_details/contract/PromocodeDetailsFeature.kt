/*
 * Serves the public promocode screen feature, and each call creates a new PromocodeDetailsFragment
 * from the given params.
 */
package ru.evlaria.clients.promocode_details.contract

import androidx.fragment.app.Fragment
import ru.evlaria.clients.promocode_details.presentation.view.PromocodeDetailsFragment
import ru.obnera.declaration.feature.promocode.PromocodeDetailsFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsParams

/**
 * Реализация фичи экрана промокода.
 */
internal class PromocodeDetailsFeature : PromocodeDetailsFragmentProvider {

    override fun getPromocodeDetailsFragment(params: PromocodeDetailsParams): Fragment =
        PromocodeDetailsFragment.newInstance(params)
}
