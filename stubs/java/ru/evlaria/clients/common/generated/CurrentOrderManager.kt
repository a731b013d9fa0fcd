// Stand-in for the native core's current order service (ru.evlaria.clients.common.generated): a salon
// booking takes the chosen free time of the queue in the booking calendar (CalendarManager), writes a
// purchase of the company with the booked services into the "purchases" records ({"uuid", "combinedId",
// "receiptStatus": "RECEIVED", "date", "sum", "saleId" (one that no purchase or "purchase_details" record holds),
// "orderUuid", "companyUuid", "queueId", "items"}),
// tells the purchase subscribers and empties the cart. No payment is taken. Delivery: the company's
// settings in "delivery_settings" ({"companyUuid", "types", "price", "priceForFreeDelivery",
// "minimumDeliveryPrice", "streets", "courierMinutes", "pickupMinutes", "paymentTypes", "agreementUrl"}), the
// user's saved addresses in "delivery_addresses" ({"userId", "address", "latitude", "longitude"}), accepted
// agreements in "user_agreements" ({"companyUuid", "userId"}); a delivery order stays the cart's current order
// until it is finished into a purchase. Online payment never completes here.
package ru.evlaria.clients.common.generated

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import ru.gardetra.electronic.queue.mobile.generated.CalendarManager
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Служба текущего заказа. */
class CurrentOrderManager private constructor() {

    /**
     * Записать в салон: к очереди [queueId] на время [intervalId] ("yyyyMMddTHH:mm") с позициями корзины
     * [cart]; вернуть номер продажи созданного заказа.
     * @throws CurrentOrderException время уже занято или корзина пуста.
     */
    @Throws(CurrentOrderException::class)
    fun createBooking(cart: CartInstanceParams, queueId: Int, intervalId: String, comment: String): Long {
        if (CartManager.of(cart).read().isEmpty()) throw error(CurrentOrderExceptionStatusCode.EMPTY_CART, "Корзина пуста")
        if (!CalendarManager.instance().book(queueId, intervalId)) {
            throw error(CurrentOrderExceptionStatusCode.ORDER_CREATION_FAILED, "Это время уже занято")
        }
        return writePurchase(cart, UUID.randomUUID(), intervalId.replace(":", ""), comment, BigDecimal.ZERO) {
            addProperty("queueId", queueId)
        }
    }

    private val currentOrders = ConcurrentHashMap<String, JsonObject>()

    /** Способы получения заказа компании [companyUuid]; компания без настроек доставки - ни одного. */
    fun deliveryTypes(companyUuid: UUID): ArrayList<DeliveryType> =
        settings(companyUuid)?.getAsJsonArray("types")?.mapTo(ArrayList()) { DeliveryType.valueOf(it.asString) } ?: ArrayList()

    /** Сохранённые адреса доставки пользователя [userId]. */
    fun deliveryAddresses(userId: Long): ArrayList<DeliveryAddress> = NativeCoreData.table("delivery_addresses")
        .map { it.asJsonObject }.filter { it.get("userId").asLong == userId }
        .mapTo(ArrayList()) { DeliveryAddress(it.string("address")!!, it.double("latitude"), it.double("longitude")) }

    /** Координаты [address] по сохранённым адресам; неизвестен - NO_COORDINATES_IN_DELIVERY_ADDRESS. */
    @Throws(CurrentOrderException::class)
    fun coordinates(address: String): DeliveryAddress = deliveryAddressesOf(address)
        .firstOrNull { it.latitude != null }
        ?: throw error(CurrentOrderExceptionStatusCode.NO_COORDINATES_IN_DELIVERY_ADDRESS, "Не найдены координаты адреса")

    /** Цена доставки компании [companyUuid] по [address]; улица вне зоны доставки - NO_DELIVERY_PRICE. */
    @Throws(CurrentOrderException::class)
    fun deliveryPrice(companyUuid: UUID, address: String): DeliveryPrice {
        val settings = settings(companyUuid)
        if (settings == null || settings.getAsJsonArray("streets").none { address.contains(it.asString, ignoreCase = true) }) {
            throw error(CurrentOrderExceptionStatusCode.NO_DELIVERY_PRICE, "Нет доставки по адресу $address")
        }
        return DeliveryPrice(settings.decimal("price"), settings.decimal("priceForFreeDelivery"), settings.decimal("minimumDeliveryPrice"))
    }

