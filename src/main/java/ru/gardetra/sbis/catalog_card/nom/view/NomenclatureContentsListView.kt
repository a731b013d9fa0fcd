/*
 * Shows a product's contents list with a title and an output-weight line. setData replaces the
 * rows with one data-bound row per item and shows or hides the title, container and divider.
 * setOutputWeight fills the weight text. Whether the whole view is visible depends on both, and
 * each method recomputes it using what the other left behind, so the result depends on call order.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ru.gardetra.sbis.catalog_card.BR
import ru.gardetra.sbis.catalog_card.CatalogCardPlugin
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardNomContentsListViewBinding
import ru.gardetra.sbis.catalog_card.nom.viewmodel.ContentsNomenclatureVm
import ru.gardetra.sbis.commonstorekeeper.getString
import ru.gardetra.sbis.commonstorekeeper.visible

/**
 * Список состава продукта.
 */
class NomenclatureContentsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CatalogCardNomContentsListViewBinding =
        CatalogCardNomContentsListViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Показать данные о составе.
     *
     * @param contentsNomenclatureVm список состава.
     */
    fun setData(contentsNomenclatureVm: List<ContentsNomenclatureVm>) {
        // Old rows are cleared first so repeated calls do not stack duplicates.
        binding.catalogCardContainer.removeAllViewsInLayout()
        LayoutInflater.from(context).also { inflater ->
            contentsNomenclatureVm.forEach { contentVm ->
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.catalog_card_item_nom_contents, this.binding.catalogCardContainer, true
                )
                // Each row binds its own item as viewModel, and pending bindings run at once so
                // the row shows data immediately.
                binding.setVariable(BR.viewModel, contentVm)
                binding.executePendingBindings()
            }
        }

        // An empty list still keeps the view visible if weight text was set earlier. Example: no
        // items and weight text present gives a visible view with the title, container and divider
        // hidden.
        this.visible(
            contentsNomenclatureVm.isNotEmpty() || !binding.catalogCardTitleOutputWeight.text.isNullOrEmpty()
        )
        binding.catalogCardTitle.visible(contentsNomenclatureVm.isNotEmpty())
        binding.catalogCardContainer.visible(contentsNomenclatureVm.isNotEmpty())
        // The divider may be absent from the layout, hence the safe call.
        binding.catalogCardDivider?.visible(contentsNomenclatureVm.isNotEmpty())
    }

    /** Задать текст для заголовка состава. */
    fun setHeader(title: SpannableString) {
        binding.catalogCardTitle.text = title
    }

    /** Задать текст для пищевой ценности, выход продукта. */
    fun setOutputWeight(outputWeight: String?) {
        // A null weight clears the text instead of keeping the previous value.
        binding.catalogCardTitleOutputWeight.text =
            outputWeight?.let { getString(R.string.catalog_card_output_weight, it) }
        // Unlike setData, which checks only for non-empty weight text, this path also requires the
        // option. With no rows, a non-null weight and the option off, the view is hidden.
        val needShowOutputWeightBelowCalorific =
            CatalogCardPlugin.customizationOptions.needShowOutputWeightBelowCalorific

        // The view is shown when the contents list has rows, or when the customization option is
        // on and a value is given.
        this.visible(
            binding.catalogCardContainer.childCount > 0 ||
                (needShowOutputWeightBelowCalorific && outputWeight != null)
        )
    }
}
