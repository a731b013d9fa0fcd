package ru.gardetra.sbis.calendar_decl.calendar.events

/**
 * Для кого создаётся событие календаря.
 */
enum class EventCreationPersonType {
    /** Для себя. */
    SELF,

    /** Для сотрудника. */
    EMPLOYEE
}
