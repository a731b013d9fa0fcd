// Stand-in for the native core's saved bank card service (binding ru.evlaria.user_payment.generated): the
// user's saved cards are the "payment_cards" records of NativeCoreData ({"numberEnd", "validMonth", "validYear"});
// deleting a card removes its record. No card is ever charged or added here: adding a card goes through the
// payment page, which is not part of the app.
package ru.evlaria.user_payment.generated

import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/**
 * Сохранённые банковские карты пользователя.
 */
class PaymentCardManager private constructor() {

    /** Карты: последние цифры номера, месяц и год окончания. */
    fun list(): List<Triple<String, String, String>> = NativeCoreData.table(TABLE).map { it.asJsonObject }
        .map { Triple(it.string("numberEnd").orEmpty(), it.string("validMonth").orEmpty(), it.string("validYear").orEmpty()) }

    /** Удалить карту с номером [numberEnd]; false, если её нет. */
    fun delete(numberEnd: String): Boolean =
        NativeCoreData.table(TABLE).removeAll { it.asJsonObject.string("numberEnd") == numberEnd }

    companion object {
        private const val TABLE = "payment_cards"
        private val INSTANCE = PaymentCardManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): PaymentCardManager = INSTANCE
    }
}
