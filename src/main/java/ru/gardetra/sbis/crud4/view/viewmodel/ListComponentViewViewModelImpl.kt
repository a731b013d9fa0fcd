/*
 * Keeps a local copy of a hierarchical collection's items, updated by observer events, and
 * publishes the whole mapped list to the view after every change. A collection is attached at
 * construction and again on each filter reset, and each attach creates a fresh Callback. Only the
 * Callback held in callback may change state, so events from a disposed collection are dropped.
 * View actions (click, load next, go back) become wrapper calls on the current collection. A
 * selection the collection reports back reaches onItemClick through Callback.onSelect.
 */
package ru.gardetra.sbis.crud4.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import ru.gardetra.sbis.common.util.SingleLiveEvent
import ru.gardetra.sbis.crud3.view.datachange.DataChange
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud4.domain.ObserverCallback
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.crud4.hierarchy_storage.CollectionStorage
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.StubType
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.service.generated.DirectionStatus
import ru.gardetra.sbis.service.generated.IndexPair
import ru.gardetra.sbis.service.generated.Mark
import ru.gardetra.sbis.service.generated.Selection
import ru.gardetra.sbis.service.generated.ViewPosition
import ru.gardetra.sbis.service.generated.StubType as CollectionStubType

/**
 * Иерархический список над коллекцией из хранилища [storage], с которой работает [wrapper]: держит
 * копию элементов коллекции по её событиям и отдаёт их через маппер. Нажатие элемента выбирает его
 * в коллекции: папку коллекция открывает (новый путь и элементы), прочее отвечает выбором, который
 * приходит в [onItemClick]. Сброс фильтра берёт из хранилища новую коллекцию.
 */
