package ru.gardetra.sbis.common.util

import android.content.Context
import android.content.res.Configuration

/** Сведения о конфигурации устройства. */
object DeviceConfigurationUtils {

    /** Планшет: наименьшая сторона экрана не меньше 600dp. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP

    /** Альбомная ориентация экрана. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private const val TABLET_MIN_WIDTH_DP = 600
}
