package ru.gardetra.sbis.design.list_header.format

/**
 * Отформатированные дата и время элемента списка.
 *
 * @property date дата, пустая строка - не показывать
 * @property time время, пустая строка - не показывать
 */
data class FormattedDateTime(val date: String = "", val time: String = "")
