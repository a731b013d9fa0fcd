/*
 * Builds the row list for a receipt product panel and relays requests to open a nomenclature.
 * setPurchase stores the purchase and passes it through prepareData into a cached list of view
 * models: a name row, then either discount rows or plain price rows, then return rows. attachView
 * hands that cached list to the view, so the purchase must be set before the view attaches or no
 * rows appear. The header model reads the same stored purchase and flag, and its click handler
 * closes the window and emits ReceiptProductEvent.
 */
package ru.gardetra.sbis.business.receipt.view.panel

import androidx.annotation.VisibleForTesting
import io.reactivex.subjects.Subject
import javax.inject.Inject
import ru.gardetra.sbis.business.business_decl.receipt.ReceiptProductEvent
import ru.gardetra.sbis.business.business_decl.receipt.model.PurchaseData
import ru.gardetra.sbis.business.receipt.R
import ru.gardetra.sbis.business.receipt.data.Purchase
import ru.gardetra.sbis.business.receipt.utils.formatPercent
import ru.gardetra.sbis.business.receipt.utils.roundAmountOff
import ru.gardetra.sbis.business.receipt.view.panel.cells.HeaderProductVM
import ru.gardetra.sbis.business.receipt.view.panel.cells.ProductNameVM
import ru.gardetra.sbis.business.receipt.view.panel.cells.ProductRecordVM
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.formatMoney
import ru.gardetra.sbis.mvp.fragment.selection.SelectionWindowPresenter

/**
 * Реализация интерфейса [ProductPanelContract.Presenter].
 */
