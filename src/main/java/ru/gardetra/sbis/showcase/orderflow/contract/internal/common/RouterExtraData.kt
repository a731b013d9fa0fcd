package ru.gardetra.sbis.showcase.orderflow.contract.internal.common

import ru.obnera.models.model.table_reserving.TableReservingDateCustomDataPreorderOrderFrom

/**
 * Данные шага оформления заказа для его экрана.
 *
 * @property preparedItems позиции корзины.
 * @property priceIds прайс-листы каталога.
 * @param preorderFromOrdinal откуда предзаказ, порядковый номер [TableReservingDateCustomDataPreorderOrderFrom].
 * @property queueId очередь (мастер).
 * @property requestUpdateCatalog обновить каталог.
 */
internal class RouterExtraData(
    val preparedItems: List<Int>,
    val priceIds: List<Int>,
    preorderFromOrdinal: Int?,
    val queueId: Int?,
    val requestUpdateCatalog: Boolean
) {
    /** Откуда предзаказ. */
    val preorderFrom: TableReservingDateCustomDataPreorderOrderFrom? =
        preorderFromOrdinal?.let { TableReservingDateCustomDataPreorderOrderFrom.entries[it] }
}
