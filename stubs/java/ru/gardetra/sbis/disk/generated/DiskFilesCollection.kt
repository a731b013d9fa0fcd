// Stand-in for the native core's collection of the disk list (disk module): the list of a DiskFilesFilter
// over DiskFilesRecords. The records are local, so the whole list comes as one page when the observer
// is set.
package ru.gardetra.sbis.disk.generated

import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Коллекция элементов диска по фильтру [filter]. */
internal class DiskFilesCollection(private val filter: DiskFilesFilter) : CollectionOfDiskViewModel() {

    private var observer: CollectionObserverOfDiskViewModel? = null

    override fun setObserver(observer: CollectionObserverOfDiskViewModel?) {
        this.observer = observer
        reload()
    }

    /** Всё загружено первой страницей: страниц до неё нет. */
    override fun prev(anchorIndex: Long) = Unit

    /** Всё загружено первой страницей: страниц после неё нет. */
    override fun next(anchorIndex: Long) = Unit

    override fun refresh() = reload()

    override fun dispose() {
        observer = null
    }

    private fun reload() {
        val observer = observer ?: return
        observer.onAddThrobber(ViewPosition.IN_PLACE)
        val items = DiskFilesRecords.list(filter)
        observer.onRemoveThrobber()
        observer.onRemoveStub()
        observer.onReset(ArrayList(items))
        if (items.isEmpty()) {
            val stub = if (filter.data.fieldSearchFilter != null) StubType.BAD_FILTER_STUB else StubType.NO_DATA_STUB
            observer.onAddStub(stub, ViewPosition.IN_PLACE)
        }
    }
}
