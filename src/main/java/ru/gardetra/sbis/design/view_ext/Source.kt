package ru.gardetra.sbis.design.view_ext

import androidx.annotation.ColorInt

/** Источник изображения. */
sealed class Source {

    /** Изображение по адресу [url]. */
    data class Image(val url: String?) : Source()

    /** Заливка цветом [color]. */
    data class Color(@ColorInt val color: Int) : Source()
}
