package ru.obnera.domain.obnera_domain_purchase.command

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.evlaria.clients.common.generated.PurchaseListFilter
import ru.evlaria.clients.common.generated.PurchaseManager
import ru.evlaria.clients.common.generated.PurchaseRecord
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.ReceiptStatus
import ru.obnera.obnera_domain_purchase.R
import java.util.UUID

/**
 * Реализация [PurchaseCommandWrapper].
 */
class PurchaseCommandWrapperImpl : PurchaseCommandWrapper {

    override val successAddReceiptObserver = PublishSubject.create<String>()

    override val failureAddReceiptObserver = PublishSubject.create<Exception>()

    override fun addByReceipt(receipt: String): Completable =
        Completable.fromAction { PurchaseManager.instance().addByReceipt(receipt) }
            .doOnComplete { successAddReceiptObserver.onNext(receipt) }
            .doOnError { if (it is Exception) failureAddReceiptObserver.onNext(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun loadList(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>> =
        Observable.fromCallable {
            PagedListResult(
                PurchaseManager.instance().list().map { BaseItem<Any>(type = R.id.purchase_id, data = it.map()) },
                false
            )
        }.subscribeOn(Schedulers.io())

    override fun getPurchasesByCombinedId(combinedIds: ArrayList<String>): Observable<List<Purchase>> =
        Observable.fromCallable {
            PurchaseManager.instance().list().filter { it.combinedId in combinedIds }.map { it.map() }
        }.subscribeOn(Schedulers.io())

    override fun getPurchaseWithDetailsRefresh(combinedId: String): Observable<Purchase> =
        Observable.fromCallable {
            PurchaseManager.instance().list().firstOrNull { it.combinedId == combinedId }?.map()
                ?: Purchase(UUIDUtils.NIL_UUID, combinedId, ReceiptStatus.NOT_RECEIVED_NOT_FOUND)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun delete(uuid: UUID): Observable<Boolean> =
        Observable.fromCallable { PurchaseManager.instance().delete(uuid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun PurchaseRecord.map() = Purchase(uuid, combinedId, ReceiptStatus.valueOf(receiptStatus))
}
