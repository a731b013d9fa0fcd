/*
 * Shows one purchase as a swipeable list row. A white vertical column with the date, sum, item
 * names and receipt status is paired with a red delete button inside a SwipeableLayout. The
 * constructor builds this view tree once. Each setData call refills the texts and rebinds the
 * delete click to the purchase it was given, so a reused row always deletes the purchase it
 * currently shows. Click listeners given to this view are forwarded to the swipeable layout
 * instead of being kept on the outer container.
 */
package ru.obnera.design.view.purchase_review_view

import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.swipeablelayout.SwipeableLayout
import ru.obnera.design.R
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.Purchase
import ru.obnera.models.model.ReceiptStatus

/**
 * Покупка в списке: дата, сумма, позиции и статус чека; смахивание открывает кнопку удаления.
 */
class PurchaseView(context: Context) : LinearLayout(context) {

    private val swipeableLayout = SwipeableLayout(context)
    private val dateView = TextView(context)
    /**
     * TextView.textSize is in sp, so the sum is drawn at 18sp while the other lines keep the
     * default size.
     */
    private val sumView = TextView(context).apply { textSize = SUM_TEXT_SIZE_SP }
    private val itemsView = TextView(context)
    private val statusView = TextView(context)
    private val deleteButton = Button(context).apply {
        setText(R.string.obnera_design_purchase_delete)
        setBackgroundColor(Color.RED)
        setTextColor(Color.WHITE)
    }

    init {
        // PADDING_DP goes through getDp, and the result is used as the padding on all four sides
        // of the content column.
        val padding = SabyClientsViewUtils.getDp(PADDING_DP)
        val content = LinearLayout(context).apply {
            orientation = VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            listOf(dateView, sumView, itemsView, statusView).forEach(::addView)
        }
        // The content column and the delete button are handed to the swipeable layout together.
        // Per the class doc, a swipe on the content reveals the button.
        swipeableLayout.setViews(content, deleteButton)
        addView(swipeableLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The row sets its own layout params so that it fills the parent's width and wraps its
        // height even when a list adds it without params.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** Нажатие на покупку: его ловит смахиваемый элемент, который держит касания. */
    override fun setOnClickListener(listener: OnClickListener?) = swipeableLayout.setOnClickListener(listener)

    /** Смахиваемый элемент покупки. */
    fun getSwipeableLayout(): SwipeableLayout = swipeableLayout

    /** Показать покупку [purchase]; кнопка удаления вызывает [onSwipeRemoveClicked]. */
    fun setData(purchase: Purchase, onSwipeRemoveClicked: (Purchase) -> Unit) {
        // A new formatter is built on each call with the default locale. The pattern gives
        // day.month.year followed by hours:minutes on a 24-hour clock.
        dateView.text = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(purchase.date)
        sumView.text = context.getString(R.string.obnera_design_purchase_sum, purchase.sum.formatFloor())
        // joinToString separates names with ", ". An empty list leaves the line blank.
        itemsView.text = purchase.itemNames.joinToString()
        // The when covers all three statuses with no else branch. A received receipt shows an
        // empty status line rather than hiding the view.
        statusView.text = when (purchase.receiptStatus) {
            ReceiptStatus.RECEIVED -> ""
            ReceiptStatus.PENDING -> context.getString(R.string.obnera_design_purchase_pending)
            ReceiptStatus.NOT_RECEIVED_NOT_FOUND -> context.getString(R.string.obnera_design_purchase_not_found)
        }
        // Each call replaces the previous listener, so a recycled row never reports the purchase
        // it showed before.
        deleteButton.setOnClickListener { onSwipeRemoveClicked(purchase) }
    }

    private companion object {
        const val DATE_FORMAT = "dd.MM.yyyy HH:mm"
        const val PADDING_DP = 12
        const val SUM_TEXT_SIZE_SP = 18f
    }
}
