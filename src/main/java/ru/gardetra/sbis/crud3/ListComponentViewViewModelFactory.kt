/*
 * Returns the sectioned list view model stored in a ViewModelStoreOwner, building it on the first
 * call and reusing it later. SectionMapperWrapper turns the section mapper into a plain ItemMapper
 * to ItemWithSection for ComponentViewModelImpl. That inner model is wrapped by
 * ListComponentViewViewModelImpl and registered as its closeable, so clearing the store closes it
 * and disposes its collection. When the stored model is reused, it gets the new mapper through
 * Reset.Mapper.
 */
package ru.gardetra.sbis.crud3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.crud3.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud3.domain.ItemMapper
import ru.gardetra.sbis.crud3.domain.Reset
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.crud3.view.StubFactory
import ru.gardetra.sbis.crud3.view.viewmodel.ComponentViewModelImpl
import ru.gardetra.sbis.crud3.view.viewmodel.ListComponentViewViewModelImpl
import ru.gardetra.sbis.list.view.item.Item

/**
 * Вью-модель списка с секциями над коллекцией обертки [lazyWrapper], хранимая в [viewModelStoreOwner]
 * (одна на класс обертки). Если она уже есть (экран пересоздан), ей задаётся новый маппер.
 *
 * @param lazyItemMapper маппер элемента коллекции в элемент списка и его секцию
 * @param lazyEmptyViewConfigProvider содержимое заглушек
 */
fun <COLLECTION, COLLECTION_OBSERVER, FILTER : Any, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM : Any> createListComponentViewViewModel(
    viewModelStoreOwner: ViewModelStoreOwner,
    lazyWrapper: Lazy<Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM>>,
    lazyItemMapper: Lazy<ItemInSectionMapper<SOURCE_ITEM, Item<out Any, out RecyclerView.ViewHolder>>>,
    lazyEmptyViewConfigProvider: Lazy<StubFactory>
): ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, FILTER, SOURCE_ITEM> {
    // The wrapper is resolved on every call, even when the model is reused, because its class name
    // forms the store key; a reused model never receives this instance.
    val wrapper = lazyWrapper.value
    // The cast drops the out projections to fit the invariant Item<Any, ViewHolder> type; because
    // generics are erased, nothing is checked at runtime.
    @Suppress("UNCHECKED_CAST")
    val mapper = SectionMapperWrapper(
        lazyItemMapper.value as ItemInSectionMapper<SOURCE_ITEM, Item<Any, RecyclerView.ViewHolder>>
    )
    // ViewModelProvider calls create inside get only when nothing is stored under the key, so
    // after get this flag tells whether this call built the model.
    var created = false
    val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            created = true
            val inner = ComponentViewModelImpl(wrapper, mapper, lazyEmptyViewConfigProvider)
            @Suppress("UNCHECKED_CAST")
            return ListComponentViewViewModelImpl(inner).also { it.addCloseable(inner) } as T
        }
    }
    // Wrappers of the same class share one model per owner, while different wrapper classes get
    // separate ones.
    @Suppress("UNCHECKED_CAST")
    val viewModel = ViewModelProvider(viewModelStoreOwner, factory).get(
        "${ListComponentViewViewModelImpl::class.java.name}:${wrapper.javaClass.name}",
        ListComponentViewViewModelImpl::class.java
    ) as ListComponentViewViewModelImpl<FILTER, SOURCE_ITEM>
    // A reused model still maps with the mapper from an earlier call until this reset replaces it.
    if (!created) viewModel.reset(Reset.Mapper(mapper as ItemMapper<SOURCE_ITEM, ItemWithSection<Item<Any, RecyclerView.ViewHolder>>>))
    @Suppress("UNCHECKED_CAST")
    return viewModel as ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, FILTER, SOURCE_ITEM>
}

/** То же, что [createListComponentViewViewModel] с этим владельцем. */
@JvmName("createListComponentViewViewModelIn")
fun <COLLECTION, COLLECTION_OBSERVER, FILTER : Any, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM : Any> ViewModelStoreOwner.createListComponentViewViewModel(
    lazyWrapper: Lazy<Wrapper<COLLECTION, COLLECTION_OBSERVER, FILTER, ANCHOR, ITEM_WITH_INDEX, SOURCE_ITEM>>,
    lazyItemMapper: Lazy<ItemInSectionMapper<SOURCE_ITEM, Item<out Any, out RecyclerView.ViewHolder>>>,
    lazyEmptyViewConfigProvider: Lazy<StubFactory>
) = createListComponentViewViewModel(this, lazyWrapper, lazyItemMapper, lazyEmptyViewConfigProvider)
