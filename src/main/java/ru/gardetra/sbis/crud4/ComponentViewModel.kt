/*
 * Declares the contract of a list view model over a core collection, plus a factory that gets its
 * single implementation from a ViewModelStoreOwner. The caller hands a collection in with
 * setCollection. Collection events then come out as DataChange streams, both raw and mapped, as
 * LiveData flags for throbbers, stubs and paging, and as navigation events for folders. Commands
 * such as load, expand, mark, select and reset go back to the collection. The instance lives in
 * the owner's ViewModelStore, so it survives a screen recreation and keeps its collection across
 * it.
 */
package ru.gardetra.sbis.crud4

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import ru.gardetra.sbis.crud4.domain.ItemMapper
import ru.gardetra.sbis.crud4.domain.Reset
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.datachange.DataChange
import ru.gardetra.sbis.crud4.view.viewmodel.ComponentViewModelImpl
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.DataChangedObserver
import ru.gardetra.sbis.service.SelectionDataProtocol

/**
 * Список над коллекцией ядра [COLLECTION], которую ему отдают ([setCollection]): элементы коллекции
 * [SOURCE_ITEM] как есть ([dataChange]) и через маппер в [ITEM] ([dataChangeMapped]), загрузка, заглушки,
 * страницы, папки ([PATH_MODEL]) и выделение ([IDENTIFIER]).
 */
interface ComponentViewModel<COLLECTION, ITEM, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> :
    ResetableRefreshable<FILTER>, DataChangedObserver {

    val centralThrobberVisibility: LiveData<Boolean>
    val dataChange: Observable<DataChange<SOURCE_ITEM>>
    val dataChangeMapped: Observable<DataChange<ITEM>>
    val loadNextAvailable: LiveData<Boolean>
    val loadNextThrobberIsVisible: LiveData<Boolean>
    val loadPreviousAvailable: LiveData<Boolean>
    val loadPreviousThrobberIsVisible: LiveData<Boolean>
    val onChangeFilter: LiveData<FILTER>
    val onGoBackFolder: LiveData<Unit>
    val onItemClick: LiveData<SOURCE_ITEM>
    val onMove: LiveData<PATH_MODEL>
    /**
     * Carries a view identifier and then a folder identifier. In ComponentViewModelImpl only
     * openFolder(view, folder) posts it, and that call does not touch the collection itself.
     */
    val onOpenFolder: LiveData<Pair<IDENTIFIER, IDENTIFIER>>
    val onPath: LiveData<List<PATH_MODEL>>
    val refreshIsAvailable: LiveData<Boolean>
    val scrollScrollToPosition: LiveData<Int>
    /**
     * ComponentViewModelImpl posts 0 here when items are inserted at position 0 while the first
     * visible position is 0, so the list can stay at its top.
     */
    val scrollScrollToZeroPosition: LiveData<Int>
    val selected: SelectionDataProtocol<IDENTIFIER>
    val selectedSizeChange: LiveData<Long>
    val stubFactory: LiveData<StubViewContent>
    val stubVisibility: LiveData<Boolean>
    val toolbarNoNetworkVisibility: LiveData<Boolean>
    val toolbarThrobberVisibility: LiveData<Boolean>

    /** Показывать коллекцию [collection] (прежняя освобождается). */
    fun setCollection(collection: COLLECTION)

    fun changeRoot(pathModel: PATH_MODEL?)
    fun openFolder(pathModel: PATH_MODEL)
    fun openFolder(view: IDENTIFIER, folder: IDENTIFIER)
    fun goBackFolder()
    fun expand(index: Long)
    fun expand(item: SOURCE_ITEM)
    fun collapse(item: SOURCE_ITEM)
    fun mark(item: SOURCE_ITEM)
    fun select(item: SOURCE_ITEM)

    /**
     * In ComponentViewModelImpl a non-null mapper is applied first as Reset.Mapper, which
     * republishes the items, and then the filter is posted. A null mapper keeps the current one.
     */
    @Deprecated("Устарел, использовать другую перегрузку")
    @AnyThread
    fun reset(filter: FILTER?, mapper: ItemMapper<SOURCE_ITEM, ITEM, IDENTIFIER>?)

    @AnyThread
    fun reset(reset: Reset<FILTER, SOURCE_ITEM, ITEM, IDENTIFIER>)

    fun isRefreshing(): LiveData<Boolean>
    fun isZeroPage(): Boolean
    fun loadNext()
    fun loadPrevious()
    fun setLoadNextAvailable(data: LiveData<Boolean>)
    fun setLoadNextThrobberIsVisible(data: LiveData<Boolean>)
    fun setLoadPreviousAvailable(data: LiveData<Boolean>)
    fun setLoadPreviousThrobberIsVisible(data: LiveData<Boolean>)
    fun setRefreshIsAvailable(data: LiveData<Boolean>)
    fun setRefreshing(data: LiveData<Boolean>)
}

/**
 * Вью-модель списка над коллекциями, которые разбирает [wrapper], в хранилище [viewModelStoreOwner]
 * (переживает пересоздание экрана). Коллекция держит не больше [maxCountBefore] элементов до
 * видимых и [maxCountAfter] после.
 */
fun <COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER, ITEM> createComponentViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    wrapper: Lazy<Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>>,
    mapper: Lazy<ItemMapper<SOURCE_ITEM, ITEM, IDENTIFIER>>,
    stubFactory: Lazy<StubFactory>,
    maxCountBefore: Int,
    maxCountAfter: Int
): ComponentViewModel<COLLECTION, ITEM, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> {
    // ViewModelProvider calls this factory only when the store has no ComponentViewModelImpl yet.
    // The lazy wrapper, mapper and stub factory are therefore resolved on the first call only, and
    // later calls return the stored instance and ignore their arguments. The capacity is the sum
    // of both bounds, e.g. 50 before and 50 after gives 100 items.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
            ComponentViewModelImpl(wrapper.value, mapper.value, stubFactory, maxCountBefore + maxCountAfter) as T
    }
    // The stored instance is looked up by class alone, so its generic parameters are unchecked.
    // Asking one owner for view models with different type arguments returns the same object.
    @Suppress("UNCHECKED_CAST")
    return ViewModelProvider(viewModelStoreOwner, factory)[ComponentViewModelImpl::class.java]
        as ComponentViewModel<COLLECTION, ITEM, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>
}
