package ru.gardetra.sbis.our_organisations.feature

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.our_organisations.feature.data.OurOrgParams

/**
 * Фабрика экрана выбора своей организации.
 */
fun interface OurOrgFragmentFactory {

    /** Экран выбора с параметрами [ourOrgParams]; null - экран недоступен. */
    fun create(ourOrgParams: OurOrgParams): Fragment?
}