internal class ListComponentViewViewModelImpl<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>(
    private val storage: CollectionStorage<COLLECTION, PATH_MODEL, IDENTIFIER, FILTER>,
    private val wrapper: Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>,
    private var mapper: ItemInSectionMapper<SOURCE_ITEM, Item<out Any, out RecyclerView.ViewHolder>, IDENTIFIER>,
    private val stubs: StubFactory
) : ViewModel(), ListComponentViewViewModel<COLLECTION, Any?, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>,
    ItemActionDelegate<SOURCE_ITEM, IDENTIFIER> {

    /**
     * Guards items, collection, callback, haveMore and mapper between view calls and observer
     * events; the events post to LiveData with postValue, so they may come from another thread.
     */
    private val lock = Any()
    /**
     * Positions in this list are the indices that the wrapper's events use and that select and
     * goNext receive.
     */
    private val items = ArrayList<SOURCE_ITEM>()
    private var collection: COLLECTION? = null
    /**
     * Identity token of the current collection's observer. It is replaced on every attach and
     * cleared in onCleared, so events from any earlier Callback fail the check in ifCurrent.
     */
    private var callback: Callback? = null
    /**
     * Set from the forward flag of onEndUpdate and cleared when a next page is requested, so
     * loadNext asks at most once per update.
     */
    private var haveMore = false

    /**
     * A behavior subject, so a view that subscribes later gets the last full list at once; it
     * starts with an empty list.
     */
    private val mapped = BehaviorSubject.createDefault(DataChange(emptyList<ItemWithSection<Item<*, *>>>()))
    private val itemClick = SingleLiveEvent<SOURCE_ITEM>()
    private val path = MutableLiveData<List<PATH_MODEL>>(emptyList())
    private val throbber = MutableLiveData(false)
    private val stubContent = MutableLiveData<StubViewContent?>(null)

    override val dataChangeMapped: Observable<DataChange<ItemWithSection<Item<*, *>>>> = mapped.hide()
    override val onItemClick: LiveData<SOURCE_ITEM> = itemClick
    override val onPath: LiveData<List<PATH_MODEL>> = path
    override val centralThrobberVisibility: LiveData<Boolean> = throbber
    override val stub: LiveData<StubViewContent?> = stubContent

    init {
        // Attaches the collection the storage currently holds; this runs in the constructor,
        // without the lock.
        attach(storage.get())
    }

    /** Маппер после пересоздания экрана: элементы показываются заново. */
    fun setMapper(mapper: ItemInSectionMapper<SOURCE_ITEM, Item<out Any, out RecyclerView.ViewHolder>, IDENTIFIER>) =
        synchronized(lock) {
            this.mapper = mapper
            // Remaps the current items with the new mapper, so the view gets items built by it.
            publish()
        }

    /**
     * The storage hands back a collection for the new filter; attach drops the old one, and the
     * list stays empty until the new observer fills it.
     */
    override fun reset(filter: FILTER) = synchronized(lock) { attach(storage.changeFilter(filter)) }

    override fun goBackFolder() = synchronized(lock) {
        val current = collection ?: return
        val folders = path.value.orEmpty()
        // Moves to the parent of the last folder: path [A, B, C] gives changeRoot(B), and a
        // one-folder path gives getOrNull(-1) = null, the root. An empty path means the list is
        // already at the root, so nothing is called.
        if (folders.isNotEmpty()) wrapper.changeRoot(current, folders.getOrNull(folders.size - 2))
    }

    override fun loadNext() = synchronized(lock) {
        val current = collection ?: return
        // haveMore is cleared before goNext, so repeated calls from a scrolling view do nothing
        // until onEndUpdate reports more again; with 20 items the request is anchored at index 19.
        if (haveMore && items.isNotEmpty()) {
            haveMore = false
            wrapper.goNext(current, items.lastIndex.toLong())
        }
    }

    override fun itemClicked(item: SOURCE_ITEM) = synchronized(lock) {
        val current = collection ?: return
        // indexOf compares with equals and takes the first match; an item no longer in the list,
        // for example one clicked after a reset, is ignored.
        val index = items.indexOf(item)
        if (index >= 0) wrapper.select(current, index.toLong())
    }

    override fun onCleared() = synchronized(lock) {
        // Dispose the collection, then clear the callback token so any late event is dropped, then
        // release the storage.
        collection?.let(wrapper::dispose)
        collection = null
        callback = null
        storage.dispose()
    }

    private fun attach(newCollection: COLLECTION) {
        // The old collection is disposed before its items are cleared; its Callback no longer
        // matches callback once the new one is stored below.
        collection?.let(wrapper::dispose)
        items.clear()
        haveMore = false
        // An empty list is published so the view does not keep showing the old collection's items
        // while the new one loads.
        publish()
        val newCallback = Callback()
        // collection and callback are set before setObserver, so events raised during setObserver
        // already pass ifCurrent; the lock is reentrant.
        collection = newCollection
        callback = newCallback
        wrapper.setObserver(wrapper.createCollectionObserver(newCallback), newCollection)
    }

    private fun publish() {
        val snapshot = ArrayList(items)
        // Each item is mapped to its section and its view item; this is passed as the
        // ItemActionDelegate that reports clicks back to itemClicked.
        mapped.onNext(DataChange(snapshot.map { ItemWithSection(mapper.mapSection(it), mapper.map(it, this)) }))
    }

    private inner class Callback : ObserverCallback<ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL> {

        /** Выполнить [action], если это обсервер текущей коллекции. */
        private inline fun ifCurrent(action: () -> Unit) = synchronized(lock) {
            if (callback === this) action()
        }

        override fun onAdd(items: List<ITEM_WITH_INDEX>) = ifCurrent {
            // Sorted ascending, so each insert lands at its final index after the lower ones. An
            // index past the end is clamped: with size 3, index 10 appends at 3.
            items.sortedBy(wrapper::getIndex).forEach {
                val list = this@ListComponentViewViewModelImpl.items
                list.add(wrapper.getIndex(it).toInt().coerceIn(0, list.size), wrapper.getItem(it))
            }
            publish()
        }

        override fun onReplace(items: List<ITEM_WITH_INDEX>) = ifCurrent {
            val list = this@ListComponentViewViewModelImpl.items
            // When two entries share an index, the last one wins; indices outside the list are
            // dropped.
            items.associateBy { wrapper.getIndex(it).toInt() }.filterKeys { it in list.indices }
                .forEach { (index, item) -> list[index] = wrapper.getItem(item) }
            publish()
        }

        override fun onRemove(ids: List<Long>) = ifCurrent {
            val removed = ids.map(Long::toInt).toSet()
            // The ids are positions before removal, so all of them are dropped in one pass: [a, b,
            // c, d] with [1, 3] gives [a, c].
            val kept = items.filterIndexed { index, _ -> index !in removed }
            items.clear()
            items.addAll(kept)
            publish()
        }

        override fun onMove(indexPairs: List<IndexPair>) = ifCurrent {
            // Pairs are applied one after another on the changing list, and a pair whose source is
            // out of range is skipped. [a, b, c] with (0, 2): removing a gives [b, c], and
            // inserting at 2 gives [b, c, a].
            indexPairs.filter { it.firstIndex.toInt() in items.indices }.forEach {
                val moved = items.removeAt(it.firstIndex.toInt())
                items.add(it.secondIndex.toInt().coerceIn(0, items.size), moved)
            }
            publish()
        }

        override fun onReset(items: List<SOURCE_ITEM>) = ifCurrent {
            this@ListComponentViewViewModelImpl.items.clear()
            this@ListComponentViewViewModelImpl.items.addAll(items)
            publish()
        }

        /**
         * The list is copied, so the LiveData value is not the caller's list.
         */
        override fun onPath(path: List<PATH_MODEL>) = ifCurrent { this@ListComponentViewViewModelImpl.path.postValue(ArrayList(path)) }

        /**
         * Only the forward direction is kept; loadNext reads it.
         */
        override fun onEndUpdate(haveMore: DirectionStatus) = ifCurrent { this@ListComponentViewViewModelImpl.haveMore = haveMore.forward }

        /**
         * The central throbber shows only while the list is empty; the position argument is
         * ignored.
         */
        override fun onAddThrobber(position: ViewPosition) = ifCurrent { throbber.postValue(items.isEmpty()) }

        override fun onRemoveThrobber() = ifCurrent { throbber.postValue(false) }

        override fun onAddStub(stubType: CollectionStubType, position: ViewPosition) = ifCurrent {
            // The collection's stub type maps to the first StubType, in declaration order, that
            // its name starts with.
            stubContent.postValue(stubs.create(StubType.entries.first { stubType.name.startsWith(it.name) }))
        }

        override fun onRemoveStub() = ifCurrent { stubContent.postValue(null) }

        @Deprecated("Используй перегрузку с количеством выделенных элементов")
        override fun onSelect(selected: ArrayList<Selection>) = onSelect(selected, selected.size.toLong())

        override fun onSelect(selected: ArrayList<Selection>, size: Long?) = ifCurrent {
            // Only the first selection counts; an index outside items posts nothing, and size is
            // ignored.
            selected.firstOrNull()?.let { items.getOrNull(it.index.toInt()) }?.let(itemClick::postValue)
        }

        /**
         * Marks and position restore are not used by this list.
         */
        override fun onMark(marked: Mark) = Unit

        override fun onRestorePosition(pos: Long) = Unit
    }
}
