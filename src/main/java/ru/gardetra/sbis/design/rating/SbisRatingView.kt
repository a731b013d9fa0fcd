package ru.gardetra.sbis.design.rating

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import ru.gardetra.sbis.design.rating.api.SbisRatingViewController
import ru.gardetra.sbis.design.theme.global_variables.IconSize
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Форма рейтинга: иконки текущего типа иконограммы в ряд, выбор оценки нажатием на иконку.
 * Настройки и оценка - в [controller].
 */
class SbisRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Контроллер рейтинга: тип иконограммы, размер, оценка, обработчик выбора. */
    val controller = SbisRatingViewController(this)

    /** Отступ между иконками: как у поставщиков иконок, до X3L - ST, крупнее - M. */
    private val iconsOffset: Int
        get() = (if (controller.iconSize <= IconSize.X3L) Offset.ST else Offset.M).getDimenPx(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val icons = controller.icons
        val width = icons.sumOf { it.width } + iconsOffset * (icons.size - 1).coerceAtLeast(0)
        val height = icons.maxOfOrNull { it.height } ?: 0
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var x = paddingLeft
        controller.icons.forEach { icon ->
            icon.layout(x, paddingTop)
            x += icon.width + iconsOffset
        }
    }

    override fun onDraw(canvas: Canvas) {
        controller.icons.forEach { it.draw(canvas) }
    }
}