    /**
     * График доставки компании [companyUuid] по координатам ([latitude] null - самовывоз): ближайшее время через
     * courierMinutes (pickupMinutes) от сейчас, затем каждые полчаса до 22:00, сегодня и завтра.
     */
    fun deliverySchedule(companyUuid: UUID, latitude: Double?, longitude: Double?): DeliverySchedule {
        val minutes = settings(companyUuid)?.int(if (latitude == null) "pickupMinutes" else "courierMinutes") ?: 0
        val days = (0..1).mapNotNull { dayOffset ->
            val day = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, dayOffset)
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val earliest = System.currentTimeMillis() + minutes * 60_000L
            val times = (18 until 44).map { day.timeInMillis + it * 30 * 60_000L }.filter { it >= earliest }.mapTo(ArrayList(), ::Date)
            times.firstOrNull()?.let { ScheduleForDay(day.time, it, times) }
        }
        return DeliverySchedule("$minutes мин", ArrayList(days), days.isNotEmpty())
    }

    /** Создать текущий заказ корзины [cart] с доставкой; прежний текущий заказ заменяется. */
    @Throws(CurrentOrderException::class)
    fun createDeliveryOrder(cart: CartInstanceParams, type: DeliveryType, address: String?, date: Date?, comment: String): OrderCreationResult {
        if (CartManager.of(cart).read().isEmpty()) throw error(CurrentOrderExceptionStatusCode.EMPTY_CART, "Корзина пуста")
        val order = JsonObject().apply { addProperty("orderUuid", UUID.randomUUID().toString()) }
        currentOrders[cart.key()] = order
        updateDeliveryOrder(cart, type, address, date, comment)
        return OrderCreationResult(UUID.fromString(order.string("orderUuid")), null)
    }

    /** Изменить текущий заказ корзины [cart]; его нет - NO_CURRENT_ORDER. */
    @Throws(CurrentOrderException::class)
    fun updateDeliveryOrder(cart: CartInstanceParams, type: DeliveryType, address: String?, date: Date?, comment: String) {
        val order = currentOrders[cart.key()] ?: throw error(CurrentOrderExceptionStatusCode.NO_CURRENT_ORDER, "Нет текущего заказа")
        val price = address?.let { deliveryPrice(cart.companyUuid, it) }
        order.addProperty("deliveryType", type.name)
        order.addProperty("address", address)
        order.addProperty("deliveryPrice", price?.price?.toPlainString())
        order.addProperty("date", date?.let { SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.ROOT).format(it) })
        order.addProperty("comment", comment)
    }

    /** Способы оплаты компании [companyUuid], первый - по умолчанию. */
    fun paymentTypes(companyUuid: UUID): List<String> = settings(companyUuid)?.getAsJsonArray("paymentTypes")?.map { it.asString }.orEmpty()

    /** Ссылка на документ [type] компании [companyUuid]; его нет - исключение. */
    fun document(companyUuid: UUID, type: String): String =
        settings(companyUuid)?.string("agreementUrl")?.takeIf { type == DocumentType.USER_AGREEMENT.name } ?: throw IllegalStateException("Нет документа $type")

    /** Принял ли пользователь [userId] соглашение компании [companyUuid]; без соглашения - принято. */
    fun isAgreementAccepted(companyUuid: UUID, userId: Long?): Boolean =
        settings(companyUuid)?.string("agreementUrl") == null || agreements().any { it.isAgreement(companyUuid, userId) }

    /** Принять соглашение компании [companyUuid] пользователем [userId] или отказаться от него. */
    fun setAgreementAccepted(companyUuid: UUID, userId: Long?, accepted: Boolean) {
        val table = agreements()
        table.filter { it.isAgreement(companyUuid, userId) }.forEach { table.remove(it) }
        if (accepted && userId != null) {
            table.add(JsonObject().apply { addProperty("companyUuid", companyUuid.toString()); addProperty("userId", userId) })
        }
    }

    private fun agreements() = NativeCoreData.table("user_agreements")

    private fun com.google.gson.JsonElement.isAgreement(companyUuid: UUID, userId: Long?) =
        asJsonObject.string("companyUuid") == companyUuid.toString() && asJsonObject.get("userId").asLong == userId

    /** Оформить текущий заказ корзины [cart] с оплатой [paymentType] в покупку; онлайн-оплата здесь не проходит. */
    @Throws(CurrentOrderException::class)
    fun finishDeliveryOrder(cart: CartInstanceParams, paymentType: String): Long {
        if (paymentType == "WEB_VIEW") throw error(CurrentOrderExceptionStatusCode.ORDER_CREATION_FAILED, "Заказ не оплачен")
        val order = currentOrders.remove(cart.key()) ?: throw error(CurrentOrderExceptionStatusCode.NO_CURRENT_ORDER, "Нет текущего заказа")
        val items = CartManager.of(cart).read()
        val deliveryPrice = order.string("deliveryPrice")?.toBigDecimal()?.takeIf {
            val free = settings(cart.companyUuid)!!.decimal("priceForFreeDelivery")
            free.signum() == 0 || items.total() < free
        } ?: BigDecimal.ZERO
        return writePurchase(cart, UUID.fromString(order.string("orderUuid")), order.string("date").orEmpty(), order.string("comment").orEmpty(), deliveryPrice) {
            addProperty("deliveryType", order.string("deliveryType"))
            addProperty("address", order.string("address"))
            addProperty("deliveryPrice", deliveryPrice.toPlainString())
            addProperty("paymentType", paymentType)
        }
    }

    private fun writePurchase(
        cart: CartInstanceParams, orderUuid: UUID, date: String, comment: String, extra: BigDecimal, fields: JsonObject.() -> Unit
    ): Long {
        val items = CartManager.of(cart).read()
        val purchases = NativeCoreData.table("purchases")
        val used = (purchases + NativeCoreData.table("purchase_details")).mapNotNull { it.asJsonObject.int("saleId") }
        val saleId = (used.maxOrNull() ?: 0) + 1L
        purchases.add(JsonObject().apply {
            addProperty("uuid", UUID.randomUUID().toString())
            addProperty("combinedId", "order-$saleId")
            addProperty("receiptStatus", "RECEIVED")
            addProperty("date", date)
            addProperty("sum", (items.total() + extra).toPlainString())
            addProperty("saleId", saleId)
            addProperty("orderUuid", orderUuid.toString())
            addProperty("companyUuid", cart.companyUuid.toString())
            addProperty("comment", comment)
            add("items", JsonArray().apply { items.forEach { add(it.name) } })
            fields()
        })
        CartManager.of(cart).clear()
        PurchaseManager.instance().dataRefreshed().emit(Runnable::run)
        return saleId
    }

    private fun List<ru.gardetra.saby.clients.cart.generated.CartManagerItem>.total() =
        fold(BigDecimal.ZERO) { sum, item -> sum + BigDecimal.valueOf(item.price) * item.count.toBigDecimal() }

    private fun deliveryAddressesOf(address: String) = NativeCoreData.table("delivery_addresses").map { it.asJsonObject }
        .filter { it.string("address") == address }
        .map { DeliveryAddress(address, it.double("latitude"), it.double("longitude")) }

    private fun settings(companyUuid: UUID): JsonObject? = NativeCoreData.table("delivery_settings")
        .map { it.asJsonObject }.firstOrNull { it.string("companyUuid") == companyUuid.toString() }

    private fun CartInstanceParams.key() = "$companyUuid/$flowType/$queueId"

    private fun JsonObject.decimal(name: String) = string(name)?.toBigDecimal() ?: BigDecimal.ZERO

    private fun JsonObject.double(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asDouble

    private fun error(status: CurrentOrderExceptionStatusCode, message: String) = CurrentOrderException(status, message)

    companion object {
        private val instance = CurrentOrderManager()

        /** @SelfDocumented */
        @JvmStatic
        fun instance(): CurrentOrderManager = instance
    }
}
