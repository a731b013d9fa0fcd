package ru.obnera.domain.order_from_table.command

import io.reactivex.Single
import java.util.UUID
import ru.obnera.models.model.order_from_table.TableQrInfo

/**
 * Команды заказа со стола.
 */
interface OrderFromTableCommandWrapper {

    /** Стол по QR-коду [tableQrUuid]. */
    fun getTableInfoByQr(tableQrUuid: UUID): Single<TableQrInfo>
}
