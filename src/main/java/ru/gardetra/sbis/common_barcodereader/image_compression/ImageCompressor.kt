package ru.gardetra.sbis.common_barcodereader.image_compression

import android.graphics.Bitmap

/**
 * Уменьшение снимков перед распознаванием кодов.
 */
object ImageCompressor {

    /** Наибольшая сторона снимка, которую получает распознавание. */
    private const val MAX_SIDE = 1600

    /** Копия [bitmap], уменьшенная с сохранением пропорций так, чтобы большая сторона не превышала [MAX_SIDE]. */
    fun compressImage(bitmap: Bitmap): Bitmap {
        val side = maxOf(bitmap.width, bitmap.height)
        if (side <= MAX_SIDE) return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
        val scale = MAX_SIDE.toFloat() / side
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}
