/*
 * Clips a Fresco image to a shape: the image is drawn into an offscreen layer, and the shape is
 * drawn in a second layer that is composited onto it with DST_IN.
 */
package ru.gardetra.sbis.fresco_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Изображение Fresco, обрезанное по форме [setShape]: видна только часть изображения под
 * непрозрачными пикселями формы.
 */
class ShapedDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr) {

    private var shape: Drawable? = null
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // DST_IN keeps the image and scales its alpha by the shape's alpha: a pixel under shape
        // alpha 0 vanishes, and one under alpha 128 keeps about half its opacity.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    /** Форма изображения; null - без обрезки. */
    fun setShape(shape: Drawable?) {
        this.shape = shape
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        val shape = shape
        // With no shape or a zero size there is nothing to mask, so the image is drawn as is.
        if (shape == null || width == 0 || height == 0) {
            super.draw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.draw(canvas)
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        shape.setBounds(0, 0, width, height)
        shape.draw(canvas)
        // Restores both layers, inner one first, so the mask is applied before the result reaches
        // the canvas.
        canvas.restoreToCount(layer)
    }
}
