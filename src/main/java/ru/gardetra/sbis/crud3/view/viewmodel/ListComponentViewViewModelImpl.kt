/*
 * Wraps an inner component view model and forwards nearly every state property and command to it
 * unchanged, adding only two one-shot list events. Scroll callbacks and scroll-to-position
 * requests are posted into private SingleLiveEvent fields, which are exposed to observers as
 * read-only LiveData. Section-aware resets are turned into plain Reset values, wrapping the mapper
 * in SectionMapperWrapper where there is one, and then go through the same reset path as every
 * other reset. Loading, paging, stub, throbber and click state all come from the inner view model,
 * so the events are the only state this class holds.
 */
package ru.gardetra.sbis.crud3.view.viewmodel

import androidx.annotation.AnyThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable

import ru.gardetra.sbis.crud3.ComponentViewModel
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.SectionMapperWrapper
import ru.gardetra.sbis.crud3.domain.ItemMapper
import ru.gardetra.sbis.crud3.domain.Reset
import ru.gardetra.sbis.crud3.domain.ResetWithSection
import ru.gardetra.sbis.crud3.view.SingleLiveEvent
import ru.gardetra.sbis.crud3.view.datachange.DataChange
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.list.view.DataChangedObserver
import ru.gardetra.sbis.list.view.item.Item

/**
 * Имплементация [ListComponentViewViewModel].
 * Результат отличается от [ComponentViewModel] тем, что здесь поддерживает события:
 *  [scrollToPositionEvent] - для скролла к определённой позиции
 *  [onScrollEvent] - для в случае скролла списка
 */
