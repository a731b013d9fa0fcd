/*
 * Builds the view model for a classifier ListComponentView. It passes the service wrapper, item
 * mapper and stub factory to the view's inject as lazy values. Nothing is constructed until inject
 * reads them. The scope holds only the ViewModelStoreOwner, which inject uses to place the view
 * model.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.mu.crud.generated.DecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.HierarchyCollectionOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.MuFilter
import ru.gardetra.sbis.catalog.mu.crud.generated.PathModelOfMuViewModelMapOfStringString
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.Pagination
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentView
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item

/**
 * Fixes the six type parameters of the generic list view model for classifier data, so callers can
 * name the result briefly.
 */
internal typealias ClassifierListComponentViewModel = ListComponentViewViewModel<HierarchyCollectionOfMuViewModel, ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, MuFilter, DecoratedOfMuViewModel, PathModelOfMuViewModelMapOfStringString, TupleOfUuid>

/**
 * Кастомный scope для use case [ListComponentView] по переданным зависимостям
 * */
internal class ClassifierListScope(private val viewModelStoreOwner: ViewModelStoreOwner) {

    // mapperFactory runs at most once per call, only when the lazy mapper is first read. pageSize
    // uses Pagination.VIEW_POST_SIZE, a separate constant from the PAGE_SIZE set on
    // ClassifierCollectionStorage. The cast checks only the raw class at runtime because generics
    // are erased, so wrong type arguments would not fail here.
    fun listComponentFrom(
        listView: ListComponentView,
        mapperFactory: () -> ItemInSectionMapper<DecoratedOfMuViewModel, Item<out Any, out RecyclerView.ViewHolder>, TupleOfUuid>
    ): ClassifierListComponentViewModel =
        listView.inject(
            viewModelStoreOwner = viewModelStoreOwner,
            lazyWrapper = lazy { ClassifierListServiceWrapper() },
            lazyItemMapper = lazy { mapperFactory() },
            lazyStubFactory = lazy { ClassifierListStubFactory() },
            pageSize = Pagination.VIEW_POST_SIZE
        ) as ClassifierListComponentViewModel
}
