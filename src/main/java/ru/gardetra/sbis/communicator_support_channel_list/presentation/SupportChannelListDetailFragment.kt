package ru.gardetra.sbis.communicator_support_channel_list.presentation

import androidx.core.os.bundleOf
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.communicator_support_channel_list.R
import ru.gardetra.sbis.communicator_support_channel_list.di.SupportChannelListPlugin

/**
 * Экран каналов поддержки со своей детальной областью (планшет): консультации канала
 * открываются рядом со списком.
 */
class SupportChannelListDetailFragment : BaseSupportChannelListFragment(
    R.layout.communicator_support_channel_list_detail_fragment,
    R.id.communicator_support_channel_list_detail_fragment
) {

    override fun inject() = SupportChannelListPlugin.component.detailInjector.injectMembers(this)

    companion object {
        /** Экран каналов по параметрам [params]. */
        @JvmStatic
        fun newInstance(params: SabyGetOpenChatsParams) = SupportChannelListDetailFragment().apply {
            arguments = bundleOf(ARG_PARAMS to params)
        }
    }
}
