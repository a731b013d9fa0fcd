package ru.gardetra.sbis.communicator_support_consultation_list.feature

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика экрана списка консультаций канала поддержки.
 */
interface SupportConsultationListFragmentFactory : Feature {

    /** Экран консультаций канала [channelUuid]. */
    fun createSupportConsultationListFragment(channelUuid: UUID): Fragment
}
