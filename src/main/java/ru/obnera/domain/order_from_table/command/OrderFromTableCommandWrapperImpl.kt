/*
 * Looks up a table by its QR uuid in the core on the io scheduler and delivers the result on the
 * main thread.
 */
package ru.obnera.domain.order_from_table.command

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import ru.evlaria.clients.common.generated.OrderFromTableManager
import ru.obnera.models.model.order_from_table.TableQrInfo

/**
 * Реализация [OrderFromTableCommandWrapper].
 */
class OrderFromTableCommandWrapperImpl : OrderFromTableCommandWrapper {

    override fun getTableInfoByQr(tableQrUuid: UUID): Single<TableQrInfo> =
        Single.fromCallable {
            // Copies companyUuid, hallId and tableId into the model; an exception from the core
            // call becomes the Single's error.
            OrderFromTableManager.instance().getTableInfoByQr(tableQrUuid).let { TableQrInfo(it.companyUuid, it.hallId, it.tableId) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
