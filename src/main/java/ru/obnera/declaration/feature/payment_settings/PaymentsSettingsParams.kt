package ru.obnera.declaration.feature.payment_settings

import java.util.UUID
import ru.evlaria.user_payment.model.PaymentOption
import ru.obnera.models.model.OrderFlowType

/**
 * Настройки оплаты заказа [orderFlowType] компании [companyUuid] (корзина очереди [queueId]): способы оплаты [typeList] (пусто - у ядра),
 * тексты инструкции брони и поддержки, ключи результатов оплаты.
 */
data class PaymentsSettingsParams(
    val companyUuid: UUID,
    val orderFlowType: OrderFlowType,
    val queueId: Int?,
    val paymentSuccessResultKey: String,
    val closeContentResultKey: String,
    val typeList: List<PaymentOption> = emptyList(),
    val bookingInstructionText: String = "",
    val orderSupportText: String = ""
)
