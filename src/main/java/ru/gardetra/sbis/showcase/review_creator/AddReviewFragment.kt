/*
 * Builds a review form in code from the AddReviewParams in its arguments. The form holds an
 * optional worker name and tip line for tip reviews, a row of five tappable stars, a text field
 * and a send button. The rating lives in a field: it is restored from saved state or taken from
 * the initial data, and a local function redraws the stars after each tap. Sending with a nonzero
 * rating posts the rating, text and tip as a fragment result under the key from the arguments,
 * then pops the back stack.
 */
package ru.gardetra.sbis.showcase.review_creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.design.buttons.SbisButton
import ru.obnera.declaration.feature.review_creator.ui.AddReviewContentCreatorProvider
import ru.obnera.declaration.feature.review_creator.ui.AddReviewParams
import ru.obnera.declaration.feature.review_creator.ui.ScreenBlockType
import ru.obnera.declaration.feature.review_creator.ui.TipsReviewParams
import ru.obnera.design.R as DesignR
import ru.gardetra.showcase.appcommon.R as AppR

/**
 * Окно отзыва: сотрудник и сумма чаевых ([TipsReviewParams], блок чаевых), оценка звёздами, текст. «Отправить» с оценкой
 * закрывает окно и отдаёт отзыв результатом; без оценки ничего не отправляется.
 */
class AddReviewFragment : Fragment() {

    /**
     * Zero means no star has been chosen, and send ignores the tap in that case.
     */
    private var rating = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The arguments must hold PARAMS, which newInstance always puts there; without them this
        // line throws.
        val params = requireArguments().getParcelableUniversally(PARAMS, AddReviewParams::class.java)!!
        val tips = params as? TipsReviewParams
        // A saved rating takes priority over the initial one, so a rebuilt screen keeps the user's
        // choice.
        rating = savedInstanceState?.getInt(AddReviewContentCreatorProvider.RATING) ?: params.screenConfiguration.initialData.rating
        val text = EditText(context).apply { setHint(AppR.string.showcase_add_review_text_hint) }
        val stars = LinearLayout(context)
        // Stars with an index below the rating are filled. With a rating of 3, children 0 to 2
        // show STAR and children 3 and 4 show NO_STAR.
        fun showRating() = (0 until stars.childCount).forEach { (stars.getChildAt(it) as TextView).text = if (it < rating) STAR else NO_STAR }
        (1..MAX_RATING).forEach { value ->
            stars.addView(TextView(context).apply {
                textSize = STAR_SIZE_SP
                // Each star's content description is its value, from 1 to 5.
                contentDescription = value.toString()
                setOnClickListener {
                    // Tapping star number value sets the rating to that number, so a rating can
                    // move down as well as up.
                    rating = value
                    showRating()
                }
            })
        }
        // The first draw uses the restored or initial rating before any tap happens.
        showRating()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The form consumes taps, so they do not reach views beneath it.
            isClickable = true
            setBackgroundColor(android.graphics.Color.WHITE)
            setPadding(PADDING_PX, PADDING_PX, PADDING_PX, PADDING_PX)
            // A worker name appears only for tip reviews that have a non-null name.
            tips?.workerName?.let { addView(TextView(context).apply { this.text = it }) }
            // The tip line appears only when the tip is non-null and the TIPS block is in the
            // default blocks. The sum is shown in plain decimal form, without an exponent.
            tips?.tip?.takeIf { ScreenBlockType.TIPS in params.screenConfiguration.defaultBlocks }?.let { addView(TextView(context).apply { this.text = getString(DesignR.string.obnera_design_tips_review_sum, it.toPlainString()) }) }
            addView(stars)
            addView(text)
            addView(SbisButton(context).apply {
                setText(AppR.string.showcase_add_review_send)
                // The text is read at the moment of the click, not when the view is built.
                setOnClickListener { send(text.text.toString(), params) }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The rating is saved so it survives the fragment being recreated.
        outState.putInt(AddReviewContentCreatorProvider.RATING, rating)
    }

    private fun send(text: String, params: AddReviewParams) {
        // With no rating nothing is sent, and the screen stays open.
        if (rating == 0) return
        // A missing result key becomes an empty string. The tip is null for reviews that are not
        // tip reviews.
        parentFragmentManager.setFragmentResult(
            requireArguments().getString(RESULT_KEY).orEmpty(),
            bundleOf(
                AddReviewContentCreatorProvider.RATING to rating,
                AddReviewContentCreatorProvider.TEXT to text,
                AddReviewContentCreatorProvider.TIP to (params as? TipsReviewParams)?.tip?.toPlainString()
            )
        )
        // The result is set before the pop, so the listener on the parent manager receives it.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val PARAMS = "PARAMS"
        private const val RESULT_KEY = "RESULT_KEY"
        private const val MAX_RATING = 5
        private const val STAR = "★"
        private const val NO_STAR = "☆"
        private const val STAR_SIZE_SP = 28f
        private const val PADDING_PX = 32

        /** Окно отзыва [params] с результатом [resultKey]. */
        fun newInstance(params: AddReviewParams, resultKey: String) = AddReviewFragment().apply {
            // Params and key are kept in the arguments, so they survive recreation of the
            // fragment.
            arguments = bundleOf(PARAMS to params, RESULT_KEY to resultKey)
        }
    }
}
