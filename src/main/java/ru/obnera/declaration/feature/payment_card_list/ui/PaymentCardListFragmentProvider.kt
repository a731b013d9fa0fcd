package ru.obnera.declaration.feature.payment_card_list.ui

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка банковских карт.
 */
interface PaymentCardListFragmentProvider : Feature {

    /** Сохранённые банковские карты пользователя. */
    fun getPaymentCardListFragment(): Fragment
}
