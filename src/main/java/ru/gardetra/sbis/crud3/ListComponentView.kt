/*
 * Stacks a list, a centered progress bar and a stub view in one frame and drives them from a
 * ListComponentViewViewModel. bindViewModel feeds the list from the model's mapped data stream,
 * forwards scrolls back to the model and observes its loading, stub and scroll-to-position live
 * data. The data subscription is dropped on detach and renewed on attach for the last bound model.
 * After each data set and each scroll, updateHeader passes the first visible item that carries
 * header data to the header mediator.
 */
package ru.gardetra.sbis.crud3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.list.view.SbisList
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.utils.HeaderItemDataProvider
import ru.gardetra.sbis.list.view.utils.HeaderItemMediator

/**
 * Компонент списка над вью-моделью [ListComponentViewViewModel]: список ([list]), индикатор
 * загрузки и заглушка. Нужен владелец жизненного цикла дерева view.
 */
class ListComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Список. */
    val list = SbisList(context).apply { id = R.id.crud3_list_id }

    /**
     * Stays hidden until the view model's central loading flag turns true.
     */
    private val progressBar = ProgressBar(context).apply {
        id = R.id.crud3_progress_bar_id
        visibility = View.GONE
    }
    private val stubView = StubView(context).apply {
        id = R.id.crud3_stub_id
        visibility = View.GONE
    }
    /**
     * Null while unbound or detached, and onAttachedToWindow uses that to decide whether to
     * subscribe again.
     */
    private var dataSubscription: Disposable? = null
    private var headerItemMediator: HeaderItemMediator? = null
    /**
     * Kept so that onAttachedToWindow can subscribe again to the same model after a detach.
     */
    private var boundViewModel: ListComponentViewViewModel<out ItemWithSection<Item<*, *>>, *, *>? = null
    /**
     * Held so that binding another model removes the previous model's scroll listener first.
     */
    private var viewModelScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // A default id is set only when none was given, so an id from the layout or the caller is
        // kept.
        id = if (id == View.NO_ID) R.id.crud3_list_container_id else id
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(stubView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // This header listener stays for the view's whole life and is separate from the per-model
        // listener added in bindViewModel.
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = updateHeader()
        })
    }

    /** Показывать список, загрузку и заглушки [viewModel]. */
    fun bindViewModel(viewModel: ListComponentViewViewModel<out ItemWithSection<Item<*, *>>, *, *>) {
        // Disposing first keeps a single data subscription when a model is bound again.
        dataSubscription?.dispose()
        list.bindWithViewModel(viewModel)
        dataSubscription = list.subscribeToDataChange(viewModel.dataChangeMapped, viewModel, onSetItemsCompleted = ::updateHeader)
        boundViewModel = viewModel
        // Removing the old listener stops the previous model from still receiving scroll events
        // after a rebind.
        viewModelScrollListener?.let { list.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = viewModel.onScroll(recyclerView, dx, dy)
        }
        viewModelScrollListener = scrollListener
        list.addOnScrollListener(scrollListener)
        // With no lifecycle owner in the view tree, the live data is not observed, so the progress
        // bar and stub stay as they are while data and scrolling still work.
        val owner = findViewTreeLifecycleOwner() ?: return
        viewModel.centralThrobberVisibility.observe(owner) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A null content leaves the stub's current content in place.
        viewModel.stubFactory.observe(owner) { it?.let(stubView::setContent) }
        viewModel.stubVisibility.observe(owner) { stubView.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.scrollToPositionEvent.observe(owner) { list.scrollToPosition(it) }
    }

    /** Шапка, которой список сообщает данные верхнего видимого элемента. */
    fun setHeadItemMediator(mediator: HeaderItemMediator?) {
        headerItemMediator = mediator
        updateHeader()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val viewModel = boundViewModel ?: return
        // Only subscribes when detach cleared the subscription, so an attach right after
        // bindViewModel does not subscribe twice.
        if (dataSubscription == null) {
            dataSubscription = list.subscribeToDataChange(viewModel.dataChangeMapped, viewModel, onSetItemsCompleted = ::updateHeader)
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping the subscription on detach stops updates to a list that is off screen, and the
        // next attach restores it.
        dataSubscription?.dispose()
        dataSubscription = null
        super.onDetachedFromWindow()
    }

    private fun updateHeader() {
        val mediator = headerItemMediator ?: return
        // Only linear layout managers are handled, and any other kind leaves the header unchanged.
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        // NO_POSITION means no item is visible, as with an empty list, and the header is then left
        // as it is.
        if (first == RecyclerView.NO_POSITION) return
        val last = layoutManager.findLastVisibleItemPosition()
        // Scans the visible range from top to bottom and takes the first item that is, or whose
        // data is, a HeaderItemDataProvider. For example, with positions 3..7 visible and
        // providers at 5 and 6, position 5 is used. If none is found, the header is unchanged.
        val provider = (first..last).firstNotNullOfOrNull { list.itemAt(it)?.let { item -> item as? HeaderItemDataProvider ?: item.data as? HeaderItemDataProvider } } ?: return
        // canScrollVertically(-1) is true while the list can still scroll up, that is, when its
        // top is not at the start.
        mediator.updateWithData(provider, list.canScrollVertically(-1))
    }
}
