/*
 * Maps each crud3 stub type to the placeholder content shown over the queue list.
 */
package ru.gardetra.sbis.queue_list.queue_list.domain.command

import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.StubType
import ru.gardetra.sbis.design.stubview.ResourceAttributeStubContent
import ru.gardetra.sbis.design.stubview.StubViewCase
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.queue_list.queue_list.R

/**
 * Заглушки списка очередей.
 */
internal class QueueListStubFactory(private val resourceProvider: ResourceProvider) : StubFactory {

    /**
     * The when has no else branch, so it must cover every StubType and a new type will not compile
     * until it is handled. Only NO_DATA is customised: it keeps the icon and message of the
     * standard no-data case and adds the screen's own no-queues text from resources.
     */
    override fun create(type: StubType): StubViewContent = when (type) {
        StubType.BAD_FILTER -> StubViewCase.NO_SEARCH_RESULTS.content
        StubType.NO_DATA -> StubViewCase.NO_DATA.let {
            ResourceAttributeStubContent(it.iconAttr, it.messageRes, resourceProvider.getString(R.string.queue_list_stub_no_queues))
        }
        StubType.NO_NETWORK -> StubViewCase.NO_CONNECTION.content
        StubType.SERVER_TROUBLE -> StubViewCase.SERVICE_UNAVAILABLE.content
    }
}
