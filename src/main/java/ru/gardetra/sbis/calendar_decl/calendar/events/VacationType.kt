package ru.gardetra.sbis.calendar_decl.calendar.events

/**
 * Тип отпуска.
 */
enum class VacationType {
    /** Ежегодный оплачиваемый. */
    ANNUAL,

    /** Без сохранения заработной платы. */
    UNPAID
}
