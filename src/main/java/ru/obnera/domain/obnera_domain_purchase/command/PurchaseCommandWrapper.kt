package ru.obnera.domain.obnera_domain_purchase.command

import io.reactivex.Completable

/**
 * Команды покупок.
 */
interface PurchaseCommandWrapper {

    /** Добавить покупку по QR-коду чека [receipt]. */
    fun addByReceipt(receipt: String): Completable
}
