/*
 * Turns each decorated MU view model into a list row. Folder nodes and plain items get different
 * element types. Every row shares the same retail flag, view state and section options.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.crud

import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.catalog.mu.crud.generated.DecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.ClassifiersViewState
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.adapter.ClassifierFolderListElement
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.adapter.ClassifierItemListElement
import ru.gardetra.sbis.crud4.domain.ItemInSectionMapper
import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.list.view.section.Options
import ru.gardetra.sbis.list.view.section.SectionOptions

/**
 * Маппер элемента списка
 * */
internal class ClassifierListMapper(
    private val isRetail: Boolean,
    private val viewState: ClassifiersViewState
) : ItemInSectionMapper<DecoratedOfMuViewModel, Item<out Any, out RecyclerView.ViewHolder>, TupleOfUuid> {

    /**
     * The row type depends only on nodeType. For example, true gives a folder element; false, or
     * null if the type permits it, falls to the else branch and gives a plain item element.
     */
    override fun map(item: DecoratedOfMuViewModel, actionDelegate: ItemActionDelegate<DecoratedOfMuViewModel, TupleOfUuid>): Item<out Any, out RecyclerView.ViewHolder> =
        when (item.nodeType) {
            true -> ClassifierFolderListElement(item, isRetail, viewState, actionDelegate)
            else -> ClassifierItemListElement(item, isRetail, viewState, actionDelegate)
        }

    /**
     * The item is ignored, so every section gets the same settings: no dividers and no top margin.
     */
    override fun mapSection(item: DecoratedOfMuViewModel): SectionOptions =
        Options(hasDividers = false, hasTopMargin = false)
}
