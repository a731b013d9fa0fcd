package ru.gardetra.sbis.catalog_card.nom.view

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import org.apache.commons.lang3.StringUtils

/**
 * TextView для отображения текста с многоточием после него.
 */
class TextViewWithDots @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Reused across draws to avoid allocating in onDraw.
     */
    private val dotsBuilder = StringBuilder()

    /**
     * Проверка на то, что в текст обрезан с помощью троеточия.
     */
    private fun checkTextOnAlreadyEllipsis(layout: Layout): Boolean {
        // Если есть эллипсис в последней строке, то проверок дальше не делаем.
        return if (layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0) {
            // The lineCount check avoids asking for line -1 on an empty layout.
            true
        } else {
            false
        }
    }

    /**
     * Кастомизированный onDraw для дорисовывания отступа с многоточием после текста.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Blank or already ellipsized text gets no dots.
        if (text.isBlank() || checkTextOnAlreadyEllipsis(layout)) {
            return
        }

        val textWidth = layout.getLineRight(0) + paddingStart
        val widthSpace = paint.measureText(" ")
        val widthDot = paint.measureText(".")
        // Вычисляем количество точек, которые могут поместиться в оставшееся пространство.
        val dotCount = ((measuredWidth - paddingEnd - widthSpace - textWidth) / widthDot).toInt()
        // обновляем текст с пробелами и многоточием
        dotsBuilder.clear().append(" ").append(StringUtils.repeat(".", dotCount))

        canvas.drawText(
            dotsBuilder,
            0,
            dotsBuilder.length,
            textWidth,
            (layout.getLineTop(1) - layout.getLineDescent(0) + paddingTop).toFloat(),
            paint
        )
    }
}