@AnyThread
internal class ListComponentViewViewModelImpl<FILTER : Any, SOURCE_ITEM : Any>(
        private val innerVm: ComponentViewModel<ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, FILTER, SOURCE_ITEM>
) : ViewModel(), ComponentViewModel<ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, FILTER, SOURCE_ITEM>, ListComponentViewViewModel<ItemWithSection<Item<Any, RecyclerView.ViewHolder>>, FILTER, SOURCE_ITEM> {

    /**
     * Backing event that only this class posts into; observers see it through
     * scrollToPositionEvent, typed as LiveData so they cannot post themselves.
     */
    private val _scrollToPositionEvent = SingleLiveEvent<Int>()
    private val _scrollEvent = SingleLiveEvent<ScrollEvent>()

    /**
     * Exposes the private event as plain LiveData, so only scrollToPosition can emit values.
     */
    override val scrollToPositionEvent: LiveData<Int> = _scrollToPositionEvent
    override val onScrollEvent: LiveData<ScrollEvent> = _scrollEvent

    /**
     * Only the deltas are passed on and the RecyclerView argument is dropped. postValue rather
     * than setValue lets this be called off the main thread, in line with the class-level
     * AnyThread.
     */
    override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
        _scrollEvent.postValue(ScrollEvent(dx, dy))
    }

    @AnyThread
    override fun reset(filter: FILTER?) = innerVm.reset(filter)

    /**
     * The position is passed on without a range check, so scrollToPosition(5) delivers 5 to
     * observers as is. Keeping it within the adapter's item count is up to whoever handles the
     * event.
     */
    override fun scrollToPosition(position: Int) {
        _scrollToPositionEvent.postValue(position)
    }

    /**
     * Forwards the mapper-taking overload unchanged, so callers that pass a mapper directly still
     * reach the inner model.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    @Deprecated("Устарел, использовать другую перегрузку")
    @AnyThread
    override fun reset(
            filter: FILTER?,
            mapper: ItemMapper<SOURCE_ITEM, ItemWithSection<Item<Any, RecyclerView.ViewHolder>>>?
    ) = innerVm.reset(filter, mapper)

    @AnyThread
    override fun reset(reset: Reset<FILTER, SOURCE_ITEM, ItemWithSection<Item<Any, RecyclerView.ViewHolder>>>) = innerVm.reset(reset)

    /**
     * Each branch builds a plain Reset and calls the reset(Reset) overload above, so every
     * section-aware reset ends in innerVm.reset. The when has no else branch because it names each
     * ResetWithSection case it handles.
     */
    override fun reset(reset: ResetWithSection<FILTER, SOURCE_ITEM, Item<Any, RecyclerView.ViewHolder>>) {
        when (reset) {
            is ResetWithSection.MapperWithSection -> {
                // Wrapping the section mapper makes its output match this view model's
                // ItemWithSection item type, which Reset.Mapper requires.
                reset(Reset.Mapper(mapper = SectionMapperWrapper(reset.mapper)))
            }
            is ResetWithSection.FilterAndMapperWithSection -> {
                reset(Reset.FilterAndMapper(reset.filter, SectionMapperWrapper(reset.mapper)))
            }
            is ResetWithSection.Filter -> {
                // A filter-only reset has no mapper to adapt, so the filter is copied into
                // Reset.Filter as is.
                reset(Reset.Filter(reset.filter))
            }
        }
    }

    /**
     * This and the properties below are getters rather than stored values, so each read asks
     * innerVm again and never returns a stale copy held here.
     */
    override val centralThrobberVisibility: LiveData<Boolean>
        get() = innerVm.centralThrobberVisibility

    override val dataChange: Observable<DataChange<SOURCE_ITEM>>
        get() = innerVm.dataChange

    override val dataChangeMapped: Observable<DataChange<ItemWithSection<Item<Any, RecyclerView.ViewHolder>>>>
        get() = innerVm.dataChangeMapped

    override val loadNextAvailable: LiveData<Boolean>
        get() = innerVm.loadNextAvailable

    override val loadNextThrobberIsVisible: LiveData<Boolean>
        get() = innerVm.loadNextThrobberIsVisible

    override val loadPreviousAvailable: LiveData<Boolean>
        get() = innerVm.loadPreviousAvailable

    override val loadPreviousThrobberIsVisible: LiveData<Boolean>
        get() = innerVm.loadPreviousThrobberIsVisible

    override val onItemClick: LiveData<SOURCE_ITEM>
        get() = innerVm.onItemClick

    override val refreshIsAvailable: LiveData<Boolean>
        get() = innerVm.refreshIsAvailable

    override val scrollScrollToZeroPosition: LiveData<Int>
        get() = innerVm.scrollScrollToZeroPosition

    override val stubFactory: LiveData<StubViewContent>
        get() = innerVm.stubFactory

    override val stubVisibility: LiveData<Boolean>
        get() = innerVm.stubVisibility

    override val toolbarNoNetworkVisibility: LiveData<Boolean>
        get() = innerVm.toolbarNoNetworkVisibility

    override val toolbarThrobberVisibility: LiveData<Boolean>
        get() = innerVm.toolbarThrobberVisibility

    /**
     * Delegates straight through; refresh state lives only in the inner view model.
     */
    override fun isRefreshing(): LiveData<Boolean> = innerVm.isRefreshing()

    override fun isZeroPage(): Boolean = innerVm.isZeroPage()

    override fun loadNext() = innerVm.loadNext()

    override fun loadPrevious() = innerVm.loadPrevious()

    override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int,
            provider: DataChangedObserver.ItemVisibilityPositionProvider
    ) = innerVm.onItemRangeInserted(positionStart, itemCount, provider)

    @AnyThread
    override fun refresh() = innerVm.refresh()

    @AnyThread
    override fun resetForce(filter: FILTER?) = innerVm.resetForce(filter)

    /**
     * This and the setters below hand the LiveData to the inner view model and keep no reference
     * here. A later read of the matching property goes back through innerVm.
     */
    override fun setLoadNextAvailable(data: LiveData<Boolean>) = innerVm.setLoadNextAvailable(data)

    override fun setLoadNextThrobberIsVisible(data: LiveData<Boolean>) = innerVm.setLoadNextThrobberIsVisible(data)

    override fun setLoadPreviousAvailable(data: LiveData<Boolean>) = innerVm.setLoadPreviousAvailable(data)

    override fun setLoadPreviousThrobberIsVisible(data: LiveData<Boolean>) = innerVm.setLoadPreviousThrobberIsVisible(data)

    override fun setRefreshIsAvailable(data: LiveData<Boolean>) = innerVm.setRefreshIsAvailable(data)

    override fun setRefreshing(data: LiveData<Boolean>) = innerVm.setRefreshing(data)
}
