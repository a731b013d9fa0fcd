package ru.gardetra.sbis.common.util.date

/** Шаблоны форматирования дат ([java.text.SimpleDateFormat]). */
enum class DateFormatTemplate(val template: String) {
    /** 31.12.24 */
    DATE_SPLIT_BY_POINTS_WITH_SHORT_YEAR("dd.MM.yy"),
    /** 31.12.24 23:59 */
    DATE_SPLIT_BY_POINTS_WITH_TIME_SHORT_YEAR("dd.MM.yy HH:mm")
}
