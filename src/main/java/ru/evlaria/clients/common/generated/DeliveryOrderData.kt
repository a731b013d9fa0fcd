package ru.evlaria.clients.common.generated

import java.util.Date
import java.util.UUID
import ru.evlaria.payment.component.generated.PaymentOptionType

/**
* Класс, содержащий данные формы оформления заказа - информацию, необходимую для формирования заказа.
*/
class DeliveryOrderData(

    /** Идентификатор выбранной компании. */
    var companyUuid: UUID,

    /** Адрес доставки или самовывоза. Null - если выбрано обслуживание в заведении. */
    var deliveryAddress: DeliveryAddress?,

    /** Стоимость доставки. При значении null означает неизвестный прайс(недоступность прайса или ошибку его загрузки). */
    var deliveryPrice: DeliveryPrice?,

    /** Дата и время доставки или самовывоза. Null - если период не задан. */
    var datetime: Date?,

    /** Количество приборов для доставки. default: 0 */
    var numberOfCultery: Int,

    /** Тип доставки. */
    var deliveryType: DeliveryType,

    /** Вариант оплаты. */
    var paymentOptionType: PaymentOptionType,

    /** Комментарий к заказу. */
    var comment: String?

) {

    /**
     * Starting state of the form: no address, unknown price, no time, zero cutlery, self pickup
     * and saved payment card. Only the company is fixed up front.
     */
    constructor(companyUuid: UUID) : this(
        companyUuid = companyUuid,
        deliveryAddress = null,
        deliveryPrice = null,
        datetime = null,
        numberOfCultery = 0,
        deliveryType = DeliveryType.SELF_PICKED,
        paymentOptionType = PaymentOptionType.SAVED_PAYMENT_CARD,
        comment = null
    )

    /**
     * Nullable fields print as "null", and datetime uses the default Date text form.
     */
    override fun toString(): String {
        var res = "DeliveryOrderData{"
        res += "companyUuid=" + companyUuid
        res += ",deliveryAddress=" + deliveryAddress
        res += ",deliveryPrice=" + deliveryPrice
        res += ",datetime=" + datetime
        res += ",numberOfCultery=" + numberOfCultery
        res += ",deliveryType=" + deliveryType
        res += ",paymentOptionType=" + paymentOptionType
        res += ",comment=" + comment
        res += "}"
        return res
    }
}
