package ru.gardetra.sbis.showcase.payment_card_list.presentation.router

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.payment_card_list.contract.internal.PaymentCardListViewContract
import timber.log.Timber

/**
 * Роутер списка карт. Новую карту привязывает страница оплаты, которой в приложении нет: модуль
 * оплаты публикует только свой признак.
 */
internal class PaymentCardListRouter(private val androidComponent: AndroidComponent) : PaymentCardListViewContract.Router {

    override fun toAddPaymentCard() = Timber.w("Payment page is not available")

    override fun close() {
        androidComponent.getFragment()?.let { it.parentFragmentManager.beginTransaction().remove(it).commit() }
    }
}
