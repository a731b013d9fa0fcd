/*
 * A vertical panel stacking the worker's name, a row of tip-sum variants, an "other sum" text, a
 * tips button fixed to the TIPS state, and a row of five stars. Assigning workerData updates both
 * the name label and the button's label. Assigning tipSumVariants rebuilds the variant row from
 * scratch. Variant and star clicks read their callbacks from mutable fields when tapped, so
 * listeners set after the views exist still apply. The other-sum and tips-button listeners are
 * attached directly to their views.
 */
package ru.obnera.design.view.tips_review

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import ru.obnera.design.R
import ru.obnera.models.model.SumVariant

/**
 * Панель чаевых и отзыва сотруднику [workerData]: варианты суммы [tipSumVariants], своя сумма,
 * кнопка чаевых и оценка звёздами от 1 до 5.
 */
class TipsReviewPanelView(context: Context) : LinearLayout(context) {

    private val worker = TextView(context)
    private val variants = LinearLayout(context)
    private val otherSum = TextView(context).apply { setText(R.string.obnera_design_tips_review_other_sum) }
    private val tipsButton = TipsReviewButton(context).apply { state = TipsReviewButton.State.TIPS }
    private val stars = LinearLayout(context)

    /**
     * The empty default lambdas make a click that comes before any listener is set do nothing.
     */
    private var onVariantSelection: (SumVariant) -> Unit = {}
    private var onReviewButtonClick: (Int) -> Unit = {}

    var workerData: WorkerData? = null
        set(value) {
            field = value
            worker.text = value?.name
            tipsButton.workerData = value
        }

    var tipSumVariants: List<SumVariant> = emptyList()
        set(value) {
            field = value
            // The old variant views are removed first, so reassigning replaces the row instead of
            // appending to it. An empty list leaves the row empty.
            variants.removeAllViews()
            value.forEach { variant ->
                variants.addView(TextView(context).apply {
                    // toPlainString prints the sum without exponent notation before it is placed
                    // into the sum string resource.
                    text = context.getString(R.string.obnera_design_tips_review_sum, variant.sum.toPlainString())
                    // setPadding takes pixels, so VARIANT_PADDING is 16 raw pixels, not dp.
                    setPadding(VARIANT_PADDING, VARIANT_PADDING, VARIANT_PADDING, VARIANT_PADDING)
                    setOnClickListener { onVariantSelection(variant) }
                })
            }
        }

    init {
        orientation = VERTICAL
        (1..MAX_RATING).forEach { rating ->
            stars.addView(TextView(context).apply {
                text = STAR
                contentDescription = rating.toString()
                setPadding(VARIANT_PADDING, 0, VARIANT_PADDING, 0)
                setOnClickListener { onReviewButtonClick(rating) }
            })
        }
        // The order of this list is the top-to-bottom order of the panel.
        listOf(worker, variants, otherSum, tipsButton, stars).forEach(::addView)
    }

    /** Нажатие на «другую сумму». */
    fun setOnSumClickListener(listener: () -> Unit) = otherSum.setOnClickListener { listener() }

    /** Нажатие на кнопку чаевых. */
    fun setOnTipsReviewButtonClickListener(listener: () -> Unit) = tipsButton.setOnButtonClickListener(listener)

    /** Выбор варианта суммы. */
    fun setOnVariantSelectionListener(listener: (SumVariant) -> Unit) {
        onVariantSelection = listener
    }

    /** Оценка звёздами: в [listener] приходит оценка. */
    fun setOnReviewButtonClickListener(listener: (Int) -> Unit) {
        onReviewButtonClick = listener
    }

    private companion object {
        const val MAX_RATING = 5
        const val STAR = "★"
        const val VARIANT_PADDING = 16
    }
}
