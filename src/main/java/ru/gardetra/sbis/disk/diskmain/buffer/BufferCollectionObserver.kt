/*
 * Translates collection events from the buffer service into ObserverCallback calls, converting
 * each FileInfoViewModel into an AttachmentModel with the mapper. Add and replace events keep each
 * item's position, reset maps the whole list without positions, and move, remove, stub and
 * throbber events pass through unchanged. Begin and end update notifications are dropped, so the
 * callback only sees the individual changes inside a batch.
 */
package ru.gardetra.sbis.disk.diskmain.buffer

import kotlin.collections.IndexedValue

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentModel
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.smartbuffer.generated.CollectionObserverOfFileInfoViewModel
import ru.gardetra.sbis.smartbuffer.generated.ItemWithIndexOfFileInfoViewModel

/**
 * Обозреватель изменений в коллекции вложений.
 */
internal class BufferCollectionObserver(
    private val observer: ObserverCallback<IndexedValue<AttachmentModel>, AttachmentModel>,
    private val mapper: (FileInfoViewModel) -> AttachmentModel
) : CollectionObserverOfFileInfoViewModel() {

    override fun onBeginUpdate() {
        //Не используется
    }

    override fun onEndUpdate() {
        //Не используется
    }

    /**
     * The added items keep the positions the service reported, after conversion in mapIndexed.
     */
    override fun onAdd(param: ArrayList<ItemWithIndexOfFileInfoViewModel>) {
        observer.onAdd(mapIndexed(param))
    }

    override fun onAddStub(stubType: StubType, position: ViewPosition) {
        observer.onAddStub(stubType, position)
    }

    override fun onAddThrobber(position: ViewPosition) {
        observer.onAddThrobber(position)
    }

    override fun onMove(param: ArrayList<IndexPair>) {
        observer.onMove(param)
    }

    override fun onRemove(index: ArrayList<Long>) {
        observer.onRemove(index)
    }

    override fun onRemoveStub() {
        observer.onRemoveStub()
    }

    override fun onRemoveThrobber() {
        observer.onRemoveThrobber()
    }

    /**
     * Replaced items keep the positions the service reported, so the callback can swap each one in
     * place.
     */
    override fun onReplace(param: ArrayList<ItemWithIndexOfFileInfoViewModel>) {
        observer.onReplace(mapIndexed(param))
    }

    /**
     * A reset carries the full new list without indices, so each item is mapped in the order the
     * service sent it.
     */
    override fun onReset(items: ArrayList<FileInfoViewModel>) {
        observer.onReset(
            items.map(mapper::invoke).toList()
        )
    }

    /**
     * Each Long index is narrowed to Int to fit IndexedValue; for example, an item at index 5
     * becomes IndexedValue(5, mapped model).
     */
    private fun mapIndexed(param: ArrayList<ItemWithIndexOfFileInfoViewModel>): List<IndexedValue<AttachmentModel>> =
        param.map {
            IndexedValue(it.index.toInt(), mapper.invoke(it.item))
        }

}
