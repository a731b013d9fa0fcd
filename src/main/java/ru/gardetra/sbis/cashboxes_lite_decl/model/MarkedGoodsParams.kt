package ru.gardetra.sbis.cashboxes_lite_decl.model

import java.math.BigDecimal
import ru.gardetra.sbis.catalog_decl.catalog.MarkedProductionType

/**
 * Параметры маркированного товара, прочитанные из кода маркировки.
 *
 * @property serialNumber код маркировки
 * @property shortMarkingCode короткий код маркировки для показа
 * @property barcodeContainer отсканированный штрихкод
 * @property markedGoodsType вид маркированной продукции
 * @property isMarkedProduct товар маркирован
 * @property isAlco маркированный алкоголь
 * @property isPerfume маркированная парфюмерия
 * @property isBlockPackage блок (true) или пачка (false) табака
 * @property maxRetailPrice МРЦ из кода маркировки
 * @property milkWeight вес молочной продукции в граммах
 * @property barcodeCheckStatus ordinal [CheckMarkCodeStatus] проверки кода
 * @property barcodeCheckStatusMessage сообщение проверки кода
 */
data class MarkedGoodsParams(
    val serialNumber: String?,
    val shortMarkingCode: String?,
    val barcodeContainer: String?,
    val markedGoodsType: MarkedProductionType?,
    val isMarkedProduct: Boolean,
    val isAlco: Boolean,
    val isPerfume: Boolean,
    val isBlockPackage: Boolean?,
    val maxRetailPrice: BigDecimal?,
    val milkWeight: BigDecimal?,
    val barcodeCheckStatus: Int?,
    val barcodeCheckStatusMessage: String?
)
