package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryFilter
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfCategoryViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.Pagination
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponent
import ru.gardetra.sbis.crud4.ListComponentView
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item

/**
 * Скоуп для дерева категорий.
 * Создаёт [ListComponent] и связывает его с обёрткой над коллекцией категорий.
 *
 * @param viewModelStoreOwner владелец хранилища, в котором хранятся вьюмодели созданных [ListComponent].
 */
class CategoryListScope(
    private val viewModelStoreOwner: ViewModelStoreOwner
) {
    /**
     * Создать [ListComponent] для дерева категорий на основании переданной [ListComponentView] и [mapperFactory]
     *
     * @param listView UI реализация компонента, которая будет связана с созданным [ListComponent]
     * @param mapperFactory фабрика для создание мапперов из модели в [Item]
     */
    fun listComponentFrom(
        listView: ListComponentView,
        mapperFactory: () -> ItemInSectionMapper<DecoratedOfCategoryViewModel, Item<out Any, out RecyclerView.ViewHolder>, TupleOfUuid>
    ): ListComponentViewViewModel<HierarchyCollectionOfCategoryViewModel, ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, CategoryFilter, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid> =
        listView.inject(
            viewModelStoreOwner,
            lazy { CategoryListServiceWrapper() },
            lazy { mapperFactory() },
            lazy { CategoryStubFactory() },
            pageSize = Pagination.VIEW_POST_SIZE
        ) as ListComponentViewViewModel<HierarchyCollectionOfCategoryViewModel, ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, CategoryFilter, DecoratedOfCategoryViewModel, PathModelOfCategoryViewModelMapOfStringString, TupleOfUuid>
}
