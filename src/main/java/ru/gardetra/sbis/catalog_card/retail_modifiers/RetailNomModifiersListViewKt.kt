/*
 * Data binding adapters connect layout attributes on RetailNomModifiersListView to its methods:
 * the body view state goes to setActionVm, the modifier list and edit flag drive setData and
 * handleViewVisibility, and the nomenclature type either sets the title or removes the view.
 */
@file:JvmName("RetailNomModifiersListViewKt")

package ru.gardetra.sbis.catalog_card.retail_modifiers

import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel

@BindingAdapter("retail_nom_set_body_view_state")
fun RetailNomModifiersListView.retailNomSetBodyViewState(vm: NomenclatureBodyViewState) {
    setActionVm(vm)
}

/**
 * With requireAll = false the adapter also runs when only one of the two attributes is set in the
 * layout.
 */
@BindingAdapter("retail_nom_set_modifiers", "retail_nom_can_edit_modifiers", requireAll = false)
fun RetailNomModifiersListView.retailNomSetModifiers(
    models: List<CompositionsFeature.DataSource.CompositionElement>,
    canEditModifiers: Boolean
) {
    // The rows are rebuilt first, and visibility is then computed from the same list.
    setData(models)
    handleViewVisibility(models, canEditModifiers)
}

@BindingAdapter("retail_nom_set_modifiers_type")
fun RetailNomModifiersListView.retailNomSetModifiersTitle(nomType: NomenclatureTypeModel?) {
    // A null type changes nothing.
    nomType?.let {
        // For a kit, the view removes itself from its parent instead of being hidden.
        if (nomType.isKit) {
            (parent as? ViewGroup)?.removeView(this)
        } else {
            setTitle(
                if (nomType.isKit) {
                    R.string.catalog_card_nomenclature_modifier_kit
                } else {
                    R.string.catalog_card_nomenclature_modifier
                }
            )
        }
    }
}
