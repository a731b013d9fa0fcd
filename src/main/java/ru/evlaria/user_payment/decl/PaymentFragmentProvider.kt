package ru.evlaria.user_payment.decl

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента оплаты.
 */
interface PaymentFragmentProvider : Feature {

    /**
     * Страница оплаты по ссылке [paymentUrl]; по возврату со страницы экран закрывается и сообщает
     * результатом [resultKey] в менеджере фрагментов, где лежит, - итог оплаты узнают у заказа.
     */
    fun getPaymentFragment(paymentUrl: String, resultKey: String): Fragment
}
