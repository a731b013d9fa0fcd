/*
 * Draws the review text straight onto the canvas through a TextLayout and stacks an attachments
 * list and an answer view under it. setReviewBodyData configures all three parts, stores in the
 * controller whether attachments and an answer are present, and requests a new layout when that
 * changes. onMeasure and onLayout read those same flags, so each child is measured and placed only
 * while its flag is set. The `data` property comes from the delegated ReviewBodyApi; while it is
 * null, the view measures to zero height and places nothing.
 */
package ru.evlaria.review.design.review_view.review_body.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.core.view.isVisible
import java.lang.ref.WeakReference

import ru.evlaria.review.design.R
import ru.evlaria.review.design.review_answer_view.ReviewAnswer
import ru.evlaria.review.design.review_answer_view.ReviewAnswerView
import ru.evlaria.review.design.review_view.ReviewStyleHolder
import ru.evlaria.review.design.review_view.models.ReviewBodyModel
import ru.evlaria.review.design.review_view.models.ReviewType
import ru.evlaria.review.design.review_view.review_body.api.ReviewBodyApi
import ru.evlaria.review.design.review_view.review_body.api.ReviewBodyController
import ru.evlaria.review.design.review_view.review_body.utils.setPreviewData
import ru.gardetra.sbis.attachments.ui.view.register.AttachmentsView
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.custom_view_tools.utils.MeasureSpecUtils
import ru.gardetra.sbis.design.custom_view_tools.utils.TextLayoutAutoTestsHelper
import ru.gardetra.sbis.design.custom_view_tools.utils.safeRequestLayout
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr
import ru.gardetra.sbis.design.R as RDesign

