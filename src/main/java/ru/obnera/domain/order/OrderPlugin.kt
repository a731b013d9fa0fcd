/*
 * Exposes order commands as a plugin feature on top of the core purchase manager.
 * getPurchaseDetails keeps a core refresh subscription open and re-reads the details on each
 * signal, mapping core records into model types. repeatOrder turns the core's callback into a
 * Single. Both run on the io scheduler and deliver on the main thread.
 */
package ru.obnera.domain.order

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.evlaria.clients.common.generated.ARCBRepeatOrderNew
import ru.evlaria.clients.common.generated.PurchaseDetailsRecord
import ru.evlaria.clients.common.generated.PurchaseManager
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.OrderRepeatInfo
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.PurchaseOrder
import ru.obnera.models.model.ReceiptStatus
import ru.obnera.models.model.purchase.PurchaseDetails
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.obnera.models.model.purchase.PurchaseItem
import ru.obnera.models.model.purchase_course.map
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Плагин заказов.
 */
object OrderPlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(OrderCommandProvider::class.java) { orderCommandProvider }
    )

    override val dependency: Dependency = Dependency.EMPTY

    override val customizationOptions = Unit

    /**
     * Created once with the plugin object and returned on every feature request.
     */
    private val orderCommandProvider = object : OrderCommandProvider {

        // The paramBy variant decides which key reaches the core: ByPurchase passes only
        // combinedId, and BySaleId passes only saleId. A missing record ends the stream with
        // NoSuchElementException carrying paramBy's text. Ending the emitter also runs its
        // cancellable, which disables the core subscription.
        override fun getPurchaseDetails(paramBy: PurchaseDetailsParamBy): Observable<PurchaseDetails> =
            Observable.create<PurchaseDetails> { emitter ->
                val read = {
                    val record = when (paramBy) {
                        is PurchaseDetailsParamBy.ByPurchase -> PurchaseManager.instance().details(paramBy.combinedId, null)
                        is PurchaseDetailsParamBy.BySaleId -> PurchaseManager.instance().details(null, paramBy.saleId)
                    }
                    if (record != null) emitter.onNext(record.map()) else emitter.tryOnError(NoSuchElementException(paramBy.toString()))
                }
                // The refresh callback calls read directly, so each signal yields either a fresh
                // value or the terminal error.
                val subscription = PurchaseManager.instance().dataRefreshed().subscribe(Runnable { read() })
                // Enabled before the first read so a change between the two steps still triggers a
                // re-read.
                subscription.enable()
                emitter.setCancellable { subscription.disable() }
                // The initial read emits the current details or fails at once. If the emitter is
                // already disposed, tryOnError drops the error instead of passing it to the global
                // handler.
                read()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        // The core reports through a callback, so the Single finishes only when onDone or onError
        // is called.
        override fun repeatOrder(combinedId: String): Single<OrderRepeatInfo> =
            Single.create<OrderRepeatInfo> { emitter ->
                PurchaseManager.instance().repeatOrder(combinedId, object : ARCBRepeatOrderNew() {
                    // The parameter is the core's OrderRepeatInfo, written in full to keep it
                    // apart from the model class of the same name.
                    override fun onDone(order: ru.evlaria.clients.common.generated.OrderRepeatInfo) {
                        // Only incomplete and queueId are copied to the model.
                        emitter.onSuccess(OrderRepeatInfo(order.incomplete, order.queueId))
                    }

                    // errorCode is dropped; only message, which may be null, becomes the exception
                    // text.
                    override fun onError(errorCode: Int, message: String?) {
                        emitter.tryOnError(IllegalStateException(message))
                    }
                })
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The purchase date falls back to Date(0) when it does not parse, while startTime becomes
     * null. isActive is true only for the exact state ACTIVE. A null flowType stays null, but an
     * unknown flowType or receiptStatus name makes valueOf throw. Item prices, toPay and tips use
     * toBigDecimal with no fallback, unlike sum. receipts is not passed, so Purchase's default
     * applies.
     */
    private fun PurchaseDetailsRecord.map() = PurchaseDetails(
        purchase = Purchase(
            uuid = purchase.uuid,
            combinedId = purchase.combinedId,
            receiptStatus = ReceiptStatus.valueOf(purchase.receiptStatus),
            order = PurchaseOrder(purchase.saleId, purchase.orderUuid),
            date = purchase.date.toDate() ?: java.util.Date(0),
            sum = purchase.sum.toBigDecimalOrNull() ?: BigDecimal.ZERO,
            itemNames = purchase.itemNames
        ),
        flowType = flowType?.let(OrderFlowType::valueOf),
        companyUuid = companyUuid,
        companyName = companyName,
        companyAddress = companyAddress,
        status = status,
        isActive = state == "ACTIVE",
        deliveryTime = deliveryMinutes,
        address = address,
        comment = comment,
        items = items.map { PurchaseItem(it.name, it.count, it.price.toBigDecimal()) },
        toPay = toPay.toBigDecimal(),
        startTime = startTime?.toDate(),
        worker = worker,
        tips = tips.map { it.toBigDecimal() },
        reviewed = reviewed,
        sberPayLink = sberPay,
        course = course?.map()
    )

    /** Дата ядра yyyyMMdd'T'HHmm; другая - null. */
    private fun String.toDate() = runCatching { SimpleDateFormat("yyyyMMdd'T'HHmm", Locale.ROOT).parse(this) }.getOrNull()
}
