/*
 * A collection that does nothing, used by DiskCrud3Wrapper for the empty filter. Paging, refresh
 * and dispose are no-ops, and setObserver drops the observer, so that observer never receives any
 * callback from it.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.crud3

import ru.gardetra.sbis.disk.generated.CollectionObserverOfDiskViewModel
import ru.gardetra.sbis.disk.generated.CollectionOfDiskViewModel

/** Заглушка над коллекцией Диска. */
internal class DiskCollectionStub : CollectionOfDiskViewModel() {
    override fun prev(anchorIndex: Long) = Unit
    override fun next(anchorIndex: Long) = Unit
    override fun refresh() = Unit
    override fun dispose() = Unit
    override fun setObserver(observer: CollectionObserverOfDiskViewModel?) = Unit
}
