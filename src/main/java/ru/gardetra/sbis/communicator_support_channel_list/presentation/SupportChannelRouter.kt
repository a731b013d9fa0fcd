package ru.gardetra.sbis.communicator_support_channel_list.presentation

import androidx.fragment.app.FragmentManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.viewprovider.OverlayFragmentHolder
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory

/**
 * Навигация экрана каналов поддержки: канал открывается списком его консультаций - в контейнере
 * [containerId] ([fragmentManager]), если он есть на экране (планшет), иначе поверх экрана
 * ([fragmentHolder]). Без входа в аккаунт переписка не открывается.
 */
class SupportChannelRouter @AssistedInject constructor(
    @Assisted private val fragmentManager: FragmentManager,
    @Assisted private val fragmentHolder: OverlayFragmentHolder,
    @Assisted private val containerId: Int,
    @Assisted private val isAuthenticated: Boolean,
    @Assisted private val supportComponentConfig: SupportComponentConfig,
    private val consultationListFragmentFactory: SupportConsultationListFragmentFactory
) {

    /** Открыть консультации канала [channelUuid]. */
    fun openChannel(channelUuid: UUID) {
        if (!isAuthenticated) return
        val fragment = consultationListFragmentFactory.createSupportConsultationListFragment(channelUuid)
        if (containerId != 0 && !fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().replace(containerId, fragment).commit()
        } else {
            fragmentHolder.setFragment(fragment, true)
        }
    }
}
