/*
 * Defines how the position panel's presenter and view talk: the presenter takes the purchase and
 * the open-product flag, supplies the header model and pushes rows.
 */
package ru.gardetra.sbis.business.receipt.view.panel

import ru.gardetra.sbis.business.receipt.data.Purchase
import ru.gardetra.sbis.business.receipt.view.panel.cells.HeaderProductVM
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowContract

/** Контракт панели позиции чека. */
interface ProductPanelContract {

    interface View {
        /** Показать строки панели. */
        fun showData(content: List<Any>)

        /** Панель закрывается ради открытия товара. */
        fun setNomenclatureOpening(opening: Boolean)

        /**
         * Closes the window holding the panel.
         */
        fun closeWindow()
    }

    interface Presenter : SelectionWindowContract.Presenter<View> {
        /**
         * Whether the header may open the product.
         */
        fun allowOpenNomenclature(canOpenNomenclature: Boolean)

        /**
         * Model for the header button: code text, clickability and click action.
         */
        fun getHeaderModel(): HeaderProductVM

        /**
         * Purchase the panel rows are built from.
         */
        fun setPurchase(purchase: Purchase)
    }
}
