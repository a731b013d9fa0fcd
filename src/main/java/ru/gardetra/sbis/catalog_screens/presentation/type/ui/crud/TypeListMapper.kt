/*
 * Turns each decorated type record into a list row. Records flagged as nodes become
 * TypeFolderListElement and all other records become NomenclatureTypeItemListElement. Both kinds
 * of row receive the same retail flag, the same view state and the action delegate passed to map.
 * Every record gets identical section options. The class matches the mapper type that
 * TypeListScope.listComponentFrom expects its factory to return.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui.crud

import androidx.recyclerview.widget.RecyclerView

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.DecoratedOfTypeViewModel
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.TypeViewState
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.adapter.NomenclatureTypeItemListElement
import ru.gardetra.sbis.catalog_screens.presentation.type.ui.adapter.TypeFolderListElement
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions

/**
 * Маппер типов номенклатур.
 *
 * @param isRetail признак, что розничные номенклатуры
 */
internal class TypeListMapper(
    private val isRetail: Boolean,
    private val viewState: TypeViewState
) : ItemInSectionMapper<
        DecoratedOfTypeViewModel,
        Item<out Any, out RecyclerView.ViewHolder>,
        TupleOfUuid
        > {
    override fun map(
        item: DecoratedOfTypeViewModel,
        actionDelegate: ItemActionDelegate<DecoratedOfTypeViewModel, TupleOfUuid>
    ): Item<out Any, out RecyclerView.ViewHolder> {
        // nodeType is nullable, and only an exact true selects a folder row. For example, a record
        // with nodeType null or false becomes an item row.
        return if (item.nodeType == true) {
            TypeFolderListElement(
                item = item,
                isRetail = isRetail,
                viewState = viewState,
                actionDelegate = actionDelegate
            )
        } else {
            NomenclatureTypeItemListElement(
                item = item,
                isRetail = isRetail,
                viewState = viewState,
                actionDelegate = actionDelegate
            )
        }
    }

    // The item argument is not used, so every row gets no top margin and no dividers.
    override fun mapSection(item: DecoratedOfTypeViewModel): SectionOptions {
        return Options(hasTopMargin = false, hasDividers = false)
    }
}
