package ru.gardetra.sbis.design.util

import ru.gardetra.sbis.design.SbisMobileIcon

/**
 * Символы иконок дизайна по коротким именам.
 */
object IconHelper {

    private val icons = SbisMobileIcon()

    /** Символ иконки [name] (имя без префикса маппинга, например "Pin"). */
    fun getIcon(name: String): String = icons.getIcon("${icons.mappingPrefix}_$name").character.toString()
}
