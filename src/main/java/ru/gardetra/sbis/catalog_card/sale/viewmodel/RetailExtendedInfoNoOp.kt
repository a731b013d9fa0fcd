package ru.gardetra.sbis.catalog_card.sale.viewmodel

/**
 * Пустой колбек, ничего не делает.
 */
internal object RetailExtendedInfoNoOp: () -> Unit {

    /**
     * Used where a callback is required but nothing should happen.
     */
    override fun invoke() {
    }
}
