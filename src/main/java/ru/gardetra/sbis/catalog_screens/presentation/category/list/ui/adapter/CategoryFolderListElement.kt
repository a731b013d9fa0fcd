/*
 * Turns one folder entry of the category list into a data-binding list item. The decorated view
 * model's origin is mapped to CategoryModel, and construction throws if origin is null. The layout
 * is the folder layout, or its retail variant when isRetail is true. A click passes the original
 * decorated model, not the mapped one, to the action delegate. When bound, the item also sets the
 * shared CategoryViewState alongside the model.
 */
package ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.adapter

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfCategoryViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryMapper
import ru.gardetra.sbis.catalog_common.data.nom_category.CategoryModel
import ru.gardetra.sbis.catalog_screens.BR
import ru.gardetra.sbis.catalog_screens.presentation.category.list.ui.CategoryViewState
import ru.gardetra.sbis.crud3.view.Refreshable
import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.binding.BindingItem
import ru.gardetra.sbis.list.view.binding.DataBindingViewHolder
import ru.gardetra.sbis.list.view.item.Options

/**
 * Элемент списка категорий - папка
 */
class CategoryFolderListElement(
    data: DecoratedOfCategoryViewModel,
    isRetail: Boolean,
    private val viewState: CategoryViewState,
    actionDelegate: ItemActionDelegate<DecoratedOfCategoryViewModel, TupleOfUuid>,
) : BindingItem<CategoryModel>(
    data = data.origin!!.run(CategoryMapper::toData),
    layoutId = ru.gardetra.sbis.catalog_screens.R.layout.catalog_screens_category_folder.takeIf { !isRetail }
        ?: ru.gardetra.sbis.catalog_screens.R.layout.catalog_screens_category_folder_retail,
    options = Options(
        clickHandler = { actionDelegate.itemClicked(data) },
        highlightOnClick = true,
        clickable = true,
    )
), Refreshable {

    // The base binding runs first, then viewState is set, so the layout receives both the row's
    // model and the state shared by the list.
    override fun bindToViewHolder(data: CategoryModel, viewHolder: DataBindingViewHolder) {
        super.bindToViewHolder(data, viewHolder)
        viewHolder.setVariable(BR.viewState, viewState)
    }
}
