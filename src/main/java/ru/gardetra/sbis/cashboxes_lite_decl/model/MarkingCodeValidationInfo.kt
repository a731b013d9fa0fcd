package ru.gardetra.sbis.cashboxes_lite_decl.model

/**
 * Результат чтения кода маркировки для позиции продажи.
 *
 * @property markedGoodsParams параметры товара из кода, null - код не распознан
 * @property pack упаковка, которую задаёт код
 */
class MarkingCodeValidationInfo(
    val markedGoodsParams: MarkedGoodsParams?,
    val pack: PacksWithPrice?
)
