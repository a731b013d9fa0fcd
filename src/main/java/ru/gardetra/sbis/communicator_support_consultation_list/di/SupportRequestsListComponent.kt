/*
 * Singleton component of the consultation list. It exposes the fragment factory from FeatureModule
 * and the assisted mapper factory, and it injects SupportConsultationListFragment.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.di

import dagger.Component
import javax.inject.Singleton
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationMapperFactory
import ru.gardetra.sbis.communicator_support_consultation_list.presentation.SupportConsultationListFragment

/**
 * Компонент списка консультаций поддержки.
 */
@Singleton
@Component(modules = [FeatureModule::class])
interface SupportRequestsListComponent {

    /** Фабрика экрана списка консультаций. */
    fun getFeature(): SupportConsultationListFragmentFactory

    /** Фабрика маппера консультаций. */
    fun getSupportCConsultationMapperFactory(): SupportConsultationMapperFactory

    /**
     * Called from the fragment's onAttach, which builds a new component each time, so singleton
     * bindings are shared only within that one component.
     */
    fun inject(supportConsultationListFragment: SupportConsultationListFragment)
}
