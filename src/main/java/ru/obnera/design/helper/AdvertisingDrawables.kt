package ru.obnera.design.helper

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import ru.obnera.models.model.advertising.AdvertisingFormatType
import ru.obnera.models.model.advertising.AdvertisingSettings
import ru.obnera.models.model.advertising.Gradient
import ru.gardetra.sbis.design.utils.extentions.parseColor

/**
 * Маска поверх изображения подробностей объявления по форме блока: у вертикального градиента
 * изображение снизу растворяется в цвете фона, у неправильного четырёхугольника нижний правый
 * угол срезан цветом фона; у прямоугольника маски нет.
 */
fun AdvertisingSettings.getDetailsAdvertisingMask(): Drawable? {
    val background = backgroundColor.parseColor() ?: return null
    return when (formatType) {
        AdvertisingFormatType.GRADIENT_VERTICAL -> GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(background and 0x00FFFFFF, background)
        )
        AdvertisingFormatType.IRREGULAR_TETRAGON -> CutCornerDrawable(background)
        AdvertisingFormatType.RECTANGLE -> null
    }
}

/** Линейный градиент фона сверху вниз по цветам [gradient]. */
fun getLinearGradientDrawable(gradient: Gradient): Drawable =
    GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradient.colorInts())

/** Радиальный градиент фона из центра по цветам [gradient]. */
fun getRadialGradientDrawable(gradient: Gradient): Drawable =
    GradientDrawable().apply {
        gradientType = GradientDrawable.RADIAL_GRADIENT
        colors = gradient.colorInts()
        setGradientCenter(0.5f, 0.5f)
        gradientRadius = RADIAL_GRADIENT_RADIUS
    }

/** Цвета градиента; нераспознанные пропускаются, а одного цвета градиенту мало - он повторяется. */
private fun Gradient.colorInts(): IntArray {
    val parsed = colors.mapNotNull { it.parseColor() }
    return when (parsed.size) {
        0 -> intArrayOf(0, 0)
        1 -> intArrayOf(parsed[0], parsed[0])
        else -> parsed.toIntArray()
    }
}

/** Радиус радиального градиента, в пикселях. */
private const val RADIAL_GRADIENT_RADIUS = 600f

/** Треугольник цвета [color], срезающий нижний правый угол изображения. */
private class CutCornerDrawable(color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val rect = bounds
        path.reset()
        path.moveTo(rect.right.toFloat(), rect.bottom - rect.height() * CUT_PART)
        path.lineTo(rect.right.toFloat(), rect.bottom.toFloat())
        path.lineTo(rect.left.toFloat(), rect.bottom.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        /** Доля высоты, на которую срезан правый край. */
        const val CUT_PART = 0.2f
    }
}
