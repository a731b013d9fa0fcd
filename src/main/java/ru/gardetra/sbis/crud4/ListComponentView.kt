/*
 * Hosts a hierarchical list in a FrameLayout: an SbisList filling the frame, plus a centered
 * ProgressBar and a StubView that stay hidden until the view model shows them. inject gets a
 * ListComponentViewViewModelImpl from a ViewModelStore, creating it or reusing the stored one.
 * bind then subscribes the list to its mapped data changes, adds a scroll listener that asks for
 * the next page near the end, and observes the throbber and stub LiveData. The data subscription
 * follows window attachment: it is disposed on detach and rebuilt on attach from the last bound
 * view model.
 */
package ru.gardetra.sbis.crud4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.crud3.subscribeToDataChange
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud4.domain.Wrapper
import ru.gardetra.sbis.crud4.hierarchy_storage.HierarchyListFragment
import ru.gardetra.sbis.crud4.view.StubFactory
import ru.gardetra.sbis.crud4.view.viewmodel.ListComponentViewViewModelImpl
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.list.view.SbisList
import ru.gardetra.sbis.list.view.item.Item

/**
 * Компонент иерархического списка: список, индикатор загрузки и заглушка над вью-моделью, которую
 * создаёт [inject]. Нужен владелец жизненного цикла дерева view.
 */
class ListComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Список. */
    val list = SbisList(context).apply { id = R.id.crud4_list_id }

    private val progressBar = ProgressBar(context).apply {
        id = R.id.crud4_progress_bar_id
        visibility = View.GONE
    }
    private val stubView = StubView(context).apply {
        id = R.id.crud4_stub_id
        visibility = View.GONE
    }
    /**
     * Subscription of the list to dataChangeMapped; null before the first bind and while the view
     * is detached.
     */
    private var dataSubscription: Disposable? = null
    /**
     * Kept so that onAttachedToWindow can resubscribe to the same view model after a detach.
     */
    private var boundViewModel: ListComponentViewViewModel<*, *, *, *, *, *>? = null

    init {
        // Gives the container a fixed id only when none came from XML or code.
        if (id == View.NO_ID) id = R.id.crud4_list_container_id
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(stubView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Вью-модель списка над коллекцией, которую обертка [lazyWrapper] берёт из хранилища
     * [HierarchyListFragment], родителя фрагмента [viewModelStoreOwner]; она хранится в
     * [viewModelStoreOwner] и показывается этим view. Элементы коллекции превращает в элементы
     * списка [lazyItemMapper], заглушки даёт [lazyStubFactory]; [pageSize] - размер страницы списка.
     */
    @Suppress("UNCHECKED_CAST")
    fun <COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> inject(
        viewModelStoreOwner: ViewModelStoreOwner,
        lazyWrapper: Lazy<Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>>,
        lazyItemMapper: Lazy<ItemInSectionMapper<SOURCE_ITEM, Item<out Any, out RecyclerView.ViewHolder>, IDENTIFIER>>,
        lazyStubFactory: Lazy<StubFactory>,
        pageSize: Int
    ): ListComponentViewViewModel<COLLECTION, *, FILTER, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> {
        // Set inside the factory, so after the lookup it tells whether the view model was just
        // created or taken from the store.
        var created = false
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                created = true
                // The owner has to be a Fragment whose parent is a HierarchyListFragment, or these
                // casts throw ClassCastException. The storage comes from that parent's provider.
                val host = (viewModelStoreOwner as Fragment).parentFragment
                    as HierarchyListFragment<COLLECTION, FILTER, PATH_MODEL, IDENTIFIER>
                return ListComponentViewViewModelImpl(host.createStorage(), lazyWrapper.value, lazyItemMapper.value, lazyStubFactory.value) as T
            }
        }
        val viewModel = ViewModelProvider(viewModelStoreOwner, factory)[ListComponentViewViewModelImpl::class.java]
            as ListComponentViewViewModelImpl<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>
        // A view model taken from the store still holds the mapper it was created with, so this
        // call's mapper replaces it. A freshly created one already got the mapper in its
        // constructor.
        if (!created) viewModel.setMapper(lazyItemMapper.value)
        bind(viewModel, pageSize)
        return viewModel
    }

    /** Показывать элементы, загрузку и заглушку [viewModel]; у края списка (ближе [pageSize] / 3) грузить следующую страницу. */
    private fun bind(viewModel: ListComponentViewViewModel<*, *, *, *, *, *>, pageSize: Int) {
        // The previous subscription is dropped first, so a repeated inject does not leave the list
        // fed by two streams.
        dataSubscription?.dispose()
        boundViewModel = viewModel
        dataSubscription = list.subscribeToDataChange(viewModel.dataChangeMapped, null)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Requests the next page once the last visible position is within a third of a
                // page of the end. With pageSize 30 and 100 items the threshold is 100 - 30 / 3 =
                // 90, so position 90 or later calls loadNext. The check runs on every scroll
                // event.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - pageSize / 3) viewModel.loadNext()
            }
        })
        // If the view tree has no lifecycle owner yet, the throbber and stub are not observed at
        // all, while the data subscription above is already in place.
        val owner = findViewTreeLifecycleOwner() ?: return
        viewModel.centralThrobberVisibility.observe(owner) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // A null content hides the stub and leaves its previous content set. A non-null content is
        // applied before the stub becomes visible.
        viewModel.stub.observe(owner) { content ->
            content?.let(stubView::setContent)
            stubView.visibility = if (content == null) View.GONE else View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val viewModel = boundViewModel
        // Resubscribes only when a detach has cleared the subscription and inject has run at least
        // once. bind already subscribes if inject happens while the view is attached.
        if (dataSubscription == null && viewModel != null) {
            dataSubscription = list.subscribeToDataChange(viewModel.dataChangeMapped, null)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops feeding the list while it is off the window; onAttachedToWindow builds a new
        // subscription from boundViewModel.
        dataSubscription?.dispose()
        dataSubscription = null
        super.onDetachedFromWindow()
    }

    companion object {

        /** То же, что [ListComponentView.inject] у [listView]. */
        fun <COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER> inject(
            listView: ListComponentView,
            viewModelStoreOwner: ViewModelStoreOwner,
            lazyWrapper: Lazy<Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM, PATH_MODEL, IDENTIFIER>>,
            lazyItemMapper: Lazy<ItemInSectionMapper<SOURCE_ITEM, Item<out Any, out RecyclerView.ViewHolder>, IDENTIFIER>>,
            lazyStubFactory: Lazy<StubFactory>,
            pageSize: Int
        ) = listView.inject(viewModelStoreOwner, lazyWrapper, lazyItemMapper, lazyStubFactory, pageSize)
    }
}
