// Stand-in for the native core's current order service (ru.evlaria.clients.common.generated): a salon
// booking takes the chosen free time of the queue in the booking calendar (CalendarManager), writes a
// purchase of the company with the booked services into the "purchases" records ({"uuid", "combinedId",
// "receiptStatus": "RECEIVED", "date", "sum", "saleId", "orderUuid", "companyUuid", "queueId", "items"}),
// tells the purchase subscribers and empties the cart. No payment is taken.
package ru.evlaria.clients.common.generated

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID
import ru.gardetra.electronic.queue.mobile.generated.CalendarManager
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int

/** Служба текущего заказа. */
class CurrentOrderManager private constructor() {

    /**
     * Записать в салон: к очереди [queueId] на время [intervalId] ("yyyyMMddTHH:mm") с позициями корзины
     * [cart]; вернуть номер продажи созданного заказа.
     * @throws CurrentOrderException время уже занято или корзина пуста.
     */
    @Throws(CurrentOrderException::class)
    fun createBooking(cart: CartInstanceParams, queueId: Int, intervalId: String, comment: String): Long {
        val items = CartManager.of(cart).read()
        if (items.isEmpty()) throw CurrentOrderException("Корзина пуста")
        if (!CalendarManager.instance().book(queueId, intervalId)) throw CurrentOrderException("Это время уже занято")
        val purchases = NativeCoreData.table("purchases")
        val saleId = (purchases.mapNotNull { it.asJsonObject.int("saleId") }.maxOrNull() ?: 0) + 1L
        val orderUuid = UUID.randomUUID()
        purchases.add(JsonObject().apply {
            addProperty("uuid", UUID.randomUUID().toString())
            addProperty("combinedId", "order-$saleId")
            addProperty("receiptStatus", "RECEIVED")
            addProperty("date", intervalId.replace(":", ""))
            addProperty("sum", items.fold(BigDecimal.ZERO) { sum, item -> sum + BigDecimal.valueOf(item.price) * item.count.toBigDecimal() }.toPlainString())
            addProperty("saleId", saleId)
            addProperty("orderUuid", orderUuid.toString())
            addProperty("companyUuid", cart.companyUuid.toString())
            addProperty("queueId", queueId)
            addProperty("comment", comment)
            add("items", JsonArray().apply { items.forEach { add(it.name) } })
        })
        CartManager.of(cart).clear()
        PurchaseManager.instance().dataRefreshed().emit(Runnable::run)
        return saleId
    }

    companion object {
        private val instance = CurrentOrderManager()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): CurrentOrderManager = instance
    }
}
