package ru.obnera.design.view

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Утилиты размеров для вью приложения.
 */
object SabyClientsViewUtils {

    /** [dp] в пикселях экрана, с округлением. */
    fun getDp(dp: Int): Int = (dp * density).roundToInt()

    /** [dp] в пикселях экрана. */
    fun getDp(dp: Float): Float = dp * density

    /** Значение в dp, переведённое в пиксели экрана, с округлением. */
    val Int.dp: Int
        @JvmName("dpToPx") get() = getDp(this)

    /** Значение в dp, переведённое в пиксели экрана. */
    val Float.dp: Float
        @JvmName("dpToPxFloat") get() = getDp(this)

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density
}
