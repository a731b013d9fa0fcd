/*
 * Dagger module that supplies the consultation list screen factory as a singleton. Its anonymous
 * implementation only forwards to SupportConsultationListFragment.newInstance.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory
import ru.gardetra.sbis.communicator_support_consultation_list.presentation.SupportConsultationListFragment

/**
 * Модуль фичи списка консультаций поддержки.
 */
@Module
class FeatureModule {

    @Provides
    @Singleton
    fun provideFeature(): SupportConsultationListFragmentFactory =
        object : SupportConsultationListFragmentFactory {
            // Each call builds a new fragment carrying the channel uuid, while the factory object
            // itself is shared within the component.
            override fun createSupportConsultationListFragment(channelUuid: java.util.UUID) =
                SupportConsultationListFragment.newInstance(channelUuid)
        }
}
