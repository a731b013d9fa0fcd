// Stand-in for the native core's ChipsMenuFilterByPattern record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Отбор позиций меню с чипсами по строке поиска.
 *
 * @property text строка поиска.
 */
data class ChipsMenuFilterByPattern(var text: String)
