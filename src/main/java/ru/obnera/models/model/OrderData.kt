package ru.obnera.models.model

import android.os.Parcelable
import java.util.Date
import java.util.UUID
import kotlinx.parcelize.Parcelize
import ru.evlaria.user_payment.model.PaymentType

/**
 * Данные оформляемого заказа, по виду заказа.
 */
sealed class OrderData : Parcelable {

    /**
     * Заказ доставки.
     *
     * @property companyId компания.
     * @property address адрес, только для курьерской доставки.
     * @property price стоимость доставки, только для курьерской доставки.
     * @property scheduleDate выбранное время доставки.
     * @property cutleryCount количество приборов.
     * @property deliveryType способ получения.
     * @property paymentMethod способ оплаты.
     * @property comment комментарий к заказу.
     */
    @Parcelize
    data class Delivery(
        val companyId: UUID,
        val address: DeliveryAddress?,
        val price: DeliveryPrice?,
        val scheduleDate: Date?,
        val cutleryCount: Int,
        val deliveryType: DeliveryType,
        val paymentMethod: PaymentType,
        val comment: String
    ) : OrderData()

    /**
     * Запись в салон.
     *
     * @property companyUuid компания.
     * @property queueId очередь (мастер).
     * @property intervalId выбранный интервал расписания.
     * @property comment комментарий к записи.
     */
    @Parcelize
    data class Saloon(
        val companyUuid: UUID,
        val queueId: Int,
        val intervalId: String,
        val comment: String
    ) : OrderData()

    /**
     * Покупка сертификата.
     *
     * @property phone телефон получателя подарка.
     * @property recipientName имя получателя подарка.
     */
    @Parcelize
    data class Certificate(
        val phone: String,
        val recipientName: String?
    ) : OrderData()
}
