// Stand-in for the native core's binding (attachments module): a paged collection of files (the
// attachments of a catalog, the files of the smart buffer) over the local records that [files] reads.
// Pages come at once: the first when the observer is set, the rest on next().
package ru.gardetra.sbis.attachments.generated

import ru.gardetra.sbis.service.generated.StubType
import ru.gardetra.sbis.service.generated.ViewPosition

/** Коллекция файлов, которые читает [files], страницами по [pageSize]. */
class CollectionOfFileInfoViewModel internal constructor(
    private val files: () -> List<FileInfoViewModel>,
    private val pageSize: Long
) {

    private var observer: CollectionObserverOfFileInfoViewModel? = null
    private var shown = 0

    /** Подписать обсервер и загрузить первую страницу. */
    fun setObserver(observer: CollectionObserverOfFileInfoViewModel) {
        this.observer = observer
        refresh()
    }

    /** Загрузить страницу после позиции [index]. */
    fun next(index: Long) {
        val target = observer ?: return
        val rest = files().drop(shown).take(pageSize.toInt())
        if (rest.isEmpty()) return
        val start = shown
        shown += rest.size
        target.onBeginUpdate()
        target.onAdd(ArrayList(rest.mapIndexed { offset, file -> ItemWithIndexOfFileInfoViewModel((start + offset).toLong(), file) }))
        target.onEndUpdate()
    }

    /** Страницы грузятся с начала списка, страниц перед [index] нет. */
    fun prev(index: Long) = Unit

    /** Перечитать первую страницу. */
    fun refresh() {
        val target = observer ?: return
        val first = files().take(pageSize.toInt())
        shown = first.size
        with(target) {
            onBeginUpdate()
            onRemoveThrobber()
            onRemoveStub()
            onReset(ArrayList(first))
            if (first.isEmpty()) onAddStub(StubType.NO_DATA_STUB, ViewPosition.IN_PLACE)
            onEndUpdate()
        }
    }

    /** Освободить коллекцию: события больше не приходят. */
    fun dispose() {
        observer = null
    }
}
