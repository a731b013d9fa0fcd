/*
 * Puts the accounting description string for a type model into a TextView, and clears the text
 * when there is no model or no accounting value.
 */
package ru.gardetra.sbis.catalog_screens.presentation.type.ui

import android.widget.TextView
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_decl.catalog.AccountingType
import ru.gardetra.sbis.catalog_screens.R

/** Описание учёта типа номенклатуры [model] в поле; без типа - пусто. */
fun setAccaunting(view: TextView, model: NomenclatureTypeModel?) {
    // A null model or null accounting clears the text and returns early.
    val description = when (model?.accounting ?: return view.setText("")) {
        AccountingType.COUNT_AND_SUM -> R.string.catalog_screens_quantitative_amount_description
        AccountingType.SUM -> R.string.catalog_screens_amount_description
        // Both kit accounting types share one description, and every other value gets the generic
        // description.
        AccountingType.COMPLECT_WITH_ACCOUNTING -> R.string.catalog_screens_kit_excluding_description
        AccountingType.COMPLECT_WITHOUT_ACCOUNTING -> R.string.catalog_screens_kit_excluding_description
        else -> R.string.catalog_screens_excluding_description
    }
    view.setText(description)
}
