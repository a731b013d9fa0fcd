/*
 * Builds a vertical list of product attributes, inflating one data-bound row per item with a
 * layout chosen by the item's subtype. All rows of one call share a single ObservableInt width.
 * Calorific header rows write their label width into it, and every row's layout receives the same
 * object. Each setData call removes the old rows and creates a new width object.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding

import ru.gardetra.sbis.catalog_card.BR
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemAttrCalorificHeaderBinding
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomAttributesVm

/**
 * Список свойств продукта.
 */
class NomenclatureParamsListView : LinearLayout {
    /**
     * Read once when the view is created, in pixels, and used as padding for sub-items.
     */
    private val paddingGroup = resources.getDimension(R.dimen.catalog_card_group_params_margin)

    /**
     * Each constructor sets vertical orientation itself, since there is no init block.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }


    /**
     * Показать данные о продукте.
     *
     * @param attributes список свойств продукта.
     */
    fun setData(attributes: List<NomAttributesVm>) {
        // Removes previous rows; their layout listeners keep pointing at the old width object, not
        // the new one.
        removeAllViewsInLayout()

        /** Ширина заголовка пищевой ценности, общая для всех элементов списка. */
        val width = ObservableInt()

        attributes.forEach {
            // The when has no else branch, so every new NomAttributesVm subtype needs its layout
            // added here.
            val layoutId = when (it) {
                is NomAttributesVm.Text -> R.layout.catalog_card_item_attr
                is NomAttributesVm.TextRes -> R.layout.catalog_card_item_attr_text_res
                is NomAttributesVm.Number -> R.layout.catalog_card_item_attr_number
                is NomAttributesVm.RichText -> R.layout.catalog_card_item_attr_rich_text
                is NomAttributesVm.Logical -> R.layout.catalog_card_item_attr_logical
                is NomAttributesVm.Group -> R.layout.catalog_card_item_attr_group
                is NomAttributesVm.CalorificHeader -> R.layout.catalog_card_item_attr_calorific_header
                is NomAttributesVm.CalorificItem -> R.layout.catalog_card_item_attr_calorific_item
            }
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context), layoutId, this, true
            )
            // Sub-items get paddingGroup and all others get 0f.
            binding.setVariable(BR.padding, if (it.isSubItem()) paddingGroup else 0f)
            binding.setVariable(BR.viewModel, it)
            binding.setVariable(BR.width, width)

            // Отслеживаем изменение ширины заголовка пищевой ценности
            if (binding is CatalogCardItemAttrCalorificHeaderBinding) {
                // Example: the label is laid out at 120 px wide after 0, so width becomes 120. A
                // relayout at the same width does not write again.
                binding.catalogCardLabel.addOnLayoutChangeListener { view, left, _, right, _, oldLeft, _, oldRight, _ ->
                    if ((right - left) != (oldRight - oldLeft)) {
                        width.set(right - left)
                    }
                }
            }

            // Bindings run at once so the label is measured with its real text.
            binding.executePendingBindings()
        }
    }
}
