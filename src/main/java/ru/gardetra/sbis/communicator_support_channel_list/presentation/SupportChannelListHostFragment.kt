/*
 * Phone variant of the support channel list. It gives the shared base fragment its phone layout
 * and a container id of 0, which SupportChannelRouter treats as having no side container, so
 * consultations open in the overlay holder. It injects itself through the plugin's host injector.
 */
package ru.gardetra.sbis.communicator_support_channel_list.presentation

import androidx.core.os.bundleOf
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.communicator_support_channel_list.R
import ru.gardetra.sbis.communicator_support_channel_list.di.SupportChannelListPlugin

/**
 * Экран каналов поддержки (телефон): консультации канала открываются поверх экрана.
 */
class SupportChannelListHostFragment :
    BaseSupportChannelListFragment(R.layout.communicator_support_channel_list_fragment, 0) {

    override fun inject() = SupportChannelListPlugin.component.hostInjector.injectMembers(this)

    companion object {
        /** Экран каналов по параметрам [params]. */
        @JvmStatic
        fun newInstance(params: SabyGetOpenChatsParams) = SupportChannelListHostFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
