package ru.gardetra.sbis.viper.ui.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Нижний отступ контента, чтобы последние элементы не уходили под плавающую кнопку:
 * высота кнопки и её отступы сверху и снизу.
 */
object PaddingForContentWithFab {

    private const val FAB_HEIGHT_DP = 48f
    private const val CIRCLE_FAB_SIZE_DP = 56f
    private const val FAB_MARGIN_DP = 16f

    /** Отступ под кнопку с текстом. */
    fun getContentViewBottomPaddingWithFab(resources: Resources): Int =
        dp(resources, FAB_HEIGHT_DP + 2 * FAB_MARGIN_DP)

    /** Отступ под круглую кнопку. */
    fun getContentViewBottomPaddingWithCircleFab(resources: Resources): Int =
        dp(resources, CIRCLE_FAB_SIZE_DP + 2 * FAB_MARGIN_DP)

    private fun dp(resources: Resources, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
