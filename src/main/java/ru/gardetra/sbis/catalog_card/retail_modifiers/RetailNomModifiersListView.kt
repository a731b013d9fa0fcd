/*
 * A ConstraintLayout inflates its own layout into itself, takes an optional title start margin
 * from XML attributes, and lists composition elements, one inflated item layout per element.
 * setData rebuilds the rows, handleViewVisibility then shows or hides the container, the edit
 * button and the whole view, and setActionVm hands the body view state to the layout's binding.
 */
package ru.gardetra.sbis.catalog_card.retail_modifiers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.catalog_card.BR
import ru.gardetra.sbis.catalog_card.R
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardRetailModifiersListViewBinding
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState
import ru.gardetra.sbis.commonstorekeeper.visible
import ru.gardetra.sbis.design.theme.global_variables.Offset

class RetailNomModifiersListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    private val binding = CatalogCardRetailModifiersListViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The TypedArray must be recycled, so the finally block releases it even if updating the
        // layout params throws.
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.NomModifiersListView, 0, 0)

        try {
            // -1 marks the attribute as absent, because the default value is returned when the
            // attribute is not set in XML.
            val startMargin = styledAttributes.getDimensionPixelSize(
                R.styleable.NomModifiersListView_nom_modifiers_title_margin_start,
                -1
            )

            binding.catalogCardTitle.run {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // For example, with no nom_modifiers_title_margin_start in XML the value is -1
                    // and the margin becomes the Offset.M dimension; with 16px set it stays 16px.
                    marginStart = if (startMargin == -1) {
                        Offset.M.getDimenPx(context)
                    } else {
                        startMargin
                    }
                }
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    /**
     * Обработка видимости вью.
     */
    fun handleViewVisibility(
        modifiers: List<CompositionsFeature.DataSource.CompositionElement>,
        canEditModifiers: Boolean
    ) {
        // Each part's visibility is computed on its own: an empty list with canEditModifiers true
        // hides the container but keeps the view and edit button shown, and the root hides only
        // when the list is empty and editing is off.
        binding.catalogCardContainer.visible(modifiers.isNotEmpty())
        binding.catalogCardBtnEditModifiers.visible(canEditModifiers)
        binding.root.visible(modifiers.isNotEmpty() || canEditModifiers)
    }

    /**
     * Проброс вм кнопки
     */
    fun setActionVm(vm: NomenclatureBodyViewState) {
        binding.viewModel = vm
    }

    /**
     * Сеттим данные.
     */
    fun setData(modifiers: List<CompositionsFeature.DataSource.CompositionElement>) {
        // Old rows are cleared first; otherwise each call would append a second copy of the items.
        binding.catalogCardContainer.removeAllViewsInLayout()

        // The inner binding shadows the view's binding, but the container argument still refers to
        // the view's binding. Each row is attached to the container as it is inflated, so rows
        // keep the list order.
        modifiers.forEach { modifier ->
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.catalog_card_item_retail_modifier,
                binding.catalogCardContainer,
                true
            )

            binding.setVariable(BR.viewModel, modifier)
            // Bindings are applied at once instead of on the next frame, so a row already shows
            // its element when setData returns.
            binding.executePendingBindings()
        }
    }

    /**
     * Сеттим заголовок
     */
    fun setTitle(@StringRes title: Int) {
        binding.catalogCardTitle.setText(title)
    }
}
