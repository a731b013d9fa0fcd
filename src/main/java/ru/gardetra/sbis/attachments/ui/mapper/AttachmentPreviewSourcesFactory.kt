package ru.gardetra.sbis.attachments.ui.mapper

import android.content.Context

import kotlin.math.max
import kotlin.math.roundToInt

import ru.gardetra.sbis.attachments.generated.ImageParams

/**
 * Фабрика источников превью вложений.
 */
class AttachmentPreviewSourcesFactory(private val context: Context) {

    companion object {

        private const val THUMBNAIL_HEIGHT_DP = 56

        /**
         * Стандартные размеры превью по возрастанию высоты: миниатюра списка и во весь экран.
         * Ширина 0 - по пропорции изображения.
         */
        @JvmStatic
        fun createDefaultSizes(context: Context): List<ImageParams> {
            val metrics = context.resources.displayMetrics
            return listOf(
                ImageParams(0, (THUMBNAIL_HEIGHT_DP * metrics.density).roundToInt()),
                ImageParams(0, max(metrics.widthPixels, metrics.heightPixels))
            )
        }
    }
}
