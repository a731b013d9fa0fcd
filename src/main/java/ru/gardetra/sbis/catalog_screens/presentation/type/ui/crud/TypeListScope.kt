package ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.HierarchyCollectionOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.PathModelOfTypeViewModelMapOfStringString
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeFilter
import ru.gardetra.sbis.catalog_screens.presentation.Pagination
import ru.gardetra.sbis.crud4.ItemWithSection
import ru.gardetra.sbis.crud4.ListComponentView
import ru.gardetra.sbis.crud4.ListComponentViewViewModel
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.list.view.item.Item

/**
* Скоуп создания компонента списка типов.
*/
internal class TypeListScope(private val viewModelStoreOwner: ViewModelStoreOwner) {

    /**
    * Инжектит в [ListComponentView] все зависимости из скоупа.
    * @param listView [ListComponentView] в который непосредственно будут внедрены зависимости
    * @param mapperFactory Фабрика для маппинга данных из сервиса в список.
    *
    */
    fun listComponentFrom(
        listView: ListComponentView,
        mapperFactory: () -> ItemInSectionMapper<
                DecoratedOfTypeViewModel,
                Item<out Any, out RecyclerView.ViewHolder>,
                TupleOfUuid
                >
    ): ListComponentViewViewModel<
            HierarchyCollectionOfTypeViewModel,
            ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>,
            TypeFilter,
            DecoratedOfTypeViewModel,
            PathModelOfTypeViewModelMapOfStringString,
            TupleOfUuid
            > =
        ListComponentView.inject(
            listView = listView,
            viewModelStoreOwner = viewModelStoreOwner,
            lazyWrapper = lazy { TypeListServiceWrapper() },
            lazyItemMapper = lazy(mapperFactory),
            lazyStubFactory = lazy { TypeListStubFactory() },
            pageSize = Pagination.VIEW_POST_SIZE
        ) as ListComponentViewViewModel<
            HierarchyCollectionOfTypeViewModel,
            ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>,
            TypeFilter,
            DecoratedOfTypeViewModel,
            PathModelOfTypeViewModelMapOfStringString,
            TupleOfUuid
            >
}
