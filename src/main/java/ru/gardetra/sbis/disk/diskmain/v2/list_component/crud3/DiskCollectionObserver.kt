/*
 * Adapts the business-logic collection callbacks to the generic ObserverCallback used by the list.
 * Events that carry items (reset, add, replace) run each item through the mapper, and add and
 * replace also turn the Long index into an Int IndexedValue. Index-only events (remove, move) and
 * stub and throbber events are forwarded unchanged. Begin-update and end-update brackets are
 * ignored.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3

import kotlin.collections.IndexedValue

import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskCollectionModel
import ru.gardetra.sbis.disk.generated.CollectionObserverOfDiskViewModel
import ru.gardetra.sbis.disk.generated.DiskViewModel
import ru.gardetra.sbis.disk.generated.ItemWithIndexOfDiskViewModel
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Обсервер коллекции Диска. */
internal class DiskCollectionObserver(
    private val observer: ObserverCallback<IndexedValue<DiskCollectionModel>, DiskCollectionModel>,
    private val mapper: DiskCollectionModelMapper,
) : CollectionObserverOfDiskViewModel() {
    override fun onAddStub(stubType: StubType, position: ViewPosition) {
        observer.onAddStub(stubType, position)
    }

    override fun onAddThrobber(position: ViewPosition) {
        observer.onAddThrobber(position)
    }

    /**
     * No batching happens: each change inside a begin/end bracket reaches the callback as soon as
     * it arrives.
     */
    override fun onBeginUpdate() {
        // optional
    }

    override fun onEndUpdate() {
        // optional
    }

    /**
     * Items are mapped in order into a new list. If any item has no recognised variant, the mapper
     * throws and no reset is delivered.
     */
    override fun onReset(items: ArrayList<DiskViewModel>) {
        observer.onReset(items.map(mapper::invoke))
    }

    override fun onAdd(param: ArrayList<ItemWithIndexOfDiskViewModel>) {
        observer.onAdd(param.mapIndexed())
    }

    /**
     * Removal indexes stay Long here, unlike add and replace, which convert them to Int.
     */
    override fun onRemove(index: ArrayList<Long>) {
        observer.onRemove(index)
    }

    override fun onMove(param: ArrayList<IndexPair>) {
        observer.onMove(param)
    }

    override fun onReplace(param: ArrayList<ItemWithIndexOfDiskViewModel>) {
        observer.onReplace(param.mapIndexed())
    }

    override fun onRemoveStub() {
        observer.onRemoveStub()
    }

    override fun onRemoveThrobber() {
        observer.onRemoveThrobber()
    }

    /**
     * Long.toInt keeps only the low 32 bits, so index 5L becomes 5, but indexes above
     * Int.MAX_VALUE would wrap around. DiskCrud3Wrapper.getIndex widens the index back to Long.
     */
    private fun Iterable<ItemWithIndexOfDiskViewModel>.mapIndexed(): List<IndexedValue<DiskCollectionModel>> =
        map { IndexedValue(it.index.toInt(), mapper(it.item)) }
}
