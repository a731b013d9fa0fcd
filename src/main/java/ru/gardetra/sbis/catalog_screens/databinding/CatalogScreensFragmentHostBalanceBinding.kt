/*
 * Two bindings for the nomenclature balance host, one with a toolbar and one retail, share
 * BalanceHostBinding. It finds the search panel and, whenever viewState is assigned, calls
 * showTitle so each layout writes nomName into its own title view. A null state clears the title.
 */
package ru.gardetra.sbis.catalog_screens.databinding

import android.view.View
import android.widget.TextView
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.balance.contract.NomBalanceViewState
import ru.gardetra.sbis.catalog_screens.presentation.widget.search.BalanceSearchPanel
import ru.gardetra.sbis.design.toolbar.Toolbar

/** Привязка разметки R.layout.catalog_screens_fragment_host_balance. */
class CatalogScreensFragmentHostBalanceBinding private constructor(root: View) : BalanceHostBinding(root) {

    val catalogScreensToolbar: Toolbar = root.findViewById(R.id.catalog_screens_toolbar)!!

    override fun showTitle(state: NomBalanceViewState?) {
        // Writes into the toolbar's left text; the retail variant uses its own title view instead.
        catalogScreensToolbar.leftText.text = state?.nomName
    }

    companion object : Factory<CatalogScreensFragmentHostBalanceBinding>(R.layout.catalog_screens_fragment_host_balance, ::CatalogScreensFragmentHostBalanceBinding)
}

/** Привязка разметки R.layout.catalog_screens_fragment_host_balance_retail. */
class CatalogScreensFragmentHostBalanceRetailBinding private constructor(root: View) : BalanceHostBinding(root) {

    private val title: TextView = root.findViewById(R.id.title)!!

    init {
        // Taps read viewState when they happen, so the state can be set after construction. While
        // it is null, close and search do nothing.
        root.findViewById<View>(R.id.close_button)!!.setOnClickListener { viewState?.onClickBack() }
        root.findViewById<View>(R.id.search_button)!!.setOnClickListener { viewState?.onClickSearch() }
    }

    override fun showTitle(state: NomBalanceViewState?) {
        title.text = state?.nomName
    }

    companion object : Factory<CatalogScreensFragmentHostBalanceRetailBinding>(R.layout.catalog_screens_fragment_host_balance_retail, ::CatalogScreensFragmentHostBalanceRetailBinding)
}

/** Экран остатков: строка поиска и шапка с названием номенклатуры из [viewState]. */
abstract class BalanceHostBinding(root: View) : LayoutBinding(root) {

    val filterSearchPanel: BalanceSearchPanel = root.findViewById(R.id.filter_search_panel)!!

    /** Состояние шапки экрана. */
    var viewState: NomBalanceViewState? = null
        set(value) {
            // Stores the state before redrawing, so the click handlers already see the new state
            // when the title changes.
            field = value
            showTitle(value)
        }

    protected abstract fun showTitle(state: NomBalanceViewState?)
}
