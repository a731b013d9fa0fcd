package ru.obnera.design.view.purchase_review_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import java.math.BigDecimal
import java.util.Date
import ru.evlaria.review.design.review_answer_view.ReviewAnswer
import ru.evlaria.review.design.review_answer_view.ReviewReactions
import ru.obnera.design.R
import ru.obnera.design.view.SabyClientsViewUtils
import ru.obnera.models.model.CompanyHeaderStyle
import ru.gardetra.sbis.attachments.decl.mapper.AttachmentRegisterModelMapper
import ru.gardetra.sbis.reviews.generated.ReviewAttachmentDto

/**
 * Карточка отзыва о покупке: шапка компании, покупка, оценка, текст отзыва, вложения, ответ
 * компании и реакции. Показывает [model].
 */
open class PurchaseReviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Данные карточки.
     *
     * @property date дата отзыва.
     * @property price сумма покупки.
     * @property companyImageUrl логотип компании.
     * @property backgroundColor цвет баннера компании ("#RRGGBB"), фон шапки в стиле [CompanyHeaderStyle.BANNER].
     * @property categoryImageUrl иконка категории компании (символ шрифта иконок).
     * @property headerStyle стиль шапки.
     * @property companyName название компании.
     * @property rating оценка, 1-5.
     * @property purchaseDate дата покупки строкой.
     * @property purchaseDescription что куплено.
     * @property reviewText текст отзыва.
     * @property displayOnlyRating показывать только оценку, без текста.
     * @property attachments вложения отзыва.
     * @property attachmentMapper маппер вложений в модели реестра вложений.
     * @property serviceAnswer ответ компании ([ReviewAnswer.stub] - ответа нет).
     * @property isVisibleOnlyForServiceText отзыв виден только сервису (на него есть жалоба).
     * @property isPrivate отзыв виден только автору и компании.
     * @property reactions реакции на отзыв.
     * @property hasActivatedReaction на отзыв уже реагировали.
     * @property hasPurchase отзыв о покупке; без неё сумма и покупка не показываются.
     */
    data class Model(
        val date: Date,
        val price: BigDecimal,
        val companyImageUrl: String?,
        val backgroundColor: String?,
        val categoryImageUrl: String,
        val headerStyle: CompanyHeaderStyle,
        val companyName: String,
        val rating: Int,
        val purchaseDate: String,
        val purchaseDescription: String,
        val reviewText: String,
        val displayOnlyRating: Boolean,
        val attachments: List<ReviewAttachmentDto>,
        val attachmentMapper: AttachmentRegisterModelMapper?,
        val serviceAnswer: ReviewAnswer,
        val isVisibleOnlyForServiceText: Boolean,
        val isPrivate: Boolean,
        val reactions: ReviewReactions,
        val hasActivatedReaction: Boolean,
        val hasPurchase: Boolean
    )

    private val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val categoryIcon = TextView(context)
    private val companyName = TextView(context)
    private val price = TextView(context)
    private val purchase = TextView(context)
    private val rating = TextView(context)
    private val reviewText = TextView(context)
    private val attachments = TextView(context)
    private val visibilityNote = TextView(context)
    private val answer = TextView(context)
    private val reactions = TextView(context)

    /** Данные карточки; каждое присваивание показывает их заново. */
    var model: Model? = null
        set(value) {
            field = value
            value?.let(::bind)
        }

    init {
        orientation = VERTICAL
        setPadding(SabyClientsViewUtils.getDp(PADDING_DP))
        header.addView(categoryIcon)
        header.addView(companyName, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(price)
        listOf(header, purchase, rating, reviewText, attachments, visibilityNote, answer, reactions).forEach(::addView)
    }

    private fun bind(model: Model) {
        header.setBackgroundColor(
            model.backgroundColor.takeIf { model.headerStyle == CompanyHeaderStyle.BANNER }
                ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
                ?: Color.TRANSPARENT
        )
        categoryIcon.text = model.categoryImageUrl
        companyName.text = model.companyName
        price.text = resources.getString(R.string.obnera_design_purchase_review_price, model.price.toPlainString())
        price.isVisible = model.hasPurchase
        purchase.isVisible = model.hasPurchase
        purchase.text = listOf(model.purchaseDate, model.purchaseDescription).filter { it.isNotBlank() }.joinToString(" · ")
        rating.text = STAR.repeat(model.rating.coerceIn(0, MAX_RATING)) + EMPTY_STAR.repeat(MAX_RATING - model.rating.coerceIn(0, MAX_RATING))
        reviewText.text = model.reviewText
        reviewText.isVisible = !model.displayOnlyRating
        attachments.text = model.attachments.joinToString { it.name }
        attachments.isVisible = model.attachments.isNotEmpty() && !model.displayOnlyRating
        visibilityNote.isVisible = model.isVisibleOnlyForServiceText || model.isPrivate
        visibilityNote.setText(
            if (model.isVisibleOnlyForServiceText) R.string.obnera_design_purchase_review_visible_only_for_service
            else R.string.obnera_design_purchase_review_private
        )
        answer.isVisible = model.serviceAnswer != ReviewAnswer.stub()
        answer.text = resources.getString(
            R.string.obnera_design_purchase_review_answer, model.serviceAnswer.authorName, model.serviceAnswer.text
        )
        reactions.isVisible = model.hasActivatedReaction
        reactions.text = resources.getString(
            R.string.obnera_design_purchase_review_reactions, model.reactions.likes, model.reactions.dislikes
        )
    }

    private companion object {
        const val PADDING_DP = 12
        const val MAX_RATING = 5
        const val STAR = "\u2605"
        const val EMPTY_STAR = "\u2606"
    }
}
