/*
 * Supplies the saved-card list screen through the provider interface; each request returns a new
 * fragment from its factory method.
 */
package ru.gardetra.sbis.showcase.payment_card_list.contract

import ru.gardetra.sbis.showcase.payment_card_list.presentation.view.PaymentCardListFragment
import ru.obnera.declaration.feature.payment_card_list.ui.PaymentCardListFragmentProvider

/**
 * Реализация фичи списка банковских карт.
 */
internal class PaymentCardListFeature : PaymentCardListFragmentProvider {

    override fun getPaymentCardListFragment() = PaymentCardListFragment.newInstance()
}
