package ru.gardetra.sbis.our_organisations.feature.di

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.our_organisations.feature.OurOrgFragmentFactory
import ru.gardetra.sbis.our_organisations.feature.OurOrgNecessaryFragmentResult
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича «Наши организации»: экран выбора своей организации.
 */
interface OurOrgFeature : Feature {

    /**
     * Фабрика экрана выбора организации с обязательным выбором, открываемого из [fragment];
     * результаты приходят в [onResult].
     */
    fun ourOrgWithNecessaryChoiceFragmentFactory(
        fragment: Fragment,
        onResult: (OurOrgNecessaryFragmentResult) -> Unit
    ): OurOrgFragmentFactory
}
