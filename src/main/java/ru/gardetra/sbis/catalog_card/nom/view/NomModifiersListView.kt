/*
 * Shows a titled list of ModifierVm trees as flat rows. setData removes every row under the title,
 * then walks each modifier depth-first. For each node it inflates a leaf or folder row and indents
 * that row by its nesting level. The whole view hides itself while the list is empty. Two
 * data-binding adapters feed it from layouts: one supplies the rows and the price flag, the other
 * picks the title from the nomenclature type.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemModifierBinding
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemModifierFolderBinding
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ModifierVm
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView

/**
 * Модификаторы номенклатуры под заголовком: группы и модификаторы с ценами, вложенные с отступом.
 */
class NomModifiersListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = SbisTextView(context).apply { setText(R.string.catalog_card_nomenclature_modifier) }
    private val indent = resources.getDimensionPixelSize(R.dimen.catalog_card_group_params_margin)

    init {
        orientation = VERTICAL
        addView(title)
        visible(false)
    }

    /** Показать модификаторы [modifiers]; [showPrice] - показывать цены. */
    fun setData(modifiers: List<ModifierVm>, showPrice: Boolean) {
        // The title is always child 0, so rows start at index 1. When only the title is present,
        // childCount - 1 is 0 and nothing is removed.
        removeViews(1, childCount - 1)
        modifiers.forEach { addRows(it, showPrice) }
        visible(modifiers.isNotEmpty())
    }

    /** Задать заголовок [titleRes]. */
    fun setTitle(titleRes: Int) = title.setText(titleRes)

    private fun addRows(modifier: ModifierVm, showPrice: Boolean) {
        val inflater = LayoutInflater.from(context)
        // A modifier with children gets a folder row; a modifier without children gets a leaf row,
        // which is the only kind that can show a price.
        val row = if (modifier.childList.isEmpty()) {
            CatalogCardItemModifierBinding.inflate(inflater, this, true).also {
                it.viewModel = modifier
                // The price shows only when prices are requested and this modifier's child has a
                // price.
                it.catalogCardPrice.visible(showPrice && modifier.child.price != null)
            }
        } else {
            CatalogCardItemModifierFolderBinding.inflate(inflater, this, true).also { it.viewModel = modifier }
        }
        // Binding is executed now, so the row's values are set before it is laid out, not on a
        // later frame.
        row.executePendingBindings()
        (row.root.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = indent * modifier.nestedLvl
        // Children are added right after their parent, so the flat list of rows reads in
        // depth-first order.
        modifier.childList.forEach { addRows(it, showPrice) }
    }
}

/** Модификаторы [models]; [showPrice] null - с ценами. */
@BindingAdapter("catalog_nom_set_modifiers", "catalog_nom_set_modifiers_show_price", requireAll = false)
fun NomModifiersListView.catalogNomSetModifiers(models: List<ModifierVm>?, showPrice: Boolean?) =
    setData(models.orEmpty(), showPrice != false)

/** Заголовок по типу [nomType]: у комплекта - состав комплекта. */
@BindingAdapter("catalog_nom_set_modifiers_type")
fun NomModifiersListView.catalogNomSetModifiersTitle(nomType: NomenclatureTypeModel?) {
    // A null type leaves the current title as it is.
    nomType ?: return
    setTitle(if (nomType.isKit) R.string.catalog_card_nomenclature_modifier_kit else R.string.catalog_card_nomenclature_modifier)
}
