/*
 * A vertical LinearLayout that inflates the header layout into itself when constructed and then
 * shows a NomenclatureViewState through data binding. Because the binding is created in init, it
 * is ready before setViewState is first called.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemHeaderBinding
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState

/**
 * Шапка карточки номенклатуры: название и краткое название.
 */
class NomenclatureHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** Привязка разметки шапки, добавленной в эту view. */
    val binding: CatalogCardItemHeaderBinding

    init {
        orientation = VERTICAL
        // Passing attachToParent true adds the inflated layout as a child of this view.
        binding = CatalogCardItemHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** Показывать состояние карточки [viewState]. */
    fun setViewState(viewState: NomenclatureViewState?) {
        binding.viewModel = viewState
        // Applies the new state right away rather than on the next frame; a null state is handed
        // to the binding as is.
        binding.executePendingBindings()
    }
}
