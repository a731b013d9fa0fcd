package ru.gardetra.sbis.showcase.loyalty_payment.presentation.presenter

import java.util.Comparator

import ru.evlaria.user_payment.model.PaymentOption

/**
 * Компаратор способов оплаты по позиции их типа в [order].
 *
 * @property order порядок сортировки типов способов оплаты
 */
class PaymentOptionOrderComparator(private val order: List<String>) : Comparator<PaymentOption> {

    override fun compare(o1: PaymentOption, o2: PaymentOption): Int {
        // Types missing from order get index -1 and sort before all listed types; equal positions
        // compare as 0.
        return compareValues(
                order.indexOf(o1.type.name),
                order.indexOf(o2.type.name)
        )
    }
}
