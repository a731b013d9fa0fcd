package ru.obnera.domain.obnera_domain_purchase.command

import io.reactivex.Completable
import io.reactivex.Observable
import ru.evlaria.clients.common.generated.PurchaseListFilter
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.obnera.models.model.Purchase
import java.util.UUID

/**
 * Команды покупок.
 */
interface PurchaseCommandWrapper {

    /** QR-коды чеков, добавленных [addByReceipt]. */
    val successAddReceiptObserver: Observable<String>

    /** Ошибки добавления чеков [addByReceipt]. */
    val failureAddReceiptObserver: Observable<Exception>

    /** Добавить покупку по QR-коду чека [receipt]. */
    fun addByReceipt(receipt: String): Completable

    /** Список покупок по фильтру [filter]. */
    fun loadList(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>>

    /** Покупки с составными id [combinedIds]. */
    fun getPurchasesByCombinedId(combinedIds: ArrayList<String>): Observable<List<Purchase>>

    /** Покупка с составным id [combinedId]; если её нет - покупка с нулевым uuid. */
    fun getPurchaseWithDetailsRefresh(combinedId: String): Observable<Purchase>

    /** Удалить покупку [uuid]; false, если удалить не удалось. */
    fun delete(uuid: UUID): Observable<Boolean>
}
