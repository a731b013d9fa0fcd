/*
 * Body view of a catalog card. It inflates its layout into itself and binds the layout to a
 * NomenclatureBodyViewState. setData pushes data into whichever state is current. setViewState
 * swaps in the body state held by an outer NomenclatureViewState and rebinds, so after such a swap
 * setData writes into that shared state object.
 */
package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ru.gardetra.sbis.catalog_card.databinding.CatalogCardItemBodyBinding
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureBodyViewState
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState
import ru.gardetra.sbis.catalog_common.cloneInThemeWrapper
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureBodyViewContract
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureBodyViewData
import ru.gardetra.sbis.common.util.ResourceProvider

/**
 * View для отображения содержания товара.
 */
class NomenclatureBodyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NomenclatureBodyViewContract {

    // Вьюмодель
    private var viewState = NomenclatureBodyViewState()

    // Байндинг
    private val binding: CatalogCardItemBodyBinding =
        CatalogCardItemBodyBinding.inflate(LayoutInflater.from(context), this, true)
            .apply {
                // The layout gets the default state at once, so it has a view model before any
                // data arrives. This relies on viewState being declared above binding.
                viewModel = viewState
            }

    /** @SelfDocumented */
    override fun setData(data: NomenclatureBodyViewData) {
        // A new ResourceProvider is built from the view's context on every call.
        viewState.setData(data, ResourceProvider(context))
    }

    fun setViewState(viewState: NomenclatureViewState) {
        // Both lines are needed: reassigning only the field would leave the binding on the old
        // state, and later setData calls would update a state nobody shows.
        this.viewState = viewState.bodyViewState
        binding.viewModel = this.viewState
    }

    /** @SelfDocumented */
    override fun getView(): View = this

    /** Фабрика для создания NomenclatureBodyView. */
    class Factory : NomenclatureBodyViewContract.Factory {
        override fun createInstance(context: Context): NomenclatureBodyViewContract {
            // The instance is built with the wrapped context from cloneInThemeWrapper, not the
            // caller's context.
            return NomenclatureBodyView(context.cloneInThemeWrapper())
        }
    }
}
