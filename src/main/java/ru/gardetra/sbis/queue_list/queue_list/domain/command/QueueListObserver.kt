/*
 * Adapts collection events from the queue controller to the crud3 ObserverCallback, converting
 * controller queues to model queues with map(). Added items keep their position as an
 * IndexedValue, reset replaces the whole list, and throbber and stub events pass through
 * unchanged.
 */
package ru.gardetra.sbis.queue_list.queue_list.domain.command

import ru.gardetra.electronic.queue.mobile.generated.CollectionObserverOfQueue
import ru.gardetra.electronic.queue.mobile.generated.ItemWithIndexOfQueue
import ru.gardetra.electronic.queue.mobile.generated.Queue as ControllerQueue
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.queue_list_decl.models.map
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/**
 * Обсервер коллекции очередей: передаёт её события в [callback] с очередями модели.
 */
internal class QueueListObserver(
    private val callback: ObserverCallback<IndexedValue<Queue>, Queue>
) : CollectionObserverOfQueue() {

    /**
     * The index arrives as a Long and is narrowed to Int for IndexedValue;
     * QueueListWrapperImpl.getIndex widens it back to Long.
     */
    override fun onAdd(param: ArrayList<ItemWithIndexOfQueue>) =
        callback.onAdd(param.map { IndexedValue(it.index.toInt(), it.item.map()) })

    override fun onReset(items: ArrayList<ControllerQueue>) = callback.onReset(items.map { it.map() })

    override fun onAddThrobber(position: ViewPosition) = callback.onAddThrobber(position)

    override fun onRemoveThrobber() = callback.onRemoveThrobber()

    override fun onAddStub(stubType: StubType, position: ViewPosition) = callback.onAddStub(stubType, position)

    override fun onRemoveStub() = callback.onRemoveStub()
}
