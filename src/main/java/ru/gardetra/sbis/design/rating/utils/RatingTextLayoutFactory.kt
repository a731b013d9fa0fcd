package ru.gardetra.sbis.design.rating.utils

import ru.gardetra.sbis.design.custom_view_tools.TextLayout

/** Фабрика текстовых разметок иконок рейтинга. */
internal class RatingTextLayoutFactory {

    /** Создаёт разметку иконки с параметрами [config]. */
    fun create(config: TextLayout.TextLayoutParams.() -> Unit): TextLayout = TextLayout(config)
}
