// Stand-in for the native core's binding (smart buffer module): a paged collection of buffer files over
// the records of BufferController. The first page is read when the observer is set; the records are
// local, so pages come at once.
package ru.gardetra.sbis.smartbuffer.generated

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel
import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Коллекция файлов буфера по фильтру [filter] страницами по [pageSize]. */
class CollectionOfFileInfoViewModel internal constructor(
    private val filter: BufferFilter,
    private val pageSize: Long
) {

    private var observer: CollectionObserverOfFileInfoViewModel? = null
    private var loadedCount = 0

    /** Подписать обсервер и загрузить первую страницу. */
    fun setObserver(observer: CollectionObserverOfFileInfoViewModel) {
        this.observer = observer
        reload()
    }

    /** Загрузить страницу после позиции [index]. */
    fun next(index: Long) {
        val observer = observer ?: return
        val files = BufferController.files(filter)
        if (loadedCount >= files.size) return
        val page = files.drop(loadedCount).take(pageSize.toInt())
        val from = loadedCount.toLong()
        loadedCount += page.size
        observer.onBeginUpdate()
        observer.onAdd(ArrayList(page.mapIndexed { i, file -> ItemWithIndexOfFileInfoViewModel(from + i, file) }))
        observer.onEndUpdate()
    }

    /** Загрузить страницу перед позицией [index]: страницы грузятся с начала, её нет. */
    fun prev(index: Long) = Unit

    /** Перечитать файлы коллекции. */
    fun refresh() = reload()

    /** Освободить коллекцию. */
    fun dispose() {
        observer = null
    }

    private fun reload() {
        val observer = observer ?: return
        val page: List<FileInfoViewModel> = BufferController.files(filter).take(pageSize.toInt())
        loadedCount = page.size
        observer.onBeginUpdate()
        observer.onRemoveThrobber()
        observer.onRemoveStub()
        observer.onReset(ArrayList(page))
        if (page.isEmpty()) observer.onAddStub(StubType.NO_DATA_STUB, ViewPosition.IN_PLACE)
        observer.onEndUpdate()
    }
}