internal class ProductPanelPresenter @Inject constructor(
    private val productEventTrigger: Subject<ReceiptProductEvent>,
    private val rxBus: RxBus
) : SelectionWindowPresenter<ProductPanelContract.View>(), ProductPanelContract.Presenter {

    /**
     * Last purchase given to setPurchase; while it is null the header gets an empty code and
     * opening stays disabled.
     */
    private var purchase: Purchase? = null
    /**
     * Read each time getHeaderModel runs, so it only affects header models built after it is
     * changed.
     */
    private var canOpenNomenclature: Boolean = true
    /**
     * Rows cached by setPurchase so attachView can show them without rebuilding; empty until
     * setPurchase runs.
     */
    private var content: List<Any> = emptyList()

    /**
     * Builds a condensed return row showing the per-unit return sum and the returned count rounded
     * by roundAmountOff.
     */
    private fun createReturnVM(unitReturnAmount: Double, returnCount: Double, returnDate: String): ProductRecordVM {
        return ProductRecordVM(
            title = R.string.receipt_return_label_with_date,
            value = unitReturnAmount.formatMoney(),
            rate = null,
            count = returnCount.roundAmountOff(),
            date = returnDate,
            true,
            condensed = true,
        )
    }

    override fun allowOpenNomenclature(canOpenNomenclature: Boolean) {
        this.canOpenNomenclature = canOpenNomenclature
    }

    /**
     * Opening is enabled only when the flag is set and the nomenclature UUID is non-blank; a null
     * purchase or null UUID gives false.
     */
    override fun getHeaderModel(): HeaderProductVM {
        return HeaderProductVM(
            purchase?.nomenclatureCode ?: "",
            canOpenNomenclature && !(purchase?.nomenclatureUuid?.isBlank() ?: true)
        ) {
            // Reads the UUID again at click time, so the handler acts on the purchase stored then,
            // not when the model was built.
            val nomenclatureUuid = purchase?.nomenclatureUuid
            if (nomenclatureUuid != null && nomenclatureUuid.isNotBlank()) {
                view?.setNomenclatureOpening(true)
                view?.closeWindow()
                // Two separate event instances are sent, one to the injected subject and one to
                // the RxBus.
                productEventTrigger.onNext(ReceiptProductEvent(nomenclatureUuid))
                rxBus.post(ReceiptProductEvent(nomenclatureUuid))
            }
        }
    }

    /**
     * Builds rows only from the argument, without touching the stored purchase or the view; totals
     * become per-unit values only when the quantity differs from 1.
     */
    @VisibleForTesting
    fun prepareData(purchase: Purchase): List<Any> {
        val result = mutableListOf<Any>()

        // Наименование позиции и её количество
        val nameVM = ProductNameVM(
            title = purchase.productName,
            amount = purchase.productAmount.roundAmountOff(precision = 3),
            unit = purchase.productUnit
        )
        result.add(nameVM)

        // Цены и суммы
        if (purchase.hasDiscount()) {
            // Цена
            result.add(
                ProductRecordVM(
                    title = R.string.receipt_panel_price_label,
                    value = purchase.checkPrice.formatMoney(),
                )
            )

            // Скидка
            purchase.discountPercent?.takeIf { purchase.discountAmount != null }?.let { discountRate ->
                val amount =
                    if (purchase.productAmount != 1.0) purchase.discountAmount!! / purchase.productAmount
                    else purchase.discountAmount!!
                // Added only when both the discount percent and the amount exist; the value is per
                // unit, e.g. a discount of 30 over 3 items shows 10.
                result.add(
                    ProductRecordVM(
                        title = R.string.receipt_discount_format,
                        value = amount.formatMoney(),
                        rate = discountRate.formatPercent()
                    )
                )
            }

            //Цена позиции со скидкой
            val discountedPrice = if (purchase.productAmount != 1.0)
                // Per-unit price after discount, e.g. a total of 270 for quantity 3 gives 90.
                purchase.totalPrice / purchase.productAmount else purchase.totalPrice
            result.add(
                ProductRecordVM(
                    title = R.string.receipt_panel_discount_price_label,
                    value = discountedPrice.formatMoney(),
                )
            )

            // Сумма со скидкой
            result.add(
                ProductRecordVM(
                    title = R.string.receipt_panel_discount_sum_label,
                    value = purchase.totalPrice.formatMoney(),
                    highlighted = true,
                )
            )
        } else {
            // Если у позиции не может быть скидка - добавляем соотвествующую строку
            if (purchase.discountCause == PurchaseData.DiscountCause.PROHIBITED) {
                // Marks a position that cannot be discounted; the row has a title and an empty
                // value.
                result.add(
                    ProductRecordVM(
                        title = R.string.receipt_panel_not_discount_label,
                        value = "",
                    )
                )
            }
            // Цена за единицу товара
            result.add(
                ProductRecordVM(
                    title = R.string.receipt_price_label,
                    value = purchase.unitPrice.formatMoney(),
                )
            )
            // Сумма без скидки
            result.add(
                ProductRecordVM(
                    title = R.string.receipt_sum_label,
                    value = purchase.totalPrice.formatMoney(),
                    highlighted = true,
                )
            )
        }

        // Данные о возврате
        if (purchase.hasReturn()) {
            // Информация о возвратах ОП
            result.addAll(
                purchase.returns.map { ret ->
                    val unitReturnAmount =
                        if (ret.count != 1.0) ret.amount / ret.count
                        else ret.amount
                    // One row per return, e.g. a return of 2 items for 300 shows 150 per item with
                    // count 2.
                    createReturnVM(unitReturnAmount, ret.count, ret.date)
                }
            )

            // Сумма, возвращенная по позиции
            val amount = purchase.returns.map { it.amount }.sum()
            // Если возврат 1 позиции товара с количеством = 1, то отображать строку не нужно
            // Признак отображения строки для возврата нескольких позиций
            // или возврата позиции с количеством больше 1
            val showReturnAmount =
                purchase.returns.size != 1 || purchase.returns.first().count != 1.0
            // Skipped only for a single return of exactly one item, where the total would repeat
            // that row; two returns, or one return of 3 items, show it.
            if (showReturnAmount) {
                result.add(
                    ProductRecordVM(
                        title = R.string.receipt_panel_return_sum_label,
                        value = amount.formatMoney(),
                        highlighted = true,
                        condensed = true,
                    )
                )
            }
        }
        return result
    }

    override fun setPurchase(purchase: Purchase) {
        this.purchase = purchase
        // Rows are rebuilt here but not pushed to the view; an attached view sees them only on its
        // next attachView.
        content = prepareData(purchase)
    }

    override fun attachView(view: ProductPanelContract.View) {
        super.attachView(view)
        // Shows the cached rows, which are empty if setPurchase has not run yet.
        view.showData(content)
    }

    override fun onDestroy() = Unit
}
