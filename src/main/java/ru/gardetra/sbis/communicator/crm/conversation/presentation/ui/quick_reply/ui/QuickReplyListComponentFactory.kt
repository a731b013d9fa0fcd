/*
 * Builds the list view model for the quick reply panel. create() hands
 * createListComponentViewViewModel the screen's ViewModelStoreOwner, the collection wrapper, the
 * mapper and a stub factory, each wrapped in lazy. The stub factory picks what is shown in place
 * of the list when it is empty or loading fails.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.communicator.crm.conversation.R
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyCollectionWrapper
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.mappers.QuickReplyMapper
import ru.gardetra.sbis.consultations.generated.QuickReply
import ru.gardetra.sbis.consultations.generated.QuickReplyFilter
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.createListComponentViewViewModel
import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.list.view.item.Item

/**
 * Список быстрых ответов экрана [storeOwner] над коллекцией [wrapper]; пустой - с заглушкой "Быстрых ответов нет".
 */
class QuickReplyListComponentFactory(
    private val storeOwner: ViewModelStoreOwner,
    private val wrapper: QuickReplyCollectionWrapper,
    private val mapper: QuickReplyMapper
) {

    /** Вью-модель списка (одна на экран). */
    fun create(): ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, QuickReplyFilter, QuickReply> =
        createListComponentViewViewModel(storeOwner, lazy { wrapper }, lazy { mapper }, lazy {
            // This when is the lambda's result, so it must cover every StubType; these four
            // branches are the full set.
            StubFactory { type ->
                when (type) {
                    // An empty result and a filter that matches nothing both show the no-data
                    // icon, with this module's own empty-quick-reply text instead of the generic
                    // text.
                    StubType.NO_DATA, StubType.BAD_FILTER ->
                        ResourceAttributeStubContent(StubViewCase.NO_DATA.iconAttr, R.string.communicator_crm_quick_reply_empty_stub, null)
                    // Connection and server failures reuse the design library's ready-made stub
                    // contents unchanged.
                    StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
                    StubType.SERVER_TROUBLE -> StubViewCase.SERVICE_UNAVAILABLE.content
                }
            }
        })
}
