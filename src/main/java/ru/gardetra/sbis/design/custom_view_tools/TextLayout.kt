package ru.gardetra.sbis.design.custom_view_tools

import android.graphics.Canvas
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import java.util.WeakHashMap
import ru.gardetra.sbis.design.custom_view_tools.utils.TextLayoutTouchManager
import kotlin.math.ceil

/**
 * Текстовая разметка для рисования текста в собственной view без отдельного TextView:
 * строит [StaticLayout] по параметрам [TextLayoutParams], размещается через [layout]
 * и рисуется через [draw].
 */
class TextLayout(config: TextLayoutParams.() -> Unit = {}) {

    /** Параметры разметки. */
    class TextLayoutParams(
        var text: CharSequence = "",
        var paint: TextPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG),
        var layoutWidth: Int? = null,
        var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        var maxLines: Int = Int.MAX_VALUE,
        var includeFontPad: Boolean = true,
        var isVisible: Boolean = true,
        var visibleWhenBlank: Boolean = true,
        var padding: TextLayoutPadding = TextLayoutPadding()
    ) {
        internal fun copy() = TextLayoutParams(
            text, TextPaint(paint), layoutWidth, alignment, maxLines, includeFontPad, isVisible, visibleWhenBlank, padding
        )

        internal fun sameAs(other: TextLayoutParams): Boolean =
            TextUtils.equals(text, other.text) && layoutWidth == other.layoutWidth && alignment == other.alignment &&
                maxLines == other.maxLines && includeFontPad == other.includeFontPad && isVisible == other.isVisible &&
                visibleWhenBlank == other.visibleWhenBlank && padding == other.padding &&
                paint.textSize == other.paint.textSize && paint.typeface == other.paint.typeface &&
                paint.color == other.paint.color
    }

    /** Внутренние отступы разметки, в пикселях. */
    data class TextLayoutPadding(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)

    /** Обработчик нажатия на разметку. */
    fun interface OnClickListener {
        fun onClick(view: View, layout: TextLayout)
    }

    private var params = TextLayoutParams().apply(config)
    private var layout: StaticLayout? = null

    /** Идентификатор разметки (для автотестов и доступности). */
    var id: Int = View.NO_ID

    /** Обработчик нажатия. */
    var onClickListener: OnClickListener? = null

    /** Область нажатия, заданная извне, или null - нажатие по границам разметки. */
    var staticTouchRect: Rect? = null

    /** Текст. */
    val text: CharSequence get() = params.text

    /** Максимум строк. */
    val maxLines: Int get() = params.maxLines

    /** Показывается ли разметка. */
    val isVisible: Boolean
        get() = params.isVisible && (params.visibleWhenBlank || params.text.isNotBlank())

    var left: Int = 0
        private set
    var top: Int = 0
        private set
    val right: Int get() = left + width
    val bottom: Int get() = top + height

    /** Ширина с отступами; 0, если разметка скрыта. */
    val width: Int get() = if (isVisible) fullWidth() else 0

    /** Высота с отступами; 0, если разметка скрыта. */
    val height: Int get() = if (isVisible) desiredHeight else 0

    /** Высота, которую займёт разметка с отступами, если будет показана. */
    val desiredHeight: Int
        get() = params.padding.top + textLayout().height + params.padding.bottom

    /** Базовая линия первой строки от верха разметки. */
    val baseline: Int
        get() = params.padding.top + textLayout().getLineBaseline(0)

    /** Меняет параметры; true - изменилось что-то, влияющее на размеры и отрисовку. */
    fun configure(config: TextLayoutParams.() -> Unit): Boolean {
        val updated = params.copy().apply(config)
        if (updated.sameAs(params)) return false
        params = updated
        layout = null
        return true
    }

    /** Перестраивает разметку с изменёнными параметрами [config]. */
    fun buildLayout(config: TextLayoutParams.() -> Unit = {}) {
        configure(config)
        textLayout()
    }

    /** Размещает разметку в точке [left], [top] родительской view. */
    fun layout(left: Int, top: Int) {
        this.left = left
        this.top = top
    }

    /** Рисует текст на [canvas], если разметка показана. */
    fun draw(canvas: Canvas) {
        if (!isVisible) return
        canvas.save()
        canvas.translate((left + params.padding.start).toFloat(), (top + params.padding.top).toFloat())
        textLayout().draw(canvas)
        canvas.restore()
    }

    /** Попадает ли точка [x], [y] в область нажатия. */
    fun contains(x: Int, y: Int): Boolean =
        isVisible && (staticTouchRect?.contains(x, y) ?: (x in left until right && y in top until bottom))

    /** Задаёт обработчик нажатия [listener]: (view, разметка). */
    fun setOnClickListener(listener: (View, TextLayout) -> Unit) {
        onClickListener = OnClickListener(listener)
    }

    /**
     * Делает разметку нажимаемой в [parent]: касания view, попавшие в область разметки
     * ([contains]), вызывают [onClickListener].
     */
    fun makeClickable(parent: View) {
        val dispatcher = touchDispatchers.getOrPut(parent) {
            TextLayoutTouchManager(parent).also { parent.setOnTouchListener(it) }
        }
        if (this !in dispatcher.layouts) dispatcher.layouts.add(this)
    }

    private fun fullWidth(): Int =
        params.layoutWidth ?: (params.padding.start + textWidth() + params.padding.end)

    private fun textWidth(): Int = ceil(Layout.getDesiredWidth(params.text, params.paint)).toInt()

    private fun textLayout(): StaticLayout = layout ?: run {
        val available = params.layoutWidth?.let { it - params.padding.start - params.padding.end } ?: textWidth()
        StaticLayout.Builder.obtain(params.text, 0, params.text.length, params.paint, available.coerceAtLeast(0))
            .setAlignment(params.alignment)
            .setIncludePad(params.includeFontPad)
            .setMaxLines(params.maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
            .also { layout = it }
    }

    private companion object {
        /** Обработчики касаний view с нажимаемыми разметками. */
        private val touchDispatchers = WeakHashMap<View, TextLayoutTouchManager>()
    }
}
