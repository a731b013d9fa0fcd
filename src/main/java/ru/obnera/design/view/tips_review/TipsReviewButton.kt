/*
 * A button whose label is rebuilt whenever workerData or state is assigned. The state picks a
 * string resource, and the worker's name, when present, is appended after " · ". The declared
 * defaults do not run the setters, so until one property is assigned this class sets no label.
 */
package ru.obnera.design.view.tips_review

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ru.obnera.design.R

/** Кнопка чаевых и отзыва сотруднику [workerData]; подпись по [state]. */
class TipsReviewButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    /** Что предлагает кнопка. */
    enum class State { TIPS, REVIEW, TIPS_AND_REVIEW }

    var workerData: WorkerData? = null
        set(value) {
            field = value
            updateText()
        }

    var state: State = State.TIPS_AND_REVIEW
        set(value) {
            field = value
            updateText()
        }

    /** Нажатие на кнопку. */
    fun setOnButtonClickListener(listener: () -> Unit) {
        // The no-argument lambda is wrapped in a View click listener, replacing any listener set
        // before.
        setOnClickListener { listener() }
    }

    private fun updateText() {
        val title = context.getString(
            when (state) {
                State.TIPS -> R.string.obnera_design_tips_review_tips
                State.REVIEW -> R.string.obnera_design_tips_review_review
                State.TIPS_AND_REVIEW -> R.string.obnera_design_tips_review_tips_and_review
            }
        )
        // listOfNotNull drops a missing name. With no worker the label is just the title; title T
        // and name N give "T · N".
        text = listOfNotNull(title, workerData?.name).joinToString(" · ")
    }
}