/** Визуальное представление тела отзыва: текст отзыва, вложения и ответ **/
@SuppressLint("ViewConstructor")
internal class ReviewBodyView private constructor(
    context: Context,
    private val controller: ReviewBodyController
) : FrameLayout(context), ReviewBodyApi by controller {

    /**
     * Public constructor; every instance gets its own new controller.
     */
    constructor(context: Context) : this(context, ReviewBodyController())

    /** Тема оформления тела отзыва **/
    private val theme = ReviewBodyTheme.getInstance(context)

    /** Текст отзыва **/
    private var textLayout: TextLayout = TextLayout {
        // The text starts with the normal paint and a four-line limit, and keeps them until data
        // is set.
        paint.set(theme.textPaint)
        maxLines = MAX_LINES_DEFAULT
    }

    init {
        id = R.id.review_simple_view_review_detail_id
    }

    /** Список вложений отзыва **/
    private val attachmentView: AttachmentsView by lazy { AttachmentsView(context) }

    /** View с отображением ответа от лица компании на отзыв **/
    private val answerView: ReviewAnswerView by lazy { ReviewAnswerView(context) }

    /** Вспомогатель для тестов **/
    private val textLayoutAutoTestsHelper: TextLayoutAutoTestsHelper = TextLayoutAutoTestsHelper(this, textLayout)

    /**
     * textLayout must already exist here, because the test helper above was built around it.
     */
    init {
        /** Данные для превью **/
        setPreviewData()

        /** Включение отрисовки, т.к. [textLayout] рисуется в onDraw **/
        setWillNotDraw(false)

        /** Привязка контроллера к вью **/
        controller.attach(this)

        // The answer view is added once, here; the attachments view is added again on every data
        // update instead.
        addView(answerView)
        setViewsId()
    }

    override fun expandView() = controller.expandView()

    internal fun setReviewBodyData(dataBodyModel: ReviewBodyModel) {
        with(dataBodyModel) {
            // Attachments count as present only if the list is non-empty, the review is visible to
            // the user, and the type is not the carousel.
            val newHasAttachment = attachments.isNotEmpty()
                    && visibleForUser
                    && type != ReviewType.LIST_CARAUSEL

            // Comparing with ReviewAnswer.stub() treats the stub as "no answer".
            val newHasAnswer = answer != ReviewAnswer.stub()
                    && type != ReviewType.LIST_CARAUSEL

            // All three checks run before the flags are updated, because initAttachmentsView and
            // the third item compare against the old controller values.
            val dataSetList = listOf(
                initTextLayout(dataBodyModel),
                initAttachmentsView(dataBodyModel, newHasAttachment),
                controller.hasAnswer != newHasAnswer
            )

            val needRequestLayout = dataSetList.any { it }

            // The flags must be written after dataSetList is built; otherwise the change checks
            // would compare a value with itself and always report false.
            controller.hasAttachments = newHasAttachment
            controller.hasAnswer = newHasAnswer
            initAnswerView(dataBodyModel)

            // A measuredWidth of 0 means the view has not been measured yet, so a layout pass is
            // requested even when nothing changed.
            if (measuredWidth == 0 || needRequestLayout) safeRequestLayout()
        }
    }

    private fun initTextLayout(dataBodyModel: ReviewBodyModel): Boolean {
        // The Boolean that configure returns is one of the items that can trigger
        // needRequestLayout.
        return textLayout.configure {
            paint = getReviewTextPaint(dataBodyModel)
            text = dataBodyModel.reviewText
            // A carousel card is cut to 3 lines; every other type shows 4.
            maxLines = if (dataBodyModel.type == ReviewType.LIST_CARAUSEL) MAX_LINES_SHORT else MAX_LINES_DEFAULT
        }
    }

    /**
     * The stub paint is used when the review is hidden from the user or its text is a stub.
     */
    private fun getReviewTextPaint(dataBodyModel: ReviewBodyModel) =
        if (dataBodyModel.visibleForUser && dataBodyModel.isReviewTextNotStub) theme.textPaint
        else theme.stubTextPaint

    /** Пересоздание вложений; возвращает true, если изменилось наличие вложений **/
    private fun initAttachmentsView(
        dataBodyModel: ReviewBodyModel,
        newHasAttachment: Boolean
    ): Boolean {
        // The child is removed before it is added again, because addView on a view that already
        // has a parent throws; this keeps it the last child and never adds it twice.
        findViewById<AttachmentsView>(R.id.review_simple_view_attachment_view_id)?.let {
            removeView(it)
        }
        addView(attachmentView)

        if (newHasAttachment) {
            // With no mapper the list is not resubmitted, so the previous items stay.
            dataBodyModel.attachmentMapper?.run {
                attachmentView.submitList(dataBodyModel.attachments.map { map(it) })
            }
            attachmentView.isVisible = dataBodyModel.visibleForUser
        } else {
            attachmentView.isVisible = false
        }

        // This must run before controller.hasAttachments is set to the new value.
        return controller.hasAttachments != newHasAttachment
    }

    private fun initAnswerView(dataBodyModel: ReviewBodyModel) {
        answerView.showAnswer(
            dataBodyModel.answer,
            dataBodyModel.isMy,
            dataBodyModel.answerPersonViewVisible
        )
    }

    private fun setViewsId() {
        id = R.id.review_simple_view_review_body_id
        attachmentView.id = R.id.review_simple_view_attachment_view_id
        answerView.id = R.id.review_simple_view_answer_view_id
    }

    /**
     * Only the text is drawn here; FrameLayout draws the children itself.
     */
    override fun onDraw(canvas: Canvas) {
        textLayout.draw(canvas)
    }

    /**
     * Расчет координат дочерних [View].
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Example: text height 80, offset16 16, attachments 100 tall: the attachments go from 96
        // to 196, currentHeight becomes 196, and the answer starts at 212.
        data?.run {
            var currentHeight = 0
            textLayout.layout(0, currentHeight)

            currentHeight += textLayout.height
            if (controller.hasAttachments) {
                layoutAttachmentsView(currentHeight)
                // layoutAttachmentsView adds its own top gap, so the gap is added to currentHeight
                // here as well.
                currentHeight += attachmentView.measuredHeight + theme.offset16
            }

            if (controller.hasAnswer) layoutAnswerView(currentHeight)
        }
    }

    private fun layoutAttachmentsView(currentHeight: Int) {
        attachmentView.layout(
            0,
            currentHeight + theme.offset16,
            measuredWidth,
            currentHeight + attachmentView.measuredHeight + theme.offset16
        )
    }

    private fun layoutAnswerView(currentHeight: Int) {
        answerView.layout(
            0,
            currentHeight + theme.offset16,
            measuredWidth,
            currentHeight + theme.offset16 + answerView.measuredHeight
        )
    }

    /**
     * Вычисление размера View: высота текста отзыва, затем вложений и ответа.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec size is used whatever the spec mode is.
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = data?.run {
            // The text is laid out at the new width before its height is read.
            textLayout.buildLayout { layoutWidth = width }

            // Example: text 80 plus attachments 16+100 plus answer 16+50 gives 262.
            textLayout.height + measureAttachmentsView(width) + measureAnswerView(width)
        } ?: 0

        setMeasuredDimension(width, height)
    }

    private fun measureAttachmentsView(parentWidth: Int): Int {
        val heightSpec = MeasureSpecUtils.makeUnspecifiedSpec()

        return data?.takeIf { controller.hasAttachments }?.run {
            attachmentView.measure(MeasureSpecUtils.makeExactlySpec(parentWidth), heightSpec)
            theme.offset16 + attachmentView.measuredHeight
        } ?: 0
    }

    private fun measureAnswerView(parentWidth: Int): Int {
        val heightSpec = MeasureSpecUtils.makeUnspecifiedSpec()

        return data?.takeIf { controller.hasAnswer }?.run {
            answerView.measure(MeasureSpecUtils.makeAtMostSpec(parentWidth), heightSpec)
            theme.offset16 + answerView.measuredHeight
        } ?: 0
    }

    /** Раскрытие большого текста отзыва **/
    internal fun expandText() {
        data?.run {
            // Expanding only works for SINGLE reviews; other types ignore the call.
            if (type == ReviewType.SINGLE) {
                // The answer text is expanded in step with the review text, while the text is
                // still at its default limit.
                answerView.expandAnswerText(textLayout.maxLines == MAX_LINES_DEFAULT)
                textLayout.configure {
                    // Switches between the four-line limit and no limit, so calling it again
                    // collapses the text.
                    maxLines = if (maxLines == MAX_LINES_DEFAULT) Int.MAX_VALUE else MAX_LINES_DEFAULT
                }
                safeRequestLayout()
            }
        }
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // The helper adds the text drawn on the canvas, which has no child view, to the
        // accessibility data.
        textLayoutAutoTestsHelper.onInitializeAccessibilityEvent(this, event)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        textLayoutAutoTestsHelper.onInitializeAccessibilityNodeInfo(this, info)
    }

    companion object {
        private const val MAX_LINES_DEFAULT = 4
        private const val MAX_LINES_SHORT = 3
    }

    class ReviewBodyTheme private constructor(context: Context) : ReviewStyleHolder(context) {

        /**
         * Resolved pixel size of offset_l, used as the gap above the attachments and the answer.
         */
        val offset16: Int = ThemeUtil.getDimenPx(context, RDesign.attr.offset_l)

        /** Paint, используемый для создания [textLayout] **/
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getRobotoRegularFont(context)
            color = context.getColorFromAttr(RDesign.attr.textColor)
            textSize =
                ThemeUtil.getDimen(context, RDesign.attr.fontSize_m_scaleOff)
        }

        /** Paint, используемый для текста-заглушки **/
        val stubTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = TypefaceManager.getRobotoRegularFont(context)
            // It differs from textPaint only in this less prominent color.
            color = context.getColorFromAttr(RDesign.attr.unaccentedTextColor)
            textSize =
                ThemeUtil.getDimen(context, RDesign.attr.fontSize_m_scaleOff)
        }

        companion object {
            /**
             * Volatile makes the cached theme visible across threads; writes happen only inside
             * synchronized.
             */
            @Volatile
            private var INSTANCE: ReviewBodyTheme? = null

            /**
             * A weak reference, so the cache does not keep an old context alive.
             */
            private var INSTANCE_CONTEXT: WeakReference<Context>? = null

            /**
             * Cached theme: reused while the same context is passed, and rebuilt for another
             * context, so colors and sizes match the current context's theme.
             */
            fun getInstance(context: Context): ReviewBodyTheme =
                synchronized(this) {
                    // Contexts are compared by identity; a collected reference returns null, does
                    // not match, and causes a rebuild.
                    INSTANCE?.takeIf { INSTANCE_CONTEXT?.get() === context }
                        ?: ReviewBodyTheme(context).also {
                            INSTANCE = it
                            INSTANCE_CONTEXT = WeakReference(context)
                        }
                }
        }
    }
}
