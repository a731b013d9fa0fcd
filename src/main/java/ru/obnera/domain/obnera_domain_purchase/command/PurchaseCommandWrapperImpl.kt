/*
 * Adapts the core purchase manager's blocking calls to RxJava. Each call runs on the io scheduler,
 * and all of them except getPurchasesByCombinedId deliver on the main thread. Every read converts
 * core records to Purchase through the private map extension. addByReceipt reports its outcome
 * both through the returned Completable and through two shared subjects, so other listeners also
 * see added receipts and failures. loadList stays open and re-reads the list on each core refresh
 * signal until it is disposed.
 */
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
import ru.obnera.models.model.PurchaseOrder
import ru.obnera.models.model.PurchaseReceipt
import ru.obnera.models.model.ReceiptStatus
import ru.obnera.obnera_domain_purchase.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Реализация [PurchaseCommandWrapper].
 */
class PurchaseCommandWrapperImpl : PurchaseCommandWrapper {

    /**
     * A PublishSubject, so a receipt added while nobody is subscribed is not replayed to later
     * subscribers.
     */
    override val successAddReceiptObserver = PublishSubject.create<String>()

    /**
     * Only Exception subclasses reach this subject; a Throwable that is not an Exception still
     * fails the Completable but is not published here.
     */
    override val failureAddReceiptObserver = PublishSubject.create<Exception>()

    /**
     * The core call runs again on each subscription. The subjects are notified before observeOn,
     * so they emit on the io thread, not the main thread.
     */
    override fun addByReceipt(receipt: String): Completable =
        Completable.fromAction { PurchaseManager.instance().addByReceipt(receipt) }
            .doOnComplete { successAddReceiptObserver.onNext(receipt) }
            .doOnError { if (it is Exception) failureAddReceiptObserver.onNext(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Список по [filter]: текущий и новый после каждого изменения покупок. */
    override fun loadList(filter: PurchaseListFilter): Observable<PagedListResult<BaseItem<Any>>> =
        Observable.create<PagedListResult<BaseItem<Any>>> { emitter ->
            val read = {
                PurchaseManager.instance().list(filter).let { purchases ->
                    PagedListResult(
                        purchases.map { BaseItem<Any>(type = R.id.purchase_id, data = it.map()) },
                        filter.pageSize > 0 && purchases.size >= filter.pageSize
                    )
                }
            }
            // The refresh callback re-reads the whole list and emits it from whatever thread the
            // core calls it on; observeOn then moves delivery to the main thread.
            val subscription = PurchaseManager.instance().dataRefreshed().subscribe(Runnable { emitter.onNext(read()) })
            // Enabling before the first read means a change made between the two steps still
            // triggers a later re-read.
            subscription.enable()
            // Disposing the stream disables the core subscription, so no reads happen after the
            // consumer is gone.
            emitter.setCancellable { subscription.disable() }
            // The hasMore flag is true only when pageSize is positive and the page filled it:
            // pageSize 20 with 20 records gives true, 19 records give false, and pageSize 0 always
            // gives false.
            emitter.onNext(read())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Results keep the core list order, not the order of combinedIds. Unknown ids are skipped, and
     * repeated ids produce no duplicates. There is no observeOn, so values arrive on the io
     * thread.
     */
    override fun getPurchasesByCombinedId(combinedIds: ArrayList<String>): Observable<List<Purchase>> =
        Observable.fromCallable {
            // Membership in the ArrayList is checked linearly, so the cost grows with records
            // times ids.
            PurchaseManager.instance().list().filter { it.combinedId in combinedIds }.map { it.map() }
        }.subscribeOn(Schedulers.io())

    /**
     * Reads the list once and emits one value; it does not follow later refreshes.
     */
    override fun getPurchaseWithDetailsRefresh(combinedId: String): Observable<Purchase> =
        Observable.fromCallable {
            // A missing purchase yields a placeholder with NIL_UUID and the requested combinedId
            // instead of an error.
            PurchaseManager.instance().list().firstOrNull { it.combinedId == combinedId }?.map()
                ?: Purchase(UUIDUtils.NIL_UUID, combinedId, ReceiptStatus.NOT_RECEIVED_NOT_FOUND)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The core's Boolean passes through unchanged; an exception thrown by the core becomes
     * onError.
     */
    override fun delete(uuid: UUID): Observable<Boolean> =
        Observable.fromCallable { PurchaseManager.instance().delete(uuid) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * An unknown receiptStatus string makes valueOf throw, which fails the whole read. An
     * unparseable sum becomes zero, and receipts is always a one-element list.
     */
    private fun PurchaseRecord.map() = Purchase(
        uuid = uuid,
        combinedId = combinedId,
        receiptStatus = ReceiptStatus.valueOf(receiptStatus),
        order = PurchaseOrder(saleId = saleId, orderUuid = orderUuid),
        date = parseReceiptDate(date),
        sum = sum.toBigDecimalOrNull() ?: BigDecimal.ZERO,
        receipts = listOf(PurchaseReceipt(kkmRegNumber = kkmRegNumber, fiscalSign = fiscalSign)),
        itemNames = itemNames
    )

    /** Дата чека ядра (yyyyMMdd'T'HHmm, возможно с секундами); нераспознанная - начало эпохи. */
    private fun parseReceiptDate(date: String): Date =
        RECEIPT_DATE_PATTERNS.firstNotNullOfOrNull { pattern ->
            runCatching { SimpleDateFormat(pattern, Locale.ROOT).apply { isLenient = false }.parse(date) }.getOrNull()
        } ?: Date(0)

    /**
     * With strict parsing, a 13-character value fails the seconds pattern and is read by the
     * second one. A value matching neither pattern becomes Date(0). A new SimpleDateFormat is
     * built per attempt, so no formatter is shared between threads.
     */
    private companion object {
        /** Сначала формат с секундами: формат без них разобрал бы и более длинную строку. */
        val RECEIPT_DATE_PATTERNS = listOf("yyyyMMdd'T'HHmmss", "yyyyMMdd'T'HHmm")
    }
}
