/*
 * Turns crud entries of nomenclature types into data-binding list items. The base class maps each
 * entry's origin to a NomenclatureTypeModel, sends clicks to the item action delegate and binds
 * the model into the row layout. A null origin throws at construction. The two subclasses differ
 * only in the row layout, which the retail flag selects, and they expose a TypeViewState.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui.adapter

import androidx.annotation.LayoutRes
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_common.data.nomtype.NomenclatureTypeMapper
import ru.gardetra.sbis.catalog_screens.BR
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.TypeViewState
import ru.gardetra.sbis.crud3.view.Refreshable
import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.binding.BindingItem
import ru.gardetra.sbis.list.view.binding.DataBindingViewHolder
import ru.gardetra.sbis.list.view.item.Options

/**
 * Элемент списка типов номенклатуры: тип [item] в разметке [layoutId], нажатие уходит в
 * [actionDelegate]. Разметка строки получает тип переменной model.
 */
abstract class TypeListElement(
    item: DecoratedOfTypeViewModel,
    @LayoutRes layoutId: Int,
    actionDelegate: ItemActionDelegate<DecoratedOfTypeViewModel, TupleOfUuid>
) : BindingItem<NomenclatureTypeModel>(
    data = NomenclatureTypeMapper.toData(item.origin!!),
    layoutId = layoutId,
    options = Options(clickHandler = { actionDelegate.itemClicked(item) }, highlightOnClick = true, clickable = true)
), Refreshable {

    // Pending bindings run at once, so the row shows the new model during this bind instead of on
    // a later frame.
    override fun bindToViewHolder(data: NomenclatureTypeModel, viewHolder: DataBindingViewHolder) {
        viewHolder.setVariable(BR.model, data)
        viewHolder.binding.executePendingBindings()
    }
}

/** Папка типов номенклатуры. */
internal class TypeFolderListElement(item: DecoratedOfTypeViewModel, isRetail: Boolean, val viewState: TypeViewState, actionDelegate: Delegate) :
    TypeListElement(item, if (isRetail) R.layout.catalog_screens_item_type_folder_retail else R.layout.catalog_screens_item_type_folder_default, actionDelegate)

/** Тип номенклатуры с описанием учёта. */
internal class NomenclatureTypeItemListElement(item: DecoratedOfTypeViewModel, isRetail: Boolean, val viewState: TypeViewState, actionDelegate: Delegate) :
    TypeListElement(item, if (isRetail) R.layout.catalog_screens_item_type_retail else R.layout.catalog_screens_item_type_default, actionDelegate)

/**
 * Shortens the delegate type in the subclass constructors.
 */
private typealias Delegate = ItemActionDelegate<DecoratedOfTypeViewModel, TupleOfUuid>
