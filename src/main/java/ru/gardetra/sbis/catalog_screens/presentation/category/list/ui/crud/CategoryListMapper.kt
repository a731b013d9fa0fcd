/*
 * Turns each decorated category model into a RecyclerView list item, picking the element class
 * from the model's node type flag. Both element kinds receive the same retail flag, view state and
 * action delegate, so they share settings and handle actions the same way. Every item gets
 * identical section options.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.crud

import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.adapter.CategoryFolderListElement
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.adapter.CategoryItemListElement
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions

/**
 * Маппер модели на элемент дерева категорий
 */
class CategoryListMapper(private val isRetail: Boolean, private val viewState: CategoryViewState) :
    ItemInSectionMapper<DecoratedOfCategoryViewModel, Item<out Any, out RecyclerView.ViewHolder>, TupleOfUuid> {

    override fun map(
        item: DecoratedOfCategoryViewModel,
        actionDelegate: ItemActionDelegate<DecoratedOfCategoryViewModel, TupleOfUuid>
    ): Item<out Any, out RecyclerView.ViewHolder> {
        // `nodeType` is a nullable Boolean, so only `true` yields a folder element; both `false`
        // and `null` fall through to the plain item element.
        return if (item.nodeType == true) {
            CategoryFolderListElement(item, isRetail, viewState, actionDelegate)
        } else {
            CategoryItemListElement(item, isRetail, viewState, actionDelegate)
        }
    }

    /**
     * The model is ignored, so every section has no top margin and no dividers.
     */
    override fun mapSection(item: DecoratedOfCategoryViewModel): SectionOptions =
        Options(hasTopMargin = false, hasDividers = false)
}
