package ru.gardetra.sbis.business.business_decl.receipt.model

import ru.gardetra.sbis.video_monitoring_decl.model.CameraInfo

/**
 * Чек: номер [number], позиции [purchases], связанный чек [relatedPaymentId] (возврата или продажи)
 * с номером [relatedNumber], точка продаж [saleCompanyId] и её камеры [cameras].
 */
class ReceiptData(
    val paymentId: String,
    val number: String,
    val purchases: List<PurchaseData>,
    val relatedPaymentId: String?,
    val relatedNumber: String?,
    val saleCompanyId: Int,
    val saleCompanyName: String,
    val cameras: List<CameraInfo>
)
