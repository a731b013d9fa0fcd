package ru.gardetra.sbis.design.rating.type

import androidx.annotation.Px
import ru.gardetra.sbis.design.custom_view_tools.TextLayout

/** Поставщик иконок рейтинга одного типа иконограммы. */
internal interface RatingIconProvider {

    /** Отступ между иконками. */
    @get:Px
    val iconsOffset: Int

    /** Создаёт нажимаемые иконки рейтинга, уже настроенные по размеру и текущей оценке. */
    fun createIcons(): List<TextLayout>

    /** Применяет к [icons] текущий размер иконок. */
    fun updateIconSize(icons: List<TextLayout>)

    /** Перекрашивает [icons] по текущей оценке. */
    fun updateIcons(icons: List<TextLayout>)
}
