/*
 * A list row for a classifier folder. The constructor converts the decorated record's `origin`
 * into a `Classifier` through `ClassifierMapper` and throws if `origin` is null. It picks the
 * retail or default folder layout from `isRetail`. A click passes the original decorated record,
 * not the mapped data, to the action delegate. The row has dividers above and below.
 */
package ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.adapter

import ru.gardetra.sbis.catalog.mu.crud.generated.DecoratedOfMuViewModel
import ru.gardetra.sbis.catalog.mu.crud.generated.TupleOfUuid
import ru.gardetra.sbis.catalog_screens.BR
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.data.classifier.Classifier
import ru.gardetra.sbis.catalog_screens.data.classifier.ClassifierMapper
import ru.gardetra.sbis.catalog_screens.presentation.classifiers.ui.ClassifiersViewState
import ru.gardetra.sbis.crud3.view.Refreshable
import ru.gardetra.sbis.crud4.view.viewmodel.ItemActionDelegate
import ru.gardetra.sbis.list.view.binding.BindingItem
import ru.gardetra.sbis.list.view.binding.DataBindingViewHolder
import ru.gardetra.sbis.list.view.item.Options

/**
 * Реализация [BindingItem] для папки классификатора
 *
 * @param data связанные данные из БД для BaseDecorator элемента списка классификаторов
 */
class ClassifierFolderListElement(
    data: DecoratedOfMuViewModel,
    isRetail: Boolean,
    private val viewState: ClassifiersViewState,
    actionDelegate: ItemActionDelegate<DecoratedOfMuViewModel, TupleOfUuid>
) : BindingItem<Classifier>(
    data = ClassifierMapper.toData(data.origin!!),
    layoutId = if (isRetail) R.layout.catalog_screens_item_classifier_folder_retail else R.layout.catalog_screens_item_classifier_folder_default,
    options = Options(
        clickHandler = { actionDelegate.itemClicked(data) },
        hasTopDivider = true,
        hasBottomDivider = true
    )
), Refreshable {

    // Binds the mapped classifier through the base class, then adds the view state as a second
    // binding variable.
    override fun bindToViewHolder(data: Classifier, viewHolder: DataBindingViewHolder) {
        super.bindToViewHolder(data, viewHolder)
        // Every row built with the same `viewState` instance shares it, so the folder layout can
        // read screen-wide state next to per-row data.
        viewHolder.setVariable(BR.viewState, viewState)
    }

}
